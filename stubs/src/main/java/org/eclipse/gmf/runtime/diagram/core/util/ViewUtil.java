/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.util.ViewUtil, which no
 * registry serves.
 */
package org.eclipse.gmf.runtime.diagram.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;

public class ViewUtil {

	/** The view's semantic element, resolved if it is a proxy; null if it cannot be resolved. */
	public static EObject resolveSemanticElement(View view) {
		EObject element = view == null ? null : view.getElement();
		if (element != null && element.eIsProxy()) {
			element = EcoreUtil.resolve(element, view);
			return element.eIsProxy() ? null : element;
		}
		return element;
	}
}
