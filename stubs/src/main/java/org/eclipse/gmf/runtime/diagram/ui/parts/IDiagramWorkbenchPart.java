/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.ui.IWorkbenchPart;

public interface IDiagramWorkbenchPart extends IWorkbenchPart {

	IDiagramGraphicalViewer getDiagramGraphicalViewer();
}
