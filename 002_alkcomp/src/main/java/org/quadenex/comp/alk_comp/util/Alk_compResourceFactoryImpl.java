package org.quadenex.comp.alk_comp.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource Factory</b> associated with the package.
 * <!-- end-user-doc -->
 * @see org.quadenex.comp.alk_comp.util.Alk_compResourceImpl
 * @generated
 */
public class Alk_compResourceFactoryImpl extends ResourceFactoryImpl {
	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the resource.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Resource createResource(URI uri) {
		Resource result =  new Alk_compResourceImpl(uri);
		return result;
	}

} //Alk_compResourceFactoryImpl
