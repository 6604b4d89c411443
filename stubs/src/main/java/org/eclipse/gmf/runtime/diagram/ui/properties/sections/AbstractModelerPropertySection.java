/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection, which no
 * registry serves: a tabbed-properties section on a model element, whose changes run as
 * transactional commands of the section's editing domain through the workbench operation history.
 */
package org.eclipse.gmf.runtime.diagram.ui.properties.sections;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class AbstractModelerPropertySection extends AbstractPropertySection {

	private EObject eObject;

	private TransactionalEditingDomain editingDomain;

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
	}

	protected EObject getEObject() {
		return eObject;
	}

	protected void setEObject(EObject object) {
		eObject = object;
	}

	protected TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	protected void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/** The semantic element of an edit part's or a view's notation, else the object itself if it is one. */
	protected EObject unwrap(Object object) {
		if (object instanceof EditPart) {
			object = ((EditPart) object).getModel();
		}
		if (object instanceof View) {
			return ((View) object).getElement();
		}
		return object instanceof EObject ? (EObject) object : null;
	}

	/** A transactional command that runs the runnable. */
	protected ICommand createCommand(String name, EObject model, final Runnable runnable) {
		return new AbstractTransactionalCommand(getEditingDomain(), name, null) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				runnable.run();
				return CommandResult.newOKCommandResult();
			}
		};
	}

	/** Runs the commands, in one transaction, through the operation history. */
	protected void executeAsCompositeCommand(String actionName, List commands) {
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(getEditingDomain(), actionName);
		for (Object c : commands) {
			command.compose((IUndoableOperation) c);
		}
		try {
			OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
