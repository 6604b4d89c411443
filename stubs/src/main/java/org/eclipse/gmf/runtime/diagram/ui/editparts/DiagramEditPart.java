/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart,
 * which no registry serves: the diagram, a free-form layer of shapes placed at their bounds (border
 * items painted around them), on which new elements can be created.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Viewport;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public class DiagramEditPart extends GraphicalEditPart {

	public DiagramEditPart(View diagramView) {
		super(diagramView);
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer() {
			protected void paintChildren(Graphics graphics) {
				BorderedNodeFigure.paintChildren(this, graphics);
			}
		};
		layer.setLayoutManager(new FreeformLayout());
		return layer;
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
	}

	public Viewport getViewport() {
		return (Viewport) ((org.eclipse.gef.GraphicalEditPart) getRoot()).getFigure();
	}
}
