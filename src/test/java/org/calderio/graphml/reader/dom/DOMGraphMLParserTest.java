/*
 * Checks the DOM GraphML parser against a document with keys and defaults, two top-level graphs, a
 * nested graph and a port. A factory records every graph, port and edge direction, and handlers
 * collect key data for each element. Further tests cover one handler that accepts several keys,
 * repeated parses with one parser, errors sent to a collecting handler, and the exception the
 * default error handler throws. Each test builds its own parser and sets the factory before
 * parsing.
 */
package org.calderio.graphml.reader.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.calderio.graphml.reader.GraphElementFactory;
import org.calderio.graphml.reader.GraphMLParseContext;
import org.calderio.graphml.reader.GraphMLParseErrorHandler;
import org.calderio.graphml.reader.GraphMLParseException;
import org.junit.Test;
import org.w3c.dom.NamedNodeMap;

import y.base.Edge;
import y.base.Graph;
import y.base.Node;
import yext.graphml.reader.AbstractDOMInputHandler;

public class DOMGraphMLParserTest {

  /**
   * Five nodes and three edges. Only a carries color data and only the edge from a to b carries
   * weight data. Graph inner is nested in node b and is undirected, as is U, while G is directed.
   */
  static final String GRAPHML = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>"
      + "<key id='color' for='node'><default>grey</default></key>"
      + "<key id='weight' for='edge'/>"
      + "<graph id='G' edgedefault='directed'>"
      + "<node id='a'><data key='color'>red</data><port name='p'/></node>"
      + "<node id='b'><graph id='inner' edgedefault='undirected'><node id='c'/><edge source='c' target='a'/></graph></node>"
      + "<edge source='a' target='b' sourceport='p'><data key='weight'>2.5</data></edge>"
      + "</graph>"
      + "<graph id='U' edgedefault='undirected'><node id='d'/><node id='e'/><edge source='d' target='e'/></graph>"
      + "</graphml>";

  /** Builds y.base graphs; each nested graph is a graph of its own. */
  static class Factory implements GraphElementFactory {
    /**
     * graphs keeps creation order, which the test relies on: G, then inner, then U; directed maps
     * each edge to the flag the parser passed.
     */
    final List graphs = new ArrayList();
    final List ports = new ArrayList();
    final Map directed = new HashMap();

    public Object createGraphML(GraphMLParseContext c) { return "graphml"; }
    public Object createGraph(GraphMLParseContext c, String id, int edgeDefault) {
      Graph g = new Graph();
      graphs.add(g);
      return g;
    }
    public Object createNode(GraphMLParseContext c, String id) {
      // Nodes and edges go into the current container, so elements of the nested graph land in the
      // nested graph, as the counts for inner show.
      return ((Graph) c.getCurrentContainer()).createNode();
    }
    public Object createEdge(GraphMLParseContext c, String id, Object s, Object t, Object sp, Object tp, boolean d) {
      Edge e = ((Graph) c.getCurrentContainer()).createEdge((Node) s, (Node) t);
      directed.put(e, Boolean.valueOf(d));
      return e;
    }
    public Object createHyperEdge(GraphMLParseContext c, String id) { return null; }
    public Object createEndPoint(GraphMLParseContext c, String id, Object n, Object p, int type) { return null; }
    public Object createPort(GraphMLParseContext c, Object container, String name) {
      ports.add(name);
      return name;
    }
  }

  /** Collects the text of the data of one key, or the key's default, by element. */
  static class TextHandler extends AbstractDOMInputHandler {
    final String key;
    final int type;
    String defaultValue;
    final Map values = new HashMap();

    TextHandler(String key, int type) {
      this.key = key;
      this.type = type;
    }
    public boolean acceptKey(NamedNodeMap attributes, int type) {
      // Accepts only keys of its own type whose id attribute matches; the test passes 1 for node
      // keys and 2 for edge keys.
      return this.type == type && key.equals(attributes.getNamedItem("id").getNodeValue());
    }
    protected void parseData(DOMGraphMLParseContext ctx, Graph g, Object element, boolean isKey, org.w3c.dom.Node node) {
      // When isKey is true the node holds the key's default, whose text becomes the default;
      // otherwise the data text is stored for the element.
      if (isKey) {
        defaultValue = node.getTextContent();
      } else {
        values.put(element, node.getTextContent());
      }
    }
    protected void applyDefault(DOMGraphMLParseContext ctx, Graph g, Object element) {
      // defaultValue stays null for a key without a default, so elements without data then map to
      // null.
      values.put(element, defaultValue);
    }
  }

  static class Errors implements GraphMLParseErrorHandler {
    final List messages = new ArrayList();
    /**
     * Errors and fatal errors are both collected; warnings are dropped so they do not disturb the
     * message checks.
     */
    public void error(Object s, String msg, Exception e, GraphMLParseContext c) { messages.add(msg); }
    public void fatal(Object s, String msg, Exception e, GraphMLParseContext c) { messages.add(msg); }
    public void warning(Object s, String msg, Exception e, GraphMLParseContext c) { }
  }

