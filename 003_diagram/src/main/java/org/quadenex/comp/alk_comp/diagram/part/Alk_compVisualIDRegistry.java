package org.quadenex.comp.alk_comp.diagram.part;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.ProvidedPort;
import org.quadenex.comp.alk_comp.RequiredPort;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.quadenex.comp.alk_comp.diagram.expressions.Alk_compAbstractExpression;
import org.quadenex.comp.alk_comp.diagram.expressions.Alk_compOCLFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This registry is used to determine which type of visual object should be
 * created for the corresponding Diagram, Node, ChildNode or Link represented
 * by a domain model object.
 * 
 */
public class Alk_compVisualIDRegistry {

	/**
	 * @generated
	 */
	private static final String DEBUG_KEY = Alk_compDiagramEditorPlugin
			.getInstance().getBundle().getSymbolicName()
			+ "/debug/visualID"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static int getVisualID(View view) {
		if (view instanceof Diagram) {
			if (EnvelopEditPart.MODEL_ID.equals(view.getType())) {
				return 79;
			} else {
				return -1;
			}
		}
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getVisualID(view.getType());
	}

	/**
	 * @generated
	 */
	public static String getModelID(View view) {
		View diagram = view.getDiagram();
		while (view != diagram) {
			EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
			if (annotation != null) {
				return (String) annotation.getDetails().get("modelID"); //$NON-NLS-1$
			}
			view = (View) view.eContainer();
		}
		return (diagram != null) ? diagram.getType() : null;
	}

