/*
 * Opens a window that shows a tabbed panel styled by the Stendahls tabbed-panel theme. The panel
 * inherits the theme's panel properties, and each of seven titled tabs inherits the theme's
 * titled-tab properties through addSuperObject, so the tabs' look comes from the theme. Tabs cycle
 * through four icons and alternate label and text-area content. The panel sits inside a shaped
 * panel with a 20-pixel empty border and a gradient background painter.
 */
package net.infonode.docking.theme.stendahls.test;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

import net.infonode.docking.theme.stendahls.StateIcon;
import net.infonode.docking.theme.stendahls.StendahlsTabbedPanelTheme;
import net.infonode.gui.componentpainter.GradientComponentPainter;
import net.infonode.gui.shaped.panel.ShapedPanel;
import net.infonode.tabbedpanel.TabbedPanel;
import net.infonode.tabbedpanel.theme.TabbedPanelTitledTabTheme;
import net.infonode.tabbedpanel.titledtab.TitledTab;
import net.infonode.tabbedpanel.titledtab.TitledTabProperties;

public class TabbedPanelTest {
	/**
	 * This is the number of tabs created; with four icons, tabs 4 to 6 reuse the first three
	 * icons.
	 */
	private int numTabs = 7;

	private TabbedPanelTest() {
		try {
			// Sets the platform look and feel before any component is built; each failure is
			// rethrown unchecked.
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

		TabbedPanelTitledTabTheme theme = new StendahlsTabbedPanelTheme();

		TabbedPanel tabbedPanel = new TabbedPanel();
		tabbedPanel.getProperties().addSuperObject(theme.getTabbedPanelProperties());

		Icon[] tabIcon = new StateIcon[] { new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
			.getResource("net/infonode/docking/theme/stendahls/test/resource/navigation.png"))),
			new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
				.getResource("net/infonode/docking/theme/stendahls/test/resource/external_source.png"))),
			new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
				.getResource("net/infonode/docking/theme/stendahls/test/resource/product.png"))),
			new StateIcon(new ImageIcon(TabbedPanelTest.class.getClassLoader()
				.getResource("net/infonode/docking/theme/stendahls/test/resource/rootnode.png")))};

		// One properties object, fetched once, becomes the super object of every tab.
		TitledTabProperties tabThemeProps = theme.getTitledTabProperties();

		for (int i = 0; i < numTabs; i++) {
			// Even indices get a JLabel and odd indices a JTextArea as tab content.
			TitledTab tab = new TitledTab("MTabg " + i + "M", tabIcon[i % 4], i % 2 == 0 ? new JLabel("Content for tab " + i)
				: new JTextArea("Content for tab " + i), null);
			tab.getProperties().addSuperObject(tabThemeProps);
			tabbedPanel.addTab(tab);
		}

		// The tabbed panel is wrapped so the background, border and painter set below frame it.
		ShapedPanel frameContent = new ShapedPanel(tabbedPanel);

		JFrame frame = new JFrame("Tabbed Panel Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frameContent.setBackground(Color.WHITE);
		frameContent.setBorder(new EmptyBorder(20, 20, 20, 20));
		frameContent.setComponentPainter(new GradientComponentPainter(Color.WHITE, new Color(245, 244, 245), new Color(247, 247, 247),
			new Color(240, 240, 241)));
		frame.getContentPane().add(frameContent, BorderLayout.CENTER);
		frame.setSize(400, 500);
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		// Builds the UI on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new TabbedPanelTest();
			}
		});
	}
}
