/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint,
 * which no registry serves: names the preference store a diagram reads its settings from.
 */
package org.eclipse.gmf.runtime.diagram.core.preferences;

public class PreferencesHint {

	private final String id;

	public PreferencesHint(String id) {
		this.id = id;
	}
}
