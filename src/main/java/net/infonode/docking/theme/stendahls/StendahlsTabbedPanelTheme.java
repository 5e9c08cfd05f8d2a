/*
 * Fills a TabbedPanelProperties and a TitledTabProperties for titled-tab panels from a
 * StendahlsThemeSettings, all in the constructor. A ContentAreaPainter paints the content area,
 * and the theme's border classes draw the tab borders. Hover is handled by a compound listener
 * that feeds both a hover action and StateIcon's shared hover tracking. Insets reserve room for
 * the shadow, whose thickness is the number of shadow colors.
 */
package net.infonode.docking.theme.stendahls;

import java.awt.Color;
import java.awt.Insets;

import net.infonode.gui.componentpainter.GradientComponentPainter;
import net.infonode.gui.componentpainter.SolidColorComponentPainter;
import net.infonode.gui.hover.CompoundHoverListener;
import net.infonode.tabbedpanel.TabbedPanelProperties;
import net.infonode.tabbedpanel.hover.TitledTabHoverAction;
import net.infonode.tabbedpanel.theme.TabbedPanelTitledTabTheme;
import net.infonode.tabbedpanel.titledtab.TitledTabBorderSizePolicy;
import net.infonode.tabbedpanel.titledtab.TitledTabProperties;
import net.infonode.tabbedpanel.titledtab.TitledTabSizePolicy;

public class StendahlsTabbedPanelTheme extends TabbedPanelTitledTabTheme {
  private TabbedPanelProperties tpProps = new TabbedPanelProperties();
  private TitledTabProperties tabProps = new TitledTabProperties();
  private StendahlsThemeSettings settings;
  
  public StendahlsTabbedPanelTheme() {
    this(new StendahlsThemeSettings());
  }
  
  public StendahlsTabbedPanelTheme(StendahlsThemeSettings settings) {
    this.settings = settings;
    
    int shadowSize = settings.getShadowColors().length;
    
    // Negative spacing makes tabs overlap: a selected-tab side inset of 4 gives a spacing of -12.
    // The scrolling offset is the tab's left plus right inset minus 8, so insets of 6 and 6 give
    // 4.
    tpProps.setTabSpacing(-8 - settings.getSelectedTabSideInset()).setTabScrollingOffset(settings.getTabInsets().left
        + settings.getTabInsets().right - 8);
    
    // The tab area leaves 4 pixels above and 1 plus the shadow thickness on the right, which lines
    // it up with the content area's right shadow.
    tpProps.getTabAreaProperties().getComponentProperties().setBorder(new TabAreaShapedBorder(settings)).setInsets(
        new Insets(4, 1, 0, 1 + shadowSize));
    tpProps.getTabAreaProperties().getShapedPanelProperties().setComponentPainter(new SolidColorComponentPainter(
        settings.getTabAreaBackgroundColor()));
    // Tab area components stretch and get no background, border or insets.
    tpProps.getTabAreaComponentsProperties().setStretchEnabled(true).getComponentProperties().setBackgroundColor(null)
        .setBorder(null).setInsets(new Insets(0, 0, 0, 0));
    tpProps.getTabAreaComponentsProperties().getShapedPanelProperties().setComponentPainter(null).setOpaque(false);
    // The content insets make room for the painter's shadow and rounded bottom: with 3 shadow
    // colors and a corner size of 6, the bottom inset is 1 + 3 + 3 = 7 and the right inset is 4.
    tpProps
        .getContentPanelProperties()
        .getComponentProperties()
        .setBorder(null)
        .setBackgroundColor(null)
        .setInsets(
            new Insets(1, 1, 1 + shadowSize + (int)Math.ceil(settings.getCornerSize() / 2), 1
                + shadowSize));
    // The painter is not opaque, and children are clipped to the panel's shape.
    tpProps.getContentPanelProperties().getShapedPanelProperties().setComponentPainter(
        new ContentAreaPainter(settings)).setClipChildren(true).setOpaque(false);
    // Tabs take no focus, are not raised when highlighted, and each tab sizes its body and border
    // on its own.
    tabProps.setFocusable(false).setHighlightedRaised(0).setSizePolicy(TitledTabSizePolicy.INDIVIDUAL_SIZE)
        .setBorderSizePolicy(TitledTabBorderSizePolicy.INDIVIDUAL_SIZE);
    
    TabSlopedShapedBorder tabSelectedBorder = new TabSlopedShapedBorder(settings.getSelectedTabLineColor(), settings
        .getSelectedTabSideInset());
    
    tabProps.getHighlightedProperties().getComponentProperties().setBorder(tabSelectedBorder).setForegroundColor(
        settings.getSelectedTabForegroundColor());
    
    tabProps.getHighlightedProperties().getShapedPanelProperties().setComponentPainter(
        new GradientComponentPainter(settings.getSelectedTabTopGradientColor(), settings
            .getSelectedTabTopGradientColor(), settings.getSelectedTabBottomGradientColor(), settings
            .getSelectedTabBottomGradientColor()));
    
    // Normal tab text uses the selected foreground color with its alpha scaled by the tab text
    // alpha: 255 times 0.6 gives 153, with the cast truncating.
    Color normalForeground = new Color(settings.getSelectedTabForegroundColor().getRed(), settings
        .getSelectedTabForegroundColor().getGreen(), settings.getSelectedTabForegroundColor().getBlue(), (int)(settings
        .getSelectedTabForegroundColor().getAlpha() * settings.getTabTextAlpha()));
    
    // Normal tabs draw delimiter lines through their border, have no background, and use the tab
    // insets.
    tabProps
        .getNormalProperties()
        .setIconTextGap(5)
        .getComponentProperties()
        .setBorder(
            new TabDelimiterBorder(settings.getNormalTabDelimiterColor1(), settings.getNormalTabDelimiterColor2(),
                settings.getTabInsets())).setBackgroundColor(null).setForegroundColor(normalForeground).setInsets(
            settings.getTabInsets());
    
    tabProps.getNormalProperties().getShapedPanelProperties().setOpaque(false);
    
    // While hovered, a normal tab takes the selected foreground color and gets an underline
    // painter for its text.
    TitledTabHoverAction tabHoverAction = new TitledTabHoverAction();
    
    tabHoverAction.getTitledTabProperties().getNormalProperties().getComponentProperties().setForegroundColor(
        settings.getSelectedTabForegroundColor());
    tabHoverAction.getTitledTabProperties().getNormalProperties().getShapedPanelProperties().setComponentPainter(
        new UnderlineTabTextComponentPainter());
    // The compound listener passes each hover event to StateIcon's shared listener as well as to
    // the hover action, so state icons show at full strength on the hovered tab.
    tabProps.setHoverListener(new CompoundHoverListener(StateIcon.getHoverListener(), tabHoverAction));
  }
  
  public String getName() {
    return "Stendahls Theme";
  }
  
  public TabbedPanelProperties getTabbedPanelProperties() {
    return tpProps;
  }
  
  public TitledTabProperties getTitledTabProperties() {
    return tabProps;
  }
  
  public StendahlsThemeSettings getSettings() {
    return settings;
  }
}
