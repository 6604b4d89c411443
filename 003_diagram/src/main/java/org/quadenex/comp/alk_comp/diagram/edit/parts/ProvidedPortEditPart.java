package org.quadenex.comp.alk_comp.diagram.edit.parts;

import java.util.Collections;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ProvidedPortCanonicalEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ProvidedPortGraphicalNodeEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ProvidedPortItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.impl.PortImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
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
public class ProvidedPortEditPart extends BorderedBorderItemEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2002;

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
	public ProvidedPortEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new ProvidedPortItemSemanticEditPolicy());
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new ProvidedPortGraphicalNodeEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new ProvidedPortCanonicalEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
	}

	/**
	 * @generated
	 */
	public LayoutEditPolicy createLayoutEditPolicy() {
		LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				if (child instanceof IBorderItemEditPart) {
					return new BorderItemSelectionEditPolicy();
				}
				EditPolicy result = child
						.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null) {
					result = new NonResizableEditPolicy();
				}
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
	 * @generated
	 */
	@Override
protected void handleNotificationEvent(
			Notification notification) {
		if (notification.getEventType() == Notification.SET && notification.getNotifier() instanceof BoundsImpl) {
		BoundsImpl notifier = (BoundsImpl) notification.getNotifier();
		Bounds parentBounds = (Bounds) ((Node) getParent().getModel()).getLayoutConstraint();
		PortImpl port = (PortImpl) ((View) getModel()).getElement();
		if (notification.getFeature() instanceof EAttributeImpl) {
			EAttributeImpl attribute = (EAttributeImpl) notification.getFeature();
			// the bounds are told after their transaction, inside a read-only one: the model is
			// changed in an unprotected operation of its own on the editing domain, as GMF's
			// canonical edit policies change the views
			try {
				new AbstractEMFOperation(getEditingDomain(), "", Collections.singletonMap(Transaction.OPTION_UNPROTECTED, Boolean.TRUE)) {
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
						if (attribute.getName().equals("x")) {
							if (notifier.getX() < 0)
								port.setXp(-2);
							else if (notifier.getX() > parentBounds.getWidth() - 2)
								port.setXp(2);
							else
								port.setXp((float) notifier.getX() / parentBounds.getWidth());

						} else if (attribute.getName().equals("y")) {
							if (notifier.getY() < 0)
								port.setYp(-2);
							else if (notifier.getY() > parentBounds.getHeight() - 2)
								port.setYp(2);
							else
								port.setYp((float) notifier.getY() / parentBounds.getHeight());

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


	/**
	 * Réalise les modifications visuelles de la figure en réponse aux changements du modèle.
	 * @param notification L'événement déclenché par une modification dans le modèle.
	 * @generated
	 */
	private void updateVisuals(Notification notification) {
		if (notification.getEventType() == Notification.SET) {
			if (notification.getFeature() == Alk_compPackage.Literals.PORT__NAME ||
					notification.getFeature() == Alk_compPackage.Literals.PORT__STEREOTYPE) {
				getContentPane().setToolTip(new Label(getToolTipText()));
			}
		}
	}

	/**
	 * Récupère le texte de la bulle d'aide du port (Stéréotype & nom).
	 *
	 * @return Le texte de la bulle d'aide.
	 * @generated
	 */
	private String getToolTipText() {
		Port port = (Port)((View) getModel()).getElement();
		String toolTip = port.getStereotype().length() > 0 ? "<<" + port.getStereotype() + ">> " : "";
		toolTip += port.getName();
		return toolTip;
	}

	/**
	 * @generated
	 */
	protected IFigure createNodeShape() {
		IFigure primaryShape = new Ellipse();
		this.primaryShape = primaryShape;
		primaryShape.setPreferredSize(new Dimension(getMapMode().DPtoLP(15),
				getMapMode().DPtoLP(15)));
		primaryShape.setMaximumSize(new Dimension(getMapMode().DPtoLP(15),
				getMapMode().DPtoLP(15)));
		primaryShape.setMinimumSize(new Dimension(getMapMode().DPtoLP(15),
				getMapMode().DPtoLP(15)));
		primaryShape.setForegroundColor(ComponentEditPart.COMPONENTFIGURE_FRONT);
		primaryShape.setBackgroundColor(ComponentEditPart.COMPONENTFIGURE_BACK);
		primaryShape.setToolTip(new Label(getToolTipText()));
		return primaryShape;
	}

	/**
	 * @generated
	 */
	public Ellipse getPrimaryShape() {
		return (Ellipse) primaryShape;
	}

	/**
	 * @generated
	 */
	@Override
protected void addBorderItem(IFigure borderItemContainer,
			IBorderItemEditPart borderItemEditPart) {
		super.addBorderItem(borderItemContainer, borderItemEditPart);
	}

	/**
	 * 
	 * Create the plate (enclose)
	 * 
	 * @generated
	 */
	protected NodeFigure createNodePlate() {
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(
				getMapMode().DPtoLP(15), 
				getMapMode().DPtoLP(15));

		result.getBounds().setSize(result.getPreferredSize());
		return result;
	}

	/**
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
	 * @generated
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
	protected IFigure setupContentPane(IFigure nodeShape) {
		if (nodeShape.getLayoutManager() == null) {
			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);
		}
		return nodeShape; // use nodeShape itself as contentPane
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
