package fr.dormedex.se.cell.ace.ihm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * The completion list MainFrame pops up on a typed '.': the checker reads archMM.xmi (from the
 * module directory, as MainFrame does), takes the context from the contract text before the
 * caret and lists the features of the type the expression reaches.
 */
public class SyntaxConstraintCheckerTest {

	private static SyntaxConstraintChecker checker(String contextLine) {
		SyntaxConstraintChecker scc = new SyntaxConstraintChecker(new File("archMM.xmi"));
		scc.initCheck("-- (Maintainability, limit): client/server style\n" + contextLine + "\n  self");
		return scc;
	}

	@Test
	public void completionsFollowTheNavigation() {
		SyntaxConstraintChecker scc = checker("context client : PrimitiveComponent inv fewInterfaces:");
		// inherited features of the context class
		assertEquals(Arrays.asList("name", "port", "property", "superComponent"), scc.getCompletions("self"));
		// through a collection: the features of its elements
		assertEquals(Arrays.asList("name", "kind", "interface", "binding", "component"), scc.getCompletions("self.port"));
		assertTrue(scc.getCompletions("self.port.interface").contains("service"));
		// an unknown feature, and a feature of a basic type, offer nothing
		assertTrue(scc.getCompletions("self.notExist").isEmpty());
		assertTrue(scc.getCompletions("self.name").isEmpty());
		// after '->' only a collection gets the collection operations
		assertTrue(scc.getCollectionCompletions("self.port").containsAll(Arrays.asList("size(", "forAll(", "select(")));
		assertTrue(scc.getCollectionCompletions("self.superComponent").isEmpty());
	}

	@Test
	public void oclAsTypeNarrowsOnlyToASubtype() {
		SyntaxConstraintChecker scc = checker("context client : PrimitiveComponent inv fewInterfaces:");
		assertEquals(scc.getCompletions("self"), scc.getCompletions("self.superComponent.subComponent.oclAsType(PrimitiveComponent)"));
		assertTrue(scc.getCollectionCompletions("self.superComponent.subComponent.oclAsType(PrimitiveComponent)").contains("size("));
		assertTrue(scc.getCompletions("self.superComponent.subComponent.oclAsType(Port)").isEmpty());
		// a class the metamodel lacks, a basic type, or a basic-typed prefix: nothing either
		assertTrue(scc.getCompletions("self.superComponent.subComponent.oclAsType(NoSuchClass)").isEmpty());
		assertTrue(scc.getCompletions("self.superComponent.subComponent.oclAsType(Integer)").isEmpty());
		assertTrue(scc.getCompletions("self.name.oclAsType(PrimitiveComponent)").isEmpty());
		// still being typed, without its ')'
		assertEquals(scc.getCompletions("self"), scc.getCompletions("self.superComponent.subComponent.oclAsType(PrimitiveComponent"));
	}

	@Test
	public void noCompletionWithoutAKnownContext() {
		assertTrue(checker("context client : Unknown inv fewInterfaces:").getCompletions("self").isEmpty());
		assertTrue(checker("").getCompletions("self").isEmpty());
	}
}
