/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.util.DiagramFileCreator, which no registry
 * serves: knows the extension of a kind of diagram file.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.util;

public abstract class DiagramFileCreator {

	/** The extension of the diagram files, with its leading dot. */
	public abstract String getExtension();

	public String appendExtensionToFileName(String fileName) {
		return fileName.endsWith(getExtension()) ? fileName : fileName + getExtension();
	}
}
