/*
 * Builds DOM elements below a given node, keeping a cursor on the node that gets the next write. A
 * start appends a namespaced element and moves the cursor into it, and an end moves it back to the
 * parent. Attributes and text go to the cursor, so starts and ends must pair and attributes need
 * an open element.
 */
package org.calderio.graphml.writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes XML elements below a DOM node; every call returns the writer, so calls chain.
 */
public class XmlWriter {

  private final Document document;
  private Node current;

  public XmlWriter(Node parent) {
    // A Document has no owner document of its own, so it is used directly; any other node supplies
    // the document that creates new nodes.
    document = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
    current = parent;
  }

  public XmlWriter writeStartElement(String name, String namespace) {
    Element e = document.createElementNS(namespace, name);
    current.appendChild(e);
    current = e;
    return this;
  }

  public XmlWriter writeAttribute(String name, String value) {
    ((Element) current).setAttribute(name, value);
    return this;
  }

  public XmlWriter writeAttribute(String name, boolean value) {
    return writeAttribute(name, String.valueOf(value));
  }

  public XmlWriter writeText(String text) {
    current.appendChild(document.createTextNode(text));
    return this;
  }

  public XmlWriter writeEndElement() {
    current = current.getParentNode();
    return this;
  }
}
