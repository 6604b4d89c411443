package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.edit.commands.DeleteComponentsCommand;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ComponentItemSemanticEditPolicy extends Alk_compBaseItemSemanticEditPolicy {

	/**
	 * @generated
	 */
	@Override
	protected Command getCreateCommand(CreateElementRequest req) {
		if (Alk_compElementTypes.ProvidedPort_2002 == req.getElementType()) {

			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(Alk_compPackage.eINSTANCE
						.getAbstractComponent_Port());
			}

			return getMSLWrapper(new CreateProvidedPort_2002Command(req));
		}
		if (Alk_compElementTypes.RequiredPort_2003 == req.getElementType()) {

			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(Alk_compPackage.eINSTANCE
						.getAbstractComponent_Port());
			}

			return getMSLWrapper(new CreateRequiredPort_2003Command(req));
		}
		return super.getCreateCommand(req);
	}

	/**
	 * @generated
	 */
	private static class CreateProvidedPort_2002Command extends
			CreateElementCommand {

		/**
		 * @generated
		 */
		public CreateProvidedPort_2002Command(CreateElementRequest req) {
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

	/**
	 * @generated
	 */
	private static class CreateRequiredPort_2003Command extends
			CreateElementCommand {

		/**
		 * @generated
		 */
		public CreateRequiredPort_2003Command(CreateElementRequest req) {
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

	@Override
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		ComponentImpl ci = (ComponentImpl) ((View)getHost().getModel()).getElement();
		if (ci.isSelected()) return org.eclipse.gef.commands.UnexecutableCommand.INSTANCE;
		return getMSLWrapper(new DestroyElementCommand(req) {
			@Override
			protected EObject getElementToDestroy() {
				View view = (View)getHost().getModel();
				EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
				if (annotation != null) {
					return view;
				}
				
				// Remove the component from the envelope's copy before destroying it.
				EnvelopImpl env = (EnvelopImpl) ((View)getHost().getRoot().getContents().getModel()).getElement();
				env.removeComponentInCopy(view.getElement());
				
				return super.getElementToDestroy();
			}
		}).chain(new ICommandProxy(new DeleteComponentsCommand(req, getHost())));
	}

	/**
	 * @generated
	 */
	@Override
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return super.getCreateRelationshipCommand(req);
	}

	@Override
	public Command getDuplicateCommand(DuplicateElementsRequest req) {
		return null;

	}
}
