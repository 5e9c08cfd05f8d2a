package net.infonode.docking.theme.stendahls;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

import net.infonode.gui.colorprovider.ColorProvider;

/**
 * Drawing helpers shared by the theme's painters and borders.
 */
class ThemeUtil {
  static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
  
  private ThemeUtil() {
  }
  
  /**
   * Draws the shadow to the right of the shape's right side, in the strip of shadowColors.length
   * columns at the right of the given area. Each shadow color is a one pixel wide ring around the
   * shape's outline, the first nearest it, so the shadow follows the shape's corners.
   */
  static void drawRightShadow(Shape shape, Graphics g, int x, int y, int width, int height,
      ColorProvider[] shadowColors) {
    int shadowSize = shadowColors.length;
    drawShadow(shape, g, new Area(new Rectangle(x + width - shadowSize, y, shadowSize, height)), shadowColors);
  }
  
  /**
   * Draws the shadow below the shape's bottom, left of the right shadow strip, and in the
   * corners that the shape cuts away, which are at most leftCornerSize and rightCornerSize
   * rows tall.
   */
  static void drawBottomShadow(Shape shape, Graphics g, int x, int y, int width, int height, int leftCornerSize,
      int rightCornerSize, ColorProvider[] shadowColors) {
    int shadowSize = shadowColors.length;
    int rows = shadowSize + 1 + Math.max(leftCornerSize, rightCornerSize);
    drawShadow(shape, g, new Area(new Rectangle(x, y + height - rows, width - shadowSize, rows)), shadowColors);
  }
  
  private static void drawShadow(Shape shape, Graphics g, Area area, ColorProvider[] shadowColors) {
    Graphics2D g2 = (Graphics2D)g;
    Object hint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Moved onto the centres of the outline's pixels, so that ring i covers the pixels i + 1 away.
    Shape centred = AffineTransform.getTranslateInstance(0.5, 0.5).createTransformedShape(shape);
    area.subtract(new Area(centred));
    Area inner = new Area(new BasicStroke(1).createStrokedShape(centred));
    
    for (int i = 0; i < shadowColors.length; i++) {
      Area outer = new Area(new BasicStroke(2 * i + 3).createStrokedShape(centred));
      Area ring = new Area(outer);
      ring.subtract(inner);
      ring.intersect(area);
      g2.setColor(shadowColors[i].getColor());
      g2.fill(ring);
      inner = outer;
    }
    
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);
  }
  
  /**
   * Draws the shape's outline anti-aliased in the current color. The rendering hint is restored
   * afterwards.
   */
  static void drawAntiAliasedShape(Shape shape, Graphics g) {
    Graphics2D g2 = (Graphics2D)g;
    Object hint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.draw(shape);
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);
  }
}
