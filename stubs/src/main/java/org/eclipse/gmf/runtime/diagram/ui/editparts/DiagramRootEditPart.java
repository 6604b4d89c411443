/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart,
 * which no registry serves: GEF's scalable free-form root.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;

public class DiagramRootEditPart extends ScalableFreeformRootEditPart {
}
