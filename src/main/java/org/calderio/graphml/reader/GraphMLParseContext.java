package org.calderio.graphml.reader;

/**
 * What a parser knows while it reads; the innermost open GraphML element is the current container.
 */
public interface GraphMLParseContext {

  Object getCurrentContainer();
}
