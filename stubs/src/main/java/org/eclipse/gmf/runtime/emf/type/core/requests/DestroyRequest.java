/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class DestroyRequest extends AbstractEditCommandRequest {

	protected DestroyRequest(TransactionalEditingDomain editingDomain) {
		super(editingDomain);
	}
}
