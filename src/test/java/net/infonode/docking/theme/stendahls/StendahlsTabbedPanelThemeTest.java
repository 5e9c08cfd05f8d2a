/*
 * Checks the Stendahls tabbed panel theme on a panel with two titled tabs: the borders and
 * painters it installs, the faded text and icons of normal tabs, and how hovering restores them
 * and adds an underline.
 */
package net.infonode.docking.theme.stendahls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import net.infonode.gui.hover.HoverEvent;
import net.infonode.tabbedpanel.TabbedPanel;
import net.infonode.tabbedpanel.titledtab.TitledTab;
import net.infonode.tabbedpanel.titledtab.TitledTabStateProperties;

import org.junit.Before;
import org.junit.Test;

public class StendahlsTabbedPanelThemeTest {
  /**
   * A gray control and blue text, so that a normal tab's foreground can be compared with plain
   * blue once its alpha is masked off.
   */
  private StendahlsThemeSettings settings = new StendahlsThemeSettings(Color.GRAY, Color.BLUE);
  private StendahlsTabbedPanelTheme theme = new StendahlsTabbedPanelTheme(settings);
  private TabbedPanel tabbedPanel = new TabbedPanel();
  private TitledTab[] tabs = new TitledTab[2];
  
  @Before
  public void createTabs() {
    tabbedPanel.getProperties().addSuperObject(theme.getTabbedPanelProperties());
    // The image is fully filled so every pixel starts opaque, and any lower alpha that iconAlpha
    // reads back comes from the tab's fading.
    BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
    red.getGraphics().fillRect(0, 0, 4, 4);
    
    for (int i = 0; i < tabs.length; i++) {
      tabs[i] = new TitledTab("Tab " + i, new StateIcon(new ImageIcon(red)), new JLabel(), null);
      tabs[i].getProperties().addSuperObject(theme.getTitledTabProperties());
      tabbedPanel.addTab(tabs[i]);
    }
  }
  
  @Test
  public void themeStylesATabbedPanel() {
    assertEquals(-12, tabbedPanel.getProperties().getTabSpacing());
    assertTrue(tabbedPanel.getProperties().getTabAreaProperties().getComponentProperties().getBorder()
        instanceof TabAreaShapedBorder);
    assertTrue(tabbedPanel.getProperties().getContentPanelProperties().getShapedPanelProperties()
        .getComponentPainter() instanceof ContentAreaPainter);
    // The first tab added ends up highlighted, so tabs[0] gets the sloped border and tabs[1] the
    // delimiter border.
    assertTrue(tabs[0].isHighlighted());
    assertTrue(tabs[0].getProperties().getHighlightedProperties().getComponentProperties().getBorder()
        instanceof TabSlopedShapedBorder);
    TitledTabStateProperties normal = tabs[1].getProperties().getNormalProperties();
    assertTrue(normal.getComponentProperties().getBorder() instanceof TabDelimiterBorder);
    // Only the RGB parts are compared, because a normal tab shows the text color with reduced
    // alpha.
    assertEquals(Color.BLUE.getRGB() & 0xffffff, normal.getComponentProperties().getForegroundColor().getRGB()
        & 0xffffff);
    // 127 is half of 255 rounded down, which matches the tab text alpha of 0.5 in the settings.
    assertEquals(127, normal.getComponentProperties().getForegroundColor().getAlpha());
  }
  
  /**
   * Paints the tab's icon as it is painted inside the tab, and gives the alpha it comes out with.
   */
  private static int iconAlpha(TitledTab tab) {
    BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.createGraphics();
    JLabel insideTab = new JLabel();
    // The label is added only while painting, so the icon paints for a component inside the tab,
    // and is removed afterwards so the tab is left as it was.
    tab.add(insideTab);
    tab.getIcon().paintIcon(insideTab, g, 0, 0);
    tab.remove(insideTab);
    // The unsigned shift leaves the alpha byte of pixel (1, 1), from 0 to 255.
    return image.getRGB(1, 1) >>> 24;
  }
  
  @Test
  public void stateIconFadesUnlessHighlighted() {
    // The highlighted tab's icon keeps full alpha; the normal tab's icon comes out at 76.
    assertEquals(255, iconAlpha(tabs[0]));
    assertEquals(76, iconAlpha(tabs[1]));
  }
  
  @Test
  public void hoveringATabUnderlinesItsTextAndShowsItsIcon() {
    TitledTabStateProperties normal = tabs[1].getProperties().getNormalProperties();
    Color faded = normal.getComponentProperties().getForegroundColor();
    
    // Entering a normal tab swaps in full blue text, the underline painter and a full-alpha icon;
    // leaving it brings back the saved faded color and the faded icon.
    tabs[1].getProperties().getHoverListener().mouseEntered(new HoverEvent(tabs[1]));
    assertEquals(Color.BLUE, normal.getComponentProperties().getForegroundColor());
    assertTrue(normal.getShapedPanelProperties().getComponentPainter() instanceof UnderlineTabTextComponentPainter);
    assertEquals(255, iconAlpha(tabs[1]));
    
    tabs[1].getProperties().getHoverListener().mouseExited(new HoverEvent(tabs[1]));
    assertEquals(faded, normal.getComponentProperties().getForegroundColor());
    assertEquals(76, iconAlpha(tabs[1]));
  }
  
  @Test
  public void hoveringATabWithoutAnIconPaintsItsUnderline() {
    // There is no assertion: the test passes if a tab without an icon paints its hover state
    // without throwing.
    TitledTab plain = new TitledTab("Plain", null, new JLabel(), null);
    plain.getProperties().addSuperObject(theme.getTitledTabProperties());
    tabbedPanel.addTab(plain);
    JFrame frame = new JFrame();
    frame.add(tabbedPanel);
    // Packing gives the tab a real size; a BufferedImage with a width or height of 0 would throw.
    frame.pack();
    plain.getProperties().getHoverListener().mouseEntered(new HoverEvent(plain));
    BufferedImage image = new BufferedImage(plain.getWidth(), plain.getHeight(), BufferedImage.TYPE_INT_ARGB);
    plain.paint(image.getGraphics());
    frame.dispose();
  }
}
