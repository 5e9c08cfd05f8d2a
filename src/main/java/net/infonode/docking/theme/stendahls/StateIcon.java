/*
 * Wraps an icon so it draws at full strength only on a tab that is highlighted or under the mouse,
 * and as a faded copy otherwise. All instances share one static hover listener, which tabs must
 * receive for the hovered tab to be tracked; paintIcon reads that shared tab on every paint. The
 * faded copy is painted into a reused ARGB buffer and passed through an alpha filter.
 */
package net.infonode.docking.theme.stendahls;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

import javax.swing.Icon;

import net.infonode.gui.hover.HoverEvent;
import net.infonode.gui.hover.HoverListener;
import net.infonode.tabbedpanel.Tab;
import net.infonode.tabbedpanel.TabbedUtils;

public class StateIcon implements Icon {
  /**
   * One tab for all instances, null when no tab is hovered.
   */
  private static Tab hoveredTab;
  
  private static HoverListener hoverListener = new HoverListener() {
    public void mouseEntered(HoverEvent event) {
      // The event source is cast to Tab, so the listener only handles hover events whose source is
      // a tab.
      setHoveredTab((Tab)event.getSource());
    }
    
    public void mouseExited(HoverEvent event) {
      setHoveredTab(null);
    }
  };
  /**
   * Keeps the color channels and scales alpha to 30 percent, truncating: 255 becomes 76.
   */
  private static RGBImageFilter alphaFilter = new RGBImageFilter() {
    public int filterRGB(int x, int y, int rgb) {
      int a = (rgb >> 24) & 0xff;
      return (rgb & 0x00ffffff) | (((int)(a * 0.3)) << 24);
    }
  };
  private Icon icon;
  private BufferedImage image;
  private FilteredImageSource filterSource;

  public StateIcon(Icon icon) {
    this.icon = icon;
  }
  
  public int getIconHeight() {
    return icon.getIconHeight();
  }
  
  public int getIconWidth() {
    return icon.getIconWidth();
  }
  
  public static HoverListener getHoverListener() {
    return hoverListener;
  }
  
  public void paintIcon(Component c, Graphics g, int x, int y) {
    Tab tab = TabbedUtils.getParentTab(c);
    
    if (tab != null && (tab.isHighlighted() || tab == hoveredTab))
      icon.paintIcon(c, g, x, y);
    else {
      g.drawImage(createNormalIcon(c), x, y, null);
    }
  }
  
  /**
   * Repaints both the previous and the new tab so each redraws its icon in the matching state.
   */
  private static void setHoveredTab(Tab tab) {
    if (hoveredTab != null)
      hoveredTab.repaint();
    
    hoveredTab = tab;
    
    if (hoveredTab != null)
      hoveredTab.repaint();
  }
  
  private Image createNormalIcon(Component c) {
    // A new buffer and filter source are made only when the wrapped icon's size differs from the
    // buffer's. Otherwise the old pixels are cleared to transparent so the icon does not paint
    // over its last image.
    if (image == null || image.getWidth() != icon.getIconWidth() || image.getHeight() != icon.getIconHeight()) {
      image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
          BufferedImage.TYPE_INT_ARGB);
      filterSource = new FilteredImageSource(image.getSource(), alphaFilter);
    } else {
      Graphics2D gr = (Graphics2D)image.getGraphics();
      Composite composite = gr.getComposite();
      gr.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0));
      gr.fillRect(0, 0, image.getWidth(), image.getHeight());
      gr.setComposite(composite);
      gr.dispose();
    }
    
    Graphics imageGraphics = image.getGraphics();
    icon.paintIcon(c, imageGraphics, 0, 0);
    imageGraphics.dispose();
    
    // A new image is produced from the filtered buffer on every call.
    return c.createImage(filterSource);
  }
}
