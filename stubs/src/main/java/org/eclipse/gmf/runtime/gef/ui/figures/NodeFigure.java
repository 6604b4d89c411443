/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure, which no
 * registry serves: the outer figure of a diagram node.
 */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.Figure;

public class NodeFigure extends Figure {
}
