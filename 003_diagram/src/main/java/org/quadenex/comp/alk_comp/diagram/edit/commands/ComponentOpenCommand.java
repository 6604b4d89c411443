/*
 * Transactional command that changes which level of the component hierarchy the diagram shows by
 * calling jumpToLevel on the envelope behind the diagram's root view. The host edit part decides
 * the target: a non-component host resets to the top, a selected component moves to its parent or
 * to the top, and any other component becomes the new level. The viewer taken in the constructor
 * is later used to report the diagram's file as affected. The command refuses both undo and redo.
 */
package org.quadenex.comp.alk_comp.diagram.edit.commands;

import java.util.Collections;
import java.util.List;

import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Command to jump into a component (root)
 */
public class ComponentOpenCommand extends AbstractTransactionalCommand {

    /**
     * The host editpart.
     */
    private EditPart host = null;

    /**
     * The host editpart's viewer.
     */

    private EditPartViewer viewer = null;

    /**
     * Constructor.
     * 
     * @param editingDomain
     *        the editing domain
     * @param host
     *        the host editpart
     */
    public ComponentOpenCommand(TransactionalEditingDomain editingDomain, EditPart host) {
        // No label and no affected files are passed; getAffectedFiles works out the file instead.
        super(editingDomain, null, null);
        this.host = host;
        // Captured at construction so that the affected file can later be found from the viewer.
        this.viewer = host.getViewer();
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

        // The envelope is always reached through the diagram root, whatever level the host part
        // sits on.
        View rootView = (View) host.getRoot().getContents().getModel();

        EnvelopImpl env = (EnvelopImpl) rootView.getElement();

        // The root envelope part passed by the root-level action lands here and resets the view to
        // the top level.
        if (!(((View) host.getModel()).getElement() instanceof Component)) {
            env.jumpToLevel(null);
        } else {
            ComponentImpl newRoot = (ComponentImpl) ((View) host.getModel()).getElement();

            // Opening a component that is already selected steps out instead of in: to its parent
            // if it has one, otherwise to the top (null).
            if (newRoot.isSelected()) {
                // Go to upper level
                if (newRoot.hasParent()) {
                    env.jumpToLevel(newRoot.getParent());
                } else {
                    env.jumpToLevel(null);
                }
            } else {
                env.jumpToLevel(newRoot);
            }
        }
        return CommandResult.newOKCommandResult();
    }

    @Override
    public List getAffectedFiles() {
        // Returns the single workspace file holding the root view's resource, or an empty list
        // when that resource maps to no workspace file. It falls back to the superclass when there
        // is no viewer, no graphical root or no view.
        if (viewer != null) {
            EditPart editpart = viewer.getRootEditPart().getContents();
            if (editpart instanceof IGraphicalEditPart) {
                View view = (View) editpart.getModel();
                if (view != null) {
                    IFile f = WorkspaceSynchronizer.getFile(view.eResource());
                    return f != null ? Collections.singletonList(f) : Collections.EMPTY_LIST;
                }
            }
        }
        return super.getAffectedFiles();
    }

    @Override
    public boolean canUndo() {
        // Undo and redo are both refused, so a jump stays until another jump replaces it.
        return false;
    }

    @Override
    public boolean canRedo() {
        return false;
    }
}
