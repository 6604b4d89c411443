/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy,
 * which no registry serves. It keeps the host view's children in step with the semantic children:
 * when the host's semantic element changes (once the transactional command that changes it is
 * done, inside that command), it removes the child views whose element is no longer a semantic
 * child and which shouldDeleteView allows, and makes views (through the view service) for the
 * semantic children that have none.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.core.listener.DiagramEventBroker;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;

public abstract class CanonicalEditPolicy extends AbstractEditPolicy implements NotificationListener {

	private EObject semanticHost;

	private final Runnable refresh = new Runnable() {
		public void run() {
			if (semanticHost != null) {
				refreshSemantic();
			}
		}
	};

	public void activate() {
		super.activate();
		semanticHost = ViewUtil.resolveSemanticElement((View) getHost().getModel());
		getBroker().addNotificationListener(semanticHost, this);
		AbstractTransactionalCommand.runAtEnd(refresh);
	}

	public void deactivate() {
		getBroker().removeNotificationListener(semanticHost, this);
		semanticHost = null;
		super.deactivate();
	}

	private DiagramEventBroker getBroker() {
		return DiagramEventBroker.getInstance(((IGraphicalEditPart) getHost()).getEditingDomain());
	}

	public void notifyChanged(Notification notification) {
		AbstractTransactionalCommand.runAtEnd(refresh);
	}

	protected void refreshSemantic() {
		View host = (View) getHost().getModel();
		List semanticChildren = getSemanticChildrenList();
		List<EObject> shown = new ArrayList<EObject>();
		for (Object o : new ArrayList<Object>(host.getChildren())) {
			View child = (View) o;
			if (child.isSetElement()) {
				if (!semanticChildren.contains(child.getElement()) && shouldDeleteView(child)) {
					EcoreUtil.remove(child);
				} else {
					shown.add(child.getElement());
				}
			}
		}
		for (Object element : semanticChildren) {
			if (!shown.contains(element)) {
				ViewService.createNode(new EObjectAdapter((EObject) element), host, getDefaultFactoryHint(), null);
			}
		}
	}

	protected abstract List getSemanticChildrenList();

	protected boolean shouldDeleteView(View view) {
		return true;
	}

	protected String getDefaultFactoryHint() {
		return null;
	}
}
