/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService,
 * which no registry serves: the edit part factory of diagram viewers; it asks the edit part
 * providers declared in plugin.xml (org.eclipse.gmf.runtime.diagram.ui.editpartProviders), the
 * first that makes one wins.
 */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.common.core.service.PluginXml;
import org.eclipse.gmf.runtime.notation.View;
import org.w3c.dom.Element;

public class EditPartService implements EditPartFactory {

	private static EditPartService instance;

	private final List<IEditPartProvider> providers = new ArrayList<IEditPartProvider>();

	public static synchronized EditPartService getInstance() {
		if (instance == null) {
			instance = new EditPartService();
			for (Element e : PluginXml.elements("org.eclipse.gmf.runtime.diagram.ui.editpartProviders")) { //$NON-NLS-1$
				instance.providers.add((IEditPartProvider) PluginXml.create(e.getAttribute("class"))); //$NON-NLS-1$
			}
		}
		return instance;
	}

	public EditPart createEditPart(EditPart context, Object model) {
		for (IEditPartProvider provider : providers) {
			EditPart part = provider.createGraphicEditPart((View) model);
			if (part != null) {
				return part;
			}
		}
		return null;
	}
}
