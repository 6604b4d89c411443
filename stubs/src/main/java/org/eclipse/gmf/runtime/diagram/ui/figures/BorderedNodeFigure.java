/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure,
 * which no registry serves: the main figure of a node with, over it, a container whose children
 * (border items) are placed by their locators.
 */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.DelegatingLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

public class BorderedNodeFigure extends NodeFigure {

	private final IFigure borderItemContainer = new Figure();

	public BorderedNodeFigure(IFigure mainFigure) {
		setLayoutManager(new StackLayout());
		add(mainFigure);
		borderItemContainer.setLayoutManager(new DelegatingLayout());
		add(borderItemContainer);
	}

	public IFigure getBorderItemContainer() {
		return borderItemContainer;
	}
}
