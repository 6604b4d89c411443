/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest,
 * which no registry serves: a request to edit the model, answered by the edit helper of the element
 * type of its edit helper context.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.List;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IEditCommandRequest {

	Object getEditHelperContext();

	TransactionalEditingDomain getEditingDomain();

	List getElementsToEdit();

	String getLabel();

	void setParameter(String name, Object value);

	Object getParameter(String name);
}
