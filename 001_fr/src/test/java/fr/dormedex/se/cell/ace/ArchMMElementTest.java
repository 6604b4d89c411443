/*
 * Parses MACS.xml from the working directory before each test, then checks lookups by simple id
 * and by dotted composed id, both through the static ArchMMElement helpers and through an
 * XMLDocument wrapping the same Document. An id that is not found, or a path whose segments do not
 * nest as written, gives null rather than an exception.
 */
package fr.dormedex.se.cell.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Lookups in an ArchMM descriptor, on MACS.xml as the console job Test reads it (from the module
 * directory).
 */
public class ArchMMElementTest {

	private Document doc;

	/**
	 * Runs before every test, so each test gets a freshly parsed Document and the element created
	 * in one test cannot reach another.
	 */
	@Before
	public void parse() throws Exception {
		DOMParser parser = new DOMParser();
		// The name is relative, so it resolves against the working directory and the test must run
		// from the module directory.
		parser.parse("MACS.xml");
		doc = parser.getDocument();
	}

	@Test
	public void idsAreFoundInAnIndentedDocument() throws Exception {
		Element root = doc.getDocumentElement();
		assertEquals("Sensor", ((Element) ArchMMElement.getNodeById(root, "Sensor")).getAttribute("name"));
		assertNull(ArchMMElement.getNodeByComplexId(root, "Nowhere"));
		// The last segment exists, but the first does not, so the whole composed id fails.
		assertNull(ArchMMElement.getNodeByComplexId(root, "Nowhere.Sensor"));
		// sensorOut is not under Actuator
		assertNull(ArchMMElement.getNodeByComplexId(root, "Controller.Actuator.sensorOut"));
	}

	@Test
	public void anElementNotInTheDocumentHasTheRootAsAncestor() throws Exception {
		// Created by the document but never inserted, so its ancestor list holds only the document
		// element.
		Element ghost = doc.createElement("PrimitiveComponent");
		ghost.setAttribute("id", "Ghost");
		Vector ancestors = ArchMMElement.getElementAncestorsList(doc, ghost);
		assertEquals(1, ancestors.size());
		assertEquals(doc.getDocumentElement(), ancestors.firstElement());
	}

	@Test
	public void xmlDocumentLookupsStartFromTheRootEachTime() throws Exception {
		XMLDocument xmlDoc = new XMLDocument(doc);
		assertEquals("sensorOut", xmlDoc.getElementById("Interface", "sensorOut").getAttribute("id"));
		assertEquals("actuatorIn", xmlDoc.getElementById("Interface", "actuatorIn").getAttribute("id"));
		// With null as the first argument, the lookup still finds the element by id.
		assertEquals("Actuator", xmlDoc.getElementById(null, "Actuator").getAttribute("name"));
		assertEquals("actuatorIn", xmlDoc.getElementByComposedId("Port", "Actuator.actuatorIn").getAttribute("id"));
		// Fails on the absent first segment even though actuatorIn exists under Actuator.
		assertNull(xmlDoc.getElementByComposedId("Port", "Gone.actuatorIn"));
	}
}
