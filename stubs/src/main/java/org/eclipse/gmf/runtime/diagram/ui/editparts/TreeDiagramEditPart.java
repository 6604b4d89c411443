/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart,
 * which no registry serves: the root item of the outline tree.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

public class TreeDiagramEditPart extends TreeContainerEditPart {

	public TreeDiagramEditPart(Object model) {
		super(model);
	}
}
