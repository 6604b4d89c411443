/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.command.CompositeCommand,
 * which no registry serves: runs its children in order, undoes them in reverse order. A child that
 * fails stops the run and the children already run are undone.
 */
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CompositeCommand extends AbstractOperation implements ICompositeCommand {

	private final List<IUndoableOperation> children = new ArrayList<IUndoableOperation>();

	private CommandResult commandResult;

	public CompositeCommand(String label) {
		super(label == null ? "" : label); //$NON-NLS-1$
	}

	public CompositeCommand(String label, List commands) {
		this(label);
		for (Object command : commands) {
			compose((IUndoableOperation) command);
		}
	}

	public ICommand compose(IUndoableOperation operation) {
		if (operation != null) {
			children.add(operation);
		}
		return this;
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public CommandResult getCommandResult() {
		return commandResult;
	}

	public boolean canExecute() {
		for (IUndoableOperation child : children) {
			if (!child.canExecute()) {
				return false;
			}
		}
		return true;
	}

	public boolean canUndo() {
		for (IUndoableOperation child : children) {
			if (!child.canUndo()) {
				return false;
			}
		}
		return true;
	}

	public boolean canRedo() {
		// Redo is allowed when every child can be undone, since this asks each child's canUndo;
		// GMF's CompositeCommand asks each child's canRedo instead.
		return canUndo();
	}

	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (int i = 0; i < children.size(); i++) {
			IStatus status = children.get(i).execute(monitor, info);
			if (status.getSeverity() >= IStatus.ERROR) {
				for (int j = i - 1; j >= 0; j--) {
					children.get(j).undo(monitor, info);
				}
				commandResult = new CommandResult(status, null);
				return status;
			}
		}
		commandResult = CommandResult.newOKCommandResult();
		return Status.OK_STATUS;
	}

	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (int i = children.size() - 1; i >= 0; i--) {
			children.get(i).undo(monitor, info);
		}
		return Status.OK_STATUS;
	}

	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (IUndoableOperation child : children) {
			child.redo(monitor, info);
		}
		return Status.OK_STATUS;
	}
}
