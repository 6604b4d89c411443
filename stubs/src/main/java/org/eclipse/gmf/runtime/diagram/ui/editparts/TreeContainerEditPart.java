/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.TreeContainerEditPart,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

public class TreeContainerEditPart extends TreeEditPart {

	public TreeContainerEditPart(Object model) {
		super(model);
	}
}
