package org.quadenex.comp.alk_comp.util;

import java.util.Map;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * <!-- begin-user-doc -->
 * This class contains helper methods to serialize and deserialize XML documents
 * <!-- end-user-doc -->
 * @generated
 */
public class Alk_compXMLProcessor extends XMLProcessor {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Alk_compXMLProcessor() {
		super((EPackage.Registry.INSTANCE));
		Alk_compPackage.eINSTANCE.eClass();
	}
	
	/**
	 * Register for "*" and "xml" file extensions the Alk_compResourceFactoryImpl factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Map getRegistrations() {
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new Alk_compResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new Alk_compResourceFactoryImpl());
		}
		return registrations;
	}

} //Alk_compXMLProcessor
