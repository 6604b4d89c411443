/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.UnmovableShapeEditPolicy,
 * which no registry serves: a shape that can be resized but not dragged.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class UnmovableShapeEditPolicy extends ResizableShapeEditPolicy {

	public UnmovableShapeEditPolicy() {
		setDragAllowed(false);
	}
}
