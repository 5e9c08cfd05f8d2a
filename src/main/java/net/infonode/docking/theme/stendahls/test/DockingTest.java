/*
 * Opens an interactive window that shows the Stendahls docking theme on a root window of fifteen
 * views, beside a panel of color choosers, spinners and check boxes seeded from the theme's
 * settings. A change on any control calls recreateTheme. It builds new settings from all controls
 * at once, creates a new theme and swaps its root-window properties in for the old theme's in the
 * root window's inherited property chain. The theme field always names the theme whose properties
 * are installed, so each swap targets the object actually in the chain.
 */
package net.infonode.docking.theme.stendahls.test;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.infonode.docking.RootWindow;
import net.infonode.docking.View;
import net.infonode.docking.theme.stendahls.StateIcon;
import net.infonode.docking.theme.stendahls.StendahlsDockingTheme;
import net.infonode.docking.theme.stendahls.StendahlsThemeSettings;
import net.infonode.docking.util.DockingUtil;
import net.infonode.docking.util.ViewMap;

public class DockingTest {
	/**
	 * Each view gets one of four icons in turn and alternates between label and text-area content.
	 */
	private View[] views = new View[15];
	/**
	 * Its root-window properties are added to the root window as a super object, and the field is
	 * reassigned on each rebuild.
	 */
	private StendahlsDockingTheme theme = new StendahlsDockingTheme();
	private JColorChooser colorChooser;
	private JColorChooser textColorChooser;
	private JSpinner top;
	private JSpinner bottom;
	private JSpinner divider;
	private JSpinner areaTop;
	private JSpinner areaLeft;
	private JSpinner areaBottom;
	private JSpinner areaRight;
	private JCheckBox topShadow;
	private JCheckBox viewGradient;

	private DockingTest() {
		try {
			// Sets the platform look and feel before any component is built; each failure is
			// rethrown unchecked and aborts startup.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedLookAndFeelException e) {
			throw new RuntimeException(e);
		}

		// Declared final so the change listener below can capture it.
		final RootWindow root = createRootWindow();
		JPanel frameContent = new JPanel(new BorderLayout());
		frameContent.add(root, BorderLayout.CENTER);
		JFrame frame = new JFrame("Docking Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setJMenuBar(createMenuBar());
		frameContent.setBackground(new Color(100, 100, 100));
		frame.getContentPane().add(frameContent, BorderLayout.CENTER);

		// Every control starts from the current theme's settings, so the panel first shows the
		// theme's defaults.
		colorChooser = new JColorChooser(theme.getSettings().getControlColor().getColor());
		textColorChooser = new JColorChooser(theme.getSettings().getTextColor().getColor());
		// Bar heights and divider size accept any non-negative int in steps of 1.
		top = new JSpinner(new SpinnerNumberModel(theme.getSettings().getTopBarHeight(), 0, Integer.MAX_VALUE, 1));
		bottom = new JSpinner(new SpinnerNumberModel(theme.getSettings().getBottomBarHeight(), 0, Integer.MAX_VALUE, 1));
		topShadow = new JCheckBox("Top shadow", theme.getSettings().isEnableWindowAreaTopShadow());
		viewGradient = new JCheckBox("View gradient", theme.getSettings().isEnableViewBackgroundGradient());
		divider = new JSpinner(new SpinnerNumberModel(theme.getSettings().getSplitWindowDividerSize(), 0, Integer.MAX_VALUE, 1));
		Insets areaInsets = theme.getSettings().getWindowAreaInsets();
		// Window-area insets are limited to 0 through 100.
		areaTop = new JSpinner(new SpinnerNumberModel(areaInsets.top, 0, 100, 1));
		areaLeft = new JSpinner(new SpinnerNumberModel(areaInsets.left, 0, 100, 1));
		areaBottom = new JSpinner(new SpinnerNumberModel(areaInsets.bottom, 0, 100, 1));
		areaRight = new JSpinner(new SpinnerNumberModel(areaInsets.right, 0, 100, 1));

		Box controlsPanel = new Box(BoxLayout.Y_AXIS);
		controlsPanel.add(colorChooser);
		controlsPanel.add(textColorChooser);
		controlsPanel.add(top);
		controlsPanel.add(bottom);
		controlsPanel.add(divider);

		Box shadowPanel = new Box(BoxLayout.X_AXIS);
		shadowPanel.add(topShadow);
		shadowPanel.add(viewGradient);
		controlsPanel.add(shadowPanel);

		Box areaPanel = new Box(BoxLayout.X_AXIS);
		areaPanel.add(areaTop);
		areaPanel.add(areaLeft);
		areaPanel.add(areaBottom);
		areaPanel.add(areaRight);

		controlsPanel.add(areaPanel);
		frame.getContentPane().add(controlsPanel, BorderLayout.EAST);

		// One shared listener means a change to any control rebuilds the whole theme, not just the
		// changed setting.
		ChangeListener listener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				recreateTheme(root);
			}
		};

