/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy,
 * which no registry serves. Dropping model elements from outside the diagram (the workbench's
 * drag and drop) is not offered here: the policy answers no request.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.editpolicies.AbstractEditPolicy;

public class DragDropEditPolicy extends AbstractEditPolicy {
}
