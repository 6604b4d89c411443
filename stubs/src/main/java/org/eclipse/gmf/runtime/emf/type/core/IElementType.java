/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.IElementType, which no
 * registry serves: a kind of model element, with the edit helper that builds its edit commands.
 */
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public interface IElementType {

	String getId();

	EClass getEClass();

	ICommand getEditCommand(IEditCommandRequest request);
}
