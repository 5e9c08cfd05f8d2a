/*
 * Checks that the derived colors follow the control and text colors given to the constructor, and
 * that the adjusted sizes add or take off the shadow of 3 and clamp at 0.
 */
package net.infonode.docking.theme.stendahls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Insets;

import org.junit.Test;

public class StendahlsThemeSettingsTest {
  @Test
  public void coloursFollowTheControlAndTextColours() {
    StendahlsThemeSettings gray = new StendahlsThemeSettings(Color.GRAY, Color.BLACK);
    StendahlsThemeSettings red = new StendahlsThemeSettings(Color.RED, Color.BLUE);
    
    assertEquals(Color.BLUE, red.getSelectedTabForegroundColor());
    assertEquals(Color.RED, red.getControlColor().getColor());
    // Each derived color checked here differs between a gray and a red control color, so none of
    // them is fixed.
    assertFalse(gray.getWindowAreaTopLeftColor().getColor().equals(red.getWindowAreaTopLeftColor().getColor()));
    assertFalse(gray.getTabAreaBackgroundColor().getColor().equals(red.getTabAreaBackgroundColor().getColor()));
    assertFalse(gray.getContentLineColor().getColor().equals(red.getContentLineColor().getColor()));
    // The shadow derives from the control color. The loop after this checks that alpha falls along
    // the array, as the blends towards transparent grow from 0.6 to 0.92.
    assertFalse(gray.getShadowColors()[0].getColor().equals(red.getShadowColors()[0].getColor()));
    // The shadow fades outwards.
    for (int i = 1; i < red.getShadowColors().length; i++)
      assertTrue(red.getShadowColors()[i].getColor().getAlpha() < red.getShadowColors()[i - 1].getColor().getAlpha());
  }
  
  @Test
  public void adjustedValuesAtZero() {
    StendahlsThemeSettings settings = new StendahlsThemeSettings();
    settings.setTopBarHeight(0);
    settings.setBottomBarHeight(0);
    settings.setSplitWindowDividerSize(0);
    settings.setWindowAreaInsets(new Insets(0, 0, 0, 0));
    
    // At zero the top is 0 + 1 for the separator and the bottom is 0 + 3 shadow rows, while the
    // divider and the insets clamp at 0 instead of going to -3.
    assertEquals(1, settings.getAdjustedTopBarHeight());
    assertEquals(3, settings.getAdjustedBottomBarHeight());
    assertEquals(0, settings.getAdjustedSplitWindowDividerSize());
    assertEquals(new Insets(0, 0, 0, 0), settings.getAdjustedWindowAreaInsets());
  }
  
  @Test
  public void adjustedValuesTakeTheShadowIntoAccount() {
    StendahlsThemeSettings settings = new StendahlsThemeSettings();
    settings.setTopBarHeight(10);
    settings.setBottomBarHeight(10);
    settings.setSplitWindowDividerSize(10);
    settings.setWindowAreaInsets(new Insets(10, 11, 12, 13));
    
    // Top 10 + 1, bottom 10 + 3, divider 10 - 3, and bottom and right insets 12 - 3 and 13 - 3.
    assertEquals(11, settings.getAdjustedTopBarHeight());
    assertEquals(13, settings.getAdjustedBottomBarHeight());
    assertEquals(7, settings.getAdjustedSplitWindowDividerSize());
    assertEquals(new Insets(10, 11, 9, 10), settings.getAdjustedWindowAreaInsets());
  }
}
