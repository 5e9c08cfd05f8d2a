package net.infonode.docking.theme.stendahls;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import net.infonode.gui.colorprovider.ColorProvider;

/**
 * A normal tab's border: a vertical delimiter at the tab's right side, one line in each color,
 * running between the top and bottom tab insets. The delimiter stands in the middle of the right
 * tab inset, which the next tab overlaps, so it falls between the two tabs' contents.
 */
class TabDelimiterBorder implements Border {
  private ColorProvider color1;
  private ColorProvider color2;
  private Insets tabInsets;
  
  TabDelimiterBorder(ColorProvider color1, ColorProvider color2, Insets tabInsets) {
    this.color1 = color1;
    this.color2 = color2;
    this.tabInsets = tabInsets;
  }
  
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    int top = y + tabInsets.top;
    int bottom = y + height - 1 - tabInsets.bottom;
    int left = x + width - getBorderInsets(c).right - tabInsets.right / 2;
    g.setColor(color1.getColor());
    g.drawLine(left, top, left, bottom);
    g.setColor(color2.getColor());
    g.drawLine(left + 1, top, left + 1, bottom);
  }
  
  public Insets getBorderInsets(Component c) {
    return new Insets(0, 2, 0, 2);
  }
  
  public boolean isBorderOpaque() {
    return false;
  }
}
