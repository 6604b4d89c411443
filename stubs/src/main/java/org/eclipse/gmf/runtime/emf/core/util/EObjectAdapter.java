/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter, which no
 * registry serves: an IAdaptable that answers with its element.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

public class EObjectAdapter implements IAdaptable {

	private final EObject element;

	public EObjectAdapter(EObject element) {
		this.element = element;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(element) ? adapter.cast(element) : null;
	}
}
