/*
 * Paints a shadow along a component's top edge, one full-width line per color with the first color
 * on the top row. The color array is stored as passed, so the caller still shares it.
 */
package net.infonode.docking.theme.stendahls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import net.infonode.gui.colorprovider.ColorProvider;
import net.infonode.gui.componentpainter.ComponentPainter;
import net.infonode.util.Direction;

/**
 * Paints a shadow along the top edge: one line per shadow color across the full width, darkest
 * at the top.
 */
class TopShadowComponentPainter implements ComponentPainter {
  private ColorProvider[] shadowColors;
  
  TopShadowComponentPainter(ColorProvider[] shadowColors) {
    this.shadowColors = shadowColors;
  }
  
  public void paint(Component c, Graphics g, int x, int y, int width, int height) {
  }
  
  /**
   * Direction and flips are ignored: row y + i gets color i, so three colors fill rows y to y + 2.
   */
  public void paint(Component c, Graphics g, int x, int y, int width, int height, Direction direction,
      boolean horizontalFlip, boolean verticalFlip) {
    for (int i = 0; i < shadowColors.length; i++) {
      g.setColor(shadowColors[i].getColor());
      g.drawLine(x, y + i, x + width - 1, y + i);
    }
  }
  
  public boolean isOpaque(Component c) {
    return false;
  }
  
  public Color getColor(Component c) {
    return null;
  }
}
