package org.quadenex.comp.alk_comp.diagram.ui;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * @generated
 */
public class Alk_compAppearancePreferecnePage extends AppearancePreferencePage
		implements IWorkbenchPreferencePage {

	/**
	 * @generated
	 */
	public Alk_compAppearancePreferecnePage() {

		setPreferenceStore(Alk_compDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}

}
