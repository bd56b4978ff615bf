/*
 * Binds the attribute factory to the network itself, with 3 as the graph code of
 * DOMInputHandler.acceptKey and with the network attribute manager.
 */
package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.base.Network;

/**
 * Creates network attributes.
 */
public class NetworkAttributeFactory extends AttributeFactory {

	public NetworkAttributeFactory() {
		super(3);
	}

	@Override
	protected AttributeManager getAttributeManager(Network n) {
		return n.getNetworkAttributeManager();
	}
}
