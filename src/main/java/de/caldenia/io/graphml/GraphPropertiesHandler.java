/*
 * Reads and writes the bound network's name as data under a key marked caldenia.type
 * graphProperties, and accepts that key only for type 3. When reading, the text replaces the name
 * the network was created with. When writing, the network's current name becomes the text. One
 * instance serves both directions, and each direction needs setNetwork to have been called first.
 */
package de.caldenia.io.graphml;

import de.caldenia.base.Network;

import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;
import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes and reads the properties of the network itself: its name.
 */
public class GraphPropertiesHandler
		implements CustomIOHandler.CustomInputHandler, CustomIOHandler.CustomOutputHandler {
	private Network network;

	@Override
	public void setNetwork(Network n) {
		network = n;
	}

	@Override
	public boolean acceptKey(NamedNodeMap keyAttributes, int type) {
		return type == 3 && CustomIOHandler.isKey(keyAttributes, "graphProperties");
	}

	@Override
	public void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, Node node) {
		if (!isKeyDefinition) {
			// Empty data text gives the network an empty name.
			network.setName(node.getTextContent());
		}
	}

	@Override
	public void applyDefault(DOMGraphMLParseContext context) {
	}

	@Override
	public void writeKeyAttributes(XmlWriter writer, GraphMLWriteContext context) {
		writer.writeAttribute("caldenia.type", "graphProperties");
	}

	@Override
	public void writeData(XmlWriter writer, GraphMLWriteContext context, Object element) {
		writer.writeText(network.getName());
	}
}
