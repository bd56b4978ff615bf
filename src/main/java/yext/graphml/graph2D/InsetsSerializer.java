/*
 * Writes and reads the insets of a group node realizer: type 0 its insets, type 1 its border
 * insets, as an element with top, left, bottom and right attributes.
 */
package yext.graphml.graph2D;

import java.awt.Insets;

import org.calderio.graphml.writer.XmlWriter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import y.view.hierarchy.GroupNodeRealizer;

class InsetsSerializer {

  static void write(XmlWriter xmlWriter, String name, GroupNodeRealizer gnr, byte type) {
    Insets i = type == 0 ? gnr.getInsets() : gnr.getBorderInsets();
    xmlWriter.writeStartElement(name, "http://www.yworks.com/xml/graphml")
        .writeAttribute("top", String.valueOf(i.top))
        .writeAttribute("left", String.valueOf(i.left))
        .writeAttribute("bottom", String.valueOf(i.bottom))
        .writeAttribute("right", String.valueOf(i.right))
        .writeEndElement();
  }

  static void parse(Node node, GroupNodeRealizer gnr, byte type) {
    Element e = (Element) node;
    Insets i = new Insets(Integer.parseInt(e.getAttribute("top")), Integer.parseInt(e.getAttribute("left")),
        Integer.parseInt(e.getAttribute("bottom")), Integer.parseInt(e.getAttribute("right")));
    if (type == 0) {
      gnr.setInsets(i);
    } else {
      gnr.setBorderInsets(i);
    }
  }
}
