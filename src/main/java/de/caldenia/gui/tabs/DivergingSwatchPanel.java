package de.caldenia.gui.tabs;

/**
 * The diverging ColorBrewer schemes RdBu and PiYG.
 */
class DivergingSwatchPanel extends BrewerSwatchPanel {

	public String getDisplayName() {
		return "Diverging";
	}

	protected int[][] getSchemes() {
		return new int[][] { { 0xca0020, 0xf4a582, 0xf7f7f7, 0x92c5de, 0x0571b0 },
				{ 0xd01c8b, 0xf1b6da, 0xf7f7f7, 0xb8e186, 0x4dac26 } };
	}
}
