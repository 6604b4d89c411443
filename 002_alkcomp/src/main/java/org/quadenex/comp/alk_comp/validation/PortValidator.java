/*
 * Declares boolean checks for a port, including float xp and yp coordinates like those of an
 * abstract component, but no width or height.
 */
package org.quadenex.comp.alk_comp.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link org.quadenex.comp.alk_comp.Port}.
 */
public interface PortValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateType(String value);
	boolean validateXp(float value);
	boolean validateYp(float value);
	boolean validateId(String value);
	boolean validateStereotype(String value);
	boolean validateImported(boolean value);
	boolean validateProperty(EList value);
}
