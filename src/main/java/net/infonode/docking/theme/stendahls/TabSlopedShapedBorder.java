package net.infonode.docking.theme.stendahls;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import net.infonode.gui.colorprovider.ColorProvider;
import net.infonode.gui.shaped.border.ShapedBorder;

/**
 * The highlighted tab's border. Both sides slope in by sideInset pixels from the bottom to the
 * top. The outline of the sides and the top is drawn anti-aliased in the line color.
 */
class TabSlopedShapedBorder implements ShapedBorder {
  private ColorProvider lineColor;
  private int sideInset;
  
  TabSlopedShapedBorder(ColorProvider lineColor, int sideInset) {
    this.lineColor = lineColor;
    this.sideInset = sideInset;
  }
  
  public Shape getShape(Component c, int x, int y, int width, int height) {
    GeneralPath path = createOutline(x, y, width, height);
    path.closePath();
    return path;
  }
  
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    g.setColor(lineColor.getColor());
    // One pixel in from the right and bottom, so the line lies on the shape's last pixels.
    ThemeUtil.drawAntiAliasedShape(createOutline(x, y, width - 1, height - 1), g);
  }
  
  /**
   * The slopes leave no room for text. The top row holds the outline.
   */
  public Insets getBorderInsets(Component c) {
    return new Insets(1, sideInset, 0, sideInset);
  }
  
  public boolean isBorderOpaque() {
    return false;
  }
  
  /**
   * Open path up the left slope, along the top and down the right slope.
   */
  private GeneralPath createOutline(int x, int y, int width, int height) {
    GeneralPath path = new GeneralPath();
    path.moveTo(x, y + height);
    path.lineTo(x + sideInset, y);
    path.lineTo(x + width - sideInset, y);
    path.lineTo(x + width, y + height);
    return path;
  }
}
