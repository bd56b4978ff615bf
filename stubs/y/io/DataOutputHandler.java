/*
 * Stand-in for the yFiles GraphML data output handler type (a commercial library no registry
 * serves): what one GraphML key declares and what its data element holds for each element.
 */
package y.io;

import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;

public interface DataOutputHandler {

  /**
   * Writes the attributes of the key element; GraphMLIOHandler writes its id and for.
   */
  void writeKeyAttributes(XmlWriter writer, GraphMLWriteContext context);

  /**
   * Writes the content of the data element of a node, an edge or the graph.
   */
  void writeData(XmlWriter writer, GraphMLWriteContext context, Object element);
}
