/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.wizards.EditorCreationWizard, which no
 * registry serves. It runs in the Eclipse workbench only: a new-file wizard whose page creates
 * (and opens) the diagram.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

public abstract class EditorCreationWizard extends BasicNewResourceWizard {

	protected EditorWizardPage page;

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
	}

	public void addPages() {
		super.addPages();
	}

	public boolean performFinish() {
		return page.finish();
	}
}
