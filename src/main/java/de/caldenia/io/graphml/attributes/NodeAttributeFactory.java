/*
 * Binds the attribute factory to nodes, with 1 as the node code of DOMInputHandler.acceptKey and
 * with the node attribute manager.
 */
package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.base.Network;

/**
 * Creates node attributes.
 */
public class NodeAttributeFactory extends AttributeFactory {

	public NodeAttributeFactory() {
		super(1);
	}

	@Override
	protected AttributeManager getAttributeManager(Network n) {
		return n.getNodeAttributeManager();
	}
}
