/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy,
 * which no registry serves: a create request whose object type is an element type becomes a request
 * to create such an element in the host's semantic element, answered by the host's edit policies
 * (the view comes from the canonical edit policy), if the view providers give such an element a
 * view with the type's semantic hint in the host's view.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

public class CreationEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (!understandsRequest(request)) {
			return null;
		}
		IElementType type = (IElementType) ((CreateRequest) request).getNewObjectType();
		if (!providesView(type)) {
			return UnexecutableCommand.INSTANCE;
		}
		CreateElementRequest create = new CreateElementRequest(((IGraphicalEditPart) getHost()).getEditingDomain(),
				ViewUtil.resolveSemanticElement((View) getHost().getModel()), type);
		return getHost().getCommand(new EditCommandRequestWrapper(create));
	}

	/**
	 * Whether the view service makes a view, with the type's semantic hint, of a new element of the
	 * type in the host's view; asked on a detached view of the host's type in a diagram of its kind.
	 */
	private boolean providesView(IElementType type) {
		View host = (View) getHost().getModel();
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType(host.getDiagram().getType());
		View container = diagram;
		if (!(host instanceof Diagram)) {
			container = NotationFactory.eINSTANCE.createNode();
			container.setType(host.getType());
			diagram.insertChild(container);
		}
		return ViewService.createNode(new EObjectAdapter(EcoreUtil.create(type.getEClass())), container,
				((IHintedType) type).getSemanticHint(), null) != null;
	}

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType()) && request instanceof CreateRequest
				&& ((CreateRequest) request).getNewObjectType() instanceof IElementType;
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}
}
