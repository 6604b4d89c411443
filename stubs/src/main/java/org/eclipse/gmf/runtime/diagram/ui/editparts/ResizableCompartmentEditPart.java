/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart, which no registry serves:
 * a compartment drawn as a titled content pane; the ratio of its view (if any) becomes its figure's
 * constraint in the parent.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Ratio;

public abstract class ResizableCompartmentEditPart extends CompartmentEditPart {

	public ResizableCompartmentEditPart(EObject view) {
		super(view);
	}

	public abstract String getCompartmentName();

	public IFigure createFigure() {
		return new ResizableCompartmentFigure(getCompartmentName(), getMapMode());
	}

	public IFigure getContentPane() {
		return ((ResizableCompartmentFigure) getFigure()).getContentPane();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		Object constraint = ((Node) getModel()).getLayoutConstraint();
		setRatio(constraint instanceof Ratio ? Double.valueOf(((Ratio) constraint).getValue()) : null);
	}

	protected void setRatio(Double ratio) {
		getFigure().getParent().setConstraint(getFigure(), ratio);
	}
}
