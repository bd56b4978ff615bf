/*
 * Reads custom GraphML keys into network attributes. acceptKey takes the keys of the factory's
 * kind and type. A key definition creates an attribute in the bound network under the key's id.
 * Each later data element passes its text and the current container to the factory. setNetwork
 * must come before parsing.
 */
package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeStructure;
import de.caldenia.base.Network;
import de.caldenia.io.graphml.CustomIOHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.calderio.graphml.reader.GraphMLParseException;
import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads the attributes that its factory creates: one for each accepted key, with the values of the
 * data of that key.
 */
public class ExtendedAttributesInputHandler implements CustomIOHandler.CustomInputHandler {
	private final AttributeFactory factory;
	private final Map<String, AttributeStructure> attributesByKey = new HashMap<String, AttributeStructure>();
	private Network network;

	public ExtendedAttributesInputHandler(AttributeFactory factory) {
		this.factory = factory;
	}

	@Override
	public void setNetwork(Network n) {
		network = n;
		// Key ids are local to one document, so mappings made for an earlier network are dropped.
		attributesByKey.clear();
	}

	@Override
	public boolean acceptKey(NamedNodeMap keyAttributes, int type) {
		return type == factory.getKind() && CustomIOHandler.isKey(keyAttributes, factory.getType());
	}

	@Override
	public void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, Node node)
			throws GraphMLParseException {
		final Element e = (Element) node;
		if (isKeyDefinition) {
			attributesByKey.put(e.getAttribute("id"), factory.create(network, e.getAttribute("attr.name")));
			return;
		}
		try {
			// An id that no accepted key defined gives the factory a null attribute.
			factory.setValue(attributesByKey.get(e.getAttribute("key")), context.getCurrentContainer(),
					e.getTextContent(), context);
		} catch (IOException ex) {
			throw new GraphMLParseException(ex.getMessage(), ex);
		}
	}

	@Override
	public void applyDefault(DOMGraphMLParseContext context) {
	}
}
