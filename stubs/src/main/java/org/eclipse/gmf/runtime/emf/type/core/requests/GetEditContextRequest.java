/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest,
 * which no registry serves (the editor only tests requests for this type).
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class GetEditContextRequest extends AbstractEditCommandRequest {

	protected GetEditContextRequest(TransactionalEditingDomain editingDomain) {
		super(editingDomain);
	}
}
