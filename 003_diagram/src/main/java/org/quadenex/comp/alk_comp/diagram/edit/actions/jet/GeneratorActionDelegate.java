package org.quadenex.comp.alk_comp.diagram.edit.actions.jet;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Extends this class to implements functionalities, by using several JET template Rewrite doRun();
 * 
 */
public abstract class GeneratorActionDelegate implements IObjectActionDelegate {

    public final String FILE_EXTENSION = "*.alkx";

    /** the selected file in the Navigator */
    protected IFile modelFile;

    /**
     * Default constructor.
     */
    public GeneratorActionDelegate() {
        super();
    }

    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        // no related workbench part
    }

    /**
     * The three steps run in this order. An exception in any of them skips the remaining steps; it
     * is told in an error dialog and nothing is rethrown.
     */
    public void run(IAction action) {
        try {
            doBeforeRun();
            doRun();
            doAfterRun();
        } catch (Exception e) {
            MessageDialog.openError(null, "Generation Failed", e.toString());
        }

    }

    public void selectionChanged(IAction action, ISelection selection) {
        // get selected file name
        modelFile = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            // Only a single file is accepted. getFileExtension has no leading dot and is null for
            // files without one, hence the null check before endsWith below.
            if (structuredSelection.size() == 1 && structuredSelection.getFirstElement() instanceof IFile) {
                modelFile = (IFile) structuredSelection.getFirstElement();
            }
        }
        // enable the action only if the only one selected file is a instance of ".alkx" file
        action.setEnabled(modelFile != null && modelFile.getFileExtension() != null && modelFile.getFileExtension().endsWith("alkx"));
    }

    /**
     * Do before run
     * 
     */
    protected abstract void doBeforeRun();

    /**
     * Do after run
     */
    protected abstract void doAfterRun();

    /**
     * run generation
     */
    protected abstract void doRun();

}
