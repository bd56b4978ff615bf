/*
 * Stand-in for the yFiles gzipped GraphML IO handler (a commercial library no registry serves).
 * It reads through DOMGraphMLParser and writes through XmlWriter, with the namespaces, the data
 * input and output handlers by kind (1 node, 2 edge, 3 graph) and the realizer serializers it
 * is given. Group nodes hold their members in a nested graph.
 */
package y.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.calderio.graphml.reader.GraphElementFactory;
import org.calderio.graphml.reader.GraphMLParseContext;
import org.calderio.graphml.reader.GraphMLParseException;
import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;
import org.calderio.graphml.reader.dom.DOMGraphMLParser;
import org.calderio.graphml.reader.dom.DOMInputHandler;
import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;

import y.base.Edge;
import y.base.Node;
import y.view.EdgeRealizer;
import y.view.Graph2D;
import y.view.NodeRealizer;
import y.view.hierarchy.HierarchyManager;

public class GraphMLIOHandler implements GraphMLWriteContext {

  public static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";
  public static final String YFILES_NS = "http://www.yworks.com/xml/graphml";
  private static final String[] KINDS = { "all", "node", "edge", "graph" };

  private final Map<String, String> namespaces = new LinkedHashMap<>();
  private final List<List<DOMInputHandler>> inputHandlers = new ArrayList<>();
  private final List<List<DataOutputHandler>> outputHandlers = new ArrayList<>();
  private final RealizerSerializerManager realizerSerializerManager = new RealizerSerializerManager();
  private final Map<Object, String> ids = new HashMap<>();
  private final Map<String, Object> elements = new HashMap<>();
  private Graph2D graph;

  public GraphMLIOHandler() {
    addNamespace(YFILES_NS, "y");
    for (int i = 0; i < KINDS.length; i++) {
      inputHandlers.add(new ArrayList<>());
      outputHandlers.add(new ArrayList<>());
    }
  }

  public void addNamespace(String uri, String prefix) {
    namespaces.put(prefix, uri);
  }

  public List<DOMInputHandler> getInputHandlers(int kind) {
    return inputHandlers.get(kind);
  }

  /**
   * Adds a handler for keys of any kind; the handler's acceptKey chooses them.
   */
  public void addInputHandler(DOMInputHandler handler) {
    getInputHandlers(0).add(handler);
  }

  public List<DataOutputHandler> getOutputHandlers(int kind) {
    return outputHandlers.get(kind);
  }

  public RealizerSerializerManager getRealizerSerializerManager() {
    return realizerSerializerManager;
  }

  public String getId(Object element) {
    return ids.get(element);
  }

  /**
   * @return the node or edge read under the given GraphML id
   */
  public Object getElement(String id) {
    return elements.get(id);
  }

  /**
   * Reads gzipped GraphML into the graph.
   *
   * @throws IOException if the stream is not gzipped GraphML
   */
  public void read(Graph2D graph, InputStream in) throws IOException {
    this.graph = graph;
    elements.clear();
    DOMGraphMLParser parser = new DOMGraphMLParser();
    parser.setGraphElementFactory(new Factory());
    parser.setContextLookup(GraphMLIOHandler.class, this);
    parser.addDOMInputHandler(new RealizerInputHandler());
    Set<DOMInputHandler> handlers = new LinkedHashSet<>();
    for (List<DOMInputHandler> l : inputHandlers) {
      handlers.addAll(l);
    }
    for (DOMInputHandler h : handlers) {
      parser.addDOMInputHandler(h);
    }
    try {
      // Input is always unwrapped as gzip here, so plain GraphML fails with an IOException; the
      // yFiles GraphMLIOHandler reads uncompressed GraphML.
      if (parser.parse(new GZIPInputStream(in)) == null) {
        throw new IOException("not a GraphML document");
      }
    } catch (GraphMLParseException e) {
      throw new IOException(e.getMessage(), e);
    }
  }

