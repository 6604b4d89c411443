/*
 * Declares boolean checks for an interface's features, which match a connector's provided and
 * required Port ends plus an imported flag and a raw property list.
 */
package org.quadenex.comp.alk_comp.validation;

import org.quadenex.comp.alk_comp.Port;
import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@code Interface}.
 */
public interface InterfaceValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateProvided(Port value);
	boolean validateRequired(Port value);
	boolean validateType(String value);
	boolean validateId(String value);
	boolean validateStereotype(String value);
	boolean validateImported(boolean value);
	boolean validateProperty(EList value);
}
