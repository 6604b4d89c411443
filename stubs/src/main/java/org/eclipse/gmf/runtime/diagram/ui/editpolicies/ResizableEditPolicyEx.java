/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableEditPolicyEx,
 * which no registry serves: a shape that can be moved and resized (GEF's selection handles).
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class ResizableEditPolicyEx extends org.eclipse.gef.editpolicies.ResizableEditPolicy {
}
