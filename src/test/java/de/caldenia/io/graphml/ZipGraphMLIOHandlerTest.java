/*
 * Round-trips a network through the compressed GraphML handler and a temporary file. It checks
 * that the name, node hierarchy, realizers, edge flags and node, edge, network and dyad attributes
 * come back. It then checks that reading plain GraphML, or gzipped data that is not GraphML, fails
 * with an IOException and creates no nodes. Read nodes and edges are new objects, so the test
 * finds them again by their ID attribute values.
 */
package de.caldenia.io.graphml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.caldenia.attributes.AttributeStructure;
import de.caldenia.attributes.DyadAttribute;
import de.caldenia.attributes.IDAttribute;
import de.caldenia.base.Network;
import de.caldenia.gui.realizer.CaldeniaShapeNodeRealizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

import y.base.Edge;
import y.base.Node;
import y.view.PolyLineEdgeRealizer;
import y.view.hierarchy.GroupNodeRealizer;

public class ZipGraphMLIOHandlerTest {

	@Test
	public void networkSurvivesAGraphmlzFile() throws IOException {
		final Network nw = new Network("friends");
		final Node group = nw.getGraph2D().createNode(new GroupNodeRealizer());
		// The shape nodes get distinct sizes and labels, so width 40 and label b can be checked
		// after reading.
		final Node a = nw.getGraph2D().createNode(new CaldeniaShapeNodeRealizer((byte) 0, 40, 20, "a"));
		final Node b = nw.getGraph2D().createNode(new CaldeniaShapeNodeRealizer((byte) 0, 30, 30, "b"));
		// Only a is placed inside the group, so the hierarchy check has exactly one parent link to
		// find.
		nw.getGraph2D().getHierarchyManager().setParentNode(a, group);
		final Edge ab = nw.getGraph2D().createEdge(a, b);
		final Edge ba = nw.getGraph2D().createEdge(b, a);
		nw.getGraph2D().setRealizer(ab, new PolyLineEdgeRealizer());
		// The two edges differ in every flag and attribute tested: ab is polyline and confirmed,
		// while ba is undirected and carries a weight. Each edge can therefore be told apart after
		// reading.
		nw.setDirected(ba, false);
		nw.setConfirmed(ab, true);

		final IDAttribute<Node> nodeIds = new IDAttribute<Node>("label");
		nodeIds.setValue(group, "G");
		nodeIds.setValue(a, "A");
		nodeIds.setValue(b, "B");
		nw.getNodeAttributeManager().setIDAttribute(nodeIds);
		final AttributeStructure<Node> age = new AttributeStructure<Node>("age");
		age.setValue(a, "31");
		nw.getNodeAttributeManager().addAttribute(age);
		final IDAttribute<Edge> edgeIds = new IDAttribute<Edge>("edge");
		edgeIds.setValue(ab, "ab");
		edgeIds.setValue(ba, "ba");
		nw.getEdgeAttributeManager().setIDAttribute(edgeIds);
		final AttributeStructure<Edge> weight = new AttributeStructure<Edge>("weight");
		weight.setValue(ba, "2.5");
		nw.getEdgeAttributeManager().addAttribute(weight);
		final AttributeStructure<Object> year = new AttributeStructure<Object>("year");
		year.setValue(nw.getGraph2D(), "2026");
		nw.getNetworkAttributeManager().addAttribute(year);
		final DyadAttribute distance = new DyadAttribute("distance");
		// The dyad values differ by direction, so a swap of source and target would show.
		distance.setValue(a, b, "1");
		distance.setValue(b, a, "3");
		nw.getDyadAttributeManager().addAttribute(distance);

		final ZipGraphMLIOHandler handler = new ZipGraphMLIOHandler();
		// The file carries the handler's own extension, and deleteOnExit removes it when the JVM
		// ends.
		final File file = File.createTempFile("network", "." + ZipGraphMLIOHandler.FILE_EXTENSION);
		file.deleteOnExit();
		try (OutputStream out = new FileOutputStream(file)) {
			handler.write(out, nw);
		}
		// The target network has a different name, so the name check proves that the name comes
		// from the file.
		final Network read = new Network("new");
		try (InputStream in = new FileInputStream(file)) {
			handler.read(in, read);
		}

		assertEquals("friends", read.getName());
		assertEquals(3, read.getGraph2D().nodeCount());
		assertEquals(2, read.getGraph2D().edgeCount());
		final IDAttribute<?> readIds = read.getNodeAttributeManager().getIDAttribute();
		assertEquals("label", readIds.getName());
		final Map<String, Node> nodes = new HashMap<String, Node>();
		for (Node n : read.getGraph2D().getNodeArray()) {
			// Maps each read node by its ID value; the unchecked cast is needed because
			// getIDAttribute returns a wildcard type.
			nodes.put(((IDAttribute<Node>) readIds).getValue(n), n);
		}
		final Node ra = nodes.get("A"), rb = nodes.get("B"), rg = nodes.get("G");
		assertSame(rg, read.getGraph2D().getHierarchyManager().getParentNode(ra));
		assertTrue(read.getGraph2D().getRealizer(rg) instanceof GroupNodeRealizer);
		assertTrue(read.getGraph2D().getRealizer(ra) instanceof CaldeniaShapeNodeRealizer);
		assertEquals(40, read.getGraph2D().getRealizer(ra).getWidth(), 0);
		assertEquals("b", read.getGraph2D().getRealizer(rb).getLabelText());
		assertEquals("31", read.getNodeAttributeManager().getAttribute("age").getValue(ra));
		// Two node attributes are expected, the ID attribute label and age, so none may be added
		// or lost.
		assertEquals(2, read.getNodeAttributeManager().getAttributes().size());

		final IDAttribute<Edge> readEdgeIds = (IDAttribute<Edge>) read.getEdgeAttributeManager().getIDAttribute();
		for (Edge e : read.getGraph2D().getEdgeArray()) {
			final boolean isAB = "ab".equals(readEdgeIds.getValue(e));
			assertSame(isAB ? ra : rb, e.source());
			assertEquals(isAB, read.getGraph2D().getRealizer(e) instanceof PolyLineEdgeRealizer);
			assertEquals(isAB, read.isDirected(e));
			assertEquals(isAB, read.isConfirmed(e));
			// ab was given no weight, so it must read back as null.
			assertEquals(isAB ? null : "2.5", read.getEdgeAttributeManager().getAttribute("weight").getValue(e));
		}
		assertEquals("2026", read.getNetworkAttributeManager().getAttribute("year").getValue(read.getGraph2D()));
		final DyadAttribute readDistance = (DyadAttribute) read.getDyadAttributeManager().getAttribute("distance");
		assertEquals("1", readDistance.getValue(ra, rb));
		assertEquals("3", readDistance.getValue(rb, ra));
		// Exactly the two written dyad values must exist, so no pair is filled in for nodes
		// without a value.
		assertEquals(2, readDistance.getValues().size());
	}

	@Test
	public void readFailsForWhatIsNotGzippedGraphml() throws IOException {
		final ByteArrayOutputStream xml = new ByteArrayOutputStream();
		try (OutputStream gz = new GZIPOutputStream(xml)) {
			gz.write("<network/>".getBytes(StandardCharsets.UTF_8));
		}
		// The first input is GraphML but not gzipped; the second is gzipped but not GraphML.
		final byte[][] inputs = { "<graphml/>".getBytes(StandardCharsets.UTF_8), xml.toByteArray() };
		for (byte[] input : inputs) {
			final Network nw = new Network("n");
			try {
				new ZipGraphMLIOHandler().read(new ByteArrayInputStream(input), nw);
				// fail throws an AssertionError, which the IOException catch does not take, so a
				// read that succeeds fails the test.
				fail();
			} catch (IOException expected) {
				// A failed read must leave the network without nodes.
				assertFalse(nw.getGraph2D().nodeCount() > 0);
			}
		}
	}
}
