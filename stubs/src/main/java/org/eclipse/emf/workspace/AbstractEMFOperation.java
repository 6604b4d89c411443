/*
 * Stand-in for the EMF Workspace type org.eclipse.emf.workspace.AbstractEMFOperation. The registry
 * serves EMF Workspace only in version 1.1, which needs EMF Transaction 1.1 and so does not run
 * outside Eclipse. An operation records the changes that it makes in the resource set of its
 * editing domain, and undoes and redoes them from that record; an operation run by another one is
 * recorded by it. An exception while it runs takes its changes back.
 */
package org.eclipse.emf.workspace;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class AbstractEMFOperation extends AbstractOperation {

	private static final Map<TransactionalEditingDomain, ChangeRecorder> RECORDING = new WeakHashMap<TransactionalEditingDomain, ChangeRecorder>();

	private final TransactionalEditingDomain domain;

	private ChangeDescription change;

	public AbstractEMFOperation(TransactionalEditingDomain domain, String label) {
		super(label);
		this.domain = domain;
	}

	/** The options (Transaction's) are those of the operation's transaction, which the stand-in hasn't. */
	public AbstractEMFOperation(TransactionalEditingDomain domain, String label, Map<?, ?> options) {
		this(domain, label);
	}

	protected abstract IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	public final IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (domain == null) {
			throw new ExecutionException("No editing domain to run " + getLabel()); //$NON-NLS-1$
		}
		if (RECORDING.containsKey(domain)) {
			return doExecute(monitor, info);
		}
		ChangeRecorder recorder = new ChangeRecorder(domain.getResourceSet());
		RECORDING.put(domain, recorder);
		try {
			IStatus status = doExecute(monitor, info);
			change = recorder.endRecording();
			return status;
		} catch (RuntimeException | ExecutionException e) {
			recorder.endRecording().apply();
			throw e;
		} finally {
			RECORDING.remove(domain);
			recorder.dispose();
		}
	}

	public boolean canUndo() {
		return change != null;
	}

	public boolean canRedo() {
		return change != null;
	}

	public final IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return doUndo(monitor, info);
	}

	public final IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return doRedo(monitor, info);
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		change.applyAndReverse();
		return Status.OK_STATUS;
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		change.applyAndReverse();
		return Status.OK_STATUS;
	}
}
