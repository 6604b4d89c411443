/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout,
 * which no registry serves: stacks the children top to bottom, each as wide as the container.
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.ToolbarLayout;

public class ConstrainedToolbarLayout extends ToolbarLayout {

	public ConstrainedToolbarLayout() {
		setStretchMinorAxis(true);
	}
}
