package de.caldenia.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named attribute: a text value for each element of a network (node, edge, network or dyad).
 */
public class AttributeStructure<T> {
	private final String name;
	private final Map<T, String> values = new LinkedHashMap<T, String>();

	public AttributeStructure(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getValue(T element) {
		return values.get(element);
	}

	public void setValue(T element, String value) {
		values.put(element, value);
	}

	public Map<T, String> getValues() {
		return values;
	}
}
