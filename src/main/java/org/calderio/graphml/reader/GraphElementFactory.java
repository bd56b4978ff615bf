package org.calderio.graphml.reader;

/**
 * Creates the objects that stand for the GraphML elements read by a parser.
 */
public interface GraphElementFactory {

  Object createGraphML(GraphMLParseContext context);

  /**
   * @param edgeDefault 0 for directed, 1 for undirected edges by default
   */
  Object createGraph(GraphMLParseContext context, String id, int edgeDefault);

  Object createNode(GraphMLParseContext context, String id);

  Object createEdge(GraphMLParseContext context, String id, Object source, Object target,
      Object sourcePort, Object targetPort, boolean directed);

  Object createHyperEdge(GraphMLParseContext context, String id);

  Object createEndPoint(GraphMLParseContext context, String id, Object node, Object port, int type);

  Object createPort(GraphMLParseContext context, Object container, String name);
}
