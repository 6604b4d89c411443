/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper,
 * which no registry serves: carries a model edit request to the edit parts' semantic edit policy.
 */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public class EditCommandRequestWrapper extends Request {

	private final IEditCommandRequest editCommandRequest;

	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest) {
		super("semantic_wrapper"); //$NON-NLS-1$
		this.editCommandRequest = editCommandRequest;
	}

	public IEditCommandRequest getEditCommandRequest() {
		return editCommandRequest;
	}
}
