package net.infonode.docking.theme.stendahls;

import java.awt.Color;
import java.awt.Insets;

import net.infonode.gui.colorprovider.ColorBlender;
import net.infonode.gui.colorprovider.ColorMultiplier;
import net.infonode.gui.colorprovider.ColorProvider;
import net.infonode.gui.colorprovider.FixedColorProvider;

/**
 * Settings for the Stendahls themes.
 * <p/>
 * Every color is derived from a control color and a text color, so changing those two changes
 * the whole look. The sizes that are set here are what shows on screen; the themes read the
 * adjusted values, which take the painted shadow into account.
 */
public class StendahlsThemeSettings {
  private static final ColorProvider WHITE = FixedColorProvider.WHITE;
  private static final ColorProvider BLACK = FixedColorProvider.BLACK;
  private static final ColorProvider TRANSPARENT = new FixedColorProvider(new Color(0, 0, 0, 0));
  
  private ColorProvider controlColor;
  private ColorProvider textColor;
  private ColorProvider[] shadowColors;
  
  private int topBarHeight = 4;
  private int bottomBarHeight = 6;
  private int splitWindowDividerSize = 6;
  private Insets windowAreaInsets = new Insets(6, 6, 6, 6);
  private boolean enableWindowAreaTopShadow = true;
  private boolean enableViewBackgroundGradient = true;
  
  /**
   * Create settings with the default control and text colors.
   */
  public StendahlsThemeSettings() {
    this(new Color(203, 211, 221), new Color(16, 24, 48));
  }
  
  /**
   * Create settings with every color derived from the given control and text colors.
   * 
   * @param controlColor the color all backgrounds, bars, lines and shadows are derived from
   * @param textColor the tab text color
   */
  public StendahlsThemeSettings(Color controlColor, Color textColor) {
    this.controlColor = new FixedColorProvider(controlColor);
    this.textColor = new FixedColorProvider(textColor);
    
    // Built once: the painters ask for the shadow colors on every paint.
    ColorProvider shadow = new ColorMultiplier(this.controlColor, 0.4);
    shadowColors = new ColorProvider[] {new ColorBlender(shadow, TRANSPARENT, 0.6f),
        new ColorBlender(shadow, TRANSPARENT, 0.8f), new ColorBlender(shadow, TRANSPARENT, 0.92f)};
  }
  
  public ColorProvider getControlColor() {
    return controlColor;
  }
  
  public ColorProvider getTextColor() {
    return textColor;
  }
  
  /**
   * The control color moved towards white by the given fraction.
   */
  private ColorProvider lighter(float fraction) {
    return new ColorBlender(controlColor, WHITE, fraction);
  }
  
  /**
   * The control color moved towards black by the given fraction.
   */
  private ColorProvider darker(float fraction) {
    return new ColorBlender(controlColor, BLACK, fraction);
  }
  
  public ColorProvider getWindowAreaTopLeftColor() {
    return lighter(0.35f);
  }
  
  public ColorProvider getWindowAreaTopRightColor() {
    return lighter(0.1f);
  }
  
  public ColorProvider getWindowAreaBottomLeftColor() {
    return controlColor;
  }
  
  public ColorProvider getWindowAreaBottomRightColor() {
    return darker(0.12f);
  }
  
  public ColorProvider getContentAreaTopLeftColor() {
    return lighter(0.95f);
  }
  
  public ColorProvider getContentAreaTopRightColor() {
    return lighter(0.85f);
  }
  
  public ColorProvider getContentAreaBottomLeftColor() {
    return lighter(0.85f);
  }
  
  public ColorProvider getContentAreaBottomRightColor() {
    return lighter(0.7f);
  }
  
  public ColorProvider getTabAreaBackgroundColor() {
    return lighter(0.3f);
  }
  
  public ColorProvider getTopBarColor() {
    return lighter(0.6f);
  }
  
  public ColorProvider getBottomBarColor() {
    return lighter(0.2f);
  }
  
  public ColorProvider getTopBarBottomLineColor() {
    return darker(0.25f);
  }
  
  public ColorProvider getContentLineColor() {
    return darker(0.4f);
  }
  
  public ColorProvider[] getTopBarBevelColors() {
    return new ColorProvider[] {darker(0.05f), lighter(0.5f)};
  }
  
