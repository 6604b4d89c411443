/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand, which no registry
 * serves: runs its children in order inside one transaction, so one undo takes back all they did.
 * It can run when every child can.
 */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

public class CompositeTransactionalCommand extends AbstractTransactionalCommand implements ICompositeCommand {

	private final List<IUndoableOperation> children = new ArrayList<IUndoableOperation>();

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label) {
		super(domain, label, null);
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

	public boolean canExecute() {
		for (IUndoableOperation child : children) {
			if (!child.canExecute()) {
				return false;
			}
		}
		return true;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		Object value = null;
		for (IUndoableOperation child : children) {
			IStatus status = child.execute(monitor, info);
			if (status.getSeverity() >= IStatus.ERROR) {
				return new CommandResult(status, null);
			}
			// This stub keeps only the first non-null return value among its children's results,
			// whereas the GMF runtime's composite command gathers the return values of all its
			// children into its result.
			if (child instanceof ICommand && ((ICommand) child).getCommandResult() != null && value == null) {
				value = ((ICommand) child).getCommandResult().getReturnValue();
			}
		}
		return CommandResult.newOKCommandResult(value);
	}
}
