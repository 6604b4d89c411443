/*
 * Context-menu action that moves the diagram between component levels for one selected component
 * shape. selectionChanged accepts exactly one part of either component edit part type, stores it
 * and relabels the action from the component's selected flag. run then hands that part to
 * ComponentOpenCommand, which enters an unselected component or goes one level up from a selected
 * one. Enablement depends only on whether such a part was found.
 */
package org.quadenex.comp.alk_comp.diagram.edit.actions;

import org.quadenex.comp.alk_comp.diagram.edit.commands.ComponentOpenCommand;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class JumpToSelectedLevelAction implements IObjectActionDelegate {

    private IWorkbenchPart myPart;

    /**
     * Typed as the common bordered-shape base so that both component part types fit; null unless
     * the last selection was exactly one component part.
     */
    private AbstractBorderedShapeEditPart selectedElement;

    /**
     * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
     *      org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        myPart = targetPart;
    }

    /**
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {

        IOperationHistory history = OperationHistoryFactory.getOperationHistory();

        try {
            // The selected component part itself is the host, so the command jumps relative to
            // that component rather than resetting to the top.
            history.execute(new ComponentOpenCommand(selectedElement.getEditingDomain(), selectedElement), new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            // A failure is only printed and the action reports nothing to the user.
            e.printStackTrace();
        }
    }

    /**
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        selectedElement = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            // Exactly one element is required, unlike the root action, which takes the first of
            // many; any other element type leaves the action disabled.
            if (structuredSelection.size() == 1 && (structuredSelection.getFirstElement() instanceof ComponentEditPart || structuredSelection.getFirstElement() instanceof Component2EditPart)) {
                selectedElement = (AbstractBorderedShapeEditPart) structuredSelection.getFirstElement();

                if (selectedElement != null) {
                    ComponentImpl ci = (ComponentImpl) ((View) selectedElement.getModel()).getElement();
                    // The label matches what ComponentOpenCommand will do: a component that is
                    // already selected leads one level up, and any other component is entered.
                    action.setText(ci.isSelected() ? "One level up" : "Selected level"); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        // selectedElement is cleared at the start, so any failed test leaves the action disabled.
        action.setEnabled(selectedElement != null);
    }

}
