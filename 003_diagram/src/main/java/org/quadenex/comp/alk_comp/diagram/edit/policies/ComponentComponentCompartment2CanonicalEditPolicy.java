package org.quadenex.comp.alk_comp.diagram.edit.policies;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.diagram.edit.commands.SetBoundsCommand;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ComponentComponentCompartment2CanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		List result = new LinkedList();
		EObject modelObject = ((View) getHost().getModel()).getElement();
		View viewObject = (View) getHost().getModel();
		for (Iterator it = ((Component) modelObject).getComponent().iterator(); it
				.hasNext();) {
			EObject next = (EObject) it.next();
			int visualID = Alk_compVisualIDRegistry.getNodeVisualID(
					viewObject, next);
			// nested component node visual ID
			if (Component2EditPart.VISUAL_ID == visualID) {
				result.add(next);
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
		try {		
			final EnvelopImpl env = (EnvelopImpl) ((View) getHost().getRoot().getContents().getModel()).getElement();
			if(env.getSelectedState() || env.needGraphicalRefresh()){
				(new SetBoundsCommand(((IGraphicalEditPart) getHost().getRoot().getContents()).getEditingDomain(), getHost().getRoot().getContents())).execute(null, null);
			}
		} catch (ExecutionException e){
			e.printStackTrace();
		}		
	}

}
