/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport,
 * which no registry serves. Copy and paste run in the GMF clipboard service of the Eclipse
 * workbench; nothing here asks the clipboard support anything, so the type has no members.
 */
package org.eclipse.gmf.runtime.emf.clipboard.core;

public interface IClipboardSupport {
}
