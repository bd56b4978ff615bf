/*
 * Checks the operator XML binding. An operator with a class name, a name and one parameter
 * validates, survives a save to a file and a parse back, and parses again from its own XML stream,
 * while incomplete operators fail validation.
 */
package de.altemex.informatik.Alida_xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.xmlbeans.XmlOptions;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AlidaXmlTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void operatorWithParametersIsSavedParsedAndValidated() throws Exception {
		ALDXMLOperatorType op = ALDXMLOperatorType.Factory.newInstance();
		op.setClassName("de.example.Blur");
		op.setOpName("blur");
		ALDXMLKeyValuePairType pair = op.addNewParameters();
		pair.setKey("sigma");
		pair.addNewValue().setClassName("java.lang.Double");
		assertTrue(op.validate());

		File file = tmp.newFile("op.xml");
		// setSaveOuter writes the operator's own outer element, so the file parses back as a whole
		// document.
		op.save(file, new XmlOptions().setSaveOuter().setSaveAggressiveNamespaces());
		ALDXMLOperatorType read = ALDXMLOperatorType.Factory.parse(file);
		assertTrue(read.validate());
		assertEquals("blur", read.getOpName());
		assertEquals("sigma", read.getParametersArray(0).getKey());
		assertEquals("java.lang.Double", read.getParametersArray(0).getValue().getClassName());
		assertEquals("blur", ALDXMLOperatorType.Factory.parse(read.newXMLInputStream()).getOpName());
	}

	@Test
	public void documentsMissingRequiredPartsFailValidation() throws Exception {
		ALDXMLOperatorType op = ALDXMLOperatorType.Factory.newInstance();
		op.setClassName("de.example.Blur");
		assertFalse(op.validate());

		op.setOpName("blur");
		op.addNewParameters().setKey("sigma");
		// A parameter with a key but no value still fails, whereas the first test passes once the
		// value is added.
		assertFalse(op.validate());
		// A fragment that carries only the class name attribute fails in the same way when it is
		// parsed from a string.
		assertFalse(ALDXMLOperatorType.Factory.parse("<xml-fragment className=\"de.example.Blur\"/>").validate());
	}
}
