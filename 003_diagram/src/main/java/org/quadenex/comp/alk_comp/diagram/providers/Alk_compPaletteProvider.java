package org.quadenex.comp.alk_comp.diagram.providers;

import java.util.Map;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider;
import org.eclipse.ui.IEditorPart;

/**
 * @generated
 */
public class Alk_compPaletteProvider extends AbstractProvider implements
        IPaletteProvider {

    /**
     * @generated
     */
    public void contributeToPalette(IEditorPart editorPart, Object content,
            PaletteRoot root, Map predefinedEntries) {
        Alk_compPaletteFactory factory = new Alk_compPaletteFactory();
        factory.fillPalette(root);
    }

    /**
     * @generated
     */
    public void setContributions(IConfigurationElement element) {

    }

    /**
     * @generated
     */
    public boolean provides(IOperation operation) {
        return false;
    }

}