  public ColorProvider[] getBottomBarBevelColors() {
    return new ColorProvider[] {lighter(0.5f), darker(0.05f)};
  }
  
  /**
   * One color per pixel of shadow, darkest first. The length is the shadow size.
   */
  public ColorProvider[] getShadowColors() {
    return shadowColors;
  }
  
  public ColorProvider getFocusedTabTopGradientColor() {
    return lighter(0.7f);
  }
  
  public ColorProvider getFocusedTabBottomGradientColor() {
    return darker(0.05f);
  }
  
  public ColorProvider getSelectedTabTopGradientColor() {
    return lighter(0.9f);
  }
  
  public ColorProvider getSelectedTabBottomGradientColor() {
    return lighter(0.6f);
  }
  
  public ColorProvider getSelectedTabLineColor() {
    return getContentLineColor();
  }
  
  public ColorProvider getNormalTabDelimiterColor1() {
    return darker(0.2f);
  }
  
  public ColorProvider getNormalTabDelimiterColor2() {
    return lighter(0.6f);
  }
  
  public Color getSelectedTabForegroundColor() {
    return textColor.getColor();
  }
  
  public int getCornerSize() {
    return 6;
  }
  
  public int getSelectedTabSideInset() {
    return 4;
  }
  
  public Insets getTabInsets() {
    return new Insets(2, 10, 2, 10);
  }
  
  /**
   * The normal tab text's alpha as a fraction of the selected tab text's alpha.
   */
  public float getTabTextAlpha() {
    return 0.5f;
  }
  
  public int getTopBarHeight() {
    return topBarHeight;
  }
  
  public void setTopBarHeight(int topBarHeight) {
    this.topBarHeight = topBarHeight;
  }
  
  public int getBottomBarHeight() {
    return bottomBarHeight;
  }
  
  public void setBottomBarHeight(int bottomBarHeight) {
    this.bottomBarHeight = bottomBarHeight;
  }
  
  public int getSplitWindowDividerSize() {
    return splitWindowDividerSize;
  }
  
  public void setSplitWindowDividerSize(int splitWindowDividerSize) {
    this.splitWindowDividerSize = splitWindowDividerSize;
  }
  
  public Insets getWindowAreaInsets() {
    return windowAreaInsets;
  }
  
  public void setWindowAreaInsets(Insets windowAreaInsets) {
    this.windowAreaInsets = windowAreaInsets;
  }
  
  public boolean isEnableWindowAreaTopShadow() {
    return enableWindowAreaTopShadow;
  }
  
  public void setEnableWindowAreaTopShadow(boolean enableWindowAreaTopShadow) {
    this.enableWindowAreaTopShadow = enableWindowAreaTopShadow;
  }
  
  public boolean isEnableViewBackgroundGradient() {
    return enableViewBackgroundGradient;
  }
  
  public void setEnableViewBackgroundGradient(boolean enableViewBackgroundGradient) {
    this.enableViewBackgroundGradient = enableViewBackgroundGradient;
  }
  
  /**
   * The top bar height plus the separator line that ContentAreaPainter draws on its last row.
   */
  public int getAdjustedTopBarHeight() {
    return Math.max(0, topBarHeight) + 1;
  }
  
  /**
   * The bottom bar height plus the shadow rows, which ContentAreaPainter paints inside the
   * bottom bar.
   */
  public int getAdjustedBottomBarHeight() {
    return Math.max(0, bottomBarHeight) + getShadowColors().length;
  }
  
  /**
   * The divider size less the right or bottom shadow of the tab window beside it, which adds to
   * the gap.
   */
  public int getAdjustedSplitWindowDividerSize() {
    return Math.max(0, splitWindowDividerSize - getShadowColors().length);
  }
  
  /**
   * The window area insets with the right and bottom shadow of the tab windows taken off the
   * right and bottom insets.
   */
  public Insets getAdjustedWindowAreaInsets() {
    int shadowSize = getShadowColors().length;
    return new Insets(Math.max(0, windowAreaInsets.top), Math.max(0, windowAreaInsets.left), Math.max(0,
        windowAreaInsets.bottom - shadowSize), Math.max(0, windowAreaInsets.right - shadowSize));
  }
}
