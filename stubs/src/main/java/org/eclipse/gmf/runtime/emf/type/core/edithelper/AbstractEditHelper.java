/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper,
 * which no registry serves. The edit command of a request is, in one transactional command: the
 * before-advice, the instead command, the after-advice. The advice commands are all built before
 * the command runs. The default instead command creates, destroys, sets or duplicates.
 */
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DuplicateElementsCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

public abstract class AbstractEditHelper {

	public ICommand getEditCommand(IEditCommandRequest request) {
		ICommand instead = getInsteadCommand(request);
		if (instead == null) {
			return null;
		}
		List<AbstractEditHelperAdvice> advice = ElementTypeRegistry.getInstance().getAdvice(request);
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(request.getEditingDomain(),
				request.getLabel());
		for (AbstractEditHelperAdvice a : advice) {
			command.compose(a.getBeforeEditCommand(request));
		}
		command.compose(instead);
		for (AbstractEditHelperAdvice a : advice) {
			command.compose(a.getAfterEditCommand(request));
		}
		return command;
	}

	protected ICommand getInsteadCommand(IEditCommandRequest request) {
		if (request instanceof CreateRelationshipRequest) {
			return new CreateRelationshipCommand((CreateRelationshipRequest) request);
		} else if (request instanceof CreateElementRequest) {
			return new CreateElementCommand((CreateElementRequest) request);
		} else if (request instanceof DestroyElementRequest) {
			return new DestroyElementCommand((DestroyElementRequest) request);
		} else if (request instanceof SetRequest) {
			return new SetValueCommand((SetRequest) request);
		} else if (request instanceof DuplicateElementsRequest) {
			return new DuplicateElementsCommand((DuplicateElementsRequest) request);
		}
		// Requests other than create, destroy, set and duplicate, such as move, reorient or
		// configure requests, give null here and so no edit command, unlike GMF's edit helper,
		// which builds commands for those too.
		return null;
	}
}
