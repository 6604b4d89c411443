/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest, which
 * no registry serves: set a feature of an element to a value (add the value to a many-valued one).
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SetRequest extends AbstractEditCommandRequest {

	private final EObject elementToEdit;

	private final EStructuralFeature feature;

	private final Object value;

	public SetRequest(TransactionalEditingDomain editingDomain, EObject elementToEdit,
			EStructuralFeature feature, Object value) {
		super(editingDomain);
		this.elementToEdit = elementToEdit;
		this.feature = feature;
		this.value = value;
	}

	public Object getEditHelperContext() {
		return elementToEdit;
	}

	public EObject getElementToEdit() {
		return elementToEdit;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	public Object getValue() {
		return value;
	}
}
