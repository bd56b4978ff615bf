/*
 * Creates dyad attributes in the network's dyad manager and fills them from the text that
 * DyadAttributeProvider writes: one line per dyad, holding the source id, the target id and the
 * value, split by the shared CSV parser. The GraphML handler found in the parse context turns the
 * ids back into nodes.
 */
package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.attributes.AttributeStructure;
import de.caldenia.attributes.DyadAttribute;
import de.caldenia.base.Network;
import de.caldenia.io.graphml.ZipGraphMLIOHandler;

import java.io.IOException;

import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;

import y.base.Node;
import y.io.GraphMLIOHandler;

/**
 * Creates dyad attributes and reads their values, one line per dyad: source id, target id, value.
 */
public class DyadAttributeFactory extends AttributeFactory {

	public DyadAttributeFactory() {
		// Kind 3 is the network kind, because the dyad values sit in one data element of the graph
		// rather than on nodes or edges.
		super(3);
	}

	@Override
	public String getType() {
		return "dyad";
	}

	@Override
	protected AttributeManager getAttributeManager(Network n) {
		return n.getDyadAttributeManager();
	}

	@Override
	public AttributeStructure create(Network n, String name) {
		final DyadAttribute a = new DyadAttribute(name);
		// Adds directly to the dyad manager, the same manager that getAttributeManager returns.
		n.getDyadAttributeManager().addAttribute(a);
		return a;
	}

	@Override
	public void setValue(AttributeStructure a, Object element, String text, DOMGraphMLParseContext context)
			throws IOException {
		final GraphMLIOHandler handler = (GraphMLIOHandler) context.lookup(GraphMLIOHandler.class);
		// Blank lines are skipped, such as the one after the trailing newline the provider writes.
		// For example, the line n0,n1,5 sets the value 5 for the pair of nodes with ids n0 and n1.
		for (String line : text.split("\n")) {
			if (!line.isEmpty()) {
				// Fields 0, 1 and 2 are used, so each line must parse into at least three fields.
				final String[] dyad = ZipGraphMLIOHandler.CSV_PARSER.get().parseLine(line);
				((DyadAttribute) a).setValue((Node) handler.getElement(dyad[0]), (Node) handler.getElement(dyad[1]),
						dyad[2]);
			}
		}
	}
}
