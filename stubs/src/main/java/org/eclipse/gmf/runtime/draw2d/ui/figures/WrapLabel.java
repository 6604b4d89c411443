/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel, which no
 * registry serves: a plain draw2d label (its text is not wrapped).
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Label;

public class WrapLabel extends Label {
}