  /**
   * Writes the graph as gzipped GraphML.
   */
  public void write(Graph2D graph, OutputStream out) throws IOException {
    Document doc;
    try {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new IOException(e);
    }
    Element root = doc.createElementNS(GRAPHML_NS, "graphml");
    doc.appendChild(root);
    for (Map.Entry<String, String> ns : namespaces.entrySet()) {
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + ns.getKey(), ns.getValue());
    }
    ids.clear();
    Node[] nodes = graph.getNodeArray();
    for (int i = 0; i < nodes.length; i++) {
      ids.put(nodes[i], "n" + i);
    }
    Edge[] edges = graph.getEdgeArray();
    for (int i = 0; i < edges.length; i++) {
      ids.put(edges[i], "e" + i);
    }
    XmlWriter w = new XmlWriter(root);
    w.writeStartElement("key", GRAPHML_NS).writeAttribute("id", "ng").writeAttribute("for", "node")
        .writeAttribute("yfiles.type", "nodegraphics").writeEndElement();
    w.writeStartElement("key", GRAPHML_NS).writeAttribute("id", "eg").writeAttribute("for", "edge")
        .writeAttribute("yfiles.type", "edgegraphics").writeEndElement();
    for (int kind = 1; kind < KINDS.length; kind++) {
      for (int i = 0; i < getOutputHandlers(kind).size(); i++) {
        w.writeStartElement("key", GRAPHML_NS).writeAttribute("id", KINDS[kind] + i).writeAttribute("for", KINDS[kind]);
        getOutputHandlers(kind).get(i).writeKeyAttributes(w, this);
        w.writeEndElement();
      }
    }
    w.writeStartElement("graph", GRAPHML_NS).writeAttribute("id", "G").writeAttribute("edgedefault", "directed");
    writeData(w, 3, graph);
    writeNodes(w, graph, null);
    for (Edge e : edges) {
      w.writeStartElement("edge", GRAPHML_NS).writeAttribute("id", getId(e))
          .writeAttribute("source", getId(e.source())).writeAttribute("target", getId(e.target()));
      EdgeRealizer er = graph.getRealizer(e);
      EdgeRealizerSerializer es = er == null ? null : (EdgeRealizerSerializer) realizerSerializerManager.forClass(er.getClass());
      if (es != null) {
        // Edge graphics are written as an empty element named by the serializer, whereas yFiles
        // writes the edge's path, line style and arrows inside it.
        w.writeStartElement("data", GRAPHML_NS).writeAttribute("key", "eg")
            .writeStartElement(es.getName(), YFILES_NS).writeEndElement().writeEndElement();
      }
      writeData(w, 2, e);
      w.writeEndElement();
    }
    w.writeEndElement();
    // a data element that a handler left empty stands for no value
    NodeList data = doc.getElementsByTagNameNS(GRAPHML_NS, "data");
    for (int i = data.getLength() - 1; i >= 0; i--) {
      if (!data.item(i).hasChildNodes()) {
        data.item(i).getParentNode().removeChild(data.item(i));
      }
    }

