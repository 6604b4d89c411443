/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure,
 * which no registry serves: a title over a content pane whose children are placed at their bounds
 * (border items painted around them).
 */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

public class ResizableCompartmentFigure extends NodeFigure {

	private final Label title;

	private final IFigure contentPane = new Figure() {
		protected void paintChildren(Graphics graphics) {
			BorderedNodeFigure.paintChildren(this, graphics);
		}
	};

	public ResizableCompartmentFigure(String compartmentTitle, IMapMode mapMode) {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		title = new Label(compartmentTitle == null ? "" : compartmentTitle); //$NON-NLS-1$
		add(title);
		contentPane.setLayoutManager(new XYLayout());
		add(contentPane);
	}

	public void setTitleVisibility(boolean visible) {
		title.setVisible(visible);
	}

	public IFigure getContentPane() {
		return contentPane;
	}
}
