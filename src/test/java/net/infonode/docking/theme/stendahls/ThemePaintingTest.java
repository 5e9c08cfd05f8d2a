/*
 * Paints the theme's shadows, content area, and tab and tab-area borders into a 60x50 image, or
 * tests shapes with contains, and checks exact coordinates so each piece's geometry is pinned
 * down. Tests that paint call clear first to reset the clip and the white background.
 */
package net.infonode.docking.theme.stendahls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import net.infonode.gui.colorprovider.ColorProvider;
import net.infonode.gui.colorprovider.FixedColorProvider;
import net.infonode.util.Direction;

import org.junit.Test;

public class ThemePaintingTest {
  /**
   * Three distinct colors make each shadow ring identifiable, and the length of 3 is the shadow
   * size.
   */
  private static final ColorProvider[] SHADOW = {new FixedColorProvider(Color.RED),
      new FixedColorProvider(Color.GREEN), new FixedColorProvider(Color.BLUE)};
  
  private BufferedImage image = new BufferedImage(60, 50, BufferedImage.TYPE_INT_RGB);
  private Graphics2D g = image.createGraphics();
  
  private Color at(int x, int y) {
    return new Color(image.getRGB(x, y));
  }
  
  private void clear() {
    // Swing always paints with a clip, and ContentAreaPainter relies on one.
    g.setClip(0, 0, image.getWidth(), image.getHeight());
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
  }
  
  @Test
  public void shadowRowsBesideTheRightEdgeAndBelowTheBottom() {
    clear();
    // The outline of a 60x50 area with a shadow of 3: right side at x 56, bottom at y 46.
    Shape outline = new Rectangle(0, -10, 56, 56);
    // The right strip covers columns 57 to 59. The bottom strip covers columns 0 to 56 and 3 + 1 +
    // 6 = 10 rows, 40 to 49. Ring i lies i + 1 pixels outside the outline.
    ThemeUtil.drawRightShadow(outline, g, 0, 0, 60, 50, SHADOW);
    ThemeUtil.drawBottomShadow(outline, g, 0, 0, 60, 50, 6, 6, SHADOW);
    
    for (int i = 0; i < SHADOW.length; i++) {
      assertEquals(SHADOW[i].getColor(), at(57 + i, 20));
      assertEquals(SHADOW[i].getColor(), at(30, 47 + i));
    }
    // Nothing inside the outline.
    assertEquals(Color.WHITE, at(30, 20));
    // Column 56 is the outline itself, and row 20 lies above the bottom strip, so neither strip
    // reaches this pixel.
    assertEquals(Color.WHITE, at(56, 20));
  }
  
  @Test
  public void antiAliasedShapeRestoresTheHint() {
    // The hint is switched off first, so the check shows that it went back rather than stayed on.
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    ThemeUtil.drawAntiAliasedShape(new Rectangle(5, 5, 10, 10), g);
    assertEquals(RenderingHints.VALUE_ANTIALIAS_OFF, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
  }
  
  @Test
  public void contentAreaBarsShadowAndOutline() {
    clear();
    StendahlsThemeSettings settings = new StendahlsThemeSettings(Color.GRAY, Color.BLACK);
    settings.setTopBarHeight(4);
    // The adjusted top bar height is 4 + 1 = 5, so the separator is on row 4; with a shadow of 3,
    // the outline's right column is 56 and its bottom row is 46.
    new ContentAreaPainter(settings).paint(new JPanel(), g, 0, 0, 60, 50, Direction.UP, false, false);
    
    // The top bar's separator on its last row, the outline above the shadow, the shadow beside it.
    assertEquals(settings.getTopBarBottomLineColor().getColor(), at(30, 4));
    assertEquals(settings.getContentLineColor().getColor(), at(30, 46));
    assertEquals(settings.getContentLineColor().getColor(), at(56, 20));
    assertFalse(Color.WHITE.equals(at(57, 20)));
    assertFalse(Color.WHITE.equals(at(30, 47)));
    // The outline rounds the corner instead of running through it.
    assertFalse(settings.getContentLineColor().getColor().equals(at(0, 46)));
  }
  
  @Test
  public void contentAreaPaintsWithBarsOfZeroAndInATinyArea() {
    // There is no assertion: both paints must finish without throwing, first with both bars at 0,
    // then in an area 8 high, which is less than the default adjusted bars of 5 + 9 = 14.
    clear();
    StendahlsThemeSettings settings = new StendahlsThemeSettings();
    settings.setTopBarHeight(0);
    settings.setBottomBarHeight(0);
    new ContentAreaPainter(settings).paint(new JPanel(), g, 0, 0, 60, 50, Direction.UP, false, false);
    new ContentAreaPainter(new StendahlsThemeSettings()).paint(new JPanel(), g, 0, 0, 60, 8, Direction.UP, false,
        false);
  }
  
  @Test
  public void slopedShapeIsNarrowerAtTheTopBySideInset() {
    TabSlopedShapedBorder border = new TabSlopedShapedBorder(new FixedColorProvider(Color.BLACK), 4);
    // At the top, the left slope is at x 4 and the right slope at x 36. At y 0.5 they lie near 3.9
    // and 36.1, so x 3 and x 37 fall outside and x 4.5 falls inside.
    Shape shape = border.getShape(new JPanel(), 0, 0, 40, 20);
    
    assertTrue(shape.contains(0.5, 19.5));
    assertTrue(shape.contains(39.5, 19.5));
    assertFalse(shape.contains(3, 0.5));
    assertTrue(shape.contains(4.5, 0.5));
    assertFalse(shape.contains(37, 0.5));
    assertEquals(new Insets(1, 4, 0, 4), border.getBorderInsets(new JPanel()));
  }
  
  @Test
  public void tabAreaShapeLeavesOutTheShadowStripAndRoundsTheTop() {
    StendahlsThemeSettings settings = new StendahlsThemeSettings();
    // The default shadow of 3 leaves a shape 57 wide: column 56 is inside and column 57 is in the
    // shadow strip. The top-left pixel lies outside the corner curve of size 6.
    Shape shape = new TabAreaShapedBorder(settings).getShape(new JPanel(), 0, 0, 60, 20);
    
    assertTrue(shape.contains(56.5, 19.5));
    assertFalse(shape.contains(57.5, 19.5));
    assertFalse(shape.contains(0.5, 0.5));
    assertTrue(shape.contains(30, 0.5));
  }
  
  @Test
  public void delimiterStandsInTheRightInsetBetweenTopAndBottomInsets() {
    clear();
    TabDelimiterBorder border = new TabDelimiterBorder(new FixedColorProvider(Color.RED), new FixedColorProvider(
        Color.BLUE), new Insets(3, 10, 3, 10));
    // The lines run from row 3 to row 20 - 1 - 3 = 16, so rows 2 and 17 stay white.
    border.paintBorder(new JPanel(), g, 0, 0, 40, 20);
    
    // Right border inset 2, half the right tab inset 5: the lines at x 33 and 34.
    assertEquals(Color.RED, at(33, 10));
    assertEquals(Color.BLUE, at(34, 10));
    assertEquals(Color.WHITE, at(33, 2));
    assertEquals(Color.WHITE, at(33, 17));
    assertEquals(new Insets(0, 2, 0, 2), border.getBorderInsets(new JPanel()));
  }
}