  static Object parse(DOMGraphMLParser parser, String xml) throws GraphMLParseException {
    // The XML is encoded as UTF-8 bytes and parsed from a stream.
    return parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  public void parsesKeysGraphsNodesEdgesPortsAndNestedGraphs() throws Exception {
    DOMGraphMLParser parser = new DOMGraphMLParser();
    Factory factory = new Factory();
    parser.setGraphElementFactory(factory);
    TextHandler colors = new TextHandler("color", 1);
    TextHandler weights = new TextHandler("weight", 2);
    parser.addDOMInputHandler(colors);
    parser.addDOMInputHandler(weights);

    parse(parser, GRAPHML);

    assertEquals(3, factory.graphs.size());
    Graph g = (Graph) factory.graphs.get(0);
    Graph inner = (Graph) factory.graphs.get(1);
    Graph u = (Graph) factory.graphs.get(2);
    assertEquals(2, g.nodeCount());
    assertEquals(1, g.edgeCount());
    assertEquals(1, inner.nodeCount());
    assertEquals(1, inner.edgeCount());
    assertEquals(2, u.nodeCount());
    assertEquals(1, u.edgeCount());
    assertEquals(List.of("p"), factory.ports);
    // The edge from a to b is directed because G is, while the edges of the undirected graphs
    // inner and U are not.
    assertTrue(factory.directed.containsValue(Boolean.TRUE));
    assertTrue(factory.directed.containsValue(Boolean.FALSE));
    assertEquals(3, factory.directed.size());
    assertTrue(colors.values.containsValue("red"));
    // There are five nodes in all and a has red, so the other four get the grey default.
    assertEquals(4, java.util.Collections.frequency(colors.values.values(), "grey"));
    // a key without a default gives the edges without data an empty default
    assertEquals(3, weights.values.size());
    assertEquals(1, java.util.Collections.frequency(weights.values.values(), "2.5"));
  }

  @Test
  public void oneHandlerOfSeveralKeysParsesEachDataOnceAndParsesLeaveNoPortsBehind() throws Exception {
    DOMGraphMLParser parser = new DOMGraphMLParser();
    // Nodes are their id strings, so a node in a second parse equals the first. The port list then
    // shows whether port state from one parse leaks into the next.
    Factory factory = new Factory() {
      public Object createNode(GraphMLParseContext c, String id) { return id; }
    };
    parser.setGraphElementFactory(factory);
    final List parsed = new ArrayList();
    // The key is null, so acceptKey is overridden to take every node key without calling equals on
    // the null key.
    parser.addDOMInputHandler(new TextHandler(null, 1) {
      public boolean acceptKey(NamedNodeMap attributes, int type) { return type == 1; }
      protected void parseData(DOMGraphMLParseContext ctx, Graph g, Object element, boolean isKey, org.w3c.dom.Node node) {
        if (!isKey) {
          parsed.add(node.getTextContent());
        }
      }
    });
    // Two node keys and one node with data for each; no namespace is declared.
    String xml = "<graphml><key id='x' for='node'/><key id='y' for='node'/><graph edgedefault='directed'>"
        + "<node id='a'><data key='x'>1</data><data key='y'>2</data><port name='p'/></node></graph></graphml>";

    parse(parser, xml);
    // One handler for both keys must see each data element once. That gives two entries, not one
    // for each key and data pair.
    assertEquals(2, parsed.size());
    // a second document with an equal node gets a port of its own
    parse(parser, xml);
    assertEquals(List.of("p", "p"), factory.ports);
  }

  @Test
  public void edgeWithoutEndpointAndMalformedDocumentReachTheErrorHandler() throws Exception {
    DOMGraphMLParser parser = new DOMGraphMLParser();
    parser.setGraphElementFactory(new Factory());
    Errors errors = new Errors();
    parser.setParseErrorHandler(errors);

    parse(parser, "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'><graph edgedefault='directed'>"
        + "<node id='a'/><edge target='a'/></graph></graphml>");
    // The message text is matched exactly.
    assertEquals(List.of("Missing source id attribute in edge!"), errors.messages);

    errors.messages.clear();
    // An unclosed document is reported once through the handler, with a SAX error message, instead
    // of as an exception.
    parse(parser, "<graphml><graph>");
    assertEquals(1, errors.messages.size());
    assertTrue(((String) errors.messages.get(0)).startsWith("SAX error"));
  }

  @Test(expected = GraphMLParseException.class)
  public void defaultErrorHandlerStopsTheParse() throws Exception {
    DOMGraphMLParser parser = new DOMGraphMLParser();
    parser.setGraphElementFactory(new Factory());
    // No error handler is set, so the default handler turns the SAX error into a
    // GraphMLParseException.
    parse(parser, "not xml");
  }
}
