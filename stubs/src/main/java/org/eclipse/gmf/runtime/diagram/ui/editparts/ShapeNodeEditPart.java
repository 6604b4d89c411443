/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart,
 * which no registry serves: a shape drawn by a node figure.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ShapeNodeEditPart extends ShapeEditPart {

	public ShapeNodeEditPart(View view) {
		super(view);
	}

	protected IFigure createFigure() {
		return createNodeFigure();
	}

	protected abstract NodeFigure createNodeFigure();
}
