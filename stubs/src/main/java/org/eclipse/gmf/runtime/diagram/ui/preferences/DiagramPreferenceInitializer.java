/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramPreferenceInitializer,
 * which no registry serves. The GMF runtime's own diagram settings are not part of this stand-in,
 * so it sets no default of its own; subclasses set theirs in the store they give.
 */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public abstract class DiagramPreferenceInitializer extends AbstractPreferenceInitializer {

	protected abstract IPreferenceStore getPreferenceStore();

	public void initializeDefaultPreferences() {
	}
}
