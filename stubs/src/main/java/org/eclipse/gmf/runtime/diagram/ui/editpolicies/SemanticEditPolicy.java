/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy,
 * which no registry serves: answers model edit requests (wrapped in an EditCommandRequestWrapper,
 * or a delete request, which destroys the host's semantic element) with the edit command of the
 * element type of the request's context.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.View;

public class SemanticEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (request instanceof EditCommandRequestWrapper) {
			return getSemanticCommand(((EditCommandRequestWrapper) request).getEditCommandRequest());
		}
		if (RequestConstants.REQ_DELETE.equals(request.getType())) {
			EObject element = ViewUtil.resolveSemanticElement((View) getHost().getModel());
			if (element != null) {
				return getSemanticCommand(new DestroyElementRequest(
						((IGraphicalEditPart) getHost()).getEditingDomain(), element, false));
			}
		}
		return null;
	}

	public boolean understandsRequest(Request request) {
		return request instanceof EditCommandRequestWrapper || RequestConstants.REQ_DELETE.equals(request.getType());
	}

	protected IEditCommandRequest completeRequest(IEditCommandRequest request) {
		return request;
	}

	protected boolean shouldProceed(DestroyRequest request) {
		return true;
	}

	protected Command getSemanticCommand(IEditCommandRequest request) {
		// The element type comes straight from the request's edit-helper context: unlike the GMF
		// class, this stub never passes the request through completeRequest, and never asks
		// shouldProceed before a destroy.
		IElementType type = ElementTypeRegistry.getInstance().getElementType(request.getEditHelperContext());
		ICommand command = type == null ? null : type.getEditCommand(request);
		return command == null ? null : new ICommandProxy(command);
	}
}
