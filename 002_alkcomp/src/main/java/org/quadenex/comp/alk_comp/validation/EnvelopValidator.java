/*
 * Declares boolean checks for an envelop's component list, title, description and id, alongside a
 * no-argument validate().
 */
package org.quadenex.comp.alk_comp.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link org.quadenex.comp.alk_comp.Envelop}.
 */
public interface EnvelopValidator {
	boolean validate();

	boolean validateComponent(EList value);
	boolean validateTitle(String value);
	boolean validateDescription(String value);
	boolean validateId(String value);
}
