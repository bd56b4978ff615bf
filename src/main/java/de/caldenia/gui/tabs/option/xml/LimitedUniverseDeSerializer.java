package de.caldenia.gui.tabs.option.xml;

/**
 * De-serializer for items whose values come from a known set: a value is stored as its text and
 * read back as the possible value with that text.
 */
public abstract class LimitedUniverseDeSerializer<T> implements CaldeniaOptionItemDeSerializer<T> {

	protected abstract Iterable<T> getAllPossibleValues(String key);

	@Override
	public String serialize(T value) {
		return String.valueOf(value);
	}

	@Override
	public T deserialize(String key, String text) {
		for (T value : getAllPossibleValues(key)) {
			if (String.valueOf(value).equals(text)) {
				return value;
			}
		}
		return null;
	}
}
