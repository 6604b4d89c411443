package org.quadenex.comp.alk_comp.diagram.edit.policies;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ProvidedPortEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.RequiredPortEditPart;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ComponentCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		List result = new LinkedList();
		EObject modelObject = ((View) getHost().getModel()).getElement();
		View viewObject = (View) getHost().getModel();
		for (Iterator it = ((AbstractComponent) modelObject).getPort()
				.iterator(); it.hasNext();) {
			EObject next = (EObject) it.next();
			int visualID = Alk_compVisualIDRegistry.getNodeVisualID(
					viewObject, next);
			// port node visual IDs
			switch (visualID) {
				case ProvidedPortEditPart.VISUAL_ID:
					result.add(next);
					break;
				case RequiredPortEditPart.VISUAL_ID:
					result.add(next);
					break;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	protected boolean shouldDeleteView(View view) {
		if (view.isSetElement() && view.getElement() != null && view.getElement().eIsProxy())
			return true;
		return false;
	}

	/**
	 * @generated
	 */
	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * @generated
	 */
	protected void refreshSemantic() {
		super.refreshSemantic();
	}

}
