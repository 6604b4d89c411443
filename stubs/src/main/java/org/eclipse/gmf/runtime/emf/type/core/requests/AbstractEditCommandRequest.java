/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.type.core.requests.AbstractEditCommandRequest, which no registry
 * serves.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class AbstractEditCommandRequest implements IEditCommandRequest {

	private final TransactionalEditingDomain editingDomain;

	private final Map<String, Object> parameters = new HashMap<String, Object>();

	protected AbstractEditCommandRequest(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public List getElementsToEdit() {
		Object context = getEditHelperContext();
		return context == null ? Collections.EMPTY_LIST : Collections.singletonList(context);
	}

	/**
	 * Gives the simple name of the request's class as the label, where the GMF request returns the
	 * label stored for it.
	 */
	public String getLabel() {
		return getClass().getSimpleName();
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}
}
