/*
 * Drives the diagram editor's main jobs end to end: creating, connecting, deleting, importing,
 * duplicating and laying out components, opening a component and jumping between levels, saving,
 * editing in the property section and reading a profile. Each test builds its model with the
 * component and port helpers, opens it through its own DiagramFixture, then sends requests to edit
 * parts and executes the commands they return on the edit domain's command stack, so undo works as
 * in the editor. Assertions check both the model and which edit part, if any, now shows each
 * element.
 */
package org.quadenex.comp.alk_comp.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.Request;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.diagram.edit.actions.JumpToRootLevelAction;
import org.quadenex.comp.alk_comp.diagram.edit.actions.JumpToSelectedLevelAction;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditor;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDocumentProvider;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.quadenex.comp.alk_comp.util.Alk_compResourceFactoryImpl;
import org.eclipse.draw2d.geometry.Rectangle;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.quadenex.comp.alk_comp.diagram.ui.sections.ComponentSection;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.junit.After;
import org.junit.Test;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.ProvidedPort;
import org.quadenex.comp.alk_comp.RequiredPort;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentComponentCompartmentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Connector2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ConnectorEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ProvidedPortEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.RequiredPortEditPart;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;

/** The editor's jobs on a diagram, through its edit parts, policies, helpers and commands. */
public class DiagramJobsTest {

	/**
	 * JUnit makes a new test object per test, so each test gets its own fixture, editing domain
	 * and viewer; the fixture's constructor stops the test through an assumption when no DISPLAY
	 * is set.
	 */
	private final DiagramFixture d;

	public DiagramJobsTest() throws Exception {
		d = new DiagramFixture();
	}

	@After
	public void dispose() {
		// Disposes the shell holding the viewer's control, if the test opened one.
		d.dispose();
	}

	private Component component(Object container) {
		Component c = DiagramFixture.F.createComponent();
		// A null or any non-Component container means a top-level component of the fixture's
		// envelop.
		if (container instanceof Component) {
			((Component) container).getComponent().add(c);
		} else {
			d.envelop.getComponent().add(c);
		}
		return c;
	}

	/**
	 * Returns the port it was given with its own type, so a test can keep a ProvidedPort or
	 * RequiredPort reference in one line.
	 */
	private <P extends Port> P port(Component owner, P port) {
		owner.getPort().add(port);
		return port;
	}

	@Test
	public void createsComponentsWithLevelAndOrderAndUndoTakesThemBack() throws Exception {
		EnvelopEditPart diagram = d.open();
		d.execute(DiagramFixture.create(diagram, Alk_compElementTypes.Component_1001));
		d.execute(DiagramFixture.create(diagram, Alk_compElementTypes.Component_1001));
		assertEquals(2, d.envelop.getComponent().size());
		Component first = (Component) d.envelop.getComponent().get(0);
		Component second = (Component) d.envelop.getComponent().get(1);
		assertEquals(0, second.getLevel());
		assertEquals(2, second.getOrder()); // the new one counts among the siblings
		assertTrue(d.part(second) instanceof ComponentEditPart);

		EditPart compartment = DiagramFixture.child(d.part(first), ComponentComponentCompartmentEditPart.class);
		// The nested type is requested from the first component's compartment part, not from the
		// component part itself.
		d.execute(DiagramFixture.create(compartment, Alk_compElementTypes.Component_2001));
		Component child = (Component) first.getComponent().get(0);
		assertEquals(1, child.getLevel());
		// The child is the first in an empty compartment, so it sits one level below the top and
		// takes order 1.
		assertEquals(1, child.getOrder());
		assertTrue(d.part(child) instanceof Component2EditPart);

		// Undo takes back only the last command, the nested creation; both top-level components
		// remain.
		d.editDomain.getCommandStack().undo();
		assertTrue(first.getComponent().isEmpty());
		assertNull(d.part(child));
	}

