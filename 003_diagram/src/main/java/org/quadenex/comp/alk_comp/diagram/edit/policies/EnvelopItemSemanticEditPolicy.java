/*
 * Turns requests for the top-level component type into a CreateComponentCommand wrapped by
 * getMSLWrapper; other types fall through to the superclass.
 */
package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.edit.commands.CreateComponentCommand;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;

/**
 * Creates top-level components on the diagram.
 */
public class EnvelopItemSemanticEditPolicy extends Alk_compBaseItemSemanticEditPolicy {

	protected Command getCreateCommand(CreateElementRequest req) {
		if (Alk_compElementTypes.Component_1001 == req.getElementType()) {
			// A containment feature set by the request is kept; otherwise the component goes into
			// the envelop's component list.
			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(Alk_compPackage.eINSTANCE.getEnvelop_Component());
			}
			return getMSLWrapper(new CreateComponentCommand(req, getHost()));
		}
		return super.getCreateCommand(req);
	}
}
