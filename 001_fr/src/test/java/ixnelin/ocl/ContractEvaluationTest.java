/*
 * Parses OCL contracts against an XMI metamodel into an OclTree, rewrites them from the FractalMM
 * vocabulary to the archMM one with ConstraintTransformer, and evaluates them on an XML
 * architectural descriptor. The cases cover the README example, navigation through ports,
 * interfaces, bindings, services and properties, empty collections, an unreadable descriptor, the
 * transformer's rewritten text, and error messages carrying a [line,column] position. All file
 * paths are relative to the working directory.
 */
package ixnelin.ocl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fr.dormedex.se.cell.ace.PIntrospectionAgent;
import fr.dormedex.se.cell.valvivio.ConstraintTransformer;
import ixnelin.ocl.check.OclTypeException;
import ixnelin.ocl.check.types.xmifacade.XmiParser;
import ixnelin.ocl.parser.OclParserException;
import ixnelin.ocl.parser.node.OperationEvaluation;

/**
 * Contracts evaluated on ArchMM (pivot) descriptors as MainFrame's "Evaluate contract" does it, from
 * the module directory (its initElements.elts and archMM.xmi).
 */
public class ContractEvaluationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Relative paths, resolved from the module directory that the tests run in.
	 */
	private static final File FRACTAL_MM = new File("examples/FractalMM.xmi");
	private static final File ARCH_MM = new File("archMM.xmi");
	private static final File PIPELINE = new File("src/test/resources/ocl/pipeline.xml");

	static OclTree parse(String contract, File metamodel) throws Exception {
		// The metamodel is read from the file, with its absolute path as the second argument.
		return OclTree.createTree(contract, XmiParser.getModel(metamodel, metamodel.getAbsolutePath()));
	}

	private static boolean evaluate(String contract, File metamodel, File descriptor) throws Exception {
		OclTree tree = parse(contract, metamodel);
		// Runs on every tree, including one already in the archMM vocabulary, which the last part
		// of the transformer test shows is left unchanged.
		new ConstraintTransformer("FractalMM", "archMM").transform(tree);
		// Both initialisations run on every call, after the transform and before the AST is
		// evaluated on the descriptor.
		OperationEvaluation.init();
		PIntrospectionAgent.initElem2IntrospectHT();
		return tree.ast.evaluate(tree, descriptor);
	}

	@Test
	public void readmeExampleHoldsUntilTheClientGetsASecondInterface() throws Exception {
		String contract = new String(Files.readAllBytes(new File("examples/clientServer.eco").toPath()), "UTF-8");
		// The same contract holds on the original descriptor and fails on the evolved one.
		assertTrue(evaluate(contract, FRACTAL_MM, new File("examples/clientServer.xml")));
		assertEquals(false, evaluate(contract, FRACTAL_MM, new File("examples/clientServerEvolved.xml")));
	}

	@Test
	public void pivotContractsDecideOnTheDescriptor() throws Exception {
		String filter = "context filter : PrimitiveComponent inv: ";
		// The filter's ports reach exactly one required interface, so the forAll on 'provided'
		// below must fail.
		assertTrue(evaluate(filter + "self.port.interface->select(i | i.kind = 'required')->size() = 1", ARCH_MM, PIPELINE));
		assertEquals(false, evaluate(filter + "self.port.interface->forAll(i | i.kind = 'provided')", ARCH_MM, PIPELINE));
		// The exists body uses kind without an iterator variable, the implicit form.
		assertTrue(evaluate(filter + "self.port->exists(kind = 'polyary') and self.superComponent.name = 'Pipeline'", ARCH_MM, PIPELINE));
		assertEquals(false, evaluate("context pipeline : CompositeComponent inv: self.configuration.binding->size() > 2", ARCH_MM, PIPELINE));
	}

	@Test
	public void bindingsReachThePortsTheirSidesName() throws Exception {
		String pipeline = "context pipeline : CompositeComponent inv: self.configuration.binding.";
		// binding.port goes from the pipeline's bindings to the ports their sides name, four in
		// all.
		assertTrue(evaluate(pipeline + "port->size() = 4", ARCH_MM, PIPELINE));
		assertTrue(evaluate(pipeline + "port->forAll(p | p.kind = 'monary' or p.kind = 'polyary')", ARCH_MM, PIPELINE));
		// bindings written without blanks around their sides
		String text = new String(Files.readAllBytes(PIPELINE.toPath()), "UTF-8");
		File packed = folder.newFile("packed.xml");
		// Strips the whitespace before each <Side and </Binding tag; for example, a newline and
		// indentation followed by <Side becomes just <Side. This checks that the count does not
		// depend on text nodes between sides.
		Files.write(packed.toPath(), text.replaceAll("\\s+(<Side|</Binding)", "$1").getBytes("UTF-8"));
		assertTrue(evaluate(pipeline + "interface->size() = 4", ARCH_MM, packed));
		assertTrue(evaluate(pipeline + "port->size() = 4", ARCH_MM, packed));
	}

	@Test
	public void servicesAndPropertiesAnswerTheirName() throws Exception {
		File macs = new File("MACS.xml");
		String sensor = "context sensor : PrimitiveComponent inv: ";
		// Every service reached from the sensor's interfaces in MACS.xml is named 'read'.
		assertTrue(evaluate(sensor + "self.port.interface.service->forAll(s | s.name = 'read')", ARCH_MM, macs));
		assertTrue(evaluate(sensor + "self.property->forAll(p | p.name = 'rate')", ARCH_MM, macs));
		assertEquals(false, evaluate(sensor + "self.property->exists(p | p.name = 'speed')", ARCH_MM, macs));
	}

	@Test
	public void emptyUnionsAndSetsOfNames() throws Exception {
		String filter = "context filter : PrimitiveComponent inv: ";
		// Both selections are empty, so their union has size 0.
		assertTrue(evaluate(filter + "self.port->select(p | p.kind = 'none')->union(self.port->select(p | p.kind = 'none'))->size() = 0", ARCH_MM, PIPELINE));
		// A single name turned into a set has size 1.
		assertTrue(evaluate(filter + "self.name->asSet()->size() = 1", ARCH_MM, PIPELINE));
	}

	@Test
	public void anUnreadableDescriptorIsReportedNotSkipped() throws Exception {
		// the DTD the descriptor names is not there
		String text = new String(Files.readAllBytes(PIPELINE.toPath()), "UTF-8");
		File withDtd = folder.newFile("withDtd.xml");
		// Adds a DOCTYPE naming archMM.dtd, which the descriptor's directory does not hold.
		Files.write(withDtd.toPath(), text.replace("<ArchMM ", "<!DOCTYPE ArchMM SYSTEM \"archMM.dtd\">\n<ArchMM ").getBytes("UTF-8"));
		// The same contract holds on the unmodified file, so the failure below comes only from the
		// DOCTYPE.
		assertTrue(evaluate("context filter : PrimitiveComponent inv: self.port->size() = 2", ARCH_MM, PIPELINE));
		try {
			evaluate("context filter : PrimitiveComponent inv: self.port->size() = 2", ARCH_MM, withDtd);
			fail();
		} catch (RuntimeException e) {
			// The message must start with that text followed by the File's string form.
			assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot read the architectural descriptor " + withDtd));
		}
	}

	@Test
	public void transformerRewritesFractalVocabularyForThePivotAgent() throws Exception {
		String contract = "context filter : Primitive inv: self.interface->size() = 2\n"
				+ "inv: self.interface.owner->forAll(c | c.name = 'Filter')";
		OclTree tree = parse(contract, FRACTAL_MM);
		new ConstraintTransformer("FractalMM", "archMM").transform(tree);
		// Tokens are joined by spaces: Primitive becomes PrimitiveComponent, interface becomes
		// port.interface, and owner becomes port.component.
		assertEquals("context filter : PrimitiveComponent inv : self . port . interface -> size ( ) = 2 "
				+ "inv : self . port . interface . port . component -> forAll ( c | c . name = 'Filter' )",
				tree.ast.toString().trim());
		// After the transform, the tree's model is archMM rather than FractalMM.
		assertEquals("archMM", tree.getModel().getName());
		// A contract in the Fractal vocabulary, once transformed, is evaluated on the pivot
		// descriptor; renaming 'Filter' to 'Source' makes it false.
		assertTrue(evaluate(contract, FRACTAL_MM, PIPELINE));
		assertEquals(false, evaluate(contract.replace("'Filter'", "'Source'"), FRACTAL_MM, PIPELINE));

		// A contract in the pivot vocabulary is left alone
		OclTree pivot = parse("context filter : PrimitiveComponent inv: self.port->size() = 2", ARCH_MM);
		new ConstraintTransformer("FractalMM", "archMM").transform(pivot);
		assertEquals("context filter : PrimitiveComponent inv : self . port -> size ( ) = 2", pivot.ast.toString().trim());
	}

	@Test
	public void errorsNameTheirPlace() throws Exception {
		try {
			parse("context filter : Primitive\ninv: self.interface->size( < 2", FRACTAL_MM);
			fail();
		} catch (OclParserException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("[2,28]"));
		}
		try {
			evaluate("context filter : Primitive inv:\n  self.interfaces->size() < 2", FRACTAL_MM, PIPELINE);
			fail();
		} catch (OclTypeException e) {
			assertEquals("[2,8] <interfaces> is not a feature of Primitive", e.getMessage());
		}
		String[][] typeErrors = {
				{ "context filter : Primitiv inv: true", "[1,18] Unknown type <Primitiv>" },
				{ "context filter : Primitive inv: self.name < 3", "[1,43] < needs Integer or Real operands, not String and Integer" },
				{ "context filter : Primitive inv: self.interface->size()", "[1,33] an invariant must be a Boolean expression, not Integer" },
				{ "context filter : Primitive inv: self.interface->forAll(i | i.name)", "[1,60] the body of <forAll> must be Boolean, not String" },
				{ "context filter : Primitive inv: self.interface->isEmpty()", "[1,49] <isEmpty> is not a collection operation" },
				{ "context filter : Primitive inv: self.oclAsType(Binding).name = ''", "[1,48] Binding is not a subtype of Primitive" } };
		for (String[] error : typeErrors) {
			try {
				OclTree tree = parse(error[0], FRACTAL_MM);
				// Type errors are caught around both the parse and getNodeType on the root, and
				// only the message prefix is compared, so a message may carry more text after it.
				tree.getNodeType(tree.ast);
				fail(error[0]);
			} catch (OclTypeException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith(error[1]));
			}
		}
	}
}
