package org.quadenex.comp.alk_comp.diagram.providers;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory;

/**
 * The factory class for creating clipboard support
 * for a specific EMF package and its contents.
 */
public class Alk_compClipboardSupportFactory implements IClipboardSupportFactory {

    /** single shared clipboard support instance. */
    private final IClipboardSupport support = new Alk_compClipboardSupport();

    /*
     * @see org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory#newClipboardSupport(org.eclipse.emf.ecore.EPackage)
     */
    public IClipboardSupport newClipboardSupport(final EPackage ePackage) {
        // Every EPackage gets this same instance, so the clipboard support is shared by all
        // callers and must not keep state for one package.
        return support;
    }
}
