package org.calderio.graphml.reader.dom;

import org.calderio.graphml.reader.GraphMLParseException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads the data of the GraphML keys it accepts.
 */
public interface DOMInputHandler {

  /**
   * @param type 0 all, 1 node, 2 edge, 3 graph, 4 hyperedge, 5 endpoint, 6 port, 7 graphml
   */
  boolean acceptKey(NamedNodeMap keyAttributes, int type);

  /**
   * @param isKeyDefinition true for the key declaration, false for a data element
   */
  void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, Node node) throws GraphMLParseException;

  /**
   * Called for an element that has no data for an accepted key.
   */
  void applyDefault(DOMGraphMLParseContext context) throws GraphMLParseException;
}
