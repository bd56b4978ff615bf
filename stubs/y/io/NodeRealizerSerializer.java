/*
 * Stand-in for the yFiles node realizer serializer type (a commercial library no registry
 * serves): writes and reads the GraphML element named getName() for realizers of one class.
 */
package y.io;

import org.calderio.graphml.reader.GraphMLParseContext;
import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;

import y.view.NodeRealizer;

public interface NodeRealizerSerializer {

  String getName();

  Class getRealizerClass();

  void write(NodeRealizer nr, XmlWriter xmlWriter, GraphMLWriteContext ctx);

  void parse(NodeRealizer nr, org.w3c.dom.Node dataNode, GraphMLParseContext context);
}
