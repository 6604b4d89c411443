/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.editparts.BorderedBorderItemEditPart, which no registry serves:
 * a border item; its view's bounds (relative to the parent's main figure) go to its locator.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.View;

public abstract class BorderedBorderItemEditPart extends AbstractBorderedShapeEditPart implements IBorderItemEditPart {

	public BorderedBorderItemEditPart(View view) {
		super(view);
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		IFigure figure = getFigure();
		Bounds bounds = getBounds();
		if (bounds != null && figure.getParent() != null) {
			Object locator = figure.getParent().getLayoutManager().getConstraint(figure);
			if (locator instanceof BorderItemLocator) {
				((BorderItemLocator) locator).setConstraint(new Rectangle(bounds.getX(), bounds.getY(),
						bounds.getWidth(), bounds.getHeight()));
				figure.getParent().revalidate();
			}
		}
	}
}
