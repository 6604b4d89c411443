/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage,
 * which no registry serves. The page runs in the Eclipse workbench's preference dialog; the GMF
 * runtime's diagram settings it edits there are not part of this stand-in, so the page is empty.
 */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class RulerGridPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	protected Control createContents(Composite parent) {
		return new Composite(parent, SWT.NONE);
	}

	public void init(IWorkbench workbench) {
	}
}
