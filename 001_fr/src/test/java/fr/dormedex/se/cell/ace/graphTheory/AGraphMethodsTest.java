/*
 * Tests the graph methods in two ways. The first parses a Fractal file with AGraphFractalParser
 * into an AGraph and calls a method by name through AIntrospection.useMethod. The second builds
 * graphs from adjacency matrices and calls AGraphMethods directly. A parse failure surfaces as an
 * IllegalArgumentException whose cause is the underlying I/O or SAX exception. Edited copies of
 * the resource file go in a TemporaryFolder.
 */
package fr.dormedex.se.cell.ace.graphTheory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.vecmath.GMatrix;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXParseException;

/** The graph methods as IhmDebug runs them: parse a Fractal file, then call a method by name. */
public class AGraphMethodsTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Object run(String fileName, String methodName) {
		AGraphFractalParser parser = new AGraphFractalParser(fileName);
		AGraph graph = new AGraph();
		// The parser's component names become the vertex names, and its binding matrix becomes the
		// graph's structure.
		graph.setApexesName(parser.getComponentName());
		graph.setStructure(parser.getBindingMatrix());
		// The same four arguments go to whatever methodName is given, in this order: graph, source
		// "Client", target "Store", length 2.
		Vector fourParameters = new Vector();
		fourParameters.addElement(graph);
		fourParameters.addElement("Client");
		fourParameters.addElement("Store");
		fourParameters.addElement(Integer.valueOf(2));
		return AIntrospection.useMethod(methodName, fourParameters);
	}

	@Test
	public void connectedUntilAComponentLosesItsBinding() throws Exception {
		// Converted from a classpath URL to a File because the parser takes a file name.
		File connected = new File(getClass().getResource("/graphTheory/threeComponents.fractal").toURI());
		assertEquals(Boolean.TRUE, run(connected.getPath(), "isConnected"));
		assertEquals(Boolean.TRUE, run(connected.getPath(), "hasPathOf"));

		String text = new String(Files.readAllBytes(connected.toPath()), "UTF-8");
		File cut = folder.newFile("cut.fractal");
		// Removes the one binding from Server to Store; the test expects both isConnected and
		// hasPathOf to turn false once it is gone.
		Files.write(cut.toPath(), text.replace("<binding client=\"Server.db\" server=\"Store.db2\"/>", "").getBytes("UTF-8"));
		assertEquals(Boolean.FALSE, run(cut.getPath(), "isConnected"));
		assertEquals(Boolean.FALSE, run(cut.getPath(), "hasPathOf"));
	}

	@Test
	public void aFileThatCannotBeReadIsReportedWithItsCause() throws Exception {
		File malformed = folder.newFile("malformed.fractal");
		// The root element is never closed, so parsing fails with a SAXParseException.
		Files.write(malformed.toPath(), "<definition name=\"App\">".getBytes("UTF-8"));
		// files[i] pairs with causes[i]: the absent file must fail with FileNotFoundException and
		// the malformed one with SAXParseException.
		String[] files = { new File(folder.getRoot(), "missing.fractal").getPath(), malformed.getPath() };
		Class<?>[] causes = { FileNotFoundException.class, SAXParseException.class };
		for (int i = 0; i < files.length; i++) {
			try {
				new AGraphFractalParser(files[i]).getComponentName();
				fail(files[i]);
			} catch (IllegalArgumentException e) {
				// The cause's text is the assertion message, so a wrong cause is shown in the
				// failure.
				assertTrue(String.valueOf(e.getCause()), causes[i].isInstance(e.getCause()));
			}
		}
	}

	/** A graph of the vertices named, with one binding for each "From>To". */
	private static AGraph graph(String vertices, String... bindings) {
		// A vertex index is its position in the space-separated list; for example, "A B" gives A=0
		// and B=1.
		Vector names = new Vector(Arrays.asList(vertices.split(" ")));
		GMatrix matrix = new GMatrix(names.size(), names.size());
		// A square GMatrix is constructed as an identity matrix, so it is zeroed to avoid a
		// self-loop on every vertex.
		matrix.setZero();
		for (String binding : bindings) {
			String[] ends = binding.split(">");
			// "A>B" sets row 0, column 1 to 1, a directed edge from A to B; both names must be
			// among the vertices.
			matrix.setElement(names.indexOf(ends[0]), names.indexOf(ends[1]), 1);
		}
		AGraph graph = new AGraph();
		graph.setApexesName(names);
		graph.setStructure(matrix);
		return graph;
	}

	@Test
	public void circuitCycleBasicChainAndPathOfNoEdge() {
		AGraphMethods methods = new AGraphMethods();
		// Front>Worker and Worker>Front form a directed loop, so a circuit exists.
		assertTrue(methods.existsCircuit(graph("this Front Audit Worker", "this>Front", "Front>Audit", "Front>Worker", "Worker>Front")));
		AGraph diamond = graph("Src Left Right Sink", "Src>Left", "Src>Right", "Left>Sink", "Right>Sink");
		assertFalse(methods.existsCircuit(diamond));
		// The diamond has no directed loop, but Src-Left-Sink-Right-Src is a cycle when direction
		// is ignored; dropping Right>Sink breaks it.
		assertTrue(methods.existsCycle(diamond));
		assertFalse(methods.existsCycle(graph("Src Left Right Sink", "Src>Left", "Src>Right", "Left>Sink")));
		assertFalse(methods.hasBasicChain(graph("A B")));
		assertTrue(methods.hasBasicChain(graph("A B", "A>B")));
		// A path of length 0 holds only from a vertex to itself.
		assertFalse(methods.hasPathOf(graph("A B", "A>B"), "A", "B", 0));
		assertTrue(methods.hasPathOf(graph("A B", "A>B"), "A", "A", 0));
	}
}
