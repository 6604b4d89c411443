/*
 * Stand-in for the EMF Transaction type org.eclipse.emf.transaction.TransactionalEditingDomain. The
 * registry serves EMF Transaction only in version 1.1, which does not run outside Eclipse (with
 * this platform creating a domain fails with NoSuchMethodError Platform.getJobManager()). Here the
 * domain is an EMF.Edit editing domain with an id; its changes are made and undone by EMF Workspace
 * operations (AbstractEMFOperation), without transactions of their own.
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

public interface TransactionalEditingDomain extends EditingDomain {

	void setID(String id);

	interface Factory {

		Factory INSTANCE = new TransactionalEditingDomainImpl.FactoryImpl();

		TransactionalEditingDomain createEditingDomain();
	}
}
