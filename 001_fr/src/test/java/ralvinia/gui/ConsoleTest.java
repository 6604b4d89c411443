package ralvinia.gui;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.Assume;
import org.junit.Test;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Component;

import ralvinia.SelectionListener;
import ralvinia.engine.Evaluation;
import ralvinia.engine.EvaluationTest;
import ralvinia.views.EvolutionContractView;

/**
 * The evaluation report as the report view shows it, and the views' selection; the report needs a display
 * (.ci/run starts Xvfb).
 */
public class ConsoleTest {

	private static Evaluation evaluate(String... bodies) {
		Component c = Alk_compFactory.eINSTANCE.createComponent();
		c.setName("Server");
		Evaluation ev = new Evaluation(c, EvaluationTest.contract("Performance", bodies));
		ev.evaluate();
		return ev;
	}

	@Test
	public void reportListsEachErrorWithItsOwnMessage() {
		Assume.assumeTrue("no display", System.getenv("DISPLAY") != null);
		Console.init(new Shell(Display.getDefault()));
		String[] errors = {"Body of constraint", "self.name +", "self.nosuch > 1", "self.port->", "self.name"};
		String[] bodies = Arrays.copyOf(errors, errors.length + 1);
		bodies[errors.length] = "self.port->size() > 5";
		Console.getInstance().displayEvaluation(evaluate(bodies));

		String report = Console.getInstance().getTextArea().getText();
		assertTrue(report, report.startsWith("Error !\n"));
		// Only the errors are listed, not the failed constraint.
		assertFalse(report, report.contains("size() > 5"));
		for (String body : errors) {
			String message = evaluate(body).getErrorMessages().get(0);
			assertTrue(report, report.contains("Error message : \n" + message + "\nArchitecture Constraint : \n" + body
					+ "\nAffected Component : \tServer\nAffected Quality Attribute : \tPerformance\n"));
		}
	}

	@Test
	public void selectingANoteOrAPartOfAnotherModelIsIgnored() throws Exception {
		EvolutionContractView view = new EvolutionContractView();
		// The view's site, its window and their selection service: one stand-in answering itself.
		view.init((IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IViewSite.class, IWorkbenchWindow.class, ISelectionService.class},
				(proxy, method, args) -> method.getReturnType().isInstance(proxy) ? proxy : null));
		SelectionListener listener = new SelectionListener(view);
		AbstractGraphicalEditPart part = new AbstractGraphicalEditPart() {
			protected IFigure createFigure() { return null; }
			protected void createEditPolicies() {}
		};
		// A note: a view without element.
		Node note = NotationFactory.eINSTANCE.createNode();
		note.setElement(null);
		part.setModel(note);
		listener.selectionChanged(null, new StructuredSelection(part));
		part.setModel("text");
		listener.selectionChanged(null, new StructuredSelection(part));
		assertNull(listener.getSelectedComponent());
	}
}
