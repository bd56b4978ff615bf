/*
 * Gives the Sequential page of the colour chooser two rows of five colours, light to dark, which
 * BrewerSwatchPanel lays out as swatches.
 */
package de.caldenia.gui.tabs;

/**
 * The sequential ColorBrewer schemes Blues and Greens.
 */
class SequentialSwatchPanel extends BrewerSwatchPanel {

	public String getDisplayName() {
		return "Sequential";
	}

	protected int[][] getSchemes() {
		return new int[][] { { 0xeff3ff, 0xbdd7e7, 0x6baed6, 0x3182bd, 0x08519c },
				{ 0xedf8e9, 0xbae4b3, 0x74c476, 0x31a354, 0x006d2c } };
	}
}
