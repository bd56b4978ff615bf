/*
 * Writes a GraphML key for one attribute, named by the provider and typed with caldenia.type. For
 * each element it writes the provider's value as the data text.
 */
package de.caldenia.io.graphml.attributes;

import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;

import y.io.DataOutputHandler;

/**
 * Writes one attribute: its key and, for each element, its value.
 */
public class ExtendedAttributesOutputHandler<T> implements DataOutputHandler {
	private final ExtendedAttributeProvider<T> provider;

	public ExtendedAttributesOutputHandler(ExtendedAttributeProvider<T> provider) {
		this.provider = provider;
	}

	@Override
	public void writeKeyAttributes(XmlWriter writer, GraphMLWriteContext context) {
		writer.writeAttribute("attr.name", provider.getName()).writeAttribute("caldenia.type", provider.getType());
	}

	@Override
	public void writeData(XmlWriter writer, GraphMLWriteContext context, Object element) {
		final String value = provider.getValue(element, context);
		// A null value writes no text for the element.
		if (value != null) {
			writer.writeText(value);
		}
	}
}
