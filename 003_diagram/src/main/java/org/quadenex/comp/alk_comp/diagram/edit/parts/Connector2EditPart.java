package org.quadenex.comp.alk_comp.diagram.edit.parts;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.diagram.edit.policies.Connector2ItemSemanticEditPolicy;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * @generated
 */
public class Connector2EditPart extends ConnectionNodeEditPart {

    /**
     * @generated
     */
    public static final int VISUAL_ID = 3002;

    /**
     * @generated
     */
    public Connector2EditPart(View view) {
        super(view);
    }

    /**
     * @generated
     */
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new Connector2ItemSemanticEditPolicy());
    }

    /**
     * @generated NOT
     */
    protected org.eclipse.draw2d.Connection createConnectionFigure() {
        org.eclipse.draw2d.Connection connectionFigure = new DelegateFigure();
        connectionFigure.setToolTip(new Label(getToolTipText()));
        return connectionFigure;
    }

    /**
     * @generated
     */
    protected void handleNotificationEvent(Notification notification) {
        updateVisuals(notification);
        super.handleNotificationEvent(notification);
    }

    // Refreshes the tooltip when the connector's name or stereotype is set
    private void updateVisuals(Notification notification) {
        if(notification.getEventType() == Notification.SET && ( notification.getFeature() == Alk_compPackage.Literals.CONNECTOR__NAME || notification.getFeature() == Alk_compPackage.Literals.CONNECTOR__STEREOTYPE  ) ) {
            getContentPane().setToolTip(new Label(getToolTipText()));
        }

    }


    private String getToolTipText() {


        Connector connector = (Connector) ((View) this.getModel()).getElement();

        String toolTip = connector.getStereotype().length() > 0 ? "<<" + connector.getStereotype() + ">>" : "";
        toolTip += connector.getName();

        return toolTip;

    }

    /**
     * @generated NOT
     */
    protected void refreshVisuals() {
        super.refreshVisuals();
        getFigure().setForegroundColor(CONNECTOR2FIGURE_FRONT);
    }

	/**
	* @generated
	*/
	public class DelegateFigure extends PolylineConnectionEx {

	    public DelegateFigure() {
	        setLineWidth(2);
	        setLineStyle(SWT.LINE_DASH);
	        setTargetDecoration(createTargetDecoration());
	    }
	    /**
	     * @generated
	     */
	    private PolylineDecoration createTargetDecoration() {
	        PolylineDecoration df = new PolylineDecoration();
	        return df;
	    }

	}


    /**
     * @generated
     */
    public static final org.eclipse.swt.graphics.Color CONNECTOR2FIGURE_FRONT = new org.eclipse.swt.graphics.Color(null, 164, 164, 164);

}