	@Test
	public void createsProvidedAndRequiredPortsOnComponents() throws Exception {
		Component top = component(null);
		Component nested = component(top);
		d.open();
		// Port types are sent to the component parts themselves, and each port lands in its
		// owner's port list in creation order.
		d.execute(DiagramFixture.create(d.part(top), Alk_compElementTypes.ProvidedPort_2002));
		d.execute(DiagramFixture.create(d.part(top), Alk_compElementTypes.RequiredPort_2003));
		d.execute(DiagramFixture.create(d.part(nested), Alk_compElementTypes.RequiredPort_2003));
		assertTrue(top.getPort().get(0) instanceof ProvidedPort);
		assertTrue(top.getPort().get(1) instanceof RequiredPort);
		assertTrue(d.part((Port) top.getPort().get(0)) instanceof ProvidedPortEditPart);
		assertTrue(d.part((Port) nested.getPort().get(0)) instanceof RequiredPortEditPart);
	}

	@Test
	public void connectsPortsAsTheLinkConstraintsAllow() throws Exception {
		Component a = component(null);
		Component b = component(null);
		Component parent = component(null);
		Component child = component(parent);
		ProvidedPort pa = port(a, DiagramFixture.F.createProvidedPort());
		RequiredPort ra = port(a, DiagramFixture.F.createRequiredPort());
		RequiredPort rb = port(b, DiagramFixture.F.createRequiredPort());
		ProvidedPort pParent = port(parent, DiagramFixture.F.createProvidedPort());
		ProvidedPort pChild = port(child, DiagramFixture.F.createProvidedPort());
		d.open();

		// The assembly runs from a provided port to another component's required port, and the
		// connector is stored in the bindings of the source port's component.
		d.execute(d.connect(pa, rb, Alk_compElementTypes.Connector_3001));
		Connector assembly = (Connector) a.getBinding().get(0);
		assertEquals("assembly", assembly.getType());
		assertTrue(assembly.getProvided() == pa && assembly.getRequired() == rb);
		assertTrue(d.part(assembly) instanceof ConnectorEditPart);

		// The delegate runs from the nested component's provided port to its parent's provided
		// port, and lands in the child's bindings.
		d.execute(d.connect(pChild, pParent, Alk_compElementTypes.Connector_3002));
		Connector delegate = (Connector) child.getBinding().get(0);
		assertEquals("delegate", delegate.getType());
		assertTrue(delegate.getProvided() == pChild && delegate.getRequired() == pParent);
		assertTrue(d.part(delegate) instanceof Connector2EditPart);

		// refused: an assembly from a required port, a second assembly to the same required port,
		// a delegate between ports of unrelated components
		assertFalse(d.connect(ra, rb, Alk_compElementTypes.Connector_3001).canExecute());
		assertFalse(d.connect(pa, rb, Alk_compElementTypes.Connector_3001).canExecute());
		assertFalse(d.connect(pa, pParent, Alk_compElementTypes.Connector_3002).canExecute());
		// None of the refused commands ran, so a still holds only the first assembly.
		assertEquals(1, a.getBinding().size());
	}

	@Test
	public void deletesComponentsRenumberingTheSiblingsButNotTheSelectedOneNorFromTheDiagramOnly() throws Exception {
		Component a = component(null);
		Component b = component(null);
		Component c = component(null);
		Component parent = component(null);
		Component n1 = component(parent);
		Component n2 = component(parent);
		// Orders are set by hand so the renumbering after each delete can be checked against known
		// values.
		a.setOrder(1);
		b.setOrder(2);
		c.setOrder(3);
		parent.setOrder(4);
		n1.setOrder(1);
		n2.setOrder(2);
		ProvidedPort pa = port(a, DiagramFixture.F.createProvidedPort());
		RequiredPort rb = port(b, DiagramFixture.F.createRequiredPort());
		port(n1, DiagramFixture.F.createProvidedPort());
		d.open();
		d.execute(d.connect(pa, rb, Alk_compElementTypes.Connector_3001));
		Connector connector = (Connector) a.getBinding().get(0);
		// The delete request to a's part removes the component from the model together with its
		// view and the view of its connector.
		d.execute(d.part(a).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertFalse(d.envelop.getComponent().contains(a));
		assertNull(d.part(a));
		assertNull(d.part(connector));
		// Each sibling after the deleted one moves up by one: b 2 to 1, c 3 to 2, parent 4 to 3.
		assertEquals(1, b.getOrder());
		assertEquals(2, c.getOrder());
		assertEquals(3, parent.getOrder());
		d.execute(d.part(n1).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertEquals(1, parent.getComponent().size());
		// Deleting a nested component renumbers within its parent: n2 goes from 2 to 1.
		assertEquals(1, n2.getOrder());

		d.editDomain.getCommandStack().undo();
		assertEquals(2, parent.getComponent().size());
		assertTrue(d.part(n1) instanceof Component2EditPart);

		((ComponentImpl) b).setSelected(true);
		// Once marked selected, b can no longer be deleted.
		assertFalse(d.part(b).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)).canExecute());
		// Orphan requests, which would take views off the diagram while the model keeps the
		// elements, are refused for top-level and nested parts and for the diagram's children as a
		// whole.
		assertFalse(d.part(c).getCommand(new GroupRequest(RequestConstants.REQ_ORPHAN)).canExecute());
		assertFalse(d.part(n2).getCommand(new GroupRequest(RequestConstants.REQ_ORPHAN)).canExecute());
		assertFalse(d.viewer.getContents().getCommand(new GroupRequest(RequestConstants.REQ_ORPHAN_CHILDREN)).canExecute());
	}

