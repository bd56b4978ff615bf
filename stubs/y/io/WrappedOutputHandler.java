/*
 * Stand-in for the yFiles output handler that wraps an input/output handler (a commercial library
 * no registry serves): it writes through the handler it is given.
 */
package y.io;

import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;

public class WrappedOutputHandler implements DataOutputHandler {

  private final DataOutputHandler handler;

  public WrappedOutputHandler(DataOutputHandler handler) {
    this.handler = handler;
  }

  public void writeKeyAttributes(XmlWriter writer, GraphMLWriteContext context) {
    handler.writeKeyAttributes(writer, context);
  }

  public void writeData(XmlWriter writer, GraphMLWriteContext context, Object element) {
    handler.writeData(writer, context, element);
  }
}
