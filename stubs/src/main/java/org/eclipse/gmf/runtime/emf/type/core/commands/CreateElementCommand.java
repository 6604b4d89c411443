/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand,
 * which no registry serves: creates an element of the request's type and adds it to the
 * containment feature of the element to edit (the request's feature, else the first containment
 * reference that takes it).
 */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class CreateElementCommand extends EditElementCommand {

	public CreateElementCommand(CreateElementRequest request) {
		super(request.getLabel(), request.getContainer(), request);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// This stub only creates the element and adds it to its container, whereas the GMF runtime
		// then runs the configure command that the new element's type gives.
		EObject newElement = doDefaultElementCreation();
		((CreateElementRequest) getRequest()).setNewElement(newElement);
		return CommandResult.newOKCommandResult(newElement);
	}

	protected EObject doDefaultElementCreation() {
		CreateElementRequest request = (CreateElementRequest) getRequest();
		EClass eClass = request.getElementType().getEClass();
		EObject container = getElementToEdit();
		EReference feature = getContainmentFeature(container, eClass);
		EObject element = eClass.getEPackage().getEFactoryInstance().create(eClass);
		if (feature.isMany()) {
			((Collection) container.eGet(feature)).add(element);
		} else {
			container.eSet(feature, element);
		}
		return element;
	}

	public boolean canExecute() {
		return super.canExecute()
				&& getContainmentFeature(getElementToEdit(), ((CreateElementRequest) getRequest()).getElementType().getEClass()) != null;
	}

	private EReference getContainmentFeature(EObject container, EClass eClass) {
		EReference feature = ((CreateElementRequest) getRequest()).getContainmentFeature();
		if (feature == null && eClass != null) {
			for (EReference reference : container.eClass().getEAllContainments()) {
				if (reference.getEReferenceType().isSuperTypeOf(eClass)) {
					return reference;
				}
			}
		}
		return feature;
	}
}
