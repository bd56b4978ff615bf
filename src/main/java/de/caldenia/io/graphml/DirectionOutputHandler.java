/*
 * Marks its key with caldenia.type direction, the mark that DirectionInputHandler looks for. It
 * writes each edge's direction from the bound network as the text true or false.
 */
package de.caldenia.io.graphml;

import de.caldenia.base.Network;

import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;

import y.base.Edge;

/**
 * Writes whether an edge is directed.
 */
public class DirectionOutputHandler implements CustomIOHandler.CustomOutputHandler {
	private Network network;

	@Override
	public void setNetwork(Network n) {
		network = n;
	}

	@Override
	public void writeKeyAttributes(XmlWriter writer, GraphMLWriteContext context) {
		writer.writeAttribute("caldenia.type", "direction");
	}

	@Override
	public void writeData(XmlWriter writer, GraphMLWriteContext context, Object element) {
		// An edge is written as directed, true, unless it is in the network's undirected set.
		writer.writeText(String.valueOf(network.isDirected((Edge) element)));
	}
}