	@Test
	public void importsComponentsOfAnotherModelUnderTheClickedComponent() throws Exception {
		Component host = component(null);
		// The host sits at level 1 with one child of order 1, so imported components must land
		// after that child and one level deeper.
		host.setLevel(1);
		host.setXp(420);
		host.setYp(260);
		host.setWidth(220);
		host.setHeight(140);
		component(host).setOrder(1);
		d.open();
		File file = File.createTempFile("other", ".alkx");
		file.deleteOnExit();
		// Registers the model's resource factory for the alkx extension so the temp file is
		// written and read as an alk_comp model.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("alkx", new Alk_compResourceFactoryImpl());
		Resource saved = new ResourceSetImpl().createResource(URI.createFileURI(file.getPath()));
		Envelop source = DiagramFixture.F.createEnvelop();
		saved.getContents().add(source);
		Component x = DiagramFixture.F.createComponent();
		Component y = DiagramFixture.F.createComponent();
		source.getComponent().add(x);
		source.getComponent().add(y);
		// x comes first in the list but has the higher order, so the import must keep each
		// component's order, not its list position.
		x.setOrder(2);
		x.setId("x");
		y.setOrder(1);
		port(x, DiagramFixture.F.createProvidedPort()).setId("p");
		x.getComponent().add(DiagramFixture.F.createComponent());
		// Saved and reloaded through a new resource set, so the imported elements come from a
		// different resource than the diagram's model.
		saved.save(null);
		Envelop loaded = (Envelop) new ResourceSetImpl().getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);

