/*
 * Declares boolean checks for an operation; its parameters are checked as one String rather than a
 * list, beside call and order values.
 */
package org.quadenex.comp.alk_comp.validation;

/**
 * A validator interface for {@code Operation}.
 */
public interface OperationValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateType(String value);
	boolean validateId(String value);
	boolean validateParameters(String value);
	boolean validateCall(boolean value);
	boolean validateOrder(int value);
	boolean validateImported(boolean value);
}
