package org.quadenex.comp.alk_comp.diagram.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * The edit helpers of the diagram's element types: the command that the item semantic edit policy
 * made for the request replaces the default one.
 */
public class Alk_compBaseEditHelper extends AbstractEditHelper {

	public static final String EDIT_POLICY_COMMAND = "edit policy command"; //$NON-NLS-1$

	protected ICommand getInsteadCommand(IEditCommandRequest req) {
		ICommand epCommand = (ICommand) req.getParameter(EDIT_POLICY_COMMAND);
		req.setParameter(EDIT_POLICY_COMMAND, null);
		return epCommand != null ? epCommand : super.getInsteadCommand(req);
	}
}
