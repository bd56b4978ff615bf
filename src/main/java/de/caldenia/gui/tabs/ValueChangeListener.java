package de.caldenia.gui.tabs;

/**
 * <b>de.caldenia</b>
 *
 * plain and simple listener for value change events
 */
public interface ValueChangeListener {

	/**
	 * The flag says whether the change is to be handled even while the value is still being
	 * adjusted.
	 */
	public void valueChanged(boolean fireEvenWhileAdjusting);
}
