/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.command.CommandResult, which
 * no registry serves: the status of an executed command and the value it returns.
 */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CommandResult {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.common.core"; //$NON-NLS-1$

	private final IStatus status;

	private final Object returnValue;

	public CommandResult(IStatus status, Object returnValue) {
		this.status = status;
		this.returnValue = returnValue;
	}

	public static CommandResult newOKCommandResult() {
		return newOKCommandResult(null);
	}

	public static CommandResult newOKCommandResult(Object returnValue) {
		return new CommandResult(Status.OK_STATUS, returnValue);
	}

	public static CommandResult newErrorCommandResult(String message) {
		return new CommandResult(new Status(IStatus.ERROR, PLUGIN_ID, message), null);
	}

	public IStatus getStatus() {
		return status;
	}

	public Object getReturnValue() {
		return returnValue;
	}
}
