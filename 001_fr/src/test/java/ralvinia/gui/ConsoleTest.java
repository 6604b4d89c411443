/*
 * Checks the evaluation report shown in the console, the editing behaviour of a quality attribute
 * pane and the selection listener of the contract view. Tests that open SWT shells are skipped
 * through Assume when DISPLAY is unset, so they do not fail on a machine without a display. The
 * panes are inspected and driven through three helpers: find collects controls of a type by a
 * depth-first walk, constraints keeps only the multi-line text fields, and click fires a Selection
 * event on the button with a given tooltip.
 */
package ralvinia.gui;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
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
 * The evaluation report as the report view shows it, and the views' panes and selection; the report and
 * the panes need a display (.ci/run starts Xvfb).
 */
public class ConsoleTest {

	/**
	 * The component has no ports, so size() > 5 becomes 0 > 5, a plain failure.
	 */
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
		// Console.init must run with a shell before getInstance is used.
		Console.init(new Shell(Display.getDefault()));
		String[] errors = {"Body of constraint", "self.name +", "self.nosuch > 1", "self.port->", "self.name"};
		// Five erroneous bodies are followed by one failing constraint.
		String[] bodies = Arrays.copyOf(errors, errors.length + 1);
		bodies[errors.length] = "self.port->size() > 5";
		Console.getInstance().displayEvaluation(evaluate(bodies));

		String report = Console.getInstance().getTextArea().getText();
		// Errors take priority over failures in the report header.
		assertTrue(report, report.startsWith("Error !\n"));
		// Only the errors are listed, not the failed constraint.
		assertFalse(report, report.contains("size() > 5"));
		for (String body : errors) {
			// Each body is evaluated alone to get its own message. That message must then appear
			// with its body, component and quality attribute in the combined report.
			String message = evaluate(body).getErrorMessages().get(0);
			assertTrue(report, report.contains("Error message : \n" + message + "\nArchitecture Constraint : \n" + body
					+ "\nAffected Component : \tServer\nAffected Quality Attribute : \tPerformance\n"));
		}
	}

	/** A quality attribute pane with one decision holding one constraint, in a new shell. */
	private static QualityAttributePane pane() {
		Assume.assumeTrue("no display", System.getenv("DISPLAY") != null);
		return new QualityAttributePane(new Shell(Display.getDefault()),
				EvaluationTest.contract("Performance", "self.port->size() <= 5").getArchitectureTacticList().get(0).getQualityAttribute());
	}

	/** The controls of the given type under parent, in the order they are laid out. */
	private static <T> List<T> find(Composite parent, Class<T> type, List<T> found) {
		// The walk is pre-order: a matching composite is added before its children, and each level
		// is visited in getChildren order.
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Composite) find((Composite) c, type, found);
		}
		return found;
	}

	/** The constraints' text areas (the other text fields are the descriptions'). */
	private static List<Text> constraints(Composite pane) {
		List<Text> texts = find(pane, Text.class, new ArrayList<Text>());
		// Every Text whose style lacks the SWT.MULTI bit is dropped.
		texts.removeIf(t -> (t.getStyle() & SWT.MULTI) == 0);
		return texts;
	}

	/**
	 * Only the first button whose tooltip matches is fired; the test fails if no button matches.
	 */
	private static void click(Composite pane, String tip) {
		for (Button b : find(pane, Button.class, new ArrayList<Button>()))
			if (tip.equals(b.getToolTipText())) {
				// notifyListeners runs the listeners synchronously, so the pane has already
				// changed when click returns.
				b.notifyListeners(SWT.Selection, new Event());
				return;
			}
		fail("no button " + tip);
	}

	@Test
	public void addingADecisionOrAConstraintKeepsTheEdits() {
		QualityAttributePane pane = pane();
		// The first EditableLabel in layout order is edited before the add, to check that the edit
		// survives the pane's change.
		find(pane, EditableLabel.class, new ArrayList<EditableLabel>()).get(0).setText("validated description");
		constraints(pane).get(0).setText("self.port->size() <= 4");
		click(pane, "Add an architecture decision...");
		assertEquals("validated description", find(pane, EditableLabel.class, new ArrayList<EditableLabel>()).get(0).getText());
		assertEquals("self.port->size() <= 4", constraints(pane).get(0).getText());
		// The new decision brings its own constraint field, so the count goes from 1 to 2.
		assertEquals(2, constraints(pane).size());

		constraints(pane).get(0).setText("self.port->size() <= 3");
		click(pane, "Add an architecture constraint for this decision.");
		assertEquals("self.port->size() <= 3", constraints(pane).get(0).getText());
		// Adding a constraint adds one more field, so the count goes from 2 to 3.
		assertEquals(3, constraints(pane).size());
	}

	@Test
	public void hoveringTheTitleDisposesTheFontsItSets() {
		QualityAttributePane pane = pane();
		Group group = (Group) pane.getChildren()[0];
		Event move = new Event();
		// A move at y = 5 sets a bold font on the group, which the next line reads.
		move.y = 5;
		group.notifyListeners(SWT.MouseMove, move);
		Font bold = group.getFont();
		group.notifyListeners(SWT.MouseExit, new Event());
		// Leaving the group disposes the bold font it had set.
		assertTrue(bold.isDisposed());
		Font normal = group.getFont();
		pane.getShell().dispose();
		// Disposing the shell disposes the font that is still set.
		assertTrue(normal.isDisposed());
	}

	@Test
	public void selectingANoteOrAPartOfAnotherModelIsIgnored() throws Exception {
		// The view is built directly, not through a workbench; init below gives it a site.
		EvolutionContractView view = new EvolutionContractView();
		// The view's site, its window and their selection service: one stand-in answering itself.
		view.init((IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IViewSite.class, IWorkbenchWindow.class, ISelectionService.class},
				(proxy, method, args) -> method.getReturnType().isInstance(proxy) ? proxy : null));
		SelectionListener listener = new SelectionListener(view);
		// This edit part has no figure and no policies and serves only to carry a model.
		AbstractGraphicalEditPart part = new AbstractGraphicalEditPart() {
			protected IFigure createFigure() { return null; }
			protected void createEditPolicies() {}
		};
		// A note: a view without element.
		Node note = NotationFactory.eINSTANCE.createNode();
		// A notation node whose element is null.
		note.setElement(null);
		part.setModel(note);
		// The part is the selection's only element, and the workbench part argument is null.
		listener.selectionChanged(null, new StructuredSelection(part));
		part.setModel("text");
		listener.selectionChanged(null, new StructuredSelection(part));
		// Neither selection sets a component.
		assertNull(listener.getSelectedComponent());
	}
}
