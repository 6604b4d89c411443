package org.quadenex.comp.alk_comp.diagram.part;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageDiagramDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;

/**
 * Reads a diagram file of the workspace into the editor's editing domain; saving writes the
 * diagram and the model it shows (every loaded resource of that domain).
 */
public class Alk_compDocumentProvider extends StorageDiagramDocumentProvider {

	private final Alk_compDiagramEditor editor;

	public Alk_compDocumentProvider(Alk_compDiagramEditor editor) {
		this.editor = editor;
	}

	public void saveDiagram(IEditorInput input, Diagram diagram) throws CoreException {
		for (Iterator it = editor.getEditingDomain().getResourceSet().getResources().iterator(); it.hasNext();) {
			Resource resource = (Resource) it.next();
			try {
				if (resource.isLoaded()) {
					resource.save(Collections.EMPTY_MAP);
				}
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, Alk_compDiagramEditorPlugin.ID,
						"Cannot save " + resource.getURI(), e)); //$NON-NLS-1$
			}
		}
	}
}
