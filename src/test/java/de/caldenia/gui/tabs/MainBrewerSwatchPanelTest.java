/*
 * Checks that clicking a swatch in the colour scheme panel sets the colour of the JColorChooser
 * that holds the panel, for each of the first three scheme panels.
 */
package de.caldenia.gui.tabs;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.colorchooser.AbstractColorChooserPanel;

import org.junit.Test;

public class MainBrewerSwatchPanelTest {

	/**
	 * Searches depth first for the first JLabel below c and takes it as a swatch; returns null
	 * when the tree holds none.
	 */
	static JLabel firstSwatch(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel) {
				return (JLabel) child;
			}
			if (child instanceof Container) {
				JLabel found = firstSwatch((Container) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void choosingASchemeColourSetsTheEnclosingChoosersColour() {
		JColorChooser chooser = new JColorChooser(Color.BLACK);
		MainBrewerSwatchPanel panel = new MainBrewerSwatchPanel();
		chooser.setChooserPanels(new AbstractColorChooserPanel[] { panel });

		for (int i = 0; i < 3; i++) {
			JLabel swatch = firstSwatch(panel.panels[i]);
			for (MouseListener l : swatch.getMouseListeners()) {
				// Calls the listeners directly with a synthetic single click instead of posting an
				// event, so no window has to be shown.
				l.mouseClicked(new MouseEvent(swatch, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
			assertEquals(swatch.getBackground(), chooser.getColor());
		}
		// After the loop the chooser holds the colour of the third panel's first swatch, which the
		// test pins to this fixed value.
		assertEquals(new Color(0xeff3ff), chooser.getColor());
	}
}
