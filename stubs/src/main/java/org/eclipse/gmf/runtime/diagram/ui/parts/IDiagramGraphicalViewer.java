/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer,
 * which no registry serves: the viewer of a diagram.
 */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.List;

import org.eclipse.gef.GraphicalViewer;

public interface IDiagramGraphicalViewer extends GraphicalViewer {

	/** The edit parts of the given class whose view shows the element of that proxy id. */
	List findEditPartsForElement(String elementIdStr, Class editPartClass);
}
