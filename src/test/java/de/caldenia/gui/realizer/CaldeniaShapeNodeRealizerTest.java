/*
 * Checks two behaviours of the shape realizer under test: resizing a node inside a group grows the
 * group realizer to hold the node plus its insets, and a plain node label set on the realizer is
 * replaced by the package's own label type with the same text.
 */
package de.caldenia.gui.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;

import org.junit.Test;

import y.base.Node;
import y.view.Graph2D;
import y.view.NodeLabel;
import y.view.hierarchy.GroupNodeRealizer;
import y.view.hierarchy.HierarchyManager;

public class CaldeniaShapeNodeRealizerTest {

	@Test
	public void groupFollowsTheResizeOfANodeInside() {
		Graph2D graph = new Graph2D();
		HierarchyManager hm = new HierarchyManager(graph);
		GroupNodeRealizer group = new GroupNodeRealizer();
		group.setFrame(0, 0, 50, 50);
		group.setInsets(new Insets(5, 5, 5, 5));
		Node groupNode = graph.createNode(group);
		CaldeniaShapeNodeRealizer shape = new CaldeniaShapeNodeRealizer();
		shape.setFrame(10, 10, 20, 20);
		Node node = graph.createNode(shape);
		hm.setParentNode(node, groupNode);

		shape.setSize(200, 100);
		// After setSize(200, 100) the node spans x 10 to 210, and the group still starts at 0, so
		// its width is 10 + 200 + 5 = 215 with the right inset; the height is likewise 10 + 100 +
		// 5 = 115.
		assertEquals(215, group.getWidth(), 0);
		assertEquals(115, group.getHeight(), 0);
		shape.setWidth(300);
		// setWidth alone triggers the same update: 10 + 300 + 5 = 315.
		assertEquals(315, group.getWidth(), 0);
	}

	@Test
	public void foreignLabelsAreCopiedIntoCaldeniaLabels() {
		CaldeniaShapeNodeRealizer shape = new CaldeniaShapeNodeRealizer();
		NodeLabel label = new NodeLabel();
		label.setText("ego");
		shape.setLabel(label);
		assertTrue(shape.getLabel() instanceof CaldeniaNodeLabel);
		assertEquals("ego", shape.getLabelText());
	}
}
