package org.calderio.graphml.reader;

/**
 * Told the GraphML id of each object the parser creates.
 */
public interface IdAcceptor {

  void setId(Object element, String id, GraphMLParseContext context);
}
