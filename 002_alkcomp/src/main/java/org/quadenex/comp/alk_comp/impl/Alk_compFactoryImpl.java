/*
 * Creates the model objects of the Alk_comp package, either from an EClass through the reflective
 * create method or through the typed create methods. The component, port, property, operation and
 * connector objects each receive a freshly generated UUID as their id. init is the entry point: it
 * returns the factory already registered for the package namespace URI. It builds a new instance
 * only when no factory is registered or the lookup fails.
 */
package org.quadenex.comp.alk_comp.impl;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.DocumentRoot;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.Operation;
import org.quadenex.comp.alk_comp.Property;
import org.quadenex.comp.alk_comp.ProvidedPort;
import org.quadenex.comp.alk_comp.RequiredPort;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class Alk_compFactoryImpl extends EFactoryImpl implements Alk_compFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static Alk_compFactory init() {
        // A lookup failure is logged and swallowed so that init still returns a usable factory. A
        // null result from the registry falls through to the same new-instance path.
        try {
            Alk_compFactory theAlk_compFactory = (Alk_compFactory)EPackage.Registry.INSTANCE.getEFactory(Alk_compPackage.eNS_URI);
            if (theAlk_compFactory != null) {
                return theAlk_compFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new Alk_compFactoryImpl();
    }

	/**
	 * Creates an instance of the factory.
	 */
	public Alk_compFactoryImpl() {
        super();
    }

	/**
	 * The EClass's classifier ID selects the matching typed create method, so reflective creation
	 * also assigns generated ids. An EClass whose ID matches none of the nine cases throws
	 * IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case Alk_compPackage.DOCUMENT_ROOT: return createDocumentRoot();
            case Alk_compPackage.ENVELOP: return createEnvelop();
            case Alk_compPackage.ABSTRACT_COMPONENT: return createAbstractComponent();
            case Alk_compPackage.COMPONENT: return createComponent();
            case Alk_compPackage.PROVIDED_PORT: return createProvidedPort();
            case Alk_compPackage.REQUIRED_PORT: return createRequiredPort();
            case Alk_compPackage.PROPERTY: return createProperty();
            case Alk_compPackage.OPERATION: return createOperation();
            case Alk_compPackage.CONNECTOR: return createConnector();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

	/**
	 * Document roots and envelopes are created without an id, unlike the other types built here.
	 */
	public DocumentRoot createDocumentRoot() {
        DocumentRootImpl documentRoot = new DocumentRootImpl();
        return documentRoot;
    }

	public Envelop createEnvelop() {
        EnvelopImpl envelop = new EnvelopImpl();
        return envelop;
    }

	/**
	 * generateUUID returns a new string on every call. Setting it through setId sends a
	 * notification only if adapters are already attached, which a new object has none of.
	 */
	public AbstractComponent createAbstractComponent() {
        AbstractComponentImpl abstractComponent = new AbstractComponentImpl();
        
        String id = EcoreUtil.generateUUID();
        abstractComponent.setId(id);
        
        return abstractComponent;
    }

	public Component createComponent() {
        ComponentImpl component = new ComponentImpl();
        
        String id = EcoreUtil.generateUUID();
        component.setId(id);
        
        return component;
    }

	public ProvidedPort createProvidedPort() {
        ProvidedPortImpl providedPort = new ProvidedPortImpl();
        
        String id = EcoreUtil.generateUUID();
        providedPort.setId(id);
        
        return providedPort;
    }

	public RequiredPort createRequiredPort() {
        RequiredPortImpl requiredPort = new RequiredPortImpl();
        
        String id = EcoreUtil.generateUUID();
        requiredPort.setId(id);

		return requiredPort;
    }

	public Property createProperty() {
        PropertyImpl property = new PropertyImpl();
        
        String id = EcoreUtil.generateUUID();
        property.setId(id);
        
        return property;
    }

	public Operation createOperation() {
        OperationImpl operation = new OperationImpl();
        
        String id = EcoreUtil.generateUUID();
        operation.setId(id);
        
        return operation;
    }

	public Connector createConnector() {
        ConnectorImpl connector = new ConnectorImpl();
        
        String id = EcoreUtil.generateUUID();
        connector.setId(id);
        
        return connector;
    }

	/**
	 * Casts this factory's EPackage, so it assumes the factory is bound to the Alk_comp package.
	 */
	public Alk_compPackage getAlk_compPackage() {
        return (Alk_compPackage)getEPackage();
    }

	/**
	 * Returns the package singleton without needing a factory instance.
	 */
	public static Alk_compPackage getPackage() {
        return Alk_compPackage.eINSTANCE;
    }

} //Alk_compFactoryImpl
