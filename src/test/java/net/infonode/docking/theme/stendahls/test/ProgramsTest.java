/*
 * Launches DockingTest and TabbedPanelTest through their main methods, finds the frame each one
 * opens by its title, and walks the frame's Swing component tree to check the controls and
 * property values the program set up. waitForFrame polls the open frames on the event thread and
 * stores the match in the shared frame field. The find helper reads that field, and the @After
 * method disposes it. Each test must therefore call waitForFrame before it calls find.
 */
package net.infonode.docking.theme.stendahls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import net.infonode.docking.DockingWindow;
import net.infonode.docking.RootWindow;
import net.infonode.docking.View;
import net.infonode.docking.properties.RootWindowProperties;
import net.infonode.docking.theme.stendahls.StendahlsThemeSettings;
import net.infonode.gui.componentpainter.GradientComponentPainter;
import net.infonode.tabbedpanel.TabbedPanel;

import org.junit.After;
import org.junit.Test;

/**
 * Starts the two programs through their main methods. The frames exit on close, so they are
 * disposed instead.
 */
public class ProgramsTest {
  private JFrame frame;
  
  @After
  public void disposeFrame() throws Exception {
    // Disposal runs on the event thread. The field is still null when waitForFrame found no
    // matching frame, so the check stops a second failure from hiding the first one.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        if (frame != null)
          frame.dispose();
      }
    });
  }
  
  private JFrame waitForFrame(final String title) throws Exception {
    // Polls up to 200 times with 50 ms between tries, about 10 seconds in all, and stops early as
    // soon as a frame is found.
    for (int i = 0; i < 200 && frame == null; i++) {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          // Only a showing frame with exactly this title counts. If several frames match, the last
          // one returned by getFrames is kept.
          for (Frame f : Frame.getFrames())
            if (title.equals(f.getTitle()) && f.isShowing())
              frame = (JFrame)f;
        }
      });
      Thread.sleep(50);
    }
    assertNotNull(title, frame);
    return frame;
  }
  
  /**
   * Searches depth-first and adds a parent before its children, so the list follows the order of
   * the components in the tree. The spinner indexes used in the second test rely on that order.
   */
  private static <T> List<T> find(Component c, Class<T> type, List<T> found) {
    if (type.isInstance(c))
      found.add(type.cast(c));
    // The colour choosers' own spinners are not DockingTest's controls.
    if (c instanceof Container && !(c instanceof JColorChooser))
      for (Component child : ((Container)c).getComponents())
        find(child, type, found);
    return found;
  }
  
  private <T> List<T> find(Class<T> type) {
    return find(frame.getContentPane(), type, new ArrayList<T>());
  }
  
  private static int countViews(DockingWindow window) {
    // Only View windows are counted, and the method recurses through every child window below
    // them.
    int count = window instanceof View ? 1 : 0;
    for (int i = 0; i < window.getChildWindowCount(); i++)
      count += countViews(window.getChildWindow(i));
    return count;
  }
  
  @Test
  public void dockingTestStarts() throws Exception {
    DockingTest.main(new String[0]);
    waitForFrame("Docking Test");
    
    List<RootWindow> roots = find(RootWindow.class);
    assertEquals(1, roots.size());
    assertEquals(15, countViews(roots.get(0)));
    assertNotNull(frame.getJMenuBar());
    assertEquals(-12, roots.get(0).getRootWindowProperties().getTabWindowProperties().getTabbedPanelProperties()
        .getTabSpacing());
    assertEquals(2, find(JColorChooser.class).size());
    assertEquals(7, find(JSpinner.class).size());
    assertEquals(2, find(JCheckBox.class).size());
  }
  
  @Test
  public void dockingTestControlsRebuildTheTheme() throws Exception {
    DockingTest.main(new String[0]);
    waitForFrame("Docking Test");
    final RootWindowProperties props = find(RootWindow.class).get(0).getRootWindowProperties();
    final List<JSpinner> spinners = find(JSpinner.class);
    
    // All control changes happen on the event thread. The assertions that follow run only after
    // invokeAndWait has returned.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        find(JColorChooser.class).get(0).setColor(Color.RED);
        // Top bar, bottom bar, divider, then the window area's top, left, bottom and right.
        spinners.get(2).setValue(20);
        spinners.get(6).setValue(20);
        find(JCheckBox.class).get(0).setSelected(false);
      }
    });
    
    assertEquals(17, props.getSplitWindowProperties().getDividerSize());
    assertEquals(17, props.getWindowAreaProperties().getInsets().right);
    assertTrue(props.getWindowAreaShapedPanelProperties().getComponentPainter()
        instanceof GradientComponentPainter);
    // The expected tab-area colour is recomputed with the same settings class, using red and the
    // second chooser's current colour, so the test does not fix the derived value itself.
    Color textColor = find(JColorChooser.class).get(1).getColor();
    assertEquals(new StendahlsThemeSettings(Color.RED, textColor).getTabAreaBackgroundColor().getColor(),
        props.getTabWindowProperties().getTabbedPanelProperties().getTabAreaProperties().getShapedPanelProperties()
            .getComponentPainter().getColor(null));
  }
  
  @Test
  public void tabbedPanelTestStarts() throws Exception {
    TabbedPanelTest.main(new String[0]);
    waitForFrame("Tabbed Panel Test");
    
    List<TabbedPanel> panels = find(TabbedPanel.class);
    assertEquals(1, panels.size());
    // The panel is expected to hold seven tabs.
    assertEquals(7, panels.get(0).getTabCount());
    assertEquals(-12, panels.get(0).getProperties().getTabSpacing());
  }
}
