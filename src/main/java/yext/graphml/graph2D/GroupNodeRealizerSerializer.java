/*
 * Writes and reads the GraphML form of a group node realizer, adding to what the shape-node
 * superclass handles a State element, an optional NodeBounds element and Insets and BorderInsets
 * elements. write lets the superclass write first and then appends these elements in a fixed
 * order. parse presets the group as closed, lets the superclass parse, then matches element
 * children by local name in any order. Both paths share the static nodeBoundsSupported flag.
 */
package yext.graphml.graph2D;

import org.calderio.graphml.reader.GraphMLParseContext;
import org.calderio.graphml.writer.GraphMLWriteContext;
import org.calderio.graphml.writer.XmlWriter;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import y.view.NodeRealizer;
import y.view.hierarchy.GroupNodeRealizer;

/**
 * The <tt>GraphMLSerializer</tt> implementation that handles
 * the serialization of node information contained in objects of type
 * {@link y.view.hierarchy.GroupNodeRealizer}.
 */
public class GroupNodeRealizerSerializer extends ShapeNodeRealizerSerializer {

    /**
     * Static, so shared by every instance; once any write or parse catches a LinkageError it stays
     * false, and NodeBounds is neither written nor read afterwards.
     */
    private static boolean nodeBoundsSupported = true;

    public String getName() {
        return "GroupNode";
    }

    public Class getRealizerClass() {
        return GroupNodeRealizer.class;
    }

    public void write(NodeRealizer nr, XmlWriter xmlWriter, GraphMLWriteContext ctx) {
        super.write(nr, xmlWriter, ctx);
        GroupNodeRealizer gnr = (GroupNodeRealizer) nr;
        xmlWriter.writeStartElement("State", "http://www.yworks.com/xml/graphml")
                .writeAttribute("closed", String.valueOf(gnr.isGroupClosed()))
                .writeAttribute("innerGraphDisplayEnabled", String.valueOf(gnr.isInnerGraphDisplayEnabled()))
                .writeEndElement();

        // export considerNodeLabelSize if we can support it
        // and the value is enabled
        if (nodeBoundsSupported) {
            try {
                boolean considerNodeLabelSize = gnr.isConsiderNodeLabelSize();
                // Only a true value is emitted, so a false setting leaves no NodeBounds element,
                // and parsing then keeps whatever value the realizer already has.
                if (considerNodeLabelSize) {
                    xmlWriter.writeStartElement("NodeBounds", "http://www.yworks.com/xml/graphml")
                            .writeAttribute("considerNodeLabelSize", considerNodeLabelSize)
                            .writeEndElement();
                }
            } catch (LinkageError le) {
                // the realizer class at hand lacks this feature, so we turn our NodeBounds serializer off
                nodeBoundsSupported = false;
            }
        }

        // The byte 0 goes with Insets and 1 with BorderInsets, the same pairing parse uses, so the
        // two must stay in step.
        InsetsSerializer.write(xmlWriter, "Insets", gnr, (byte) 0);
        InsetsSerializer.write(xmlWriter, "BorderInsets", gnr, (byte) 1);
    }

    public void parse(NodeRealizer nr, org.w3c.dom.Node dataNode, GraphMLParseContext dataContext) {
        final GroupNodeRealizer groupNodeRealizer = (GroupNodeRealizer) nr;
        // Set before super.parse and before the scan, so a file with no State element or no closed
        // attribute yields a closed group.
        groupNodeRealizer.setGroupClosed(true); //default
        super.parse(groupNodeRealizer, dataNode, dataContext);

        NodeList nl = dataNode.getChildNodes();
        if (nl != null) {
            final int len = nl.getLength();
            for (int i = 0; i < len; ++i) {
                final Node n = nl.item(i);
                // Skips text, whitespace and comment children so that only elements are matched;
                // namespaces are ignored, since only the local name is compared.
                if (n.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                final String localName = n.getLocalName();
                if ("State".equals(localName)) {
                    final NamedNodeMap nnm = n.getAttributes();
                    Node attr = nnm.getNamedItem("closed");
                    if (attr != null) {
                        // Boolean.valueOf is true only for "true" in any letter case; any other
                        // text opens the group.
                        groupNodeRealizer.setGroupClosed(Boolean.valueOf(attr.getNodeValue()));
                    }
                    attr = nnm.getNamedItem("innerGraphDisplayEnabled");
                    if (attr != null) {
                        groupNodeRealizer.setInnerGraphDisplayEnabled(Boolean.valueOf(attr.getNodeValue()));
                    }
                }
                // set considerNodeLabelSize if we can support it
                if ("NodeBounds".equals(localName) && nodeBoundsSupported) {
                    try {
                        final NamedNodeMap nnm = n.getAttributes();
                        final Node attr = nnm.getNamedItem("considerNodeLabelSize");
                        if (attr != null) {
                            groupNodeRealizer.setConsiderNodeLabelSize(Boolean.valueOf(attr.getNodeValue()));
                        }
                    } catch (LinkageError le) {
                        // the realizer class at hand lacks this feature, so we turn our NodeBounds parser off
                        nodeBoundsSupported = false;
                    }
                }
                //Insets
                if ("Insets".equals(localName)) {
                    InsetsSerializer.parse(n, groupNodeRealizer, (byte) 0);
                }
                //BorderInsets
                if ("BorderInsets".equals(localName)) {
                    InsetsSerializer.parse(n, groupNodeRealizer, (byte) 1);
                }
            }
        }
    }
}
