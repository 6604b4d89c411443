/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart,
 * which no registry serves: the edit part of a notation edge; it hears the changes of its edge and
 * of the semantic element.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.DiagramEventBroker;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart,
		NotificationListener {

	private final List<EObject> listened = new ArrayList<EObject>();

	public ConnectionEditPart(View view) {
		setModel(view);
	}

	protected IFigure createFigure() {
		return createConnectionFigure();
	}

	protected abstract Connection createConnectionFigure();

	protected final void createEditPolicies() {
		createDefaultEditPolicies();
	}

	protected void createDefaultEditPolicies() {
	}

	public TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain((EObject) getModel());
	}

	public IGraphicalEditPart getChildBySemanticHint(String semanticHint) {
		return null;
	}

	public void activate() {
		if (isActive()) {
			return; // a child added while its parent activates is activated then, and again by it
		}
		super.activate();
		for (EObject target : new EObject[] { (View) getModel(), ((View) getModel()).getElement() }) {
			if (target != null) {
				DiagramEventBroker.getInstance(getEditingDomain()).addNotificationListener(target, this);
				listened.add(target);
			}
		}
	}

	public void deactivate() {
		for (EObject target : listened) {
			DiagramEventBroker.getInstance(getEditingDomain()).removeNotificationListener(target, this);
		}
		listened.clear();
		super.deactivate();
	}

	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	protected void handleNotificationEvent(Notification notification) {
		refreshVisuals();
	}
}
