/*
 * Single shared DiagramFileCreator whose only specialisation is the extension that
 * appendExtensionToFileName adds to names of new diagram files.
 */
package org.quadenex.comp.alk_comp.diagram.part;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.util.DiagramFileCreator;

/**
 * The diagram files: "<name>.alk_comp_diagram", beside the model "<name>.alkx".
 */
public class Alk_compDiagramFileCreator extends DiagramFileCreator {

	private static final Alk_compDiagramFileCreator INSTANCE = new Alk_compDiagramFileCreator();

	public static DiagramFileCreator getInstance() {
		return INSTANCE;
	}

	/**
	 * Includes the leading dot.
	 */
	public String getExtension() {
		return ".alk_comp_diagram"; //$NON-NLS-1$
	}
}
