package org.calderio.graphml.writer;

/**
 * What a GraphML writer hands its serializers along with the XmlWriter.
 */
public interface GraphMLWriteContext {

  /**
   * @return the GraphML id written for a node or an edge
   */
  String getId(Object element);
}
