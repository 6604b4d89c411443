package org.quadenex.comp.alk_comp.diagram.edit.parts;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.edit.commands.ImportComponentsCommand;
import org.quadenex.comp.alk_comp.diagram.edit.policies.EnvelopCanonicalEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.EnvelopItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class EnvelopEditPart extends DiagramEditPart {

	/**
	 * @generated
	 */
	public static String MODEL_ID = "Alk_comp"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 79;

	/**
	 * @generated
	 */
	public EnvelopEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new EnvelopItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new EnvelopCanonicalEditPolicy());
	}

	@Override
	public Command getCommand(Request request) {
		if (request.getType().equals(RequestConstants.REQ_ORPHAN)
				|| request.getType().equals(RequestConstants.REQ_ORPHAN_CHILDREN)) {
			return UnexecutableCommand.INSTANCE;
		} else if (request.getType().equals("import components")) {
			// Importing is only possible while the custom palette tool is active
			Tool tool = this.getViewer().getEditDomain().getActiveTool();
			if (tool instanceof Alk_compPaletteFactory.CustomTool) {
				EObject toEdit = ((View) getModel()).getElement();
				TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(toEdit);

SetRequest r=new SetRequest(domain, toEdit, Alk_compPackage.Literals.ENVELOP__COMPONENT, Alk_compPackage.eINSTANCE.getAlk_compFactory().createComponent());
return new ICommandProxy(new ImportComponentsCommand(r, this));
			}
			return UnexecutableCommand.INSTANCE;

		} else {
			return super.getCommand(request);
		}
	}
}
