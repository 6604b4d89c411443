/*
 * Maps each notation view of this diagram type to a new edit part, chosen by the visual ID the
 * registry reads from the view. A view whose model ID is not the Envelop diagram's, or whose
 * visual ID matches none of the cases, gets null. Top-level and nested components have different
 * edit parts, each with its own name label and compartment parts, and the two connector kinds have
 * one each.
 */
package org.quadenex.comp.alk_comp.diagram.providers;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.IEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentComponentCompartment2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentComponentCompartmentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentName2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentNameEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Connector2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ConnectorEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ProvidedPortEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.RequiredPortEditPart;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;

/**
 * Makes the edit part of a view of the diagram by its visual ID.
 */
public class Alk_compEditPartProvider implements IEditPartProvider {

	public IGraphicalEditPart createGraphicEditPart(View view) {
		// Checked first so that a view of another diagram type never reaches the switch, even if
		// its visual ID equals one of these.
		if (!EnvelopEditPart.MODEL_ID.equals(Alk_compVisualIDRegistry.getModelID(view))) {
			return null;
		}
		switch (Alk_compVisualIDRegistry.getVisualID(view)) {
		case EnvelopEditPart.VISUAL_ID:
			return new EnvelopEditPart(view);
		// ComponentEditPart shows a top-level component and Component2EditPart a nested one; the
		// view provider gives the first a ComponentName2EditPart label and the second a
		// ComponentNameEditPart label.
		case ComponentEditPart.VISUAL_ID:
			return new ComponentEditPart(view);
		case ComponentName2EditPart.VISUAL_ID:
			return new ComponentName2EditPart(view);
		case ComponentComponentCompartmentEditPart.VISUAL_ID:
			return new ComponentComponentCompartmentEditPart(view);
		case Component2EditPart.VISUAL_ID:
			return new Component2EditPart(view);
		case ComponentNameEditPart.VISUAL_ID:
			return new ComponentNameEditPart(view);
		case ComponentComponentCompartment2EditPart.VISUAL_ID:
			return new ComponentComponentCompartment2EditPart(view);
		case ProvidedPortEditPart.VISUAL_ID:
			return new ProvidedPortEditPart(view);
		case RequiredPortEditPart.VISUAL_ID:
			return new RequiredPortEditPart(view);
		case ConnectorEditPart.VISUAL_ID:
			return new ConnectorEditPart(view);
		case Connector2EditPart.VISUAL_ID:
			return new Connector2EditPart(view);
		}
		return null;
	}
}
