/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest,
 * which no registry serves: create an element of a type in a container.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateElementRequest extends AbstractEditCommandRequest {

	private final EObject container;

	private final IElementType elementType;

	private EReference containmentFeature;

	private EObject newElement;

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container,
			IElementType elementType) {
		super(editingDomain);
		this.container = container;
		this.elementType = elementType;
	}

	public Object getEditHelperContext() {
		return container;
	}

	public EObject getContainer() {
		return container;
	}

	public IElementType getElementType() {
		return elementType;
	}

	/**
	 * Stays null until it is set here, while GMF's request finds a default containment feature of
	 * the container that fits the element type.
	 */
	public EReference getContainmentFeature() {
		return containmentFeature;
	}

	public void setContainmentFeature(EReference containmentFeature) {
		this.containmentFeature = containmentFeature;
	}

	public EObject getNewElement() {
		return newElement;
	}

	public void setNewElement(EObject newElement) {
		this.newElement = newElement;
	}
}
