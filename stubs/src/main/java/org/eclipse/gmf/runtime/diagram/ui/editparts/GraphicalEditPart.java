/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart,
 * which no registry serves. The edit part of a notation view: its children are the view's visible
 * children, its connections the view's edges; it hears the changes of its view, of the view's
 * layout constraint and of the semantic element, refreshes its children and connections when the
 * view's change, and places its figure at the view's bounds when its parent lays out by bounds. An
 * open request runs the command the edit policies give for it.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.DiagramEventBroker;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart,
		NotificationListener {

	private static final IMapMode IDENTITY = new IMapMode() {
		public int DPtoLP(int deviceUnit) {
			return deviceUnit;
		}
	};

	private final List<EObject> listened = new ArrayList<EObject>();

	public GraphicalEditPart(EObject view) {
		setModel(view);
	}

	protected final void createEditPolicies() {
		createDefaultEditPolicies();
	}

	protected void createDefaultEditPolicies() {
	}

	public TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain((EObject) getModel());
	}

	protected IMapMode getMapMode() {
		return IDENTITY;
	}

	public IGraphicalEditPart getChildBySemanticHint(String semanticHint) {
		for (Object child : getChildren()) {
			if (semanticHint.equals(((View) ((EditPart) child).getModel()).getType())) {
				return (IGraphicalEditPart) child;
			}
		}
		return null;
	}

	protected List getModelChildren() {
		return ((View) getModel()).getVisibleChildren();
	}

	protected List getModelSourceConnections() {
		return ((View) getModel()).getSourceEdges();
	}

	protected List getModelTargetConnections() {
		return ((View) getModel()).getTargetEdges();
	}

	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		return getContentPane();
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		IGraphicalEditPart child = (IGraphicalEditPart) childEditPart;
		getContentPaneFor(child).add(child.getFigure(), index);
	}

	protected void removeChildVisual(EditPart childEditPart) {
		IGraphicalEditPart child = (IGraphicalEditPart) childEditPart;
		getContentPaneFor(child).remove(child.getFigure());
	}

	public void activate() {
		if (isActive()) {
			return; // a child added while its parent activates is activated then, and again by it
		}
		View view = (View) getModel();
		listen(view);
		if (view instanceof Node) {
			listen(((Node) view).getLayoutConstraint());
		}
		listen(view.getElement());
		super.activate();
	}

	public void deactivate() {
		DiagramEventBroker broker = DiagramEventBroker.getInstance(getEditingDomain());
		for (EObject target : listened) {
			broker.removeNotificationListener(target, this);
		}
		listened.clear();
		super.deactivate();
	}

	private void listen(EObject target) {
		if (target != null && !listened.contains(target)) {
			DiagramEventBroker.getInstance(getEditingDomain()).addNotificationListener(target, this);
			listened.add(target);
		}
	}

	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	protected void handleNotificationEvent(Notification notification) {
		Object feature = notification.getFeature();
		NotationPackage notation = NotationPackage.eINSTANCE;
		if (feature == notation.getView_PersistedChildren() || feature == notation.getView_TransientChildren()) {
			refreshChildren();
		} else if (feature == notation.getView_SourceEdges()) {
			refreshSourceConnections();
		} else if (feature == notation.getView_TargetEdges()) {
			refreshTargetConnections();
		} else if (feature == notation.getNode_LayoutConstraint()) {
			listen(((Node) getModel()).getLayoutConstraint());
			refreshVisuals();
		} else if (notification.getNotifier() instanceof Bounds) {
			refreshVisuals();
		}
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		IFigure figure = getFigure();
		Bounds bounds = getBounds();
		if (bounds != null && figure.getParent() != null && figure.getParent().getLayoutManager() instanceof XYLayout) {
			((org.eclipse.gef.GraphicalEditPart) getParent()).setLayoutConstraint(this, figure,
					new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
		}
	}

	/** The bounds of this part's view, null if it has none. */
	Bounds getBounds() {
		Object constraint = getModel() instanceof Node ? ((Node) getModel()).getLayoutConstraint() : null;
		return constraint instanceof Bounds ? (Bounds) constraint : null;
	}

	public void performRequest(Request request) {
		if (RequestConstants.REQ_OPEN.equals(request.getType())) {
			Command command = getCommand(request);
			if (command != null && command.canExecute()) {
				getViewer().getEditDomain().getCommandStack().execute(command);
			}
		}
	}
}
