/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand,
 * which no registry serves: removes a view from the diagram, with the edges that end on it or on
 * its children.
 */
package org.eclipse.gmf.runtime.diagram.core.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Removes the view after collecting it and every View nested in it, then removing each collected
 * view's source and target edges from copied lists; a deleted Edge first loses both ends.
 */
public class DeleteCommand extends AbstractTransactionalCommand {

	private final View view;

	public DeleteCommand(org.eclipse.emf.transaction.TransactionalEditingDomain editingDomain, View view) {
		super(editingDomain, "Delete", null); //$NON-NLS-1$
		this.view = view;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		List<View> views = new ArrayList<View>();
		views.add(view);
		for (Iterator it = view.eAllContents(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof View) {
				views.add((View) o);
			}
		}
		for (View v : views) {
			for (Object edge : new ArrayList<Object>(v.getSourceEdges())) {
				EcoreUtil.remove((EObject) edge);
			}
			for (Object edge : new ArrayList<Object>(v.getTargetEdges())) {
				EcoreUtil.remove((EObject) edge);
			}
		}
		if (view instanceof Edge) {
			((Edge) view).setSource(null);
			((Edge) view).setTarget(null);
		}
		EcoreUtil.remove(view);
		return CommandResult.newOKCommandResult();
	}
}
