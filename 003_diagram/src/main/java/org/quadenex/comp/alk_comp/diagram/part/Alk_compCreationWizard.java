package org.quadenex.comp.alk_comp.diagram.part;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.wizards.EditorCreationWizard;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

/**
 * @generated
 */
public class Alk_compCreationWizard extends EditorCreationWizard {

	/**
	 * @generated
	 */
	public void addPages() {
		super.addPages();
		if (page == null) {
			page = new Alk_compCreationWizardPage(getWorkbench(), getSelection());
        }
        addPage(page);
    }

	/**
	 * @generated
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
		setWindowTitle("New Alk_comp Diagram");
		setDefaultPageImageDescriptor(Alk_compDiagramEditorPlugin.getBundledImageDescriptor("icons/wizban/NewAlk_compWizard.gif")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
    }

}
