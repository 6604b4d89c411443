/*
 * Context-menu action that returns the diagram to its top level. Whatever edit part is selected,
 * it takes the diagram's root contents as the target and runs ComponentOpenCommand on it through
 * the workbench operation history. selectionChanged stores that target and enables the action only
 * when the root's model element reports a selected component. run relies on selectionChanged
 * having set a non-null target first.
 */
package org.quadenex.comp.alk_comp.diagram.edit.actions;

import org.quadenex.comp.alk_comp.diagram.edit.commands.ComponentOpenCommand;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class JumpToRootLevelAction implements IObjectActionDelegate {

    private IWorkbenchPart myPart;

    /**
     * Root contents of the diagram that holds the current selection, not the selected part itself;
     * null when the selection holds no edit part.
     */
    private EnvelopEditPart selectedElement;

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
            // The host is the root envelope part, whose element is not a Component, so the command
            // calls jumpToLevel(null). The null progress monitor means no progress is shown.
            history.execute(new ComponentOpenCommand(selectedElement.getEditingDomain(), selectedElement), new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            // A failure is only printed; the user gets no feedback.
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
            if (structuredSelection.size() >= 1 && structuredSelection.getFirstElement() instanceof EditPart) {
                // Only the first element is looked at, even in a multi-selection, and its viewer's
                // root contents is cast to EnvelopEditPart.
                selectedElement = (EnvelopEditPart) ((EditPart) structuredSelection.getFirstElement()).getRoot().getContents();
            }
        }
        action.setEnabled(isEnabled());
    }

    private boolean isEnabled() {
        if (selectedElement != null) {
            // The envelope behind the root notation view decides enablement through its
            // has-selected-component flag.
            EnvelopImpl env = (EnvelopImpl) ((View) selectedElement.getModel()).getElement();
            return env.getHasSelectedComponent();
        }
        return false;
    }
}
