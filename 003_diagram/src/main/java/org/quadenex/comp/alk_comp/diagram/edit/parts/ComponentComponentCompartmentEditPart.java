package org.quadenex.comp.alk_comp.diagram.edit.parts;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.edit.commands.ImportComponentsCommand;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentComponentCompartmentCanonicalEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentComponentCompartmentItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableCompartmentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ComponentComponentCompartmentEditPart extends ShapeCompartmentEditPart {

    /**
     * @generated
     */
    public static final int VISUAL_ID = 5001;

    /**
     * @generated
     */
    public ComponentComponentCompartmentEditPart(View view) {
        super(view);
    }

    /**
     * @generated NOT
     */
    public String getCompartmentName() {
        return null;
    }

    /**
     * @generated
     */
    public IFigure createFigure() {
        ResizableCompartmentFigure result = (ResizableCompartmentFigure) super.createFigure();
        result.setTitleVisibility(false);
        return result;
    }

    /**
     * @generated
     */
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ResizableCompartmentEditPolicy());
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ComponentComponentCompartmentItemSemanticEditPolicy());
        installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
        installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new DragDropEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new ComponentComponentCompartmentCanonicalEditPolicy());
    }

    /**
     * @generated
     */
    protected void setRatio(Double ratio) {
        if (getFigure().getParent().getLayoutManager() instanceof ConstrainedToolbarLayout) {
            super.setRatio(ratio);
        }
    }

    /**
     * @generated NOT
     */
    @Override
    public Command getCommand(Request request) {
        if (request.getType().equals("import components")) {
            Tool tool = this.getViewer().getEditDomain().getActiveTool();
            if (tool instanceof Alk_compPaletteFactory.CustomTool) {
                EObject toEdit = ((View) this.getModel()).getElement();

                TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(toEdit);
                SetRequest r = new SetRequest(domain, toEdit, Alk_compPackage.Literals.COMPONENT__COMPONENT,
                        Alk_compPackage.eINSTANCE.getAlk_compFactory().createComponent());

                return new ICommandProxy(new ImportComponentsCommand(r, this));
            }

            return UnexecutableCommand.INSTANCE;
        }
        return super.getCommand(request);
    }
}
