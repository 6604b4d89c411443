package org.quadenex.comp.alk_comp.diagram.edit.policies;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.expressions.Alk_compAbstractExpression;
import org.quadenex.comp.alk_comp.diagram.expressions.Alk_compOCLFactory;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IEditHelperContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class Alk_compBaseItemSemanticEditPolicy extends SemanticEditPolicy {

	/**
	 * @generated
	 */
	protected Command getSemanticCommand(IEditCommandRequest request) {
		IEditCommandRequest completedRequest = completeRequest(request);
		Object editHelperContext = completedRequest.getEditHelperContext();
		if (editHelperContext instanceof View
				|| (editHelperContext instanceof IEditHelperContext && ((IEditHelperContext) editHelperContext)
						.getEObject() instanceof View)) {
			return null;
		}
		if (editHelperContext == null) {
			EObject element = ViewUtil
					.resolveSemanticElement((View) getHost().getModel());
			editHelperContext = element;
		}
		IElementType elementType = ElementTypeRegistry.getInstance()
				.getElementType(editHelperContext);
		if (elementType == ElementTypeRegistry.getInstance().getType(
				"org.eclipse.gmf.runtime.emf.type.core.default")) {
			elementType = null;
		}
		Command epCommand = getSemanticCommandSwitch(completedRequest);
		if (epCommand != null) {
			completedRequest
					.setParameter(
							"edit policy command", epCommand instanceof ICommandProxy ? ((ICommandProxy) epCommand).getICommand() : new CommandProxy(epCommand)); //$NON-NLS-1$
		}
		Command ehCommand = null;
		if (elementType != null) {
			ICommand command = elementType.getEditCommand(completedRequest);
			if (command != null) {
				if (!(command instanceof CompositeTransactionalCommand)) {
					TransactionalEditingDomain domain = ((IGraphicalEditPart) getHost())
							.getEditingDomain();
					command = new CompositeTransactionalCommand(domain, null)
							.compose(command);
				}
				ehCommand = new ICommandProxy(command);
			}
		}

		boolean shouldProceed = true;
		if (completedRequest instanceof DestroyRequest) {
			shouldProceed = shouldProceed((DestroyRequest) completedRequest);
		}
		if (shouldProceed) {
			if (completedRequest instanceof DestroyRequest) {

				TransactionalEditingDomain domain = ((IGraphicalEditPart) getHost())
						.getEditingDomain();
				Command deleteViewCommand = new ICommandProxy(
						new DeleteCommand(domain, (View) getHost().getModel()));
				ehCommand = ehCommand == null ? deleteViewCommand
						: ehCommand.chain(deleteViewCommand);
			}
			return ehCommand;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getSemanticCommandSwitch(IEditCommandRequest req) {
		if (req instanceof CreateRelationshipRequest) {
			return getCreateRelationshipCommand((CreateRelationshipRequest) req);
		} else if (req instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) req);
		} else if (req instanceof ConfigureRequest) {
			return getConfigureCommand((ConfigureRequest) req);
		} else if (req instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) req);
		} else if (req instanceof DestroyReferenceRequest) {
			return getDestroyReferenceCommand((DestroyReferenceRequest) req);
		} else if (req instanceof DuplicateElementsRequest) {
			return getDuplicateCommand((DuplicateElementsRequest) req);
		} else if (req instanceof GetEditContextRequest) {
			return getEditContextCommand((GetEditContextRequest) req);
		} else if (req instanceof MoveRequest) {
			return getMoveCommand((MoveRequest) req);
		} else if (req instanceof ReorientReferenceRelationshipRequest) {
			return getReorientReferenceRelationshipCommand((ReorientReferenceRelationshipRequest) req);
		} else if (req instanceof ReorientRelationshipRequest) {
			return getReorientRelationshipCommand((ReorientRelationshipRequest) req);
		} else if (req instanceof SetRequest) {
			return getSetCommand((SetRequest) req);
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getConfigureCommand(ConfigureRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getCreateCommand(CreateElementRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getSetCommand(SetRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getEditContextCommand(GetEditContextRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDestroyReferenceCommand(DestroyReferenceRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDuplicateCommand(DuplicateElementsRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getMoveCommand(MoveRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getReorientReferenceRelationshipCommand(
			ReorientReferenceRelationshipRequest req) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * @generated
	 */
	protected Command getReorientRelationshipCommand(
			ReorientRelationshipRequest req) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * @generated
	 */
	protected Command getMSLWrapper(ICommand cmd) {
		return new ICommandProxy(cmd);
	}

	/**
	 * Returns semantic element for which edit policy is invoked.
	 * 
	 * @generated
	 */
	protected EObject getSemanticElement() {
		return ViewUtil.resolveSemanticElement((View) getHost().getModel());
	}

	/**
	 * @generated
	 */
	protected EObject getRelationshipContainer(EObject element,
			EClass containerClass, IElementType relationshipType) {
		for (; element != null; element = element.eContainer()) {
			if (containerClass.isSuperTypeOf(element.eClass())) {
				return element;
			}
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected static class LinkConstraints {
		/**
		 * @generated
		 */
		public static final LinkConstraints Connector_3001 = createConnector_3001();
		/**
		 * @generated
		 */
		public static final LinkConstraints Connector_3002 = createConnector_3002();

		/**
		 * @generated
		 */
		private static final String OPPOSITE_END_VAR = "oppositeEnd"; //$NON-NLS-1$
		/**
		 * @generated
		 */
		private Alk_compAbstractExpression srcEndInv;
		/**
		 * @generated
		 */
		private Alk_compAbstractExpression targetEndInv;

		/**
		 * @generated NOT
		 */
		private static LinkConstraints createConnector_3001() {
			Map sourceEnv = new HashMap(3);
			sourceEnv.put(OPPOSITE_END_VAR,
					Alk_compPackage.eINSTANCE.getPort());
			Alk_compAbstractExpression srcEndConstraint = Alk_compOCLFactory.getExpression("(self <> oppositeEnd) and (self.oclIsTypeOf(ProvidedPort)) and ( Connector.allInstances()->select(i |  i.type='assembly' and i.required=oppositeEnd)->size() = 0 ) and (Component.allInstances()->select(c | c.port->exists(p | p=self))->asSequence()->first() <> Component.allInstances()->select(c | c.port->exists(p | p=oppositeEnd))->asSequence()->first() ) and ( ( (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p | p=self)))->isEmpty()) and (Component.allInstances()->select(c | c.component->exists(c2 | c2.port->exists(p | p=oppositeEnd))))->isEmpty() ) or ( Component.allInstances()->select(c | c.component->exists(c3 | c3.port->exists(p | p=self)))->includesAll( Component.allInstances()->select(c | c.component->exists(c4 | c4.port->exists(p | p=oppositeEnd))) ) ) )", Alk_compPackage.eINSTANCE.getPort(), sourceEnv); //$NON-NLS-1$

			Map targetEnv = new HashMap(3);
			targetEnv.put(OPPOSITE_END_VAR,
					Alk_compPackage.eINSTANCE.getPort());
			Alk_compAbstractExpression targetEndConstraint = Alk_compOCLFactory.getExpression("(self.oclIsTypeOf(RequiredPort)) and ( ( (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p | p=self)))->isEmpty()) and (Component.allInstances()->select(c | c.component->exists(c2 | c2.port->exists(p | p=oppositeEnd))))->isEmpty() ) or ( Component.allInstances()->select(c | c.component->exists(c3 | c3.port->exists(p | p=self)))->includesAll( Component.allInstances()->select(c | c.component->exists(c4 | c4.port->exists(p | p=oppositeEnd))) ) ) )", Alk_compPackage.eINSTANCE.getPort(), targetEnv); //$NON-NLS-1$
			return new LinkConstraints(srcEndConstraint, targetEndConstraint);
		}

		/**
		 * @generated NOT
		 */
		private static LinkConstraints createConnector_3002() {
			Map sourceEnv = new HashMap(3);
			sourceEnv.put(OPPOSITE_END_VAR,
					Alk_compPackage.eINSTANCE.getPort());
			Alk_compAbstractExpression srcEndConstraint = Alk_compOCLFactory.getExpression("(self <> oppositeEnd)  and (self.oclIsTypeOf(ProvidedPort) implies (Connector.allInstances()->select(i | ( i.type='delegate' and i.provided=self ))->size() = 0) ) and (self.oclIsTypeOf(RequiredPort) implies (Connector.allInstances()->select(i | ( i.type='delegate' and i.provided=self ))->size() = 0) )", Alk_compPackage.eINSTANCE.getPort(), sourceEnv); //$NON-NLS-1$

			Map targetEnv = new HashMap(3);
			targetEnv.put(OPPOSITE_END_VAR,
					Alk_compPackage.eINSTANCE.getPort());
			Alk_compAbstractExpression targetEndConstraint = Alk_compOCLFactory.getExpression( "(self.type = oppositeEnd.type) and ( self.oclIsTypeOf(ProvidedPort) implies (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p1 | p1=oppositeEnd)))->exists(c2 | c2.port->exists(p2 | p2=self))) ) and ( self.oclIsTypeOf(RequiredPort) implies (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p1 | p1=self)))->exists(c2 | c2.port->exists(p2 | p2=oppositeEnd))) )", Alk_compPackage.eINSTANCE.getPort(), targetEnv); //$NON-NLS-1$		
			return new LinkConstraints(srcEndConstraint, targetEndConstraint);
		}

		/**
		 * @generated
		 */
		public LinkConstraints(Alk_compAbstractExpression sourceEnd,
				Alk_compAbstractExpression targetEnd) {
			srcEndInv = sourceEnd;
			targetEndInv = targetEnd;
		}

		/**
		 * @generated
		 */
		public boolean canCreateLink(CreateRelationshipRequest req,
				boolean isBackDirected) {
			Object source = req.getSource();
			Object target = req.getTarget();
			Alk_compAbstractExpression srcEndConstraint = isBackDirected ? targetEndInv
					: srcEndInv;
			Alk_compAbstractExpression targetEndConstraint = null;
			if (req.getTarget() != null) {
				targetEndConstraint = isBackDirected ? srcEndInv
						: targetEndInv;
			}
			boolean isSourceAccepted = srcEndConstraint != null ? evaluate(
					srcEndConstraint, source, target, false) : true;
			if (!isSourceAccepted || targetEndConstraint == null) {
				return isSourceAccepted;
			}
			return evaluate(targetEndConstraint, target, source, true);
		}

		/**
		 * @generated
		 */
		private static boolean evaluate(Alk_compAbstractExpression constraint,
				Object sourceEnd, Object oppositeEnd, boolean clearEnv) {
			Map evalEnv = Collections.singletonMap(OPPOSITE_END_VAR,
					oppositeEnd);
			try {
				Object val = constraint.evaluate(sourceEnd, evalEnv);
				return val instanceof Boolean ? ((Boolean) val).booleanValue()
						: false;
			} catch (Exception e) {
				Alk_compDiagramEditorPlugin.getInstance().logError(
						"Link constraint evaluation error", e); //$NON-NLS-1$
				return false;
			}
		}
	}
}
