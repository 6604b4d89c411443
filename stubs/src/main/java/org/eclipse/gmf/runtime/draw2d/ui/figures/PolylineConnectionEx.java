/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx,
 * which no registry serves: a plain draw2d polyline connection.
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.PolylineConnection;

public class PolylineConnectionEx extends PolylineConnection {
}
