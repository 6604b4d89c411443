package org.quadenex.comp.alk_comp.diagram.ui;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * @generated
 */
public class Alk_compPrintingPreferencePage extends
		PrintingPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * @generated
	 */
	public Alk_compPrintingPreferencePage() {
		setPreferenceStore(Alk_compDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}

}
