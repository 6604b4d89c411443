/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart,
 * which no registry serves: a compartment holding shapes placed at their bounds.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

public abstract class ShapeCompartmentEditPart extends ResizableCompartmentEditPart {

	public ShapeCompartmentEditPart(View view) {
		super(view);
	}
}
