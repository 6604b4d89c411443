/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageDiagramDocumentProvider,
 * which no registry serves: reads the diagram of a storage (a file in the workspace, or the URI of
 * a storage outside it) into the editing domain; a storage is read-only, so saving fails.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IURIEditorInput;

public class StorageDiagramDocumentProvider implements IDocumentProvider {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.diagram.ui.resources.editor"; //$NON-NLS-1$

	public Diagram getDiagram(IEditorInput input, TransactionalEditingDomain domain) throws CoreException {
		URI uri = getURI(input);
		if (uri == null) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Not a diagram input: " + input)); //$NON-NLS-1$
		}
		Resource resource = domain.getResourceSet().getResource(uri, true);
		for (Object root : resource.getContents()) {
			if (root instanceof Diagram) {
				return (Diagram) root;
			}
		}
		throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "No diagram in " + uri)); //$NON-NLS-1$
	}

	public void saveDiagram(IEditorInput input, Diagram diagram) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "A storage is read-only")); //$NON-NLS-1$
	}

	protected URI getURI(IEditorInput input) throws CoreException {
		if (input instanceof IFileEditorInput) {
			IFile file = ((IFileEditorInput) input).getFile();
			return URI.createPlatformResourceURI(file.getFullPath().toString(), true);
		}
		if (input instanceof IURIEditorInput) {
			return URI.createURI(((IURIEditorInput) input).getURI().toString());
		}
		if (input instanceof IStorageEditorInput && ((IStorageEditorInput) input).getStorage().getFullPath() != null) {
			return URI.createFileURI(((IStorageEditorInput) input).getStorage().getFullPath().toString());
		}
		return null;
	}
}
