/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.wizards.EditorWizardPage, which no
 * registry serves. It runs in the Eclipse workbench only: the page asks for the container and the
 * name of the new diagram file (by default the default name with the diagram extension) and, on
 * finish, creates the diagram and opens it in an editor.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.wizards;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.util.DiagramFileCreator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public abstract class EditorWizardPage extends WizardNewFileCreationPage {

	private final IWorkbench workbench;

	public EditorWizardPage(String pageName, IWorkbench workbench, IStructuredSelection selection) {
		super(pageName, selection);
		this.workbench = workbench;
		setFileName(getDiagramFileCreator().appendExtensionToFileName(getDefaultFileName()));
	}

	protected abstract String getDefaultFileName();

	public abstract DiagramFileCreator getDiagramFileCreator();

	protected abstract String getDiagramKind();

	public abstract IFile createAndOpenDiagram(IPath containerPath, String fileName, InputStream initialContents,
			String kind, IWorkbenchWindow window, IProgressMonitor progressMonitor, boolean saveDiagram);

	protected boolean isOpenNewlyCreatedDiagramEditor() {
		return true;
	}

	public boolean finish() {
		return createAndOpenDiagram(getContainerFullPath(),
				getDiagramFileCreator().appendExtensionToFileName(getFileName()), getInitialContents(),
				getDiagramKind(), workbench.getActiveWorkbenchWindow(), new NullProgressMonitor(), true) != null;
	}
}
