/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand, which no registry
 * serves: a command whose model changes are made in a transaction of the editing domain and are
 * undone and redone from what was recorded (on EMF Workspace's AbstractEMFOperation).
 * Before it runs, the workspace files it affects must be allowed to change. Work handed to runAtEnd
 * while such a command runs (or is undone or redone) is done when the outermost one has done its
 * own, inside it.
 */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractTransactionalCommand extends AbstractEMFOperation implements ICommand {

	private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

	private static final ThreadLocal<Set<Runnable>> AT_END = ThreadLocal.withInitial(LinkedHashSet::new);

	private final List affectedFiles;

	private CommandResult commandResult;

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
		super(domain, label == null ? "" : label); //$NON-NLS-1$
		this.affectedFiles = affectedFiles == null ? Collections.EMPTY_LIST : affectedFiles;
	}

	public List getAffectedFiles() {
		return affectedFiles;
	}

	public CommandResult getCommandResult() {
		return commandResult;
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException;

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		List files = getAffectedFiles();
		if (!files.isEmpty()) {
			IStatus status = ResourcesPlugin.getWorkspace().validateEdit(
					(IFile[]) files.toArray(new IFile[files.size()]), info == null ? null : info.getAdapter(Shell.class));
			if (!status.isOK()) {
				commandResult = new CommandResult(status, null);
				return status;
			}
		}
		int[] depth = DEPTH.get();
		boolean done = false;
		depth[0]++;
		try {
			commandResult = doExecuteWithResult(monitor, info);
			done = true;
		} finally {
			depth[0]--;
			if (depth[0] == 0 && !done) {
				AT_END.get().clear();
			}
		}
		runAtEndTasks();
		return commandResult == null ? Status.OK_STATUS : commandResult.getStatus();
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		DEPTH.get()[0]++;
		try {
			return super.doUndo(monitor, info);
		} finally {
			DEPTH.get()[0]--;
			runAtEndTasks();
		}
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		DEPTH.get()[0]++;
		try {
			return super.doRedo(monitor, info);
		} finally {
			DEPTH.get()[0]--;
			runAtEndTasks();
		}
	}

	private static void runAtEndTasks() {
		Set<Runnable> tasks = AT_END.get();
		while (DEPTH.get()[0] == 0 && !tasks.isEmpty()) {
			Runnable task = tasks.iterator().next();
			tasks.remove(task);
			task.run();
		}
	}

	/**
	 * Runs the task once the outermost transactional command now running has done its own work
	 * (still inside that command), or at once when none is running. The canonical edit policies make
	 * their views this way, after the command that changed the model.
	 */
	public static void runAtEnd(Runnable task) {
		if (DEPTH.get()[0] > 0) {
			AT_END.get().add(task);
		} else {
			task.run();
		}
	}
}
