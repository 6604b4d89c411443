package org.quadenex.comp.alk_comp.diagram.edit.parts;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ConnectorItemSemanticEditPolicy;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

/**
 * @generated
 */
public class ConnectorEditPart extends ConnectionNodeEditPart {

    /**
     * @generated
     */
    public static final int VISUAL_ID = 3001;

    /**
     * @generated
     */
    public ConnectorEditPart(View view) {
        super(view);
    }

    /**
     * @generated
     */
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ConnectorItemSemanticEditPolicy());
    }

    /**
     * @generated NOT
     */
    protected org.eclipse.draw2d.Connection createConnectionFigure() {
        org.eclipse.draw2d.Connection connectionFigure = new AssemblyFigure();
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
        getFigure().setForegroundColor(CONNECTORFIGURE_FRONT);
    }

    /**
     * @generated
     */
    public class AssemblyFigure extends PolylineConnectionEx {

        /**
         * @generated
         */ 
        public AssemblyFigure() {
            setLineWidth(2);
            setTargetDecoration(createTargetDecoration());
        }

        /**
         * @generated
         */
        private PolylineDecoration createTargetDecoration() {
            org.eclipse.draw2d.PolylineDecoration df = new org.eclipse.draw2d.PolylineDecoration();

            return df;
        }

    }

    /**
     * @generated
     */
    public static final Color CONNECTORFIGURE_FRONT = new Color(null, 164, 164, 164);
}
