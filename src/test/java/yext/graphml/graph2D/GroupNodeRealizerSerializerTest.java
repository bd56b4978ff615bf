/*
 * Checks that GroupNodeRealizerSerializer writes a group node realizer to XML that its parse
 * method reads back with the same values. roundTrip writes into a DOM data element, turns the
 * document into text and parses that text again, so the assertions see only what survives real XML
 * serialization.
 */
package yext.graphml.graph2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.calderio.graphml.writer.XmlWriter;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import y.view.hierarchy.GroupNodeRealizer;

public class GroupNodeRealizerSerializerTest {

  /**
   * Passes null as both the write and the parse context, and hands parse the document element of
   * the reparsed text, which is the data element the serializer wrote into.
   */
  static GroupNodeRealizer roundTrip(GroupNodeRealizer gnr) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().newDocument();
    Element data = doc.createElement("data");
    doc.appendChild(data);
    new GroupNodeRealizerSerializer().write(gnr, new XmlWriter(data), null);

    StringWriter text = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(text));
    Document read = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8)));
    GroupNodeRealizer result = new GroupNodeRealizer();
    new GroupNodeRealizerSerializer().parse(result, read.getDocumentElement(), null);
    return result;
  }

  @Test
  public void groupNodeReadsBackEqual() throws Exception {
    GroupNodeRealizer gnr = new GroupNodeRealizer();
    gnr.setFrame(10, 20, 200, 150);
    gnr.setLabelText("Group 1");
    gnr.setGroupClosed(false);
    // Each of the eight inset sides has its own value, so a swapped side, or insets mixed up with
    // border insets, fails the equality check.
    gnr.setInsets(new Insets(1, 2, 3, 4));
    gnr.setBorderInsets(new Insets(5, 6, 7, 8));
    gnr.setConsiderNodeLabelSize(true);

    GroupNodeRealizer read = roundTrip(gnr);
    assertEquals("Group 1", read.getLabelText());
    assertFalse(read.isGroupClosed());
    assertTrue(read.isConsiderNodeLabelSize());
    assertEquals(new Insets(1, 2, 3, 4), read.getInsets());
    assertEquals(new Insets(5, 6, 7, 8), read.getBorderInsets());
    // A delta of 0 demands exactly the double set by setFrame(10, 20, 200, 150): width 200 and y
    // 20.
    assertEquals(200, read.getWidth(), 0);
    assertEquals(20, read.getY(), 0);
  }
}
