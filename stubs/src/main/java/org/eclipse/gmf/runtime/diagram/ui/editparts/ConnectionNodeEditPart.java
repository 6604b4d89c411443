/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

public abstract class ConnectionNodeEditPart extends ConnectionEditPart {

	public ConnectionNodeEditPart(View view) {
		super(view);
	}
}
