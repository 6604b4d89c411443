/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart, which
 * no registry serves: the outline tree item of a notation view; its children are the view's visible
 * children, and it refreshes when its view or the semantic element changes.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.DiagramEventBroker;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.View;

public class TreeEditPart extends AbstractTreeEditPart implements NotificationListener {

	public TreeEditPart(Object model) {
		super(model);
	}

	protected TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain((EObject) getModel());
	}

	protected DiagramEventBroker getDiagramEventBroker() {
		return DiagramEventBroker.getInstance(getEditingDomain());
	}

	protected List getModelChildren() {
		return getModel() instanceof View ? ((View) getModel()).getVisibleChildren() : Collections.EMPTY_LIST;
	}

	public void activate() {
		if (isActive()) {
			return; // a child added while its parent activates is activated then, and again by it
		}
		getDiagramEventBroker().addNotificationListener((View) getModel(), this);
		getDiagramEventBroker().addNotificationListener(((View) getModel()).getElement(), this);
		super.activate();
	}

	public void deactivate() {
		getDiagramEventBroker().removeNotificationListener((View) getModel(), this);
		getDiagramEventBroker().removeNotificationListener(((View) getModel()).getElement(), this);
		super.deactivate();
	}

	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	protected void handleNotificationEvent(Notification notification) {
		refreshChildren();
		refreshVisuals();
	}
}
