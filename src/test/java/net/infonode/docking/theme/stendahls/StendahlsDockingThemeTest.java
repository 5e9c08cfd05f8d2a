/*
 * Checks that the Stendahls docking theme, added as a super object of a root window's properties,
 * supplies the shadow-adjusted sizes, turns off undocking, hides the close and maximize buttons,
 * brings in the tabbed panel theme, and paints the window area's top shadow only when that is
 * enabled.
 */
package net.infonode.docking.theme.stendahls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.infonode.docking.RootWindow;
import net.infonode.docking.View;
import net.infonode.docking.properties.RootWindowProperties;
import net.infonode.docking.properties.TabWindowProperties;
import net.infonode.docking.util.DockingUtil;
import net.infonode.docking.util.ViewMap;
import net.infonode.gui.componentpainter.ComponentPainter;
import net.infonode.util.Direction;

import org.junit.Test;

public class StendahlsDockingThemeTest {
  /**
   * Builds a root window with a single view and adds the theme's root window properties as a super
   * object, so values read from the root's properties can come from the theme.
   */
  private static RootWindowProperties themedRoot(StendahlsThemeSettings settings) {
    RootWindow root = DockingUtil.createRootWindow(new ViewMap(new View[] {new View("View", null, new JLabel())}),
        true);
    root.getRootWindowProperties().addSuperObject(new StendahlsDockingTheme(settings).getRootWindowProperties());
    return root.getRootWindowProperties();
  }
  
  @Test
  public void themeStylesARootWindow() {
    StendahlsThemeSettings settings = new StendahlsThemeSettings();
    settings.setSplitWindowDividerSize(10);
    settings.setWindowAreaInsets(new Insets(5, 6, 7, 8));
    RootWindowProperties props = themedRoot(settings);
    TabWindowProperties tabWindow = props.getTabWindowProperties();
    
    // With a shadow of 3, bottom 7 - 3 = 4 and right 8 - 3 = 5, while top and left pass through
    // unchanged.
    assertEquals(new Insets(5, 6, 4, 5), props.getWindowAreaProperties().getInsets());
    // The divider of 10 less the shadow size of 3.
    assertEquals(7, props.getSplitWindowProperties().getDividerSize());
    assertFalse(props.getDockingWindowProperties().getUndockEnabled());
    assertFalse(tabWindow.getCloseButtonProperties().isVisible());
    assertFalse(tabWindow.getMaximizeButtonProperties().isVisible());
    // The tabbed panel theme below the tab windows.
    assertEquals(-12, tabWindow.getTabbedPanelProperties().getTabSpacing());
    assertTrue(tabWindow.getTabProperties().getTitledTabProperties().getHighlightedProperties()
        .getComponentProperties().getBorder() instanceof TabSlopedShapedBorder);
  }
  
  /**
   * Paints the themed window area painter into a 50x50 image and returns the middle pixel of the
   * top row, where a top shadow would fall.
   */
  private static Color windowAreaTopRow(boolean topShadow) {
    StendahlsThemeSettings settings = new StendahlsThemeSettings(Color.GRAY, Color.BLACK);
    settings.setEnableWindowAreaTopShadow(topShadow);
    ComponentPainter painter = themedRoot(settings).getWindowAreaShapedPanelProperties().getComponentPainter();
    BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
    painter.paint(new JPanel(), image.createGraphics(), 0, 0, 50, 50, Direction.RIGHT, false, false);
    return new Color(image.getRGB(25, 0));
  }
  
  @Test
  public void windowAreaTopShadowOnlyWhenEnabled() {
    Color plain = windowAreaTopRow(false);
    Color shadowed = windowAreaTopRow(true);
    // The shadowed top row must be darker than the plain one by more than 10 in the red channel.
    assertTrue(shadowed.getRed() < plain.getRed() - 10);
  }
}
