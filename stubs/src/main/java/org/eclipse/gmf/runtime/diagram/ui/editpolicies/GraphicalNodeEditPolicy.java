/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy,
 * which no registry serves. Drawing a connection whose object type is an element type: at the
 * source end, a request to create the relationship from the host's element is asked of the host
 * (its command must be executable for the connection to start); at the target end, the same
 * request with the host's element as target is asked of the host and its command creates the
 * relationship, then the view service makes its edge between the two views. Reconnecting is not
 * offered.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

public class GraphicalNodeEditPolicy extends org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy {

	private static final String RELATIONSHIP = "CreateRelationshipRequest"; //$NON-NLS-1$

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		if (!(request.getNewObjectType() instanceof IElementType)) {
			return null;
		}
		CreateRelationshipRequest relationship = new CreateRelationshipRequest(
				((IGraphicalEditPart) getHost()).getEditingDomain(),
				ViewUtil.resolveSemanticElement((View) getHost().getModel()), null,
				(IElementType) request.getNewObjectType());
		Command command = getHost().getCommand(new EditCommandRequestWrapper(relationship));
		if (command == null || !command.canExecute()) {
			return UnexecutableCommand.INSTANCE;
		}
		request.getExtendedData().put(RELATIONSHIP, relationship);
		request.setStartCommand(command);
		return command;
	}

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		final CreateRelationshipRequest relationship = (CreateRelationshipRequest) request.getExtendedData().get(RELATIONSHIP);
		if (relationship == null) {
			return null;
		}
		relationship.setTarget(ViewUtil.resolveSemanticElement((View) getHost().getModel()));
		Command command = getHost().getCommand(new EditCommandRequestWrapper(relationship));
		if (command == null) {
			return UnexecutableCommand.INSTANCE;
		}
		final View source = (View) request.getSourceEditPart().getModel();
		final View target = (View) getHost().getModel();
		return command.chain(new ICommandProxy(new AbstractTransactionalCommand(relationship.getEditingDomain(),
				"Create edge", null) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				Edge edge = ViewService.createEdge(new EObjectAdapter(relationship.getNewElement()), source.getDiagram(),
						null, null);
				if (edge != null) {
					edge.setSource(source);
					edge.setTarget(target);
				}
				return CommandResult.newOKCommandResult(edge);
			}
		}));
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return UnexecutableCommand.INSTANCE;
	}
}
