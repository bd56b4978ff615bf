package de.caldenia.io.graphml.attributes;

import de.caldenia.attributes.AttributeManager;
import de.caldenia.attributes.AttributeStructure;
import de.caldenia.base.Network;

import java.io.IOException;

import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;

/**
 * Creates the attributes of one kind (1 node, 2 edge, 3 network) that ExtendedAttributesInputHandler
 * reads, and sets their values.
 */
public abstract class AttributeFactory {
	private final int kind;

	protected AttributeFactory(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	/**
	 * @return the caldenia.type of the keys of these attributes
	 */
	public String getType() {
		return "attribute";
	}

	protected abstract AttributeManager getAttributeManager(Network n);

	public AttributeStructure create(Network n, String name) {
		final AttributeStructure a = new AttributeStructure(name);
		getAttributeManager(n).addAttribute(a);
		return a;
	}

	@SuppressWarnings("unchecked")
	public void setValue(AttributeStructure a, Object element, String text, DOMGraphMLParseContext context)
			throws IOException {
		a.setValue(element, text);
	}
}
