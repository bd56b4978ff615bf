/*
 * Gives the Qualitative page of the colour chooser two rows of five colours, one row per scheme,
 * which BrewerSwatchPanel lays out as swatches.
 */
package de.caldenia.gui.tabs;

/**
 * The qualitative ColorBrewer schemes Set1 and Dark2.
 */
class QualitativeSwatchPanel extends BrewerSwatchPanel {

	public String getDisplayName() {
		return "Qualitative";
	}

	protected int[][] getSchemes() {
		return new int[][] { { 0xe41a1c, 0x377eb8, 0x4daf4a, 0x984ea3, 0xff7f00 },
				{ 0x1b9e77, 0xd95f02, 0x7570b3, 0xe7298a, 0x66a61e } };
	}
}
