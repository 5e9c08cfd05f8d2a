package net.infonode.docking.theme.stendahls;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import net.infonode.gui.shaped.border.ShapedBorder;

/**
 * The tab area's border. Its shape is the tab area with the top corners rounded and the shadow
 * strip on the right left out, so it lines up with the content area below. The border draws the
 * right shadow in that strip, continuing the content area's shadow up beside the tabs.
 */
class TabAreaShapedBorder implements ShapedBorder {
  private StendahlsThemeSettings settings;
  
  TabAreaShapedBorder(StendahlsThemeSettings settings) {
    this.settings = settings;
  }
  
  public Shape getShape(Component c, int x, int y, int width, int height) {
    return createShape(x, y, width - settings.getShadowColors().length, height);
  }
  
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    // The outline runs through the last column that getShape fills, as the content area's does.
    ThemeUtil.drawRightShadow(createShape(x, y, width - settings.getShadowColors().length - 1, height), g, x, y,
        width, height, settings.getShadowColors());
  }
  
  public Insets getBorderInsets(Component c) {
    return new Insets(0, 0, 0, 0);
  }
  
  public boolean isBorderOpaque() {
    return false;
  }
  
  private Shape createShape(int x, int y, int width, int height) {
    int cornerSize = settings.getCornerSize();
    GeneralPath path = new GeneralPath();
    path.moveTo(x, y + height);
    path.lineTo(x, y + cornerSize);
    path.quadTo(x, y, x + cornerSize, y);
    path.lineTo(x + width - cornerSize, y);
    path.quadTo(x + width, y, x + width, y + cornerSize);
    path.lineTo(x + width, y + height);
    path.closePath();
    return path;
  }
}
