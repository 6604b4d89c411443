/*
 * Wraps a list of components with a title string and a description string.
 */
package org.quadenex.comp.alk_comp;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Envelop extends EObject {

	EList getComponent();

	String getTitle();

	void setTitle(String value);

	String getDescription();

	void setDescription(String value);

} // Envelop
