package org.quadenex.comp.alk_comp.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@code Component}.
 */
public interface ComponentValidator {
	boolean validate();

	/**
	 * Raw EList, so the compiler does not check the element type of the list.
	 */
	boolean validateComponent(EList value);
}
