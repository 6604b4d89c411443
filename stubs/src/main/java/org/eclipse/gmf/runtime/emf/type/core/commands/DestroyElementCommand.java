/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand,
 * which no registry serves: removes the element from its container and removes every reference to
 * it and to its contents, but those held by the notation model, which the deletion of the views
 * chained after it removes.
 */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class DestroyElementCommand extends EditElementCommand {

	public DestroyElementCommand(DestroyElementRequest request) {
		super(request.getLabel(), request.getElementToDestroy(), request);
	}

	protected EObject getElementToDestroy() {
		return ((DestroyElementRequest) getRequest()).getElementToDestroy();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		EObject element = getElementToDestroy();
		if (element != null) {
			Set<EObject> destroyed = new HashSet<EObject>();
			destroyed.add(element);
			for (Iterator<EObject> it = element.eAllContents(); it.hasNext();) {
				destroyed.add(it.next());
			}
			Map<EObject, Collection<Setting>> usages = EcoreUtil.UsageCrossReferencer.findAll(destroyed,
					getRequest().getEditingDomain().getResourceSet());
			for (Map.Entry<EObject, Collection<Setting>> usage : usages.entrySet()) {
				for (Setting setting : usage.getValue()) {
					EObject holder = setting.getEObject();
					if (!destroyed.contains(holder) && holder.eClass().getEPackage() != NotationPackage.eINSTANCE
							&& setting.getEStructuralFeature().isChangeable()) {
						EcoreUtil.remove(setting, usage.getKey());
					}
				}
			}
			EcoreUtil.remove(element);
		}
		return CommandResult.newOKCommandResult();
	}
}
