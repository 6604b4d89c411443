/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice, which no registry
 * serves: advice adds commands before and after the edit command of an element type.
 */
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public abstract class AbstractEditHelperAdvice {

	public ICommand getBeforeEditCommand(IEditCommandRequest request) {
		return null;
	}

	public ICommand getAfterEditCommand(IEditCommandRequest request) {
		if (request instanceof DuplicateElementsRequest) {
			return getAfterDuplicateCommand((DuplicateElementsRequest) request);
		}
		return null;
	}

	protected ICommand getAfterDuplicateCommand(DuplicateElementsRequest request) {
		return null;
	}
}
