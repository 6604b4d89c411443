/*
 * Calls the naming constraint directly, outside the validation framework. A minimal context hands
 * it one target at a time while the test walks every object under an envelop and collects the
 * messages of failed statuses. Script-stereotyped components need a numbered name, other component
 * names may not contain whitespace, a null stereotype or name fails, and ports are not reported.
 */
package org.quadenex.comp.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.Test;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.Port;

public class NamingConventionsConstraintTest {

	/** Hands the constraint one target, as the batch validator does; failures format the "{0}" message of plugin.xml. */
	private static class Context implements IValidationContext {
		/**
		 * Set by the test before each validate call; the constraint reads it through getTarget.
		 */
		EObject target;

		public EObject getTarget() {
			return target;
		}

		public IStatus createSuccessStatus() {
			return Status.OK_STATUS;
		}

		public IStatus createFailureStatus(Object... args) {
			// Only args[0] fills the "{0}" pattern, so the failure message is exactly the
			// constraint's first argument.
			return new Status(IStatus.ERROR, "org.quadenex.comp.constraints", MessageFormat.format("{0}", args));
		}
	}

	/**
	 * Adding the component to the envelop makes eAllContents reach it.
	 */
	private static Component component(Envelop envelop, String name, String stereotype) {
		Component c = Alk_compFactory.eINSTANCE.createComponent();
		c.setName(name);
		c.setStereotype(stereotype);
		envelop.getComponent().add(c);
		return c;
	}

	@Test
	public void scriptsAreNumberedAndOtherNamesHaveNoSpace() {
		Alk_compFactory f = Alk_compFactory.eINSTANCE;
		Envelop envelop = f.createEnvelop();
		Component ok = component(envelop, "12_Load", "Script");
		// The number comes last here, so the name fails ([0-9]+)_(.*), while "12_Load" passes.
		component(envelop, "Load_12", "Script");
		// An empty stereotype is not Script, so the whitespace rule applies and "a b" fails.
		component(envelop, "a b", "");
		Port port = f.createProvidedPort();
		// This port's spaced name produces no failure, as the expected list shows.
		port.setName("x y");
		ok.getPort().add(port);

		NamingConventionsConstraint constraint = new NamingConventionsConstraint();
		Context ctx = new Context();
		List failures = new ArrayList();
		// eAllContents walks the containment tree in order, so failures appear in the order the
		// components were added, and the list comparison depends on that order.
		for (Iterator it = envelop.eAllContents(); it.hasNext();) {
			ctx.target = (EObject) it.next();
			IStatus status = constraint.validate(ctx);
			if (!status.isOK())
				failures.add(status.getMessage());
		}
		assertEquals(Arrays.asList(new String[] {
				"Load_12 : Script should match regex ([0-9]+)_(.*)",
				"a b : component name doesn't allow whitespaces" }), failures);
	}

	@Test
	public void aComponentWhoseStereotypeOrScriptNameIsNullFails() {
		Envelop envelop = Alk_compFactory.eINSTANCE.createEnvelop();
		NamingConventionsConstraint constraint = new NamingConventionsConstraint();
		Context ctx = new Context();
		ctx.target = component(envelop, "Load", null);
		assertFalse(constraint.validate(ctx).isOK());
		// A null name under the Script stereotype yields a failed status instead of an exception.
		ctx.target = component(envelop, null, "Script");
		assertFalse(constraint.validate(ctx).isOK());
	}
}
