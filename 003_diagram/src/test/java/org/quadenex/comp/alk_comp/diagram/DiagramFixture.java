package org.quadenex.comp.alk_comp.diagram;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;

/**
 * A diagram opened as the editor opens it, without the workbench: an alk_comp model and its diagram
 * in an editing domain, shown by a GEF viewer (in an 800 x 600 shell) whose edit parts come from the
 * edit part service. Needs a display.
 */
public class DiagramFixture {

	public static final Alk_compFactory F = Alk_compFactory.eINSTANCE;

	public final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();

	public final Envelop envelop = F.createEnvelop();

	public final DefaultEditDomain editDomain;

	public final ScrollingGraphicalViewer viewer;

	public Diagram diagram;

	private Shell shell;

	public DiagramFixture() throws Exception {
		Assume.assumeTrue("needs a display", System.getenv("DISPLAY") != null);
		Display.getDefault();
		EditorHost.startPlugin();
		editDomain = new DefaultEditDomain(null);
		viewer = new ScrollingGraphicalViewer();
	}

	/** Opens the diagram of the envelop, as built so far. */
	public EnvelopEditPart open() {
		Resource model = new XMIResourceImpl(URI.createURI("test.alkx"));
		domain.getResourceSet().getResources().add(model);
		model.getContents().add(envelop);
		diagram = ViewService.createDiagram(new EObjectAdapter(envelop), EnvelopEditPart.MODEL_ID, null);
		Resource diagramResource = new XMIResourceImpl(URI.createURI("test.alk_comp_diagram"));
		domain.getResourceSet().getResources().add(diagramResource);
		diagramResource.getContents().add(diagram);
		shell = new Shell();
		viewer.createControl(shell);
		viewer.getControl().setSize(800, 600);
		viewer.setRootEditPart(new DiagramRootEditPart());
		viewer.setEditPartFactory(EditPartService.getInstance());
		editDomain.addViewer(viewer);
		viewer.setContents(diagram);
		viewer.flush();
		return (EnvelopEditPart) viewer.getContents();
	}

	/** The edit part of the node (or edge) showing the element. */
	public EditPart part(EObject element) {
		for (Object view : viewer.getEditPartRegistry().keySet()) {
			if (view instanceof View && ((View) view).isSetElement() && ((View) view).getElement() == element) {
				return (EditPart) viewer.getEditPartRegistry().get(view);
			}
		}
		return null;
	}

	/** The bounds of the view of the element. */
	public Bounds bounds(EObject element) {
		return (Bounds) ((Node) part(element).getModel()).getLayoutConstraint();
	}

	/** The first child of the part that is of the class. */
	public static <T> T child(EditPart parent, Class<T> type) {
		for (Object child : parent.getChildren()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
		}
		return null;
	}

	/** The command that the palette's creation tool for the type gets from the part. */
	public static Command create(EditPart host, final IElementType type) {
		CreateRequest request = new CreateRequest();
		request.setFactory(factory(type));
		return host.getCommand(request);
	}

	/** The command that the palette's connection tool for the type gets, dragged from one element to another. */
	public Command connect(EObject from, EObject to, IElementType type) {
		CreateConnectionRequest request = new CreateConnectionRequest();
		request.setFactory(factory(type));
		request.setType(RequestConstants.REQ_CONNECTION_START);
		request.setTargetEditPart(part(from));
		Command start = part(from).getCommand(request);
		if (start == null || !start.canExecute()) {
			return start;
		}
		request.setSourceEditPart(part(from));
		request.setType(RequestConstants.REQ_CONNECTION_END);
		request.setTargetEditPart(part(to));
		return part(to).getCommand(request);
	}

	private static CreationFactory factory(final IElementType type) {
		return new CreationFactory() {
			public Object getNewObject() {
				return type;
			}

			public Object getObjectType() {
				return type;
			}
		};
	}

	public void execute(Command command) {
		editDomain.getCommandStack().execute(command);
	}

	public void dispose() {
		if (shell != null) {
			shell.dispose();
		}
	}
}
