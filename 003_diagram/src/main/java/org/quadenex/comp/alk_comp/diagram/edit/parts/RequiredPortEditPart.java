package org.quadenex.comp.alk_comp.diagram.edit.parts;

import java.util.Collections;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.edit.policies.RequiredPortCanonicalEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.RequiredPortGraphicalNodeEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.RequiredPortItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.impl.PortImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.BorderedBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.BorderItemSelectionEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.BoundsImpl;

/**
 * @generated
 */
public class RequiredPortEditPart extends BorderedBorderItemEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2003;

	/**
	 * @generated
	 */
	protected IFigure contentPane;

	/**
	 * @generated
	 */
	protected IFigure primaryShape;

	/**
	 * @generated
	 */
	public RequiredPortEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new RequiredPortItemSemanticEditPolicy());
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new RequiredPortGraphicalNodeEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new RequiredPortCanonicalEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy()); 
	}

	protected LayoutEditPolicy createLayoutEditPolicy() {

		LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				if (child instanceof IBorderItemEditPart)
					return new BorderItemSelectionEditPolicy();

				EditPolicy result = child
						.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null)
					result = new NonResizableEditPolicy();

				return result;
			}

			protected Command getMoveChildrenCommand(Request request) {
				return null;
			}

			protected Command getCreateCommand(CreateRequest request) {
				return null;
			}
		};
		return lep;
	}

	
	
	/**
	 * @override
	 */
	
	
	protected void handleNotificationEvent(Notification notification) {
		if(notification.getEventType() == Notification.SET &&
			notification.getNotifier() instanceof BoundsImpl) {
		
			BoundsImpl notifier = (BoundsImpl) notification.getNotifier();
			Bounds parentBounds = (Bounds) ((Node) getParent().getModel()).getLayoutConstraint();
			PortImpl port = (PortImpl) ((View) getModel()).getElement();
			
			if(notification.getFeature() instanceof EAttributeImpl) {
				EAttributeImpl attribute = (EAttributeImpl) notification.getFeature();
				// the bounds are told after their transaction, inside a read-only one: the model is
				// changed in an unprotected operation of its own on the editing domain, as GMF's
				// canonical edit policies change the views
				try {
					new AbstractEMFOperation(getEditingDomain(), "", Collections.singletonMap(Transaction.OPTION_UNPROTECTED, Boolean.TRUE)) { //$NON-NLS-1$
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
							if (attribute.getName().equals("x")) { //$NON-NLS-1$
								if (notifier.getX() < 0) {
									port.setXp(- 2f);
								}
								else if (notifier.getX() > parentBounds.getWidth() -2){
									port.setXp( 2f);
								}
								else {
									port.setXp((float) notifier.getX() / parentBounds.getWidth());
								}
							}
							else if (attribute.getName().equals("y")) {	 //$NON-NLS-1$
								if (notifier.getY() < 0) {
									port.setYp(- 2f);
								}
								else if (notifier.getY() > parentBounds.getHeight() -2 ) {
									port.setYp( 2f);
								}					
								else {
									port.setYp((float) notifier.getY() / parentBounds.getHeight());
								}
							}
							return Status.OK_STATUS;
						}
					}.execute(null, null);
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
			
		}
		
		updateVisuals(notification);
		
		super.handleNotificationEvent(notification);
	}
	
	private void updateVisuals(Notification notification) {
		if(notification.getEventType() == Notification.SET  ) {
			if(   notification.getFeature() == Alk_compPackage.Literals.PORT__NAME 
				|| notification.getFeature() == Alk_compPackage.Literals.PORT__STEREOTYPE) {
				getContentPane().setToolTip(new Label(getToolTipText()));
			}
		}		
	}

	private String getToolTipText() {
		Port port = (Port) ((View) getModel()).getElement();
		
		String toolTip = port.getStereotype().length() > 0 ? "<<"+port.getStereotype()+">> " : ""; //$NON-NLS-1$ //$NON-NLS-2$
		toolTip+=port.getName();
		return toolTip;
	}
	
	/**
	 * @generated NOT
	 */
	protected IFigure createNodeShape() {
		primaryShape = new RectangleFigure();
		primaryShape.setPreferredSize(new Dimension(getMapMode().DPtoLP(15), getMapMode().DPtoLP(15)));
		primaryShape.setMaximumSize(new Dimension(getMapMode().DPtoLP(15), getMapMode().DPtoLP(15)));
		primaryShape.setMinimumSize(new Dimension(getMapMode().DPtoLP(15), getMapMode().DPtoLP(15)));
		
		primaryShape.setForegroundColor(ComponentEditPart.COMPONENTFIGURE_FRONT);
		primaryShape.setBackgroundColor(ComponentEditPart.COMPONENTFIGURE_BACK);

		primaryShape.setToolTip(new Label(getToolTipText()));
		
		return primaryShape;
	}

	/**
	 * @generated
	 */
	public RectangleFigure getPrimaryShape() {
		return (RectangleFigure) primaryShape;
	}

	/**
	 * @generated
	 */
	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {
		super.addBorderItem(borderItemContainer, borderItemEditPart);
	}

	/**
	 * @generated NOT
	 */
	protected NodeFigure createNodePlate() {
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(getMapMode().DPtoLP(15), getMapMode().DPtoLP(15));
		result.getBounds().setSize(result.getPreferredSize());
		return result;
	}

	/**
	 * Creates figure for this edit part. Body of this method does not depend
	 * on settings in generation model so you may safely remove <i>generated</i>
	 * tag and modify it.
	 * 
	 * @generated
	 */
	protected NodeFigure createNodeFigure() {
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		figure.add(shape);
		contentPane = setupContentPane(shape);
		return figure;
	}

	/**
	 * Default implementation treats passed figure as content pane.
	 * Respects layout one may have set for generated figure.
	 * @param nodeShape instance of generated figure class
	 * @generated
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		if (nodeShape.getLayoutManager() == null) {
			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);
		}
		return nodeShape; // use nodeShape itself as contentPane
	}

	/**
	 * @generated NOT
	 */
	protected NodeFigure createMainFigure() {
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		figure.add(shape);
		contentPane = setupContentPane(shape);
		return figure;
	}

	/**
	 * @generated
	 */
	public IFigure getContentPane() {
		if (contentPane != null) {
			return contentPane;
		}
		return super.getContentPane();
	}

}
