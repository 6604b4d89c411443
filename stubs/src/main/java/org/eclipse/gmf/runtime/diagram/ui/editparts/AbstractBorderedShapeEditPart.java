/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart, which no registry
 * serves: a shape whose figure is its main figure with border items around it; border item
 * children go into the border item container, each placed by a locator on the main figure.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractBorderedShapeEditPart extends ShapeNodeEditPart {

	private IFigure mainFigure;

	public AbstractBorderedShapeEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		mainFigure = createMainFigure();
		return new BorderedNodeFigure(mainFigure);
	}

	protected abstract NodeFigure createMainFigure();

	public IFigure getMainFigure() {
		getFigure();
		return mainFigure;
	}

	public BorderedNodeFigure getBorderedFigure() {
		return (BorderedNodeFigure) getFigure();
	}

	public IFigure getContentPane() {
		return getMainFigure();
	}

	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {
		borderItemContainer.add(borderItemEditPart.getFigure(),
				new BorderItemLocator(getMainFigure(), PositionConstants.NONE));
	}

	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		if (editPart instanceof IBorderItemEditPart) {
			return getBorderedFigure().getBorderItemContainer();
		}
		return getContentPane();
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		if (childEditPart instanceof IBorderItemEditPart) {
			addBorderItem(getBorderedFigure().getBorderItemContainer(), (IBorderItemEditPart) childEditPart);
		} else {
			super.addChildVisual(childEditPart, index);
		}
	}
}
