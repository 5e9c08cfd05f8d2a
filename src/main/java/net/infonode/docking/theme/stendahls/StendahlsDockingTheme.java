/*
 * Builds a full RootWindowProperties for docking windows in one constructor pass, from a
 * StendahlsThemeSettings object. Tab window visuals come from a StendahlsTabbedPanelTheme built on
 * the same settings. Its properties are added as super objects, so they act as inherited defaults,
 * and the constructor then overrides selected values on top. The properties object is created
 * once, and the same instance is returned on every call.
 */
package net.infonode.docking.theme.stendahls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import net.infonode.docking.properties.RootWindowProperties;
import net.infonode.docking.properties.SplitWindowProperties;
import net.infonode.docking.properties.TabWindowProperties;
import net.infonode.docking.theme.DockingWindowsTheme;
import net.infonode.gui.componentpainter.ComponentPainter;
import net.infonode.gui.componentpainter.GradientComponentPainter;
import net.infonode.properties.gui.util.ComponentProperties;
import net.infonode.tabbedpanel.TabDropDownListVisiblePolicy;
import net.infonode.tabbedpanel.TabSelectTrigger;
import net.infonode.util.Direction;

/**
 * Stendahls docking window theme.
 * <p/>
 * The theme properties are built from the {@link StendahlsThemeSettings} given
 * at construction and can be taken out through {@link #getRootWindowProperties()}.
 * <p/>
 * If you modify the theme through the properties object the settings object
 * will not be up-to-date.
 */
public class StendahlsDockingTheme extends DockingWindowsTheme {
  private RootWindowProperties rootProperties = new RootWindowProperties();
  private StendahlsThemeSettings settings;
  
  /**
   * Create a new theme object with default settings.
   */
  public StendahlsDockingTheme() {
    this(new StendahlsThemeSettings());
  }
  
  /**
   * Create a new theme object using specified settings.
   * 
   * @param settings theme settings to use
   */
  public StendahlsDockingTheme(StendahlsThemeSettings settings) {
    this.settings = settings;
    
    StendahlsTabbedPanelTheme theme = new StendahlsTabbedPanelTheme(settings);
    
    // The shadow thickness here is the number of shadow colors.
    final ComponentPainter shadowPainter = new TopShadowComponentPainter(settings.getShadowColors());
    
    final ComponentPainter backgroundPainter = new GradientComponentPainter(settings.getWindowAreaTopLeftColor(),
        settings.getWindowAreaTopRightColor(), settings.getWindowAreaBottomLeftColor(), settings
            .getWindowAreaBottomRightColor());
    
    // Only the direction-aware paint draws. The plain overload is empty.
    final ComponentPainter windowAreaPainter = new ComponentPainter() {
      public void paint(Component c, Graphics g, int x, int y, int width, int height) {
      }
      
      public void paint(Component c, Graphics g, int x, int y, int width, int height, Direction direction,
          boolean horizontalFlip, boolean verticalFlip) {
        // The gradient is drawn through the plain overload, so the direction and flips reach only
        // the shadow painter. The shadow is drawn second, so it lies over the gradient.
        backgroundPainter.paint(c, g, x, y, width, height);
        shadowPainter.paint(c, g, x, y, width, height, direction, horizontalFlip, verticalFlip);
      }
      
      public boolean isOpaque(Component c) {
        return false;
      }
      
      // Reports no single color for the window area.
      public Color getColor(Component c) {
        return null;
      }
    };
    
    // The window area has no border, and its insets come from the settings.
    rootProperties.getWindowAreaProperties().setInsets(settings.getAdjustedWindowAreaInsets()).setBorder(null);
    // The shadowed painter is used only when the top shadow is enabled; otherwise only the
    // gradient is painted.
    rootProperties.getWindowAreaShapedPanelProperties().setComponentPainter(
        settings.isEnableWindowAreaTopShadow() ? windowAreaPainter : backgroundPainter);
    
    rootProperties.setDragRectangleBorderWidth(2);
    // Windows cannot be undocked with this theme.
    rootProperties.getDockingWindowProperties().setUndockEnabled(false);

    TabWindowProperties tabWindowProperties = rootProperties.getTabWindowProperties();
    // Super objects supply values these properties do not set themselves, so the tabbed panel
    // theme acts as the base layer.
    tabWindowProperties.getTabbedPanelProperties().addSuperObject(theme.getTabbedPanelProperties());
    tabWindowProperties.getTabProperties().getTitledTabProperties().addSuperObject(theme.getTitledTabProperties());
    
    // Normal tabs hide their title component.
    tabWindowProperties.getTabProperties().getTitledTabProperties().getNormalProperties().setTitleComponentVisible(
        false);
    
    tabWindowProperties.getTabbedPanelProperties()
    .setShadowEnabled(false)
    .setTabSelectTrigger(TabSelectTrigger.MOUSE_PRESS)
    .setTabDropDownListVisiblePolicy(TabDropDownListVisiblePolicy.NEVER);
    // The tab window hides its maximize, minimize, close and restore buttons, and highlighted tabs
    // hide their minimize, close and restore buttons.
    tabWindowProperties.getMaximizeButtonProperties().setVisible(false);
    tabWindowProperties.getMinimizeButtonProperties().setVisible(false);
    tabWindowProperties.getCloseButtonProperties().setVisible(false);
    tabWindowProperties.getRestoreButtonProperties().setVisible(false);
    tabWindowProperties.getTabProperties().getHighlightedButtonProperties().getMinimizeButtonProperties().setVisible(false);
    tabWindowProperties.getTabProperties().getHighlightedButtonProperties().getCloseButtonProperties().setVisible(false);
    tabWindowProperties.getTabProperties().getHighlightedButtonProperties().getRestoreButtonProperties().setVisible(false);
    // The highlighted tab's font is a relative reference to the normal tab's font, so changing the
    // normal font changes both.
    tabWindowProperties.getTabProperties().getTitledTabProperties().getHighlightedProperties().getComponentProperties().getMap().createRelativeRef(ComponentProperties.FONT, tabWindowProperties.getTabProperties().getTitledTabProperties().getNormalProperties().getComponentProperties().getMap(), ComponentProperties.FONT);
    
    // Focused tabs get a vertical gradient from the settings' top focus color to its bottom focus
    // color.
    tabWindowProperties.getTabProperties().getFocusedProperties().getShapedPanelProperties().setComponentPainter(
        new GradientComponentPainter(settings.getFocusedTabTopGradientColor(), settings.getFocusedTabTopGradientColor(),
            settings.getFocusedTabBottomGradientColor(), settings.getFocusedTabBottomGradientColor()));
    
    SplitWindowProperties splitWindowProperties = rootProperties.getSplitWindowProperties();
    splitWindowProperties.setDividerSize(settings.getAdjustedSplitWindowDividerSize());
  }
  
  public String getName() {
    return "Stendahls Theme";
  }
  
  public RootWindowProperties getRootWindowProperties() {
    return rootProperties;
  }
  
  /**
   * Returns settings that is used by the theme.
   * 
   * @return settings that is used by the theme
   */
  public StendahlsThemeSettings getSettings() {
    return settings;
  }
}
