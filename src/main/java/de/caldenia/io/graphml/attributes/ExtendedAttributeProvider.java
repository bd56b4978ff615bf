package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeStructure;

import org.calderio.graphml.writer.GraphMLWriteContext;

/**
 * Gives ExtendedAttributesOutputHandler the name, the kind and the values of an attribute.
 */
public class ExtendedAttributeProvider<T> {
	protected final AttributeStructure<T> attribute;

	public ExtendedAttributeProvider(AttributeStructure<T> attribute) {
		this.attribute = attribute;
	}

	public String getName() {
		return attribute.getName();
	}

	/**
	 * @return the caldenia.type of the attribute's key
	 */
	public String getType() {
		return "attribute";
	}

	/**
	 * @return the value written for a node, an edge or the graph, or null for none
	 */
	@SuppressWarnings("unchecked")
	public String getValue(Object element, GraphMLWriteContext context) {
		return attribute.getValue((T) element);
	}
}
