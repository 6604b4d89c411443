/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation,
 * which no registry serves: asks parser providers for the parser of a hint.
 */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class GetParserOperation implements IOperation {

	private final IAdaptable hint;

	public GetParserOperation(IAdaptable hint) {
		this.hint = hint;
	}

	public IAdaptable getHint() {
		return hint;
	}
}
