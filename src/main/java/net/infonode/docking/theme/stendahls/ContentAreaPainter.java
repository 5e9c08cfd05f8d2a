/*
 * Paints a tabbed panel's content area as a rounded box, colored from a StendahlsThemeSettings. It
 * draws a drop shadow on the right and bottom, a top bar, a content background with bevel lines,
 * and a bottom bar clipped to the rounded corners. The constructor builds the bar painter and an
 * inner background painter once, and paint lays them out top to bottom within the given bounds.
 * Both shape builders reuse one GeneralPath, so each returned Shape holds only until the next
 * build call.
 */
package net.infonode.docking.theme.stendahls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

import net.infonode.gui.colorprovider.ColorBlender;
import net.infonode.gui.colorprovider.ColorProvider;
import net.infonode.gui.componentpainter.ComponentPainter;
import net.infonode.gui.componentpainter.GradientComponentPainter;
import net.infonode.gui.componentpainter.SolidColorComponentPainter;
import net.infonode.util.Direction;

class ContentAreaPainter implements ComponentPainter {
  private StendahlsThemeSettings settings;
  private ComponentPainter backgroundPainter;
  private ComponentPainter barComponentPainter;
  
  private GeneralPath shapePath = new GeneralPath();
  
  ContentAreaPainter(StendahlsThemeSettings settings) {
    this.settings = settings;
    // Vertical gradient: both top corners take the top bar color and both bottom corners the
    // bottom bar color, so one painter serves both the top and the bottom bar.
    this.barComponentPainter = new GradientComponentPainter(settings.getTopBarColor(), settings.getTopBarColor(),
        settings.getBottomBarColor(), settings.getBottomBarColor());
    
    // With the gradient disabled, the four corner colors are averaged into one solid color: the
    // top pair and the bottom pair are each blended half and half, then those two results are
    // blended half and half.
    final ComponentPainter contentPainter = settings.isEnableViewBackgroundGradient() ? 
        new GradientComponentPainter(settings.getContentAreaTopLeftColor(),
          settings.getContentAreaTopRightColor(), settings.getContentAreaBottomLeftColor(),
          settings.getContentAreaBottomRightColor()) :
        new SolidColorComponentPainter(
            new ColorBlender(
              new ColorBlender(settings.getContentAreaTopLeftColor(),
                  settings.getContentAreaTopRightColor(), 0.5f),
              new ColorBlender(settings.getContentAreaBottomLeftColor(),
                  settings.getContentAreaBottomRightColor(), 0.5f),
              0.5f));
    
    // Fills the area between the bars, then draws one horizontal bevel line per configured color
    // along its top and bottom edges. Only the direction-aware overload draws, and the plain
    // overload is empty.
    this.backgroundPainter = new ComponentPainter() {
      public void paint(Component component, Graphics g, int x, int y, int width, int height) {
      }
      
      public void paint(Component component, Graphics g, int x, int y, int width, int height,
          Direction direction, boolean horizontalFlip, boolean verticalFlip) {
        contentPainter.paint(component, g, x, y, width, height, direction, horizontalFlip, verticalFlip);
        
        ColorProvider[] colors = ContentAreaPainter.this.settings.getTopBarBevelColors();
        
        for (int i = 0; i < colors.length; i++) {
          g.setColor(colors[i].getColor());
          // Top bevel lines start one row below the area's top: with two colors, they land at y+1
          // and y+2.
          g.drawLine(x, y + i + 1, x + width - 1, y + i + 1);
        }
        
        colors = ContentAreaPainter.this.settings.getBottomBarBevelColors();
        
        for (int i = 0; i < colors.length; i++) {
          g.setColor(colors[i].getColor());
          // Bottom bevel lines end one row above the area's last row: with y 0, height 20 and two
          // colors, they land on rows 17 and 18.
          g.drawLine(x, y + height - 1 - colors.length + i, x + width - 1, y + height - 1 - colors
              .length + i);
        }
      }
      
      public boolean isOpaque(Component c) {
        return false;
      }
      
      public Color getColor(Component c) {
        return contentPainter.getColor(c);
      }
    };
  }
  
  public void paint(Component c, Graphics g, int x, int y, int width, int height) {
  }
  
