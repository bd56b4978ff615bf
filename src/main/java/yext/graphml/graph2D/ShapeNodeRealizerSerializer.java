/*
 * Writes and reads the GraphML form of a shape node realizer: a Geometry element with the frame
 * and a NodeLabel element with the label text.
 */
package yext.graphml.graph2D;

import org.calderio.graphml.reader.GraphMLParseContext;
import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import y.view.NodeRealizer;

/**
 * Serializes under the name ShapeNode for the realizer class that getRealizerClass returns; write
 * and parse use the same element names, Geometry and NodeLabel.
 */
public class ShapeNodeRealizerSerializer implements y.io.NodeRealizerSerializer {

  public String getName() {
    return "ShapeNode";
  }

  public Class getRealizerClass() {
    return y.view.ShapeNodeRealizer.class;
  }

  public void write(NodeRealizer nr, XmlWriter xmlWriter, GraphMLWriteContext ctx) {
    // The frame values go out through String.valueOf, which is the form Double.parseDouble reads
    // back in parse.
    xmlWriter.writeStartElement("Geometry", "http://www.yworks.com/xml/graphml")
        .writeAttribute("x", String.valueOf(nr.getX()))
        .writeAttribute("y", String.valueOf(nr.getY()))
        .writeAttribute("width", String.valueOf(nr.getWidth()))
        .writeAttribute("height", String.valueOf(nr.getHeight()))
        .writeEndElement();
    // The label is a text child rather than an attribute: writeText adds a text node under
    // NodeLabel before writeEndElement closes it.
    xmlWriter.writeStartElement("NodeLabel", "http://www.yworks.com/xml/graphml")
        .writeText(nr.getLabelText())
        .writeEndElement();
  }

  public void parse(NodeRealizer nr, Node dataNode, GraphMLParseContext context) {
    NodeList nl = dataNode.getChildNodes();
    // Only direct children of the data node are examined, matched by local name so a namespace
    // prefix does not matter. Text nodes such as whitespace between elements are skipped, unknown
    // elements are ignored, and a repeated Geometry or NodeLabel overwrites the earlier one.
    for (int i = 0; i < nl.getLength(); ++i) {
      Node n = nl.item(i);
      if (n.getNodeType() != Node.ELEMENT_NODE) {
        continue;
      }
      if ("Geometry".equals(n.getLocalName())) {
        Element g = (Element) n;
        nr.setFrame(Double.parseDouble(g.getAttribute("x")), Double.parseDouble(g.getAttribute("y")),
            Double.parseDouble(g.getAttribute("width")), Double.parseDouble(g.getAttribute("height")));
      }
      if ("NodeLabel".equals(n.getLocalName())) {
        nr.setLabelText(n.getTextContent());
      }
    }
  }
}
