package org.quadenex.comp.alk_comp.diagram.ui;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * @generated
 */
public class Alk_compRulerGridPreferecnePage extends
        RulerGridPreferencePage implements IWorkbenchPreferencePage {

    /**
     * @generated
     */
    public Alk_compRulerGridPreferecnePage() {
        setPreferenceStore(Alk_compDiagramEditorPlugin.getInstance()
                .getPreferenceStore());
    }

}
