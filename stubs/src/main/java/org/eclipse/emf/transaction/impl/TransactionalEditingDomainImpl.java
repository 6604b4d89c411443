/*
 * Stand-in for the EMF Transaction type org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl
 * (EMF Transaction 1.1, the only version served, does not run outside Eclipse): an adapter factory
 * editing domain on a new resource set, which it marks so that TransactionUtil finds it from the
 * set's objects.
 */
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain implements TransactionalEditingDomain {

	private String id;

	public TransactionalEditingDomainImpl(ResourceSet resourceSet) {
		super(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), new BasicCommandStack(),
				resourceSet);
		resourceSet.eAdapters().add(new DomainProvider());
	}

	public void setID(String id) {
		this.id = id;
	}

	private class DomainProvider extends AdapterImpl implements IEditingDomainProvider {

		public boolean isAdapterForType(Object type) {
			return type == IEditingDomainProvider.class;
		}

		public EditingDomain getEditingDomain() {
			return TransactionalEditingDomainImpl.this;
		}
	}

	public static class FactoryImpl implements TransactionalEditingDomain.Factory {

		public TransactionalEditingDomain createEditingDomain() {
			return new TransactionalEditingDomainImpl(new ResourceSetImpl());
		}
	}
}
