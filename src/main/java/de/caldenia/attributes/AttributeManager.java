package de.caldenia.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of one kind of network element, one of them possibly the ID attribute.
 */
public class AttributeManager {
	private final List<AttributeStructure> attributes = new ArrayList<AttributeStructure>();
	private IDAttribute<?> idAttribute;

	public List<AttributeStructure> getAttributes() {
		return attributes;
	}

	public void addAttribute(AttributeStructure a) {
		attributes.add(a);
	}

	public AttributeStructure getAttribute(String name) {
		for (AttributeStructure a : attributes) {
			if (a.getName().equals(name)) {
				return a;
			}
		}
		return null;
	}

	public IDAttribute<?> getIDAttribute() {
		return idAttribute;
	}

	/**
	 * Makes the attribute the ID attribute, adding it when it is not yet there.
	 */
	public void setIDAttribute(IDAttribute<?> a) {
		if (!attributes.contains(a)) {
			attributes.add(a);
		}
		idAttribute = a;
	}
}
