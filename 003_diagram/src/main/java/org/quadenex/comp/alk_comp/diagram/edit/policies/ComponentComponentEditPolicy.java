/*
 * Refuses deletion of a component whose isSelected flag is true by returning an unexecutable
 * command; otherwise the inherited delete command is used.
 */
package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Prevents deleting a component that is marked as selected.
 *
 */
public class ComponentComponentEditPolicy extends org.eclipse.gef.editpolicies.ComponentEditPolicy {

	@Override
	protected Command createDeleteCommand(GroupRequest req) {
		
		// Assumes the host model is a View whose element is a ComponentImpl; any other element
		// fails the cast.
		ComponentImpl ci = (ComponentImpl) ((View)getHost().getModel()).getElement();
		if (ci.isSelected()) return org.eclipse.gef.commands.UnexecutableCommand.INSTANCE;
		return super.createDeleteCommand(req);
	}
}
