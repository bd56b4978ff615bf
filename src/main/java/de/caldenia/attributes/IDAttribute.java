package de.caldenia.attributes;

/**
 * The attribute that identifies the nodes or the edges of a network.
 */
public class IDAttribute<T> extends AttributeStructure<T> {

	public IDAttribute(String name) {
		super(name);
	}
}
