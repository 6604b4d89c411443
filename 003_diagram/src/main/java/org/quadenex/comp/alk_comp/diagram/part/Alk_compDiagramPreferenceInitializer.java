/*
 * Registers default values in the plugin's preference store, forces anti-aliasing off, and then
 * passes the stored profile path to the profile provider so that the profile is loaded during
 * initialization.
 */
package org.quadenex.comp.alk_comp.diagram.part;

import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.quadenex.comp.alk_comp.diagram.ui.ColorManager;
import org.quadenex.comp.alk_comp.diagram.ui.PreferenceConstants;
import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class Alk_compDiagramPreferenceInitializer extends DiagramPreferenceInitializer {
	protected IPreferenceStore getPreferenceStore() {
		return Alk_compDiagramEditorPlugin.getInstance().getPreferenceStore();
	}

	public void initializeDefaultPreferences() {
		super.initializeDefaultPreferences();
		IPreferenceStore store = getPreferenceStore();
		
		// Uses setValue rather than setDefault, so any value the user stored is overwritten each
		// time the defaults are initialized.
		store.setValue("Global.enableAntiAlias", false);

		store.setDefault(PreferenceConstants.P_PROFILE, "");
		store.setDefault(PreferenceConstants.P_LIB_PATH, "");
		
		store.setDefault(PreferenceConstants.P_MAX_COLOR, ColorManager.MAX);
		store.setDefault(PreferenceConstants.P_MIN_COLOR, ColorManager.MIN);
		
		initialize(store);
		
	}

	private void initialize(IPreferenceStore store) {

		// Runs after the setDefault calls above, so a store with no saved profile path returns the
		// registered default.
		String path = store.getString(PreferenceConstants.P_PROFILE);
		Alk_compProfileProvider.getInstance().load(path);

	}

}
