/*
 * Creates a new component element and stamps it with its depth in the hierarchy and its position
 * among its container's children. The superclass does the creation itself; the override only
 * adjusts the created object, using the semantic element behind the host edit part. The container
 * for the new element comes from the request, with a notation view unwrapped to its semantic
 * element.
 */
package org.quadenex.comp.alk_comp.diagram.edit.commands;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

public class CreateComponentCommand extends CreateElementCommand {

    private EditPart host;

    private Tool tool = null;

    /**
     * @param req
     *        the element creation request.
     * @param host
     *        is the editpart on which this command is triggered.
     */
    public CreateComponentCommand(CreateElementRequest req, EditPart host) {
        super(req);
        this.host = host;
        this.tool = this.host.getViewer().getEditDomain().getActiveTool();
    }

    @Override
    public EObject doDefaultElementCreation() {
        return createDefaultElement();
    }

    private EObject createDefaultElement() {
        // The cast expects the superclass to have created a ComponentImpl.
        ComponentImpl ci = (ComponentImpl) super.doDefaultElementCreation();
        // The parent used for level and order comes from the host part's view, not from the
        // request container.
        EObject parent = ((View) host.getModel()).getElement();
        if (parent instanceof AbstractComponent) {
            // One level below the parent: a parent at level 2 gives level 3.
            ci.setLevel(((AbstractComponent) parent).getLevel() + 1);
            // Order is the parent's child count as read after the superclass call, so a parent
            // with three children gives 3. The cast treats every AbstractComponent parent here as
            // a Component.
            ci.setOrder(((Component) parent).getComponent().size());
        } else {
            // Any non-component parent is cast to Envelop, so top-level components get level 0.
            ci.setLevel(0);
            ci.setOrder(((Envelop) parent).getComponent().size());
        }
        return ci;
    }

    /**
     * Returns the metamodel type for the new element.
     * 
     * @return the metamodel type for the new element.
     */
    @Override
    protected EClass getEClassToEdit() {
        // Element types are compared by reference. Component_1001 edits an Envelop container,
        // Component_2001 edits a Component container, and any other type gives null.
        if (Alk_compElementTypes.Component_1001 == ((CreateElementRequest) getRequest()).getElementType()) {
            return Alk_compPackage.eINSTANCE.getEnvelop();
        } else if (Alk_compElementTypes.Component_2001 == ((CreateElementRequest) getRequest()).getElementType()) { return Alk_compPackage.eINSTANCE.getComponent(); }

        return null;

    }

    /**
     * Returns the appropriate container for the new element.
     * 
     * @return the appropriate container for the new element.
     */
    @Override
    protected EObject getElementToEdit() {
        EObject container = ((CreateElementRequest) getRequest()).getContainer();
        // A view container is replaced by its semantic element, so the new object goes into the
        // model rather than the notation.
        if (container instanceof View) {
            container = ((View) container).getElement();
        }

        return container;
    }

}
