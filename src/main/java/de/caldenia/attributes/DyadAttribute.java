/*
 * Keys each value by the two-element list [source, target]. Pair order therefore matters, and
 * because lists compare by their elements, a fresh list finds the earlier entry.
 */
package de.caldenia.attributes;

import java.util.Arrays;
import java.util.List;

import y.base.Node;

/**
 * An attribute of ordered pairs of nodes.
 */
public class DyadAttribute extends AttributeStructure<List<Node>> {

	public DyadAttribute(String name) {
		super(name);
	}

	public String getValue(Node source, Node target) {
		return getValue(Arrays.asList(source, target));
	}

	public void setValue(Node source, Node target, String value) {
		setValue(Arrays.asList(source, target), value);
	}
}
