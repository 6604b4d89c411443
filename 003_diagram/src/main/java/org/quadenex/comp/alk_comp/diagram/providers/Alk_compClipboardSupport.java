package org.quadenex.comp.alk_comp.diagram.providers;

import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;

/**
 * Clipboard support for the alk_comp model: the GMF clipboard service copies and pastes its
 * elements with its default rules.
 */
public class Alk_compClipboardSupport implements IClipboardSupport {
}
