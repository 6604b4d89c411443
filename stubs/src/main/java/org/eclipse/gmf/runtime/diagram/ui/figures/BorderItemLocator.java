/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator,
 * which no registry serves: places a border item at its constraint (a location relative to the
 * parent figure; a size of -1 means the item's preferred size). The side hint is not used.
 */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

public class BorderItemLocator implements Locator {

	private final IFigure parentFigure;

	private Rectangle constraint = new Rectangle(0, 0, -1, -1);

	public BorderItemLocator(IFigure parentFigure, int preferredSide) {
		this.parentFigure = parentFigure;
	}

	public void setConstraint(Rectangle constraint) {
		this.constraint = constraint.getCopy();
	}

	public void relocate(IFigure target) {
		Dimension size = target.getPreferredSize();
		Rectangle parent = parentFigure.getBounds();
		target.setBounds(new Rectangle(parent.x + constraint.x, parent.y + constraint.y,
				constraint.width < 0 ? size.width : constraint.width,
				constraint.height < 0 ? size.height : constraint.height));
	}
}
