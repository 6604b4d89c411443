package org.quadenex.comp.alk_comp.diagram.providers;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class Alk_compParserProvider extends AbstractProvider implements
        IParserProvider {

    /**
     * @generated
     */
    private IParser componentComponentName_4001Parser;

    /**
     * @generated
     */
    private IParser getComponentComponentName_4001Parser() {
        if (componentComponentName_4001Parser == null) {
            componentComponentName_4001Parser = createComponentComponentName_4001Parser();
        }
        return componentComponentName_4001Parser;
    }

    /**
     * @generated
     */
    protected IParser createComponentComponentName_4001Parser() {
        Alk_compStructuralFeatureParser parser = new Alk_compStructuralFeatureParser(
                Alk_compPackage.eINSTANCE.getAbstractComponent()
                        .getEStructuralFeature("name"));
        return parser;
    }

    /**
     * @generated
     */
    private IParser componentComponentName_4002Parser;

    /**
     * @generated
     */
    private IParser getComponentComponentName_4002Parser() {
        if (componentComponentName_4002Parser == null) {
            componentComponentName_4002Parser = createComponentComponentName_4002Parser();
        }
        return componentComponentName_4002Parser;
    }

    /**
     * @generated
     */
    protected IParser createComponentComponentName_4002Parser() {
        Alk_compStructuralFeatureParser parser = new Alk_compStructuralFeatureParser(
                Alk_compPackage.eINSTANCE.getAbstractComponent()
                        .getEStructuralFeature("name"));
        return parser;
    }

    /**
     * @generated
     */
    protected IParser getParser(int visualID) {
        switch (visualID) {
        case 4001:
            return getComponentComponentName_4001Parser();

        case 4002:
            return getComponentComponentName_4002Parser();
        }
        return null;
    }

    /**
     * @generated
     */
    public IParser getParser(IAdaptable hint) {
        String vid = (String) hint.getAdapter(String.class);
        if (vid != null) {
            return getParser(Alk_compVisualIDRegistry.getVisualID(vid));
        }
        View view = (View) hint.getAdapter(View.class);
        if (view != null) {
            return getParser(Alk_compVisualIDRegistry.getVisualID(view));
        }
        return null;
    }

    /**
     * @generated
     */
    public boolean provides(IOperation operation) {
        if (operation instanceof GetParserOperation) {
            IAdaptable hint = ((GetParserOperation) operation).getHint();
            if (Alk_compElementTypes.getElement(hint) == null) {
                return false;
            }
            return getParser(hint) != null;
        }
        return false;
    }

}
