/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy, which
 * no registry serves: a GMF command that runs a GEF command.
 */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Runs a GEF command as a GMF command and passes each check and step on to it; a null label
 * becomes empty, and every status is OK.
 */
public class CommandProxy extends AbstractOperation implements ICommand {

	private final Command command;

	public CommandProxy(Command command) {
		super(command.getLabel() == null ? "" : command.getLabel()); //$NON-NLS-1$
		this.command = command;
	}

	public CommandResult getCommandResult() {
		return CommandResult.newOKCommandResult();
	}

	public boolean canExecute() {
		return command.canExecute();
	}

	public boolean canUndo() {
		return command.canUndo();
	}

	public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
		command.execute();
		return Status.OK_STATUS;
	}

	public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		command.undo();
		return Status.OK_STATUS;
	}

	public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		command.redo();
		return Status.OK_STATUS;
	}
}
