package org.quadenex.comp.alk_comp.diagram.ui;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramsPreferencePage;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * @generated
 */
public class Alk_compDiagramsPreferencePage extends DiagramsPreferencePage
        implements IWorkbenchPreferencePage {

    /**
     * @generated
     */
    public Alk_compDiagramsPreferencePage() {

        setPreferenceStore(Alk_compDiagramEditorPlugin.getInstance()
                .getPreferenceStore());
    }

}
