/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand,
 * which no registry serves: sets the feature to the value, or adds the value to a many-valued
 * feature (all of a collection value).
 */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

public class SetValueCommand extends EditElementCommand {

	public SetValueCommand(SetRequest request) {
		super(request.getLabel(), request.getElementToEdit(), request);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		SetRequest request = (SetRequest) getRequest();
		EObject element = request.getElementToEdit();
		EStructuralFeature feature = request.getFeature();
		Object value = request.getValue();
		if (feature.isMany()) {
			Collection values = (Collection) element.eGet(feature);
			if (value instanceof Collection) {
				values.addAll((Collection) value);
			} else {
				values.add(value);
			}
		} else {
			element.eSet(feature, value);
		}
		return CommandResult.newOKCommandResult(element);
	}
}
