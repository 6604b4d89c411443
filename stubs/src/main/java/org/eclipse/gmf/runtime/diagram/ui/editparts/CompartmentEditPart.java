/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart,
 * which no registry serves: the edit part of a part of a node (a label, a compartment).
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;

public abstract class CompartmentEditPart extends GraphicalEditPart {

	public CompartmentEditPart(EObject view) {
		super(view);
	}
}
