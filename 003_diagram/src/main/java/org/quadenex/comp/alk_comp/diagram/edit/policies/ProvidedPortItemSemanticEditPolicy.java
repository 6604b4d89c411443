package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ProvidedPortItemSemanticEditPolicy extends Alk_compBaseItemSemanticEditPolicy {

	/**
	 * @generated
	 */
	@Override
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return getMSLWrapper(new DestroyElementCommand(req) {
			@Override
			protected EObject getElementToDestroy() {
				View view = (View)getHost().getModel();
				EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
				if (annotation != null) {
					return view;
				}
				return super.getElementToDestroy();
			}
		});
	}

	/**
	 * @generated
	 */
	@Override
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		if (Alk_compElementTypes.Connector_3001 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartOutgoingConnector3001Command(req)
					: getCreateCompleteIncomingConnector3001Command(req);
		}
		if (Alk_compElementTypes.Connector_3002 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartOutgoingConnector3002Command(req)
					: getCreateCompleteIncomingConnector3002Command(req);
		}
		return super.getCreateRelationshipCommand(req);
	}

	/**
	 * @generated
	 */
	protected Command getCreateStartOutgoingConnector3001Command(CreateRelationshipRequest req) {
		if (!LinkConstraints.Connector_3001.canCreateLink(req, false)) {
			return UnexecutableCommand.INSTANCE;
		}
		return new Command() {
		};
	}

	/**
	 * @generated
	 */
	protected Command getCreateCompleteIncomingConnector3001Command(CreateRelationshipRequest req) {
		if (!(req.getSource() instanceof Port)) {
			return UnexecutableCommand.INSTANCE;
		}
		final AbstractComponent element = (AbstractComponent) getRelationshipContainer(req.getSource(),
				Alk_compPackage.eINSTANCE.getAbstractComponent(), req.getElementType());
		if (element == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.Connector_3001.canCreateLink(req, false)) {
			return UnexecutableCommand.INSTANCE;
		}
		if (req.getContainmentFeature() == null) {
			req.setContainmentFeature(Alk_compPackage.eINSTANCE.getAbstractComponent_Binding());
		}
		return getMSLWrapper(new CreateIncomingConnector3001Command(req) {

			protected EObject getElementToEdit() {
				return element;
			}
		});
	}

	/**
	 * @generated
	 */
	private static class CreateIncomingConnector3001Command extends CreateRelationshipCommand {

		/**
		 * @generated
		 */
		public CreateIncomingConnector3001Command(CreateRelationshipRequest req) {
			super(req);
		}

		/**
		 * @generated
		 */
		protected org.eclipse.emf.ecore.EClass getEClassToEdit() {
			return Alk_compPackage.eINSTANCE.getAbstractComponent();
		}

		/**
		 * @generated
		 */
		protected void setElementToEdit(EObject element) {
			throw new UnsupportedOperationException();
		}

		/**
		 * @generated
		 */
		@Override
		protected EObject doDefaultElementCreation() {
			Connector newElement = (Connector) super.doDefaultElementCreation();
			if (newElement != null) {
				newElement.setRequired((Port) getTarget());
				newElement.setProvided((Port) getSource());
				Alk_compElementTypes.Initializers.Connector_3001.init(newElement);
			}
			return newElement;
		}
	}

	/**
	 * @generated
	 */
	protected Command getCreateStartOutgoingConnector3002Command(CreateRelationshipRequest req) {
		if (!LinkConstraints.Connector_3002.canCreateLink(req, false)) {
			return UnexecutableCommand.INSTANCE;
		}
		return new Command() {
		};
	}

	/**
	 * @generated
	 */
	protected Command getCreateCompleteIncomingConnector3002Command(CreateRelationshipRequest req) {
		if (!(req.getSource() instanceof Port)) {
			return UnexecutableCommand.INSTANCE;
		}
		final AbstractComponent element = (AbstractComponent) getRelationshipContainer(req.getSource(),
				Alk_compPackage.eINSTANCE.getAbstractComponent(), req.getElementType());
		if (element == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.Connector_3002.canCreateLink(req, false)) {
			return UnexecutableCommand.INSTANCE;
		}
		if (req.getContainmentFeature() == null) {
			req.setContainmentFeature(Alk_compPackage.eINSTANCE.getAbstractComponent_Binding());
		}
		return getMSLWrapper(new CreateIncomingConnector3002Command(req) {

			protected EObject getElementToEdit() {
				return element;
			}
		});
	}

	/**
	 * @generated
	 */
	private static class CreateIncomingConnector3002Command extends CreateRelationshipCommand {

		/**
		 * @generated
		 */
		public CreateIncomingConnector3002Command(CreateRelationshipRequest req) {
			super(req);
		}

		/**
		 * @generated
		 */
		protected org.eclipse.emf.ecore.EClass getEClassToEdit() {
			return Alk_compPackage.eINSTANCE.getAbstractComponent();
		}

		/**
		 * @generated
		 */
		protected void setElementToEdit(EObject element) {
			throw new UnsupportedOperationException();
		}

		/**
		 * @generated
		 */
		@Override
		protected EObject doDefaultElementCreation() {
			Connector newElement = (Connector) super.doDefaultElementCreation();
			if (newElement != null) {
				newElement.setRequired((Port) getTarget());
				newElement.setProvided((Port) getSource());
				Alk_compElementTypes.Initializers.Connector_3002.init(newElement);
			}
			return newElement;
		}
	}

}