		Component importedX = (Component) loaded.getComponent().get(0);
		Component importedY = (Component) loaded.getComponent().get(1);
		// Stands in for the palette's import tool, with the wizard's choice fixed to both
		// top-level components of the loaded model.
		ImportTool tool = new ImportTool(loaded.getComponent());
		d.editDomain.setActiveTool(tool);
		Rectangle hostBounds = ((IGraphicalEditPart) d.part(host)).getFigure().getBounds();
		org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
		click.button = 1;
		// A click at the host's centre targets the host's part, the part there whose import
		// command can execute.
		click.x = hostBounds.getCenter().x;
		click.y = hostBounds.getCenter().y;
		// The viewer's mouse listener hands the event to the active tool, whose button-down
		// handler runs the whole import before the assertions.
		d.viewer.getControl().notifyListeners(org.eclipse.swt.SWT.MouseDown, click);
		// The very same objects now sit in the host after its existing child, so the import moves
		// them out of the loaded model rather than copying them.
		assertEquals(Arrays.asList(importedX, importedY), host.getComponent().subList(1, 3));
		assertEquals(3, importedX.getOrder()); // after the host's children, in their own order
		// Orders are shifted by the host's one existing child: y 1+1=2, x 2+1=3.
		assertEquals(2, importedY.getOrder());
		// Imported elements are flagged and given new ids, the component and its port alike.
		assertTrue(importedX.isImported() && !"x".equals(importedX.getId()));
		// Levels follow the new place: the host is at 1, so x gets 2 and x's nested child 3.
		assertEquals(2, importedX.getLevel());
		Port importedPort = (Port) importedX.getPort().get(0);
		assertTrue(importedPort.isImported() && !"p".equals(importedPort.getId()));
		assertEquals(3, ((Component) importedX.getComponent().get(0)).getLevel());
		assertTrue(d.part(importedX) instanceof Component2EditPart);
	}

	/** The palette's import tool, with the user's choice in the wizard made by the test. */
	private static class ImportTool extends Alk_compPaletteFactory.CustomTool {

		private final List chosen;

		ImportTool(List chosen) {
			// Copied, because moving the elements into the host takes them out of the loaded
			// envelop's containment list passed in, which would otherwise empty the choice during
			// the import.
			this.chosen = new ArrayList(chosen);
		}

		/**
		 * Replaces the wizard dialog: fills the list the tool imports and reports OK without
		 * showing a window.
		 */
		protected boolean chooseEObjects(List result) {
			result.addAll(chosen);
			return true;
		}
	}

	@Test
	public void opensAComponentJumpsToTheSelectedLevelAndBackToTheRoot() throws Exception {
		Component a = component(null);
		Component b = component(null);
		Component c = component(a);
		d.open();
		// Opening a's part makes a the envelop's only top-level component, marks it selected and
		// drops b's view.
		d.part(a).performRequest(new Request(RequestConstants.REQ_OPEN));
		assertEquals(Collections.singletonList(a), d.envelop.getComponent());
		assertTrue(((ComponentImpl) a).isSelected());
		assertNull(d.part(b));

		// An empty Action receives the enablement and text the action delegates set.
		IAction action = new Action() {
		};
		JumpToSelectedLevelAction selectedLevel = new JumpToSelectedLevelAction();
		selectedLevel.selectionChanged(action, new StructuredSelection(d.part(c)));
		assertTrue(action.isEnabled());
		assertEquals("Selected level", action.getText());
		selectedLevel.run(action);
		// Jumping to the selected nested c makes it the only top-level component, shown with the
		// top-level edit part.
		assertEquals(Collections.singletonList(c), d.envelop.getComponent());
		assertTrue(d.part(c) instanceof ComponentEditPart);

		JumpToRootLevelAction rootLevel = new JumpToRootLevelAction();
		rootLevel.selectionChanged(action, new StructuredSelection(d.part(c)));
		assertTrue(action.isEnabled());
		rootLevel.run(action);
		// Jumping back to the root restores the full top-level list in its former order and puts c
		// back under a, no longer selected and shown nested again.
		assertEquals(Arrays.asList(a, b), d.envelop.getComponent());
		assertEquals(Collections.singletonList(c), a.getComponent());
		assertFalse(((ComponentImpl) c).isSelected());
		assertTrue(d.part(b) instanceof ComponentEditPart);
		assertTrue(d.part(c) instanceof Component2EditPart);
	}

	@Test
	public void savesTheWholeModelWhileAComponentIsOpenedAndStaysOnIt() throws Exception {
		Component server = component(null);
		Component db = component(server);
		component(null).setName("Client");
		d.open();
		// Opens the nested db, so the envelop shows only db while saving.
		d.part(db).performRequest(new Request(RequestConstants.REQ_OPEN));
		File model = File.createTempFile("shop", ".alkx");
		model.deleteOnExit();
		// Resources 0 and 1 are the model and diagram the fixture added in that order; pointing
		// them at temp files makes the save write there.
		d.domain.getResourceSet().getResources().get(0).setURI(URI.createFileURI(model.getPath()));
		File diagram = new File(model.getPath() + "_diagram");
		diagram.deleteOnExit();
		d.domain.getResourceSet().getResources().get(1).setURI(URI.createFileURI(diagram.getPath()));
		// The editor subclass only supplies the test's editing domain to the document provider.
		new Alk_compDocumentProvider(new Alk_compDiagramEditor() {
			public TransactionalEditingDomain getEditingDomain() {
				return d.domain;
			}
		}).saveDiagram(null, d.diagram);
		// After saving, the view still shows only db, while the file holds the whole model: two
		// top-level components, the first with its one nested component and Client second.
		assertEquals(Collections.singletonList(db), d.envelop.getComponent());
		Resource saved = new XMIResourceImpl(URI.createFileURI(model.getPath()));
		saved.load(null);
		Envelop loaded = (Envelop) saved.getContents().get(0);
		assertEquals(2, loaded.getComponent().size());
		assertEquals("Client", ((Component) loaded.getComponent().get(1)).getName());
		assertEquals(1, ((Component) loaded.getComponent().get(0)).getComponent().size());
	}

	@Test
	public void layoutPlacesTheViewsFromTheModelAndWritesTheirSizesBack() throws Exception {
		Component a = component(null);
		a.setXp(10);
		a.setYp(20);
		Component n = component(a);
		n.setXp(5);
		n.setYp(6);
		n.setWidth(50);
		n.setHeight(30);
		ProvidedPort p = port(a, DiagramFixture.F.createProvidedPort());
		p.setXp(2);
		p.setYp(0.5f);
		Component client = component(null);
		client.setXp(200);
		client.setYp(20);
		Component logger = component(null);
		logger.setXp(420);
		logger.setYp(260);
		logger.setWidth(220);
		logger.setHeight(140);
		EnvelopEditPart diagram = d.open(); // at its root level, so opening lays the diagram out
		assertBounds(d.bounds(a), 10, 20, 40, 40); // no size in the model: the figure's own
		assertBounds(d.bounds(client), 200, 20, 40, 40);
		assertBounds(d.bounds(logger), 420, 260, 220, 140);
		// The figure's 40 by 40 is written back into a's width and height.
		assertEquals(40, a.getWidth());
		assertEquals(40, a.getHeight());
		assertBounds(d.bounds(n), 5, 6, 50, 30);
		assertEquals(40, d.bounds(p).getX()); // right side
		// y 20 is half of a's height of 40, matching p's yp of 0.5.
		assertEquals(20, d.bounds(p).getY());
		// Placing the port leaves its position in the model as it was.
		assertEquals(2f, p.getXp(), 0);
		assertEquals(0.5f, p.getYp(), 0);

		// an opened component fills the viewport, and its compartment grows with it
		EditPart compartment = DiagramFixture.child(d.part(a), ComponentComponentCompartmentEditPart.class);
		// Sizes are read before opening, since opening changes both the component and its
		// compartment.
		int compartmentWidth = ((IGraphicalEditPart) compartment).getFigure().getBounds().width;
		Rectangle viewport = diagram.getViewport().getBounds().getCopy();
		assertTrue(viewport.width > 700 && compartmentWidth > 0);
		d.part(a).performRequest(new Request(RequestConstants.REQ_OPEN));
		// The opened component keeps a margin of 20 on each side: a viewport 780 wide gives it a
		// width of 740.
		assertBounds(d.bounds(a), 20, 20, viewport.width - 40, viewport.height - 40);
		Bounds compartmentBounds = (Bounds) ((Node) compartment.getModel()).getLayoutConstraint();
		// The compartment grows by as much as the component's width: from 40 to viewport width
		// minus 40, so by 700 for a viewport 780 wide.
		assertEquals(compartmentWidth + viewport.width - 40 - 40, compartmentBounds.getWidth());
	}

	private static void assertBounds(Bounds b, int x, int y, int width, int height) {
		// Comparing as lists shows all four values at once when one differs.
		assertEquals(Arrays.asList(x, y, width, height), Arrays.asList(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
	}

	@Test
	public void aCellEditedInTheOrderingTableOfTheComponentSectionReachesTheModel() throws Exception {
		Component parent = component(null);
		Component child = component(parent);
		child.setName("before");
		d.open();
		final TabbedPropertySheetWidgetFactory widgets = new TabbedPropertySheetWidgetFactory();
		ComponentSection section = new ComponentSection() {
			public TabbedPropertySheetWidgetFactory getWidgetFactory() {
				return widgets; // what the tabbed property sheet gives its sections
			}
		};
		Shell shell = new Shell();
		try {
			section.createControls(shell, null);
			// A proxy part whose getAdapter answers with a provider of the test's editing domain
			// and whose other methods return null; the section reaches the domain through it.
			IWorkbenchPart editor = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class[] { IWorkbenchPart.class }, (proxy, method, args) -> "getAdapter".equals(method.getName())
							? (IEditingDomainProvider) () -> d.domain : null);
			// Selecting the parent's part makes the section list the parent's children, so row 0
			// is the child.
			section.setInput(editor, new StructuredSelection(d.part(parent)));
			section.refresh();
			Table table = table(shell);
			// The table viewer is private to the section, so it is read by reflection to reach its
			// cell modifier.
			Field viewerField = ComponentSection.class.getDeclaredField("viewer");
			viewerField.setAccessible(true);
			TableViewer viewer = (TableViewer) viewerField.get(section);
			// what the table's text cell editor does when the user types a name into the row
			viewer.getCellModifier().modify(table.getItem(0), "Name", "after");
			assertEquals("after", child.getName());
		} finally {
			shell.dispose();
		}
	}

	private static Table table(Composite composite) {
		for (Control control : composite.getChildren()) {
			// Searches depth first and returns the first table found, or null when there is none.
			Table table = control instanceof Table ? (Table) control
					: control instanceof Composite ? table((Composite) control) : null;
			if (table != null) {
				return table;
			}
		}
		return null;
	}

	@Test
	public void listsTheStereotypesOfAProfileWhoseRedefinitionsFormACycle() throws Exception {
		File file = File.createTempFile("profile", ".uml");
		file.deleteOnExit();
		// Registers the UML resource factory so the uml temp file is saved and read as UML.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		Resource saved = new ResourceSetImpl().createResource(URI.createFileURI(file.getPath()));
		Profile profile = UMLFactory.eINSTANCE.createProfile();
		saved.getContents().add(profile);
		Stereotype service = profile.createOwnedStereotype("Service", false);
		Stereotype gateway = profile.createOwnedStereotype("Gateway", false);
		// Service and Gateway redefine each other, which forms the cycle; Script redefines a plain
		// class named Component.
		service.getRedefinedClassifiers().add(gateway);
		gateway.getRedefinedClassifiers().add(service);
		profile.createOwnedStereotype("Script", false).getRedefinedClassifiers().add(profile.createOwnedClass("Component", false));
		saved.save(null);
		assertTrue(Alk_compProfileProvider.getInstance().load(file.getPath()));
		final Display display = Display.getCurrent();
		display.timerExec(500, () -> { // the user closes the dialog that tells of the cycle
			for (Shell shell : display.getShells()) {
				if ("Error in Profile Definition".equals(shell.getText())) {
					shell.close();
				}
			}
		});
		// Only Script follows the leading empty entry; the stereotypes in the cycle are not
		// listed.
		assertEquals(Arrays.asList("", "Script"), Alk_compProfileProvider.getInstance().getStereotypesAsString("Component"));
	}

	@Test
	public void duplicatesAComponentGivingTheCopyAndNotTheOriginalANewIdNameOffsetAndOrder() throws Exception {
		Component a = component(null);
		a.setName("a");
		a.setId("a");
		a.setXp(10);
		a.setYp(20);
		a.setOrder(1);
		component(a).setId("child");
		port(a, DiagramFixture.F.createProvidedPort()).setId("port");
		component(null).setOrder(2);
		d.open();
		DuplicateElementsRequest request = new DuplicateElementsRequest(d.domain, Collections.singletonList(a));
		// The duplicate request reaches the component part wrapped as a GEF request.
		d.execute(d.part(a).getCommand(new EditCommandRequestWrapper(request)));
		Component copy = (Component) request.getAllDuplicatedElementsMap().get(a);
		// The copy is placed right after the original, at index 1, ahead of the second component.
		assertEquals(1, d.envelop.getComponent().indexOf(copy));
		assertEquals(Arrays.asList("a", "a", 10f, 20f, 1), Arrays.asList(a.getName(), a.getId(), a.getXp(), a.getYp(), a.getOrder()));
		// The copy is offset by 15 each way (10 to 25, 20 to 35) and takes order 3, after the two
		// existing siblings.
		assertEquals(Arrays.asList("new name", 25f, 35f, 3), Arrays.asList(copy.getName(), copy.getXp(), copy.getYp(), copy.getOrder()));
		assertFalse("a".equals(copy.getId()));
		// New ids reach the copy's nested component and port too, while the original child keeps
		// its id.
		assertFalse("child".equals(((Component) copy.getComponent().get(0)).getId()));
		assertFalse("port".equals(((Port) copy.getPort().get(0)).getId()));
		assertEquals("child", ((Component) a.getComponent().get(0)).getId());
		assertTrue(d.part(copy) instanceof ComponentEditPart);

		// Undo removes the copy and its view, leaving the two components.
		d.editDomain.getCommandStack().undo();
		assertEquals(2, d.envelop.getComponent().size());
		assertNull(d.part(copy));
	}
}
