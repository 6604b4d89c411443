/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.type.core.commands.DuplicateElementsCommand, which no registry serves:
 * copies each element (with its contents; references between copied elements lead to the copies),
 * adds the copy to its container right after the original, and records every original-to-copy
 * pair in the request's map.
 */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;

public class DuplicateElementsCommand extends EditElementCommand {

	public DuplicateElementsCommand(DuplicateElementsRequest request) {
		super(request.getLabel(), (EObject) request.getEditHelperContext(), request);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		DuplicateElementsRequest request = (DuplicateElementsRequest) getRequest();
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		List originals = request.getElementsToEdit();
		List<EObject> copies = new ArrayList<EObject>(copier.copyAll(originals));
		copier.copyReferences();
		for (int i = 0; i < copies.size(); i++) {
			EObject original = (EObject) originals.get(i);
			EStructuralFeature feature = original.eContainingFeature();
			if (feature.isMany()) {
				List values = (List) original.eContainer().eGet(feature);
				values.add(values.indexOf(original) + 1, copies.get(i));
			} else {
				original.eContainer().eSet(feature, copies.get(i));
			}
		}
		request.getAllDuplicatedElementsMap().putAll(copier);
		return CommandResult.newOKCommandResult(copies);
	}
}