	/**
	 * @generated
	 */
	public static int getVisualID(String type) {
		try {
			return Integer.parseInt(type);
		} catch (NumberFormatException e) {
			if (Boolean.TRUE.toString().equalsIgnoreCase(
					Platform.getDebugOption(DEBUG_KEY))) {
				Alk_compDiagramEditorPlugin.getInstance().logError(
						"Unable to parse view type as a visualID number: "
								+ type);
			}
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static String getType(int visualID) {
		return Integer.toString(visualID);
	}

	/**
	 * @generated
	 */
	public static int getDiagramVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		EClass eClass = domainElement.eClass();
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getDiagramVisualID(domainElement, eClass);
	}

	/**
	 * @generated
	 */
	private static int getDiagramVisualID(EObject domainElement, EClass eClass) {
		if (Alk_compPackage.eINSTANCE.getEnvelop().isSuperTypeOf(eClass)
				&& isDiagramEnvelop_79((Envelop) domainElement)) {
			return 79;
		}
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getUnrecognizedDiagramID(domainElement);
	}

	/**
	 * @generated
	 */
	public static int getNodeVisualID(View containerView, EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		EClass domainElementEClass = domainElement.eClass();
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getNodeVisualID(containerView, domainElement,
						domainElementEClass, null);
	}

	/**
	 * @generated
	 */
	public static int getNodeVisualID(View containerView,
			EObject domainElement, EClass domainElementEClass, String type) {
		String containerModelID = org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getModelID(containerView);
		if (!EnvelopEditPart.MODEL_ID.equals(containerModelID)) {
			return -1;
		}
		int containerVisualID;
		if (EnvelopEditPart.MODEL_ID.equals(containerModelID)) {
			containerVisualID = org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = 79;
			} else {
				return -1;
			}
		}
		int nodeVisualID = type != null ? org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getVisualID(type)
				: -1;
		switch (containerVisualID) {
		case 79:
			if ((type == null || 1001 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getComponent().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeComponent_1001((Component) domainElement))) {
				return 1001;
			}
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedEnvelop_79ChildNodeID(domainElement, type);
		case 1001:
			if (4002 == nodeVisualID) {
				return 4002;
			}
			if (5001 == nodeVisualID) {
				return 5001;
			}
			if ((type == null || 2002 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getProvidedPort().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeProvidedPort_2002((ProvidedPort) domainElement))) {
				return 2002;
			}
			if ((type == null || 2003 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getRequiredPort().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeRequiredPort_2003((RequiredPort) domainElement))) {
				return 2003;
			}
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedComponent_1001ChildNodeID(domainElement,
							type);
		case 2001:
			if (4001 == nodeVisualID) {
				return 4001;
			}
			if (5002 == nodeVisualID) {
				return 5002;
			}
			if ((type == null || 2002 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getProvidedPort().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeProvidedPort_2002((ProvidedPort) domainElement))) {
				return 2002;
			}
			if ((type == null || 2003 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getRequiredPort().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeRequiredPort_2003((RequiredPort) domainElement))) {
				return 2003;
			}
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedComponent_2001ChildNodeID(domainElement,
							type);
		case 2002:
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedProvidedPort_2002ChildNodeID(
							domainElement, type);
		case 2003:
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedRequiredPort_2003ChildNodeID(
							domainElement, type);
		case 5001:
			if ((type == null || 2001 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getComponent().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeComponent_2001((Component) domainElement))) {
				return 2001;
			}
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedComponentComponentCompartment_5001ChildNodeID(
							domainElement, type);
		case 5002:
			if ((type == null || 2001 == nodeVisualID)
					&& Alk_compPackage.eINSTANCE.getComponent().isSuperTypeOf(
							domainElementEClass)
					&& (domainElement == null || isNodeComponent_2001((Component) domainElement))) {
				return 2001;
			}
			return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
					.getUnrecognizedComponentComponentCompartment_5002ChildNodeID(
							domainElement, type);
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static int getLinkWithClassVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		EClass eClass = domainElement.eClass();
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getLinkWithClassVisualID(domainElement, eClass);
	}

	/**
	 * @generated
	 */
	public static int getLinkWithClassVisualID(EObject domainElement,
			EClass domainElementEClass) {
		if (Alk_compPackage.eINSTANCE.getConnector().isSuperTypeOf(
				domainElementEClass)
				&& (domainElement == null || isLinkWithClassConnector_3001((Connector) domainElement))) {
			return 3001;
		}
		if (Alk_compPackage.eINSTANCE.getConnector().isSuperTypeOf(
				domainElementEClass)
				&& (domainElement == null || isLinkWithClassConnector_3002((Connector) domainElement))) {
			return 3002;
		}
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry
				.getUnrecognizedLinkWithClassID(domainElement);
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isDiagramEnvelop_79(Envelop element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedDiagramID(EObject element) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeComponent_1001(Component element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeComponent_2001(Component element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeProvidedPort_2002(ProvidedPort element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeRequiredPort_2003(RequiredPort element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedComponent_1001ChildNodeID(
			EObject element, String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedComponent_2001ChildNodeID(EObject element,
			String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedProvidedPort_2002ChildNodeID(
			EObject element, String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedRequiredPort_2003ChildNodeID(
			EObject element, String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedComponentComponentCompartment_5001ChildNodeID(
			EObject element, String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedComponentComponentCompartment_5002ChildNodeID(
			EObject element, String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedEnvelop_79ChildNodeID(EObject element,
			String type) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static int getUnrecognizedLinkWithClassID(EObject element) {
		return -1; // incorrect VisualID
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isLinkWithClassConnector_3001(Connector element) {
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry.Connector_3001
				.matches(element);
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isLinkWithClassConnector_3002(Connector element) {
		return org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry.Connector_3002
				.matches(element);
	}

	/**
	 * @generated
	 */
	private static final Matcher Connector_3001 = new Matcher(
			Alk_compOCLFactory.getExpression("self.type = 'assembly'", //$NON-NLS-1$
					Alk_compPackage.eINSTANCE.getConnector()));

	/**
	 * @generated
	 */
	private static final Matcher Connector_3002 = new Matcher(
			Alk_compOCLFactory.getExpression("self.type = 'delegate'", //$NON-NLS-1$
					Alk_compPackage.eINSTANCE.getConnector()));

	/**
	 * Tells whether a domain element satisfies a boolean condition expression.
	 * 
	 * @generated
	 */
	static class Matcher {

		/**
		 * @generated
		 */
		private Alk_compAbstractExpression condition;

		/**
		 * @generated
		 */
		Matcher(Alk_compAbstractExpression conditionExpression) {
			condition = conditionExpression;
		}

		/**
		 * @generated
		 */
		boolean matches(EObject object) {
			Object result = condition.evaluate(object);
			if (result instanceof Boolean) {
				return ((Boolean) result).booleanValue();
			}
			return false;
		}

	}

}