		// Color choosers report changes through their selection models, not through the chooser
		// itself. The listeners are added only after every control exists, because recreateTheme
		// reads all of them.
		colorChooser.getSelectionModel().addChangeListener(listener);
		textColorChooser.getSelectionModel().addChangeListener(listener);
		divider.addChangeListener(listener);
		areaTop.addChangeListener(listener);
		areaLeft.addChangeListener(listener);
		areaBottom.addChangeListener(listener);
		areaRight.addChangeListener(listener);
		top.addChangeListener(listener);
		bottom.addChangeListener(listener);
		topShadow.addChangeListener(listener);
		viewGradient.addChangeListener(listener);

		frame.setSize(1000, 1000);
		frame.setVisible(true);
	}

	private void recreateTheme(RootWindow root) {
		// Every value is read from the panel whichever control fired, so the new settings match
		// the full panel state.
		StendahlsThemeSettings settings = new StendahlsThemeSettings(colorChooser.getColor(), textColorChooser.getColor());
		settings.setTopBarHeight(getIntVal(top));
		settings.setBottomBarHeight(getIntVal(bottom));
		settings.setEnableWindowAreaTopShadow(topShadow.isSelected());
		settings.setSplitWindowDividerSize(getIntVal(divider));
		settings.setWindowAreaInsets(new Insets(getIntVal(areaTop), getIntVal(areaLeft), getIntVal(areaBottom), getIntVal(areaRight)));
		settings.setEnableViewBackgroundGradient(viewGradient.isSelected());
		StendahlsDockingTheme newTheme = new StendahlsDockingTheme(settings);
		// The old theme's properties are replaced in place. theme is reassigned only afterwards,
		// because the old object is needed to find what to replace.
		root.getRootWindowProperties().replaceSuperObject(theme.getRootWindowProperties(), newTheme.getRootWindowProperties());
		theme = newTheme;
	}

	private int getIntVal(JSpinner spinner) {
		// The cast holds because each spinner model was built from int values, which box to
		// Integer.
		return (Integer) spinner.getValue();
	}

	private RootWindow createRootWindow() {
		// The four icons are loaded through the class loader from resource paths and shared by
		// index modulo four.
		Icon[] tabIcon = new StateIcon[] { new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
			.getResource("net/infonode/docking/theme/stendahls/test/resource/navigation.png"))),
			new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
				.getResource("net/infonode/docking/theme/stendahls/test/resource/external_source.png"))),
			new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
				.getResource("net/infonode/docking/theme/stendahls/test/resource/product.png"))),
			new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
				.getResource("net/infonode/docking/theme/stendahls/test/resource/rootnode.png")))};

		// Create a number of Views
		for (int i = 0; i < views.length; i++)
			views[i] = new View("MView g " + i + "M", tabIcon[i % 4],
				i % 2 == 0 ? new JLabel("View " + i) : new JTextArea("View " + i));

		RootWindow root = DockingUtil.createRootWindow(new ViewMap(views), true);
		// The root window inherits the theme's properties through this super object, the same
		// object recreateTheme later swaps out.
		root.getRootWindowProperties().addSuperObject(theme.getRootWindowProperties());

		return root;
	}

	private JMenuBar createMenuBar() {
		Color menuColor = new Color(224, 223, 227);
		JMenuBar menuBar = new JMenuBar();
		JMenu testMenu = menuBar.add(new JMenu("Test"));
		testMenu.add(new JMenuItem("Item"));
		testMenu.setBackground(menuColor);
		menuBar.setBackground(menuColor);
		// Removes the menu bar's border.
		menuBar.setBorder(null);
		return menuBar;
	}

	public static void main(String[] args) {
		// Builds the whole UI on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new DockingTest();
			}
		});
	}
}
