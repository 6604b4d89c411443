/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil, which no
 * registry serves.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EMFCoreUtil {

	/** The element's id within its resource (its URI fragment). */
	public static String getProxyID(EObject eObject) {
		return eObject == null ? null : EcoreUtil.getURI(eObject).fragment();
	}
}
