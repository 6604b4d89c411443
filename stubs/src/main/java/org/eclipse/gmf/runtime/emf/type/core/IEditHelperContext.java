/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.IEditHelperContext, which
 * no registry serves.
 */
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

public interface IEditHelperContext {

	EObject getEObject();
}
