/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode, which no
 * registry serves: converts device pixels to the diagram's logical units.
 */
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

public interface IMapMode {

	int DPtoLP(int deviceUnit);
}
