package fr.dormedex.se.cell.ace.graphTheory;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The graph methods as IhmDebug runs them: parse a Fractal file, then call a method by name. */
public class AGraphMethodsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Object run(String fileName, String methodName) {
		AGraphFractalParser parser = new AGraphFractalParser(fileName);
		AGraph graph = new AGraph();
		graph.setApexesName(parser.getComponentName());
		graph.setStructure(parser.getBindingMatrix());
		Vector fourParameters = new Vector();
		fourParameters.addElement(graph);
		fourParameters.addElement("Client");
		fourParameters.addElement("Store");
		fourParameters.addElement(Integer.valueOf(2));
		return AIntrospection.useMethod(methodName, fourParameters);
	}

	@Test
	public void connectedUntilAComponentLosesItsBinding() throws Exception {
		File connected = new File(getClass().getResource("/graphTheory/threeComponents.fractal").toURI());
		assertEquals(Boolean.TRUE, run(connected.getPath(), "isConnected"));
		assertEquals(Boolean.TRUE, run(connected.getPath(), "hasPathOf"));

		String text = new String(Files.readAllBytes(connected.toPath()), "UTF-8");
		File cut = folder.newFile("cut.fractal");
		Files.write(cut.toPath(), text.replace("<binding client=\"Server.db\" server=\"Store.db2\"/>", "").getBytes("UTF-8"));
		assertEquals(Boolean.FALSE, run(cut.getPath(), "isConnected"));
		assertEquals(Boolean.FALSE, run(cut.getPath(), "hasPathOf"));
	}
}
