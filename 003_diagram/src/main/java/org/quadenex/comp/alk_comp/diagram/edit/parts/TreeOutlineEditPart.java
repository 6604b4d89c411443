/*
 * Shows notation nodes in the diagram's tree outline, giving each entry a label and icon chosen by
 * the kind of its semantic element. Children are found by flattening compartment nodes, meaning
 * nodes that carry a drawer style: nodes inside an expanded compartment are listed, while
 * elsewhere only port nodes are kept. activate registers listeners on the current compartments for
 * child, visibility and collapse changes, which lead to refreshChildren, and deactivate removes
 * them again. Opening a component entry runs an open command through the shared operation history.
 */
package org.quadenex.comp.alk_comp.diagram.edit.parts;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.ProvidedPort;
import org.quadenex.comp.alk_comp.RequiredPort;
import org.quadenex.comp.alk_comp.diagram.edit.commands.ComponentOpenCommand;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.tools.SelectEditPartTracker;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeContainerEditPart;
import org.eclipse.gmf.runtime.notation.DrawerStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

public class TreeOutlineEditPart extends TreeContainerEditPart {

	public TreeOutlineEditPart(Object model) {
		super(model);
	}
	
	/**
	 * Checks run in the order Envelop, Component, Port; anything else, including a view with no
	 * element, is labelled "Root".
	 */
	protected String getText() {
		EObject eob = ((View)getModel()).getElement();
	
		if( eob instanceof Envelop) 
			return "DiagramRoot";
		
		if( eob instanceof Component) 
			return  (String) eob.eGet(Alk_compPackage.Literals.ABSTRACT_COMPONENT__NAME);
		
		if( eob instanceof Port) 
			return  (String) eob.eGet(Alk_compPackage.Literals.PORT__NAME);
		else
			return "Root";
	}

	/**
	 * Provided and required ports get their own icons; a Port of neither subtype, or any other
	 * element, yields null and so no image.
	 */
	protected Image getImage() {
		EObject eob = ((View)getModel()).getElement();
		
		if( eob instanceof Envelop) 
			return 	Alk_compElementTypes.getImage(Alk_compPackage.Literals.ENVELOP);
		
		if( eob instanceof Component) 
			return 	Alk_compElementTypes.getImage(Alk_compPackage.Literals.COMPONENT);
		
		if( eob instanceof ProvidedPort) 
			return Alk_compElementTypes.getImage(Alk_compPackage.Literals.PROVIDED_PORT);		
		
		if( eob instanceof RequiredPort) 
			return Alk_compElementTypes.getImage(Alk_compPackage.Literals.REQUIRED_PORT);
		else
			return null;
	}

	/**
	 * Non-Node models such as the diagram fall back to the superclass children; nodes are
	 * flattened through getNodeChildren.
	 */
	protected List getModelChildren() {
		if (!(getModel() instanceof Node))
			return super.getModelChildren();
		return getNodeChildren((Node) getModel());
	}
	
	/**
	 * A node counts as a compartment only when it carries a drawer style, the same style whose
	 * collapsed flag getNodeChildren reads.
	 */
	private boolean isCompartment(Node node) {
			if (node.getStyle(NotationPackage.eINSTANCE.getDrawerStyle()) != null)
				return true;
			return false;
		}
	
	/**
	 * Visibility and collapse changes only call refreshChildren, because they change which
	 * children getNodeChildren returns; every other event goes to the superclass.
	 */
	protected void handleNotificationEvent(Notification event) {
		Object feature = event.getFeature();
		if (
			NotationPackage.eINSTANCE.getView_Visible() == feature ||
			NotationPackage.eINSTANCE.getDrawerStyle_Collapsed() == feature)
			refreshChildren();
		else
			super.handleNotificationEvent(event);
	}
	/**
	 * Recurses into each compartment child, so nested compartments are flattened too, and non-Node
	 * children are skipped. Example: a component holding a port node and a compartment with two
	 * sub-nodes yields both sub-nodes plus the port when the compartment is expanded, but only the
	 * port when it is collapsed.
	 */
	private List getNodeChildren(Node node) {
		List children = new ArrayList(node.getChildren().size());
		for (ListIterator iter = node.getChildren().listIterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof Node) {
				Node child = (Node) element;
				if (isCompartment(child)) {
					children.addAll(getNodeChildren(child));
				}
				else { 
					// Inside an expanded compartment every non-compartment node is kept; directly
					// under an ordinary node or inside a collapsed compartment, only nodes whose
					// element is a Port survive.
					if (isCompartment(node)
							&& !((DrawerStyle)node.getStyle(NotationPackage.eINSTANCE.getDrawerStyle())).isCollapsed()) {
						children.add(child);
					}
					else {
						if (child.getElement() instanceof Port){
							children.add(child);
						}
					} 
				}
			}
		}
		return children;
	}
	
	public void activate() {
		super.activate();
		// The cast in getCompartmentChildren requires the model to be a Node here, and only direct
		// compartment children are watched.
		for (ListIterator iter = getCompartmentChildren().listIterator(); iter.hasNext();) {
			View view = (View) iter.next();
			getDiagramEventBroker().addNotificationListener(view,
				NotationPackage.eINSTANCE.getView_PersistedChildren(), this);
			getDiagramEventBroker().addNotificationListener(view,
				NotationPackage.eINSTANCE.getView_TransientChildren(), this);
			getDiagramEventBroker().addNotificationListener(view,
				NotationPackage.eINSTANCE.getView_Visible(), this);
			getDiagramEventBroker().addNotificationListener(view,
				NotationPackage.eINSTANCE.getDrawerStyle_Collapsed(), this);
		}
	}
		
	public void deactivate() {
		super.deactivate();
		// Listeners are removed from the compartments present at this moment.
		for (ListIterator iter = getCompartmentChildren().listIterator(); iter.hasNext();) {
			View view = (View) iter.next();
			getDiagramEventBroker().removeNotificationListener(view,
				NotationPackage.eINSTANCE.getView_PersistedChildren(), this);
			getDiagramEventBroker().removeNotificationListener(view,
				NotationPackage.eINSTANCE.getView_TransientChildren(), this);
			getDiagramEventBroker().removeNotificationListener(view,
				NotationPackage.eINSTANCE.getView_Visible(), this);
			getDiagramEventBroker().removeNotificationListener(view,
				NotationPackage.eINSTANCE.getDrawerStyle_Collapsed(), this);
		}
	}
	
	private List getCompartmentChildren() {
		ArrayList compartments = new ArrayList();
		for (ListIterator iter = ((Node) getModel()).getChildren().listIterator(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof Node && isCompartment((Node) obj))
				compartments.add(obj);
		}
		return compartments;
	}
		
	/**
	 * A plain selection tracker, so dragging an entry only selects it.
	 */
	public DragTracker getDragTracker(Request req){
		
		return new SelectEditPartTracker(this);
	}
	
	public void performRequest(Request req){
		
		// only Component notations can be opened
		if(!( ((View)getModel()).getElement() instanceof Component))
			return;
		
		// Of all requests on a component entry, only REQ_OPEN is acted on.
		if(req.getType() == RequestConstants.REQ_OPEN) {
			IOperationHistory history = OperationHistoryFactory.getOperationHistory();			
		
			try {
				history.execute(new ComponentOpenCommand(
						this.getEditingDomain(), this), 
						new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				// A failed open is printed and otherwise ignored.
				e.printStackTrace();
			}
		}
		 
	}
}
