/*
 * Stand-in for the EMF Transaction type org.eclipse.emf.transaction.util.TransactionUtil (EMF
 * Transaction 1.1, the only version served, does not run outside Eclipse).
 */
package org.eclipse.emf.transaction.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionUtil {

	/** The editing domain whose resource set holds the object's resource, null if none. */
	public static TransactionalEditingDomain getEditingDomain(EObject eObject) {
		Resource resource = eObject == null ? null : eObject.eResource();
		if (resource == null || resource.getResourceSet() == null) {
			return null;
		}
		Object provider = EcoreUtil.getAdapter(resource.getResourceSet().eAdapters(), IEditingDomainProvider.class);
		EditingDomain domain = provider == null ? null : ((IEditingDomainProvider) provider).getEditingDomain();
		return domain instanceof TransactionalEditingDomain ? (TransactionalEditingDomain) domain : null;
	}
}
