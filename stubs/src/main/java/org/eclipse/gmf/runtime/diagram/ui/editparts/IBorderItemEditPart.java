/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart,
 * which no registry serves: an edit part drawn on the border of its parent.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

public interface IBorderItemEditPart extends IGraphicalEditPart {
}