    // Output is always gzipped here, whereas the yFiles GraphMLIOHandler writes uncompressed
    // GraphML.
    GZIPOutputStream gz = new GZIPOutputStream(out);
    DOMImplementationLS ls = (DOMImplementationLS) doc.getImplementation();
    LSOutput lsOut = ls.createLSOutput();
    lsOut.setByteStream(gz);
    ls.createLSSerializer().write(doc, lsOut);
    gz.finish();
  }

  /**
   * Writes the nodes whose group node is parent, each group's members in a nested graph.
   */
  private void writeNodes(XmlWriter w, Graph2D graph, Node parent) {
    HierarchyManager hm = graph.getHierarchyManager();
    for (Node n : graph.getNodeArray()) {
      if ((hm == null ? null : hm.getParentNode(n)) != parent) {
        continue;
      }
      w.writeStartElement("node", GRAPHML_NS).writeAttribute("id", getId(n));
      NodeRealizer nr = graph.getRealizer(n);
      NodeRealizerSerializer ns = nr == null ? null : (NodeRealizerSerializer) realizerSerializerManager.forClass(nr.getClass());
      if (ns != null) {
        w.writeStartElement("data", GRAPHML_NS).writeAttribute("key", "ng").writeStartElement(ns.getName(), YFILES_NS);
        ns.write(nr, w, this);
        w.writeEndElement().writeEndElement();
      }
      writeData(w, 1, n);
      if (hm != null && !hm.getChildren(n).isEmpty()) {
        w.writeStartElement("graph", GRAPHML_NS).writeAttribute("id", getId(n) + ":").writeAttribute("edgedefault", "directed");
        writeNodes(w, graph, n);
        w.writeEndElement();
      }
      w.writeEndElement();
    }
  }

  private void writeData(XmlWriter w, int kind, Object element) {
    for (int i = 0; i < getOutputHandlers(kind).size(); i++) {
      w.writeStartElement("data", GRAPHML_NS).writeAttribute("key", KINDS[kind] + i);
      getOutputHandlers(kind).get(i).writeData(w, this, element);
      w.writeEndElement();
    }
  }

  /**
   * Builds the graph: every GraphML graph stands for the one Graph2D, and a node read in the
   * graph of a node becomes that group node's member.
   */
  private class Factory implements GraphElementFactory {

    public Object createGraphML(GraphMLParseContext context) {
      return graph;
    }

    public Object createGraph(GraphMLParseContext context, String id, int edgeDefault) {
      return graph;
    }

    public Object createNode(GraphMLParseContext context, String id) {
      Node n = graph.createNode();
      elements.put(id, n);
      Object parent = ((DOMGraphMLParseContext) context).getSecondToCurrentContainer();
      if (parent instanceof Node) {
        if (graph.getHierarchyManager() == null) {
          new HierarchyManager(graph);
        }
        graph.getHierarchyManager().setParentNode(n, (Node) parent);
      }
      return n;
    }

    public Object createEdge(GraphMLParseContext context, String id, Object source, Object target,
        Object sourcePort, Object targetPort, boolean directed) {
      Edge e = graph.createEdge((Node) source, (Node) target);
      elements.put(id, e);
      return e;
    }

    public Object createHyperEdge(GraphMLParseContext context, String id) {
      return null;
    }

    public Object createEndPoint(GraphMLParseContext context, String id, Object node, Object port, int type) {
      return null;
    }

    public Object createPort(GraphMLParseContext context, Object container, String name) {
      return null;
    }
  }

  /**
   * Reads node and edge graphics through the realizer serializers, by element name.
   */
  private class RealizerInputHandler implements DOMInputHandler {

    public boolean acceptKey(NamedNodeMap keyAttributes, int type) {
      org.w3c.dom.Node t = keyAttributes.getNamedItem("yfiles.type");
      return t != null && ("nodegraphics".equals(t.getNodeValue()) || "edgegraphics".equals(t.getNodeValue()));
    }

    public void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, org.w3c.dom.Node node)
        throws GraphMLParseException {
      if (isKeyDefinition) {
        return;
      }
      Object element = context.getCurrentContainer();
      for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
        Object s = c.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE ? realizerSerializerManager.forName(c.getLocalName()) : null;
        if (s == null) {
          continue;
        }
        try {
          if (s instanceof NodeRealizerSerializer && element instanceof Node) {
            NodeRealizer nr = (NodeRealizer) ((NodeRealizerSerializer) s).getRealizerClass().getDeclaredConstructor().newInstance();
            graph.setRealizer((Node) element, nr);
            ((NodeRealizerSerializer) s).parse(nr, c, context);
          } else if (s instanceof EdgeRealizerSerializer && element instanceof Edge) {
            // Only the realizer class is chosen from the element name and any nested content is
            // ignored, while yFiles edge realizer serializers read the path, style and arrows
            // back.
            graph.setRealizer((Edge) element,
                (EdgeRealizer) ((EdgeRealizerSerializer) s).getRealizerClass().getDeclaredConstructor().newInstance());
          }
        } catch (ReflectiveOperationException e) {
          throw new GraphMLParseException(e.getMessage(), e);
        }
      }
    }

    public void applyDefault(DOMGraphMLParseContext context) {
    }
  }
}
