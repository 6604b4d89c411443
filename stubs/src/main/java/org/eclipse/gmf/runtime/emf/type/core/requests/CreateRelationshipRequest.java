/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest, which no registry
 * serves: create a relationship from a source to a target; the target is null while only the
 * source end has been chosen.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateRelationshipRequest extends CreateElementRequest {

	private final EObject source;

	private EObject target;

	public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, EObject source,
			EObject target, IElementType elementType) {
		super(editingDomain, null, elementType);
		this.source = source;
		this.target = target;
	}

	public Object getEditHelperContext() {
		return getContainer() != null ? getContainer() : source;
	}

	public EObject getSource() {
		return source;
	}

	public EObject getTarget() {
		return target;
	}

	public void setTarget(EObject target) {
		this.target = target;
	}
}
