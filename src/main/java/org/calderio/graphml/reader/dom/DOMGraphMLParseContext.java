/*
 * Holds what DOM parsing shares: objects looked up by class, properties looked up by name, and a
 * stack of the GraphML elements being read. The top of the stack is the current container.
 */
package org.calderio.graphml.reader.dom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.calderio.graphml.reader.GraphMLParseContext;

/**
 * The parse context of DOMGraphMLParser: lookups by class, properties by name and the stack of
 * open GraphML elements.
 */
public class DOMGraphMLParseContext implements GraphMLParseContext {

  private final Map lookups = new HashMap();
  private final Map properties = new HashMap();
  /**
   * Used as a stack: the last entry is the innermost open element, so each push must be paired
   * with a pop.
   */
  private final List containers = new ArrayList();

  public void setLookup(Class type, Object instance) {
    lookups.put(type, instance);
  }

  public Object lookup(Class type) {
    return lookups.get(type);
  }

  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }

  public Object getProperty(String name) {
    return properties.get(name);
  }

  public void pushGraphMLElement(Object element) {
    containers.add(element);
  }

  public void popGraphMLElement() {
    containers.remove(containers.size() - 1);
  }

  public List getContainers() {
    return containers;
  }

  public Object getCurrentContainer() {
    // Throws an index exception when no element is open.
    return containers.get(containers.size() - 1);
  }

  public Object getSecondToCurrentContainer() {
    // The element that encloses the current one; needs at least two open elements.
    return containers.get(containers.size() - 2);
  }
}
