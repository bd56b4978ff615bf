package org.calderio.graphml.reader.dom;

/**
 * Reads further XML attributes of the element that is current in the context.
 */
public interface XMLAttributesParser {

  void parseGraphMLAttributes(DOMGraphMLParseContext context);

  void parseGraphAttributes(DOMGraphMLParseContext context);

  void parseNodeAttributes(DOMGraphMLParseContext context);

  void parseEdgeAttributes(DOMGraphMLParseContext context);

  void parseHyperEdgeAttributes(DOMGraphMLParseContext context);

  void parseEndPointNodeAttributes(DOMGraphMLParseContext context);

  void parsePortAttributes(DOMGraphMLParseContext context);
}
