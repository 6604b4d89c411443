/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest,
 * which no registry serves: destroy an element.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DestroyElementRequest extends DestroyRequest {

	private final EObject elementToDestroy;

	public DestroyElementRequest(TransactionalEditingDomain editingDomain, EObject elementToDestroy,
			boolean confirmationRequired) {
		super(editingDomain);
		this.elementToDestroy = elementToDestroy;
	}

	public Object getEditHelperContext() {
		return elementToDestroy;
	}

	public EObject getElementToDestroy() {
		return elementToDestroy;
	}
}
