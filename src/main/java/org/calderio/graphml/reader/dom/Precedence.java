package org.calderio.graphml.reader.dom;

/**
 * Orders input handlers: those with a higher precedence go first.
 */
public interface Precedence {

  int getPrecedence();
}
