/*
 * Adds a component list, read through getComponent, to every AbstractComponent feature.
 */
package org.quadenex.comp.alk_comp;

import org.eclipse.emf.common.util.EList;

public interface Component extends AbstractComponent {

	EList getComponent();

} // Component
