/*
 * Evaluates evolution contracts built from bare constraint bodies against an in-memory component
 * and checks the three outcomes. The outcome is success when every constraint is true, failure
 * when one is false, and error when one does not parse or does not yield a boolean. The report
 * text from toString is checked for each outcome. The contract builder is public because other
 * tests build their contracts with it.
 */
package ralvinia.engine;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Component;

import valvivio.engine.ArchitectureConstraint;
import valvivio.engine.ArchitectureDecision;
import valvivio.engine.ArchitectureTactic;
import valvivio.engine.EvolutionContract;
import valvivio.engine.QualityAttribute;

public class EvaluationTest {

	/** A component named Server with two provided ports. */
	private static Component server() {
		Component c = Alk_compFactory.eINSTANCE.createComponent();
		c.setName("Server");
		// With two provided ports, size() <= 5 holds and size() > 5 fails.
		c.getPort().add(Alk_compFactory.eINSTANCE.createProvidedPort());
		c.getPort().add(Alk_compFactory.eINSTANCE.createProvidedPort());
		return c;
	}

	/** One tactic, one decision, one constraint per body, under the quality attribute qa. */
	public static EvolutionContract contract(String qa, String... bodies) {
		ArrayList<ArchitectureConstraint> acs = new ArrayList<ArchitectureConstraint>();
		// Constraint ids count from 1 in body order.
		for (int i = 0; i < bodies.length; i++) acs.add(new ArchitectureConstraint(i + 1, bodies[i]));
		ArrayList<ArchitectureDecision> ads = new ArrayList<ArchitectureDecision>();
		ads.add(new ArchitectureDecision(1, "decision", acs));
		ArrayList<ArchitectureTactic> ats = new ArrayList<ArchitectureTactic>();
		ats.add(new ArchitectureTactic(1, new QualityAttribute(qa, "qa description", ads)));
		// The name and the profile are fixed; EvolutionContractWriterTest checks the profile
		// "profile".
		return new EvolutionContract("contract", "profile", ats);
	}

	private static Evaluation evaluate(EvolutionContract ec) {
		Evaluation ev = new Evaluation(server(), ec);
		// The getters are read only after evaluate has run.
		ev.evaluate();
		return ev;
	}

	@Test
	public void constraintsThatHoldSucceed() {
		Evaluation ev = evaluate(contract("Maintainability", "self.port->size() <= 5", "self.name = 'Server'"));
		assertTrue(ev.isEvaluated());
		assertFalse(ev.hasFailed());
		assertFalse(ev.containsError());
		assertEquals("Server", ev.getContextName());
		assertEquals("/----------------- Evaluation Succeded ! -----------------/\n", ev.toString());
	}

	@Test
	public void falseConstraintIsListedAsFailedWithItsQualityAttribute() {
		// With 2 ports the first constraint holds and the second fails, so exactly one fail is
		// listed and only its body appears in the report.
		Evaluation ev = evaluate(contract("Maintainability", "self.port->size() <= 5", "self.port->size() > 5"));
		assertFalse(ev.containsError());
		assertEquals(1, ev.getFails().size());
		String report = ev.toString();
		assertTrue(report, report.startsWith("/----------------- Evaluation Failed ! -----------------/\n"));
		assertTrue(report, report.contains("Architecture Constraint : \nself.port->size() > 5\n"));
		assertFalse(report, report.contains("<= 5"));
		assertTrue(report, report.contains("Affected Quality Attribute : \tMaintainability\n(qa description)"));
	}

	@Test
	public void unparsableAndNonBooleanConstraintsAreErrors() {
		// The first body is not OCL and counts as an error. The second is false, but because an
		// error is present the header reports errors rather than a failure.
		Evaluation ev = evaluate(contract("Performance", "Body of constraint", "self.port->size() > 5"));
		assertTrue(ev.containsError());
		assertEquals(1, ev.getErrors().size());
		// The message is the OCL parser's.
		String message = ev.getErrorMessages().get(0);
		assertTrue(message, message.endsWith("\"or\" expected instead of \"of\""));
		String report = ev.toString();
		assertTrue(report, report.startsWith("/----------------- Constraints Contains Errors ! -----------------/\n"));
		assertTrue(report, report.contains("Architecture Constraint : \nBody of constraint\n"));
		assertTrue(report, report.contains("Affected Quality Attribute : \tPerformance\n"));

		// self.name parses but yields a string, so it is an error and not a failure.
		ev = evaluate(contract("Performance", "self.name"));
		assertTrue(ev.containsError());
		assertFalse(ev.hasFailed());
		assertEquals(1, ev.getErrorMessages().size());
	}
}
