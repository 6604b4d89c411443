/*
 * Turns an open request on the host part into a ComponentOpenCommand, wrapped in an ICommandProxy
 * so GEF can run it as its own command type.
 */
package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.quadenex.comp.alk_comp.diagram.edit.commands.ComponentOpenCommand;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.OpenEditPolicy;

/**
 * Opens the host component through a ComponentOpenCommand.
 *
 */
public class ComponentOpenEditPolicy extends OpenEditPolicy
{
	@Override
	protected Command getOpenCommand(Request request){
		// The cast assumes the host is an IGraphicalEditPart; any other host throws
		// ClassCastException.
		return new ICommandProxy(new ComponentOpenCommand(((IGraphicalEditPart)getHost()).getEditingDomain(), getHost()));
	}
}
