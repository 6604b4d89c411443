/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy,
 * which no registry serves: a create request whose object type is an element type becomes a request
 * to create such an element in the host's semantic element, answered by the host's edit policies
 * (the view comes from the canonical edit policy).
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

public class CreationEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (!understandsRequest(request)) {
			return null;
		}
		CreateElementRequest create = new CreateElementRequest(((IGraphicalEditPart) getHost()).getEditingDomain(),
				ViewUtil.resolveSemanticElement((View) getHost().getModel()),
				(IElementType) ((CreateRequest) request).getNewObjectType());
		return getHost().getCommand(new EditCommandRequestWrapper(create));
	}

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType()) && request instanceof CreateRequest
				&& ((CreateRequest) request).getNewObjectType() instanceof IElementType;
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}
}
