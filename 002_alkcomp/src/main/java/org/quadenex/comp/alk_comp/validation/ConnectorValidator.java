/*
 * Declares boolean checks for a connector's features; the provided and required ends are each
 * checked as a single Port, and validate() takes no argument.
 */
package org.quadenex.comp.alk_comp.validation;

import org.quadenex.comp.alk_comp.Port;

/**
 * A validator interface for {@code Connector}.
 */
public interface ConnectorValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateProvided(Port value);
	boolean validateRequired(Port value);
	boolean validateType(String value);
	boolean validateId(String value);
	boolean validateStereotype(String value);
}
