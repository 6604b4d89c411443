/*
 * Command run on deletion that renumbers the order attribute of the deleted component's siblings.
 * The constructor remembers the semantic parent from the edit part's parent view. Execution sorts
 * that parent's children by their current order and reassigns orders 1 to n.
 */
package org.quadenex.comp.alk_comp.diagram.edit.commands;

import java.util.Arrays;
import java.util.Comparator;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Deleting a component
 * 
 */
public class DeleteComponentsCommand extends DestroyElementCommand {

    private EObject parent;

    public DeleteComponentsCommand(DestroyElementRequest request, EditPart part) {
        super(request);

        // Only components record a parent; for any other element parent stays null and execution
        // just reports OK.
        if (request.getElementToDestroy() instanceof Component) {
            try {
                // Any exception while reading the parent view is swallowed, leaving parent null.
                parent = ((View) part.getParent().getModel()).getElement();
            } catch (Exception e) {}
        }

    }

    /** Reorder components */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {

        if (parent != null) {
            if (parent instanceof Envelop) {
                // toArray gives a separate array, so sorting it changes only the order values set
                // below, not the list's own sequence.
                reorderAll(((Envelop) parent).getComponent().toArray());

            } else if (parent instanceof Component) {
                reorderAll(((Component) parent).getComponent().toArray());
            }
        }

        return CommandResult.newOKCommandResult();
    }

    /**
     * Reorder all components
     */
    private void reorderAll(Object[] cps) {

        // Sort array
        Arrays.sort(cps, new ComponentComparator());

        // Closes the gaps left by a removal: orders 1, 3, 4 become 1, 2, 3, keeping their relative
        // sequence.
        for (int i = 0; i < cps.length; i++) {

            ((AbstractComponent) cps[i]).setOrder(i + 1);
        }
    }

    private class ComponentComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            AbstractComponent c1 = (AbstractComponent) o1;
            AbstractComponent c2 = (AbstractComponent) o2;
            // Sorts ascending by order value.
            return c1.getOrder() - c2.getOrder();
        }
    }

}
