/*
 * Maps a nesting depth to a pale color that cycles through twelve hues, built from two channel
 * bounds, max and min. One shared instance reads both bounds from the preference store when it is
 * first created. The preference page then updates them through setMax and setMin.
 */
package org.quadenex.comp.alk_comp.diagram.ui;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.swt.graphics.Color;

public class ColorManager {

	public final static int MAX = 245;

	public final static int MIN = 238;

	private int max = MAX;

	private int min = MIN;

	// -------------------------------

	private static ColorManager instance;

	/**
	 * The preference values replace the MAX and MIN field defaults; an unset integer preference
	 * reads as 0.
	 */
	protected ColorManager() {
		max = Alk_compDiagramEditorPlugin.getInstance().getPreferenceStore().getInt(PreferenceConstants.P_MAX_COLOR);
		min = Alk_compDiagramEditorPlugin.getInstance().getPreferenceStore().getInt(PreferenceConstants.P_MIN_COLOR);
	}

	public static ColorManager getInstance() {
		if (instance == null) {
			instance = new ColorManager();
		}
		return instance;
	}

	public void setMax(int m) {
		max = m;
	}

	public void setMin(int m) {
		min = m;
	}

	// -------------------------------

	public Color getRgbForLevel(int level) {
		// Integer division rounds the midpoint down: with max 245 and min 238 it is 241, so level
		// 13 becomes 1 and gives (245, 241, 238). A negative level keeps its sign under %, matches
		// no case and stays (max, max, max).
		int[] rgb = new int[] { max, max, max };
		level = level % 12;
		if (level == 0) {
			rgb[0] = max;
			rgb[1] = min;
			rgb[2] = min;
		}
		if (level == 1) {
			rgb[0] = max;
			rgb[1] = (max - min) / 2 + min;
			rgb[2] = min;
		}
		if (level == 2) {
			rgb[0] = max;
			rgb[1] = max;
			rgb[2] = min;
		}
		if (level == 3) {
			rgb[0] = (max - min) / 2 + min;
			rgb[1] = max;
			rgb[2] = min;
		}
		if (level == 4) {
			rgb[0] = min;
			rgb[1] = max;
			rgb[2] = min;
		}
		if (level == 5) {
			rgb[0] = min;
			rgb[1] = max;
			rgb[2] = (max - min) / 2 + min;
		}
		if (level == 6) {
			rgb[0] = min;
			rgb[1] = max;
			rgb[2] = max;
		}
		if (level == 7) {
			rgb[0] = min;
			rgb[1] = (max - min) / 2 + min;
			rgb[2] = max;
		}
		if (level == 8) {
			rgb[0] = min;
			rgb[1] = min;
			rgb[2] = max;
		}
		if (level == 9) {
			rgb[0] = (max - min) / 2 + min;
			rgb[1] = min;
			rgb[2] = max;
		}
		if (level == 10) {
			rgb[0] = max;
			rgb[1] = min;
			rgb[2] = max;
		}
		if (level == 11) {
			rgb[0] = max;
			rgb[1] = min;
			rgb[2] = (max - min) / 2 + min;
		}
		if (level == 12) {
			rgb[0] = max;
			rgb[1] = min;
			rgb[2] = min;
		}
		// Each call creates a new Color with no device.
		return new Color(null, rgb[0], rgb[1], rgb[2]);
	}
}
