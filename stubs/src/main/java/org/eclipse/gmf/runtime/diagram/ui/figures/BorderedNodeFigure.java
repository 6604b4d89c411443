/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure,
 * which no registry serves: the main figure of a node with, over it, a container whose children
 * (border items) are placed by their locators. The border items sit on the node's border or outside
 * it, so the node and the figures that hold nodes paint them within the node's extended bounds.
 */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.DelegatingLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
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

	/** The bounds of the node with those of its border items. */
	public Rectangle getExtendedBounds() {
		Rectangle extended = getBounds().getCopy();
		for (Object item : borderItemContainer.getChildren()) {
			extended.union(((IFigure) item).getBounds());
		}
		return extended;
	}

	protected void paintChildren(Graphics graphics) {
		paintChildren(this, graphics);
	}

	/**
	 * Paints the children of the figure as draw2d does, each clipped to its bounds, except that a
	 * bordered node, and the children of one, are clipped to the node's extended bounds.
	 */
	public static void paintChildren(IFigure figure, Graphics graphics) {
		for (Object each : figure.getChildren()) {
			IFigure child = (IFigure) each;
			Rectangle clip = child instanceof BorderedNodeFigure ? ((BorderedNodeFigure) child).getExtendedBounds()
					: figure instanceof BorderedNodeFigure ? ((BorderedNodeFigure) figure).getExtendedBounds()
							: child.getBounds();
			if (child.isVisible() && clip.intersects(graphics.getClip(new Rectangle()))) {
				graphics.clipRect(clip);
				child.paint(graphics);
				graphics.restoreState();
			}
		}
	}
}
