package org.calderio.graphml.reader.dom;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The default input handler that every DOMGraphMLParser registers first. It claims no key, so
 * data whose key no other handler accepts is skipped.
 */
class DefaultDOMInputHandler implements DOMInputHandler {

  public boolean acceptKey(NamedNodeMap keyAttributes, int type) {
    return false;
  }

  public void parseData(DOMGraphMLParseContext context, boolean isKeyDefinition, Node node) {
  }

  public void applyDefault(DOMGraphMLParseContext context) {
  }
}
