/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart,
 * which no registry serves: an edit part whose model is a notation view.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IGraphicalEditPart extends org.eclipse.gef.GraphicalEditPart {

	TransactionalEditingDomain getEditingDomain();

	IGraphicalEditPart getChildBySemanticHint(String semanticHint);
}
