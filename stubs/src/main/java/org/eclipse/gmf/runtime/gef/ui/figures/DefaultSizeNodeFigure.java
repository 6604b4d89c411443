/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure,
 * which no registry serves: a node figure whose preferred size is its default size.
 */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.geometry.Dimension;

public class DefaultSizeNodeFigure extends NodeFigure {

	public DefaultSizeNodeFigure(int width, int height) {
		setPreferredSize(new Dimension(width, height));
	}
}
