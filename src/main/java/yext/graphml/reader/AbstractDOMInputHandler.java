/*
 * Works out, from the parse context's container stack, which graph and which element a data or
 * default value belongs to. It then hands both to the subclass's abstract parseData or
 * applyDefault. The two public methods use identical lookup logic.
 */
package yext.graphml.reader;

import org.calderio.graphml.reader.dom.DOMGraphMLParseContext;
import org.calderio.graphml.reader.dom.DOMInputHandler;
import org.w3c.dom.Node;

import y.base.Edge;
import y.base.Graph;

/**
 * Abstract DOM input handler.  Fetches the right container context for
 * applying the <code>Data</code> or default information to <code>Node</code>s
 * or <code>Edge</code>s.
 */
public abstract class AbstractDOMInputHandler implements DOMInputHandler
{
  public void parseData(DOMGraphMLParseContext context, boolean isGraphOrGraphicsData, Node datatype)
  {
    final int totalContainer = context.getContainers().size();
    Object container = null;
    Graph g = null;
    if (totalContainer > 0)
      container = context.getCurrentContainer();
    if (container instanceof Graph)
      g = (Graph)container;
    else if (container instanceof y.base.Node || container instanceof Edge)
    {
      // A node or edge takes its graph from the container just below it. With the stack [Graph,
      // Node], g is that Graph; with [Node] alone, or a non-graph below, g stays null.
      if (totalContainer > 1)
      {
        Object container2 = context.getSecondToCurrentContainer();
        if (container2 instanceof Graph)
          g = (Graph)container2;
      }
    }
    parseData(context, g, container, isGraphOrGraphicsData, datatype);
  }

  public void applyDefault(DOMGraphMLParseContext context)
  {
    final int totalContainer = context.getContainers().size();
    Object container = null;
    Graph g = null;
    if (totalContainer > 0)
      container = context.getCurrentContainer();
    if (container instanceof Graph)
      g = (Graph)container;
    else if (container instanceof y.base.Node || container instanceof Edge)
    {
      if (totalContainer > 1)
      {
        Object container2 = context.getSecondToCurrentContainer();
        if (container2 instanceof Graph)
          g = (Graph)container2;
      }
    }
    applyDefault(context, g, container);
  }

  /**
   * theGraph may be null even when theElement is not, as the lookup above shows.
   */
  protected abstract void parseData(DOMGraphMLParseContext context,
      Graph theGraph, Object theElement, boolean isGraphOrGraphicsData, Node datatype);

  protected abstract void applyDefault(DOMGraphMLParseContext context,
      Graph theGraph, Object theElement);
}
