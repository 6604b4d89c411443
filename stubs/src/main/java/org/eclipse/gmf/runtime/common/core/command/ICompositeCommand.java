/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.command.ICompositeCommand,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.common.core.command;

public interface ICompositeCommand extends ICommand {

	boolean isEmpty();
}
