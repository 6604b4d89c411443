/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider, which no registry
 * serves: loads the diagram of an editor input into an editing domain, and saves it.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;

public interface IDocumentProvider {

	Diagram getDiagram(IEditorInput input, TransactionalEditingDomain domain) throws CoreException;

	void saveDiagram(IEditorInput input, Diagram diagram) throws CoreException;
}
