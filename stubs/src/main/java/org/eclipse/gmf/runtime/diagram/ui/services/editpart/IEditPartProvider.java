/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.services.editpart.IEditPartProvider,
 * which no registry serves: makes the edit part of a notation view; answers null for a view it does
 * not show.
 */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

public interface IEditPartProvider {

	IGraphicalEditPart createGraphicEditPart(View view);
}
