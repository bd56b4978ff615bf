package de.caldenia.gui.tabs.option.xml;

/**
 * Turns an option item's value into text and back, for storing options.
 */
public interface CaldeniaOptionItemDeSerializer<T> {

	public String serialize(T value);

	/**
	 * @return the value for the text, or null if the text stands for no allowed value
	 */
	public T deserialize(String key, String text);
}
