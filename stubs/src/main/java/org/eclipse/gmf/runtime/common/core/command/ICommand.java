/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.command.ICommand, which no
 * registry serves: an undoable operation that leaves a result.
 */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface ICommand extends IUndoableOperation {

	CommandResult getCommandResult();
}
