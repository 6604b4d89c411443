package org.quadenex.comp.alk_comp.diagram.part;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.jface.action.IAction;

/**
 * @generated
 */
public class Alk_compDiagramActionBarContributor extends
		DiagramActionBarContributor {
	/**
	 * @generated
	 */
	protected Class getEditorClass() {
		return Alk_compDiagramEditor.class;
	}

	/**
	 * @generated
	 */
	protected String getEditorId() {
		return Alk_compDiagramEditor.ID;
	}

	/**
	 * @generated
	 */
	public IAction getAction(String id) {
		return super.getAction(id);
    }

}
