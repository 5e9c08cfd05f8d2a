/*
 * Draws a one-pixel underline under a titled tab's text, in the tab's normal-state foreground
 * color. The line's span and height come from the enclosing tab's normal-state insets, border,
 * font, icon and title component. Only the overload taking a direction and flip flags draws
 * anything, and it ignores those flags.
 */
package net.infonode.docking.theme.stendahls;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import net.infonode.gui.componentpainter.ComponentPainter;
import net.infonode.tabbedpanel.TabbedUtils;
import net.infonode.tabbedpanel.titledtab.TitledTab;
import net.infonode.util.Direction;

class UnderlineTabTextComponentPainter implements ComponentPainter {
	/**
	 * Draws nothing; only the overload taking a direction draws the underline.
	 */
	public void paint(Component c, Graphics g, int x, int y, int w, int h) {
	}

	public void paint(Component c, Graphics g, int x, int y, int w, int h, Direction direction, boolean horizontalFlip,
			boolean verticalFlip) {
		TitledTab tab = (TitledTab) TabbedUtils.getParentTab(c);

		// With no enclosing tab there is nothing to measure, so nothing is drawn.
		if (tab != null) {
			Insets insets = tab.getProperties().getNormalProperties().getComponentProperties().getInsets();
			Border border = tab.getProperties().getNormalProperties().getComponentProperties().getBorder();
			Insets borderInsets = border == null ? ThemeUtil.ZERO_INSETS : border.getBorderInsets(c);
			FontMetrics fontMetrics = g.getFontMetrics(tab.getProperties().getNormalProperties().getComponentProperties().getFont());
			int fontHeight = fontMetrics.getHeight();
			int focusWidth = 1;
			boolean hasTitleComponent = tab.getProperties().getNormalProperties().getTitleComponentVisible() && tab.getNormalStateTitleComponent() != null;
			// A tab without an icon has its text at the inset, with no icon-text gap.
			int left = tab.getIcon() == null ? 0 : tab.getIcon().getIconWidth() + tab.getProperties().getNormalProperties().getIconTextGap();
			// The right reserve holds the inset and the border. When a title component is visible
			// and present, it also holds that component's preferred width plus the
			// text-to-component gap.
			int right = insets.right + borderInsets.right + (hasTitleComponent ? tab.getNormalStateTitleComponent().getPreferredSize().width + tab.getProperties().getNormalProperties().getTextTitleComponentGap() : 0);
			int innerHeight = h - (insets.top + insets.bottom + borderInsets.top + borderInsets.bottom);
			// This is the distance from the bottom edge: the font box is centered in the inner
			// height and the line sits focusWidth above its bottom. Example: h 20, insets 2 top
			// and bottom, no border and font height 12 give inner 16 and offset 2+0+1+2 = 5, so
			// the line is drawn at y+15.
			int underlineY = insets.bottom + borderInsets.bottom + focusWidth + (innerHeight - fontHeight) / 2;
			g.setColor(tab.getProperties().getNormalProperties().getComponentProperties().getForegroundColor());
			underlineY = y +h - underlineY;
			g.drawLine(x + insets.left + borderInsets.left + left+ focusWidth, underlineY, x + w - right - focusWidth - 1, underlineY);
		}
	}

	public boolean isOpaque(Component c) {
		return false;
	}

	public Color getColor(Component c) {
		return null;
	}
}
