/*
 * Evaluates OCL contracts on Fractal ADL descriptors and checks the boolean result. Each test goes
 * through evaluate, which parses the contract against the Fractal metamodel, calls the two static
 * init methods and then evaluates the tree on one descriptor file. Descriptors are either fixed
 * files or are built in the temporary folder by text replacement on a base file. The self.new and
 * self.old tests also set the static IhmPivot fields first, because the evolved descriptor is
 * taken from archDescEvoFile and the original from archDescFile.
 */
package ixnelin.ocl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fr.dormedex.se.cell.ace.PIntrospectionAgent;
import fr.dormedex.se.cell.ace.ihm.IhmPivot;
import ixnelin.ocl.parser.node.OperationEvaluation;

/**
 * Contracts evaluated on Fractal ADL descriptors as AceGUI's "Evaluate Contract" does it. The
 * Fractal agent reads its own initElements.elts, so these tests run in the module's fractal/
 * directory (see the pom).
 */
public class FractalContractTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so descriptors
	 * written with newFile never clash between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The path is resolved against the working directory, one level up from it.
	 */
	private static final File FRACTAL_MM = new File("../examples/FractalMM.xmi");

	/**
	 * Parsing comes first, then both init calls, then the evaluation, so each contract is
	 * evaluated on freshly initialized static state; the result is the contract's truth on the
	 * given descriptor path.
	 */
	private static boolean evaluate(String contract, String descriptor) throws Exception {
		OclTree tree = ContractEvaluationTest.parse(contract, FRACTAL_MM);
		OperationEvaluation.init();
		PIntrospectionAgent.initElem2IntrospectHT();
		return tree.ast.evaluate(tree, new File(descriptor));
	}

	@Test
	public void exampleContractHoldsUntilTheClientGetsASecondInterface() throws Exception {
		// The same contract text is read as UTF-8 and must give true on the original descriptor
		// and false on the evolved one.
		String contract = new String(Files.readAllBytes(new File("../examples/clientServer.eco").toPath()), "UTF-8");
		assertEquals(true, evaluate(contract, "clientServer.fractal"));
		assertEquals(false, evaluate(contract, "clientServerEvolved.fractal"));
	}

	@Test
	public void eachOperationDecidesTheResult() throws Exception {
		String pipeline = "../src/test/resources/ocl/pipeline.fractal";
		// Each case body is appended to this prefix. As the expected results imply, the filter in
		// pipeline.fractal has two interfaces, named 'in' and 'next', and one of them is a
		// RequiredI.
		String filter = "context filter : Primitive inv: ";
		// Worked values with size() = 2: 2 * 2 - 1 = 3 >= 3 is true, and -2 + 1 = -1 > 0 is false.
		// In the let case n = 2 > 1 and 2 / 4 = 0.5, so division gives a real rather than an
		// integer.
		String[][] cases = {
				{ "self.interface->size() = 2", "true" },
				{ "self.interface->size() = 3", "false" },
				{ "self.interface->forAll(i | i.name <> 'out')", "true" },
				{ "self.interface->forAll(i | i.name <> 'in')", "false" },
				{ "self.interface->exists(i | i.name = 'next')", "true" },
				{ "self.interface->exists(name = 'out')", "false" },
				{ "self.interface->select(i | i.oclIsTypeOf(RequiredI))->size() = 1", "true" },
				{ "self.interface->select(i | i.oclIsTypeOf(ProvidedI))->size() = 0", "false" },
				{ "self.interface->reject(i | i.name = 'in')->size() = 1", "true" },
				{ "self.interface->size() * 2 - 1 >= 3", "true" },
				{ "-self.interface->size() + 1 > 0", "false" },
				{ "let n = self.interface->size() in if n > 1 then n / 4 = 0.5 else false endif", "true" },
				{ "self.oclIsTypeOf(Composite) or false", "false" } };
		// The expression itself is the assertion message, so a failure names its case.
		for (String[] c : cases) {
			assertEquals(c[0], Boolean.valueOf(c[1]), Boolean.valueOf(evaluate(filter + c[0], pipeline)));
		}
		// The prefix stops at the bound, and the calls below close it with 2 (true) or 1 (false);
		// so some subcomponent has exactly two interfaces.
		String composite = "context pipeline : Composite inv: self.bind->size() = 2 and self.subComponent->forAll(c | c.oclAsType(Primitive).interface->size() <= ";
		assertEquals(true, evaluate(composite + "2)", pipeline));
		assertEquals(false, evaluate(composite + "1)", pipeline));
	}

	@Test
	public void interfacesLeadToTheirOwnComponent() throws Exception {
		String pipeline = "../src/test/resources/ocl/pipeline.fractal";
		// self.interface.owner leads from each interface back to its component, which must be the
		// context component itself.
		assertTrue(evaluate("context filter : Primitive inv: self.interface.owner->forAll(c | c.name = 'Filter')", pipeline));
		assertTrue(evaluate("context source : Primitive inv: self.interface.owner->forAll(c | c.name = 'Source')", pipeline));
	}

	@Test
	public void aComponentRootIsReadAsADefinitionRoot() throws Exception {
		// the composite's own server interface is the client end of its inner binding
		String app = "<interface name=\"run\" role=\"server\" signature=\"java.lang.Runnable\"/>\n"
				+ "<component name=\"Client\"><interface name=\"run\" role=\"server\" signature=\"java.lang.Runnable\"/><content class=\"ClientImpl\"/></component>\n"
				+ "<binding client=\"this.run\" server=\"Client.run\"/>\n";
		// Both root element names must give the same answer: one required interface on the
		// composite.
		String requiredRun = "context app : Composite inv: self.interface->select(i | i.oclIsTypeOf(RequiredI))->size() = 1";
		for (String root : new String[] { "definition", "component" }) {
			// Each root gets its own file name, since newFile fails on a name that already exists.
			File adl = folder.newFile(root + ".fractal");
			Files.write(adl.toPath(), ("<" + root + " name=\"App\">\n" + app + "</" + root + ">\n").getBytes("UTF-8"));
			assertTrue(root, evaluate(requiredRun, adl.getPath()));
		}
	}

	@Test
	public void newDescriptorStepWaitsForAnEvolvedDescriptor() throws Exception {
		String newSimple = "context client : Primitive inv: self.new.isSimple()";
		// The IhmPivot fields are static and shared by all tests, so each test that uses self.new
		// or self.old sets them itself before evaluating.
		IhmPivot.message = new JTextArea();
		IhmPivot.archDescFile = new File("clientServer.fractal");
		// With archDescEvoFile null, the self.new step has no evolved descriptor to read.
		IhmPivot.archDescEvoFile = null;
		// no evolved descriptor yet: checked on the original, and flagged as waiting ("?")
		assertTrue(evaluate(newSimple, "clientServer.fractal"));
		// A true newInConstraints flags the result as waiting for an evolved descriptor.
		assertTrue(IhmPivot.newInConstraints);

		// an evolved descriptor binding the client twice to the server: its graph is not simple
		String text = new String(Files.readAllBytes(new File("clientServerEvolved.fractal").toPath()), "UTF-8");
		File twice = folder.newFile("twice.fractal");
		// A second binding from Client.log to Server.serve is inserted before the closing root
		// tag, giving two edges between the same pair of components.
		Files.write(twice.toPath(), text.replace("</definition>", "<binding client=\"Client.log\" server=\"Server.serve\"/></definition>").getBytes("UTF-8"));
		IhmPivot.archDescEvoFile = twice;
		assertFalse(evaluate(newSimple, twice.getPath()));
		// Once an evolved descriptor is given, the waiting flag is cleared.
		assertFalse(IhmPivot.newInConstraints);
		// self.old still reads archDescFile, the original, whose graph is simple.
		assertTrue(evaluate("context client : Primitive inv: self.old.isSimple()", twice.getPath()));
	}

	@Test
	public void newAndOldReadTheirOwnDescriptor() throws Exception {
		// filter has 3 interfaces in the original descriptor, 4 in the evolved one
		String text = new String(Files.readAllBytes(new File("../src/test/resources/ocl/pipeline.fractal").toPath()), "UTF-8");
		// Replacing the content element with this interface plus the same content adds one
		// interface to the filter: 2 becomes 3 in pipe.fractal. With trace added as well, the
		// evolved file has 4.
		String log = "<interface name=\"log\" role=\"client\" signature=\"Log\"/><content class=\"FilterImpl\"/>";
		File pipe = folder.newFile("pipe.fractal");
		Files.write(pipe.toPath(), text.replace("<content class=\"FilterImpl\"/>", log).getBytes("UTF-8"));
		File evolved = folder.newFile("pipeEvolved.fractal");
		Files.write(evolved.toPath(), text.replace("<content class=\"FilterImpl\"/>", log.replace("log", "trace") + log).getBytes("UTF-8"));
		IhmPivot.message = new JTextArea();
		IhmPivot.archDescFile = pipe;
		IhmPivot.archDescEvoFile = evolved;
		// The contract header starts with an OCL comment line, and each call below appends named
		// or unnamed invariants to it.
		String filter = "-- (Maintainability, limit): pipe\ncontext filter : Primitive\n";
		assertTrue(evaluate(filter + "inv grew: self.old.interface->size() = 3 and self.new.interface->size() = 4", evolved.getPath()));
		// 4 <= 3 is false.
		assertFalse(evaluate(filter + "inv noGrowth: self.new.interface->size() <= self.old.interface->size()", evolved.getPath()));
		// each invariant starts again from the descriptor evaluated
		assertTrue(evaluate(filter + "inv: self.old.interface->size() = 3\ninv: self.interface->size() = 4", evolved.getPath()));

		// the filter gains an attribute: it is no longer the same element
		File versioned = folder.newFile("pipeVersioned.fractal");
		// Only an attribute differs, yet self.new and self.old compare unequal in either order.
		Files.write(versioned.toPath(), text.replace("<component name=\"Filter\">", "<component name=\"Filter\" version=\"2\">").getBytes("UTF-8"));
		// The original is now the unchanged pipeline file.
		IhmPivot.archDescFile = new File("../src/test/resources/ocl/pipeline.fractal");
		IhmPivot.archDescEvoFile = versioned;
		assertFalse(evaluate(filter + "inv: self.new = self.old", versioned.getPath()));
		assertFalse(evaluate(filter + "inv: self.old = self.new", versioned.getPath()));

		// an evolved descriptor that can't be read is reported, not replaced by the original
		IhmPivot.archDescEvoFile = new File(folder.getRoot(), "missing.fractal");
		// An unreadable evolved descriptor must surface as a RuntimeException naming its path;
		// reaching fail means the evaluation finished without it.
		try {
			evaluate(filter + "inv: self.new.interface->size() = 3", versioned.getPath());
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot read the ADL file " + IhmPivot.archDescEvoFile));
		}
	}
}
