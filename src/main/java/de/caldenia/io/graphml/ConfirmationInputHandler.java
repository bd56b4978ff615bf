/*
 * Accepts GraphML keys of type 2 marked with caldenia.type confirmation. For each data element
 * read under an edge, it sets that edge's confirmed flag in the bound network from the element's
 * text.
 */
package de.caldenia.io.graphml;

import de.caldenia.base.Network;

import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import y.base.Edge;

/**
 * Reads whether an edge is confirmed.
 */
public class ConfirmationInputHandler implements CustomIOHandler.CustomInputHandler {
	private Network network;

	@Override
	public void setNetwork(Network n) {
		network = n;
	}

	@Override
	public boolean acceptKey(NamedNodeMap keyAttributes, int type) {
		return type == 2 && CustomIOHandler.isKey(keyAttributes, "confirmation");
	}

	@Override
	public void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, Node node) {
		if (!isKeyDefinition) {
			// Boolean.parseBoolean gives true only for the text true, in any letter case. Any
			// other text, including empty text, leaves the edge unconfirmed. setNetwork must have
			// bound a network before parsing.
			network.setConfirmed((Edge) context.getCurrentContainer(), Boolean.parseBoolean(node.getTextContent()));
		}
	}

	@Override
	public void applyDefault(DOMGraphMLParseContext context) {
	}
}
