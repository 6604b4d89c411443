/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand,
 * which no registry serves: a transactional command that edits one element; it can run when that
 * element is there and is of the class the command edits.
 */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public abstract class EditElementCommand extends AbstractTransactionalCommand {

	private final IEditCommandRequest request;

	private EObject elementToEdit;

	protected EditElementCommand(String label, EObject elementToEdit, IEditCommandRequest request) {
		super(request.getEditingDomain(), label, null);
		this.elementToEdit = elementToEdit;
		this.request = request;
	}

	public IEditCommandRequest getRequest() {
		return request;
	}

	protected EObject getElementToEdit() {
		return elementToEdit;
	}

	protected void setElementToEdit(EObject element) {
		elementToEdit = element;
	}

	protected EClass getEClassToEdit() {
		EObject element = getElementToEdit();
		return element == null ? null : element.eClass();
	}

	public boolean canExecute() {
		EObject element = getElementToEdit();
		EClass eClass = getEClassToEdit();
		return element != null && eClass != null && eClass.isSuperTypeOf(element.eClass());
	}
}
