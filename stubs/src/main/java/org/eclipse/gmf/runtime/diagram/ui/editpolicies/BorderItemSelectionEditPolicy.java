/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.BorderItemSelectionEditPolicy,
 * which no registry serves: a border item that can be selected and moved, not resized (GEF's selection handles).
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class BorderItemSelectionEditPolicy extends org.eclipse.gef.editpolicies.NonResizableEditPolicy {
}
