package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.edit.commands.CreateComponentCommand;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ComponentComponentCompartmentItemSemanticEditPolicy extends Alk_compBaseItemSemanticEditPolicy {

	/**
	 * @generated
	 */
	@Override
	protected Command getCreateCommand(CreateElementRequest req) {
		if (Alk_compElementTypes.Component_2001 == req.getElementType()) {
			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(Alk_compPackage.eINSTANCE
						.getComponent_Component());
			}
			return getMSLWrapper(new CreateComponentCommand(req, getHost()));
		}
		return super.getCreateCommand(req);
	}

	/**
	 * @generated
	 */
	private static class CreateComponent_2001Command extends
			CreateElementCommand {

		/**
		 * @generated
		 */
		public CreateComponent_2001Command(CreateElementRequest req) {
			super(req);
		}

		/**
		 * @generated
		 */
		protected org.eclipse.emf.ecore.EClass getEClassToEdit() {
			return Alk_compPackage.eINSTANCE.getComponent();
		}

		/**
		 * @generated
		 */
		protected EObject getElementToEdit() {
			EObject container = ((CreateElementRequest) getRequest())
					.getContainer();
			if (container instanceof View) {
				container = ((View) container).getElement();
			}
			return container;
		}
	}

}
