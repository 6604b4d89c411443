/*
 * Declares boolean checks for a property; its feature set mirrors an operation's, with value in
 * place of parameters.
 */
package org.quadenex.comp.alk_comp.validation;

/**
 * A validator interface for {@code Property}.
 */
public interface PropertyValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateType(String value);
	boolean validateId(String value);
	boolean validateValue(String value);
	boolean validateCall(boolean value);
	boolean validateOrder(int value);
	boolean validateImported(boolean value);
}
