/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand, which no registry serves:
 * creates a relationship element in its container; it can run once both ends are known.
 */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

public class CreateRelationshipCommand extends CreateElementCommand {

	public CreateRelationshipCommand(CreateRelationshipRequest request) {
		super(request);
	}

	protected EObject getSource() {
		return ((CreateRelationshipRequest) getRequest()).getSource();
	}

	protected EObject getTarget() {
		return ((CreateRelationshipRequest) getRequest()).getTarget();
	}

	public boolean canExecute() {
		return getSource() != null && getTarget() != null && super.canExecute();
	}
}
