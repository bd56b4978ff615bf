package org.calderio.graphml.reader;

/**
 * A problem that stops parsing a GraphML document.
 */
public class GraphMLParseException extends Exception {

  public GraphMLParseException(String message, Exception cause) {
    super(message, cause);
  }
}
