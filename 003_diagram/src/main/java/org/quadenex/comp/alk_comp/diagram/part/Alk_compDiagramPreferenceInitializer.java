package org.quadenex.comp.alk_comp.diagram.part;

import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class Alk_compDiagramPreferenceInitializer extends DiagramPreferenceInitializer {
	protected IPreferenceStore getPreferenceStore() {
		return Alk_compDiagramEditorPlugin.getInstance().getPreferenceStore();
	}

	public void initializeDefaultPreferences() {
		super.initializeDefaultPreferences();
		IPreferenceStore store = getPreferenceStore();
		
		// setValue, not setDefault: anti-aliasing is written into the store as the current value
		// each time defaults are initialized, replacing any saved choice.
		store.setValue("Global.enableAntiAlias", false);

		store.setDefault("pathProfile", "");
		store.setDefault("pathLibraries", "");
		
		store.setDefault("maxColor", 245);
		store.setDefault("minColor", 238);
		
		initialize(store);
		
	}

	private void initialize(IPreferenceStore store) {

		// Reads only after the defaults above have been set.
		String path = store.getString("pathProfile");
		Alk_compProfileProvider.getInstance().load(path);

	}

}
