/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor,
 * which no registry serves. It runs in the Eclipse workbench only: the editor's global actions are
 * those of the action bars; the diagram menus of the GMF runtime are not contributed.
 */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.part.EditorActionBarContributor;

public abstract class DiagramActionBarContributor extends EditorActionBarContributor {

	protected abstract Class getEditorClass();

	protected abstract String getEditorId();

	public IAction getAction(String id) {
		return getActionBars() == null ? null : getActionBars().getGlobalActionHandler(id);
	}
}
