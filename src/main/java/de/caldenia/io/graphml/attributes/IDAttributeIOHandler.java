/*
 * Carries the ID attribute of nodes or edges through GraphML. On read, the key that
 * CustomIOHandler.isKey matches with "id" gives the attribute name, and each data element records
 * its text as the ID of the current container. Nothing reaches the network until setIDAttribute is
 * called after parsing. On write, the key gets caldenia.type "id" and the current ID attribute's
 * name, and each element gets its ID. The nested classes fix the kind code and the attribute
 * manager for nodes and for edges.
 */
package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.attributes.IDAttribute;
import de.caldenia.base.Network;
import de.caldenia.io.graphml.CustomIOHandler;

import java.util.HashMap;
import java.util.Map;

import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;
import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import y.base.Edge;
import y.base.Node;
import y.io.DataOutputHandler;

/**
 * Writes the ID attribute of the nodes or the edges, and reads it; setIDAttribute makes what was
 * read the network's ID attribute.
 */
public abstract class IDAttributeIOHandler<T> implements CustomIOHandler.CustomInputHandler, DataOutputHandler {
	private final int kind;
	private Network network;
	private String name;
	/**
	 * IDs read so far, keyed by parsed node or edge; setIDAttribute copies them into a new
	 * attribute.
	 */
	private final Map<T, String> ids = new HashMap<T, String>();

	protected IDAttributeIOHandler(int kind) {
		this.kind = kind;
	}

	protected abstract AttributeManager getAttributeManager(Network n);

	@Override
	public void setNetwork(Network n) {
		network = n;
		// Clearing the name and the IDs keeps a new network from getting the IDs of the previous
		// one.
		name = null;
		ids.clear();
	}

	/**
	 * Sets the IDs read as the ID attribute of the bound network.
	 */
	public void setIDAttribute() {
		// Without a key definition no name was read, so the manager's current ID attribute is left
		// as it is.
		if (name != null) {
			final IDAttribute<T> a = new IDAttribute<T>(name);
			a.getValues().putAll(ids);
			getAttributeManager(network).setIDAttribute(a);
		}
	}

	@Override
	public boolean acceptKey(NamedNodeMap keyAttributes, int type) {
		return type == kind && CustomIOHandler.isKey(keyAttributes, "id");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, org.w3c.dom.Node node) {
		if (isKeyDefinition) {
			name = ((Element) node).getAttribute("attr.name");
		} else {
			ids.put((T) context.getCurrentContainer(), node.getTextContent());
		}
	}

	@Override
	public void applyDefault(DOMGraphMLParseContext context) {
	}

	@Override
	public void writeKeyAttributes(XmlWriter writer, GraphMLWriteContext context) {
		final IDAttribute<?> a = getAttributeManager(network).getIDAttribute();
		writer.writeAttribute("caldenia.type", "id");
		// With no ID attribute, the key gets the type but no attr.name.
		if (a != null) {
			writer.writeAttribute("attr.name", a.getName());
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void writeData(XmlWriter writer, GraphMLWriteContext context, Object element) {
		final IDAttribute<T> a = (IDAttribute<T>) getAttributeManager(network).getIDAttribute();
		// Elements without an ID get no text.
		if (a != null && a.getValue((T) element) != null) {
			writer.writeText(a.getValue((T) element));
		}
	}

	public static class NodeIDAttributeIOHandler extends IDAttributeIOHandler<Node> {

		public NodeIDAttributeIOHandler() {
			super(1);
		}

		@Override
		protected AttributeManager getAttributeManager(Network n) {
			return n.getNodeAttributeManager();
		}
	}

	public static class EdgeIDAttributeIOHandler extends IDAttributeIOHandler<Edge> {

		public EdgeIDAttributeIOHandler() {
			super(2);
		}

		@Override
		protected AttributeManager getAttributeManager(Network n) {
			return n.getEdgeAttributeManager();
		}
	}
}
