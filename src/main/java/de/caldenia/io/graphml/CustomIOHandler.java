package de.caldenia.io.graphml;

import de.caldenia.base.Network;

import org.calderio.graphml.reader.dom.DOMInputHandler;
import org.w3c.dom.NamedNodeMap;

import y.io.DataOutputHandler;

/**
 * A GraphML handler that reads or writes the caldenia data of the network it is bound to. Its
 * keys carry the kind of that data in the attribute caldenia.type.
 */
public interface CustomIOHandler {

	/**
	 * Binds the handler to n, or unbinds it when n is null.
	 */
	void setNetwork(Network n);

	interface CustomInputHandler extends CustomIOHandler, DOMInputHandler {
	}

	interface CustomOutputHandler extends CustomIOHandler, DataOutputHandler {
	}

	static boolean isKey(NamedNodeMap keyAttributes, String caldeniaType) {
		final org.w3c.dom.Node t = keyAttributes.getNamedItem("caldenia.type");
		return t != null && caldeniaType.equals(t.getNodeValue());
	}
}
