/*
 * Gives the imported flag to every model type except DocumentRoot and Envelop.
 */
package org.quadenex.comp.alk_comp;

import org.eclipse.emf.ecore.EObject;

public interface Importable extends EObject {

	boolean isImported();

	void setImported(boolean value);

} // Importable
