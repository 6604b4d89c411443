package org.quadenex.comp.alk_comp.util;

import java.util.List;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.DocumentRoot;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.Importable;
import org.quadenex.comp.alk_comp.Operation;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.Property;
import org.quadenex.comp.alk_comp.ProvidedPort;
import org.quadenex.comp.alk_comp.RequiredPort;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see org.quadenex.comp.alk_comp.Alk_compPackage
 * @generated
 */
public class Alk_compSwitch {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static Alk_compPackage modelPackage;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Alk_compSwitch() {
		if (modelPackage == null) {
			modelPackage = Alk_compPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case Alk_compPackage.DOCUMENT_ROOT: {
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				Object result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.ENVELOP: {
				Envelop envelop = (Envelop)theEObject;
				Object result = caseEnvelop(envelop);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.ABSTRACT_COMPONENT: {
				AbstractComponent abstractComponent = (AbstractComponent)theEObject;
				Object result = caseAbstractComponent(abstractComponent);
				if (result == null) result = caseImportable(abstractComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.COMPONENT: {
				Component component = (Component)theEObject;
				Object result = caseComponent(component);
				if (result == null) result = caseAbstractComponent(component);
				if (result == null) result = caseImportable(component);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.PORT: {
				Port port = (Port)theEObject;
				Object result = casePort(port);
				if (result == null) result = caseImportable(port);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.PROVIDED_PORT: {
				ProvidedPort providedPort = (ProvidedPort)theEObject;
				Object result = caseProvidedPort(providedPort);
				if (result == null) result = casePort(providedPort);
				if (result == null) result = caseImportable(providedPort);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.REQUIRED_PORT: {
				RequiredPort requiredPort = (RequiredPort)theEObject;
				Object result = caseRequiredPort(requiredPort);
				if (result == null) result = casePort(requiredPort);
				if (result == null) result = caseImportable(requiredPort);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.PROPERTY: {
				Property property = (Property)theEObject;
				Object result = caseProperty(property);
				if (result == null) result = caseImportable(property);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.OPERATION: {
				Operation operation = (Operation)theEObject;
				Object result = caseOperation(operation);
				if (result == null) result = caseImportable(operation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.IMPORTABLE: {
				Importable importable = (Importable)theEObject;
				Object result = caseImportable(importable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case Alk_compPackage.CONNECTOR: {
				Connector connector = (Connector)theEObject;
				Object result = caseConnector(connector);
				if (result == null) result = caseImportable(connector);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * <!-- begin-model-doc -->
	 * This is the root of the XMI.
	 * <!-- end-model-doc -->
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Envelop</em>'.
	 * <!-- begin-model-doc -->
	 * This is the model root.
	 * <!-- end-model-doc -->
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Envelop</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEnvelop(Envelop object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Component</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAbstractComponent(AbstractComponent object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Component</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseComponent(Component object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Port</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Port</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePort(Port object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Provided Port</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Provided Port</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseProvidedPort(ProvidedPort object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Required Port</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Required Port</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRequiredPort(RequiredPort object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseProperty(Property object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Operation</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseOperation(Operation object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Importable</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Importable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseImportable(Importable object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>Connector</em>'.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connector</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseConnector(Connector object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //Alk_compSwitch
