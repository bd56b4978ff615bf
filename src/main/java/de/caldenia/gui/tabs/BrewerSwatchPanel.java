package de.caldenia.gui.tabs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;

/**
 * Chooser panel showing ColorBrewer schemes of one kind, a row of swatches each; clicking a
 * swatch sets the panel's selection model to its colour.
 */
abstract class BrewerSwatchPanel extends AbstractColorChooserPanel {

	/**
	 * @return the schemes of this kind, each an array of RGB values
	 */
	protected abstract int[][] getSchemes();

	protected void buildChooser() {
		int[][] schemes = getSchemes();
		JPanel grid = new JPanel(new GridLayout(schemes.length, 0, 1, 1));
		for (int[] scheme : schemes) {
			for (int rgb : scheme) {
				final JLabel swatch = new JLabel();
				swatch.setOpaque(true);
				swatch.setBackground(new Color(rgb));
				swatch.setPreferredSize(new Dimension(16, 16));
				swatch.setBorder(BorderFactory.createLineBorder(Color.GRAY));
				swatch.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						getColorSelectionModel().setSelectedColor(swatch.getBackground());
					}
				});
				grid.add(swatch);
			}
		}
		add(grid);
	}

	public void updateChooser() {
	}

	public Icon getSmallDisplayIcon() {
		return null;
	}

	public Icon getLargeDisplayIcon() {
		return null;
	}
}
