package org.calderio.graphml.reader;

/**
 * Receives the problems found while parsing; throwing stops the parse.
 */
public interface GraphMLParseErrorHandler {

  void error(Object source, String msg, Exception cause, GraphMLParseContext ctx) throws GraphMLParseException;

  void fatal(Object source, String msg, Exception cause, GraphMLParseContext ctx) throws GraphMLParseException;

  void warning(Object source, String msg, Exception cause, GraphMLParseContext ctx);
}
