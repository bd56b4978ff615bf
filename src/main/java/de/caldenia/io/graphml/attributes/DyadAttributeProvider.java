package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.DyadAttribute;

import java.util.List;
import java.util.Map;

import org.calderio.graphml.writer.GraphMLWriteContext;

import y.base.Node;

/**
 * Gives the values of a dyad attribute as graph data, one line per dyad: source id, target id,
 * value, as DyadAttributeFactory reads them.
 */
public class DyadAttributeProvider extends ExtendedAttributeProvider<List<Node>> {

	public DyadAttributeProvider(DyadAttribute attribute) {
		super(attribute);
	}

	@Override
	public String getType() {
		return "dyad";
	}

	@Override
	public String getValue(Object element, GraphMLWriteContext context) {
		final StringBuilder sb = new StringBuilder();
		for (Map.Entry<List<Node>, String> e : attribute.getValues().entrySet()) {
			sb.append(context.getId(e.getKey().get(0))).append(',').append(context.getId(e.getKey().get(1)))
					.append(',').append(e.getValue()).append('\n');
		}
		return sb.toString();
	}
}
