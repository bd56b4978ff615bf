package org.calderio.graphml.writer;

/**
 * What a GraphML writer hands its serializers along with the XmlWriter.
 */
public interface GraphMLWriteContext {
}
