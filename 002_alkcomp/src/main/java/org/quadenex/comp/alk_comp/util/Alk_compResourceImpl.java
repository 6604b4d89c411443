package org.quadenex.comp.alk_comp.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see org.quadenex.comp.alk_comp.util.Alk_compResourceFactoryImpl
 * @generated
 */
public class Alk_compResourceImpl extends XMIResourceImpl {
	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the resource.
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public Alk_compResourceImpl(URI uri) {
		super(uri);
	}

} //Alk_compResourceImpl
