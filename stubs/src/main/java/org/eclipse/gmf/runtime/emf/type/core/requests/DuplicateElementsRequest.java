/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest, which no registry serves:
 * duplicate elements in their containers. The map from each duplicated element (children included)
 * to its copy is filled when the duplication runs.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DuplicateElementsRequest extends AbstractEditCommandRequest {

	private final List elementsToBeDuplicated;

	private final Map allDuplicatedElementsMap = new LinkedHashMap();

	public DuplicateElementsRequest(TransactionalEditingDomain editingDomain, List elementsToBeDuplicated) {
		super(editingDomain);
		this.elementsToBeDuplicated = elementsToBeDuplicated;
	}

	public Object getEditHelperContext() {
		return elementsToBeDuplicated.isEmpty() ? null : elementsToBeDuplicated.get(0);
	}

	public List getElementsToEdit() {
		return elementsToBeDuplicated;
	}

	public Map getAllDuplicatedElementsMap() {
		return allDuplicatedElementsMap;
	}
}
