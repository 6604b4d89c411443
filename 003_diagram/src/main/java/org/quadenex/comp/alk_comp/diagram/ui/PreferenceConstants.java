/*
 * Keys under which the preference page stores the profile path, library paths and depth-color
 * bounds.
 */
package org.quadenex.comp.alk_comp.diagram.ui;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {

	public static final String P_PROFILE = "pathProfile";
	public static final String P_LIB_PATH = "pathLibraries";
	public static final String P_MAX_COLOR = "maxColor";
	public static final String P_MIN_COLOR = "minColor";

}
