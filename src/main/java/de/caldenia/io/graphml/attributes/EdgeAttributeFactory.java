/*
 * Binds the attribute factory to edges, with 2 as the edge code of DOMInputHandler.acceptKey and
 * with the network's edge attribute manager.
 */
package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.base.Network;

/**
 * Creates edge attributes.
 */
public class EdgeAttributeFactory extends AttributeFactory {

	public EdgeAttributeFactory() {
		super(2);
	}

	@Override
	protected AttributeManager getAttributeManager(Network n) {
		return n.getEdgeAttributeManager();
	}
}
