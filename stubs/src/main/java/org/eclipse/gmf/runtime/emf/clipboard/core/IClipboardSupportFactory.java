/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory, which no registry serves.
 */
package org.eclipse.gmf.runtime.emf.clipboard.core;

import org.eclipse.emf.ecore.EPackage;

public interface IClipboardSupportFactory {

	IClipboardSupport newClipboardSupport(EPackage ePackage);
}