  public void paint(Component c, Graphics g, int x, int y, int width, int height, Direction direction,
      boolean horizontalFlip, boolean verticalFlip) {
    // The number of shadow colors is the shadow's thickness in pixels.
    int shadowSize = settings.getShadowColors().length;
    
    Shape clip = g.getClip();
    
    // The shadow shape is built from the full bounds, before the width is reduced. Both shadow
    // calls use it before the shared path is rebuilt.
    Shape shadowShape = createShadowShapePath(c, x, y, width, height);
    ThemeUtil.drawRightShadow(shadowShape, g, x, y, width, height, settings.getShadowColors());
    ThemeUtil.drawBottomShadow(shadowShape, g, x, y, width, height, settings.getCornerSize(), settings
        .getCornerSize(), settings.getShadowColors());
    
    // The bars and content are drawn in the width left after reserving room for the right shadow.
    width -= shadowSize;
    
    int topHeight = settings.getAdjustedTopBarHeight();
    int bottomHeight = settings.getAdjustedBottomBarHeight();
    int contentHeight = height - topHeight - bottomHeight;
    
    // Too little height for both bars: the height is split in proportion to the bar heights, and the
    // bottom bar takes the rest. For example, bars 10 and 10 with height 16 give 8 and 8, and no
    // content is drawn.
    if (height < topHeight + bottomHeight) {
      topHeight = (int)((float)topHeight / (topHeight + bottomHeight) * height);
      bottomHeight = height - topHeight;
      contentHeight = 0;
    }
    
    barComponentPainter.paint(c, g, x, y, width, topHeight, direction, horizontalFlip, verticalFlip);
    
    g.setColor(settings.getTopBarBottomLineColor().getColor());
    // Separator line on the last row of the top bar.
    g.drawLine(x, y + topHeight - 1, x + width - 1, y + topHeight - 1);
    
    // The content background is skipped when the bars take all the height.
    if (contentHeight > 0) {
      backgroundPainter.paint(c, g, x, y + topHeight, width, contentHeight, direction, horizontalFlip, verticalFlip);
    }
    
    // Cut away the shadow
    Area clipArea = new Area(createShadowShapePath(c, x, y, width + shadowSize + 1, height));
    
    // Intersecting with the current clip keeps the bottom bar inside both the caller's clip and
    // the rounded outline. The width passed above makes up for the shadow size that
    // createShadowShapePath subtracts again, so the outline's right edge lands at x plus the
    // reduced width.
    clipArea.intersect(new Area(clip));
    g.setClip(clipArea);
    
    // The bottom bar starts on the last content row and is one row shorter than bottomHeight.
    barComponentPainter.paint(c, g, x, y + topHeight + contentHeight - 1, width, bottomHeight - 1, direction,
        horizontalFlip, verticalFlip);
    
    // The caller's clip is restored before the outline is drawn, so the outline is not limited to
    // the bottom-bar clip.
    g.setClip(clip);
    
    g.setColor(settings.getContentLineColor().getColor());
    // Outlines the content and the bottom bar with rounded bottom corners, with the outline's
    // height reduced by the shadow thickness.
    ThemeUtil.drawAntiAliasedShape(createContentShapePath(c, x, y + topHeight, width, bottomHeight + contentHeight
        - shadowSize), g);
  }
  
  public boolean isOpaque(Component c) {
    return false;
  }
  
  public Color getColor(Component c) {
    // Delegates to the inner painter, which reports the content painter's color.
    return backgroundPainter.getColor(c);
  }
  
  /**
   * Builds an open outline: down the left edge, a quadratic rounded corner, along the bottom,
   * another corner, then up the right edge. Width and height are first shrunk by the shadow
   * thickness, and the path starts shadowSize + 2 rows above y. When it is turned into an Area,
   * the open path is closed implicitly by a line across the top.
   */
  private Shape createShadowShapePath(Component c, int x, int y, int width, int height) {
    int shadowSize = settings.getShadowColors().length;
    int cornerSize = settings.getCornerSize();
    width -= shadowSize;
    height -= shadowSize;
    shapePath.reset();
    shapePath.moveTo(x, y - shadowSize - 2);
    shapePath.lineTo(x, y + height - 1 - cornerSize);
    shapePath.quadTo(x, y + height - 1, x + cornerSize, y + height - 1);
    shapePath.lineTo(x + width - cornerSize, y + height - 1);
    shapePath.quadTo(x + width - 1, y + height - 1, x + width - 1, y + height - 1 - cornerSize);
    shapePath.lineTo(x + width - 1, y - shadowSize - 2);
    
    return shapePath;
  }
  
  /**
   * Like the shadow outline, but it starts exactly at y, is not shrunk, and is closed by a line
   * back along the top edge.
   */
  private Shape createContentShapePath(Component c, int x, int y, int width, int height) {
    int cornerSize = settings.getCornerSize();
    shapePath.reset();
    shapePath.moveTo(x, y);
    shapePath.lineTo(x, y + height - 1 - cornerSize);
    shapePath.quadTo(x, y + height - 1, x + cornerSize, y + height - 1);
    shapePath.lineTo(x + width - cornerSize, y + height - 1);
    shapePath.quadTo(x + width - 1, y + height - 1, x + width - 1, y + height - 1 - cornerSize);
    shapePath.lineTo(x + width - 1, y);
    shapePath.lineTo(x, y);
    
    return shapePath;
  }
}
