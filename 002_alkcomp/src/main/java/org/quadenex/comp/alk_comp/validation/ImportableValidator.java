package org.quadenex.comp.alk_comp.validation;

/**
 * A validator interface for {@code Importable}.
 */
public interface ImportableValidator {
	boolean validate();

	/**
	 * Takes a primitive boolean, so a null value cannot be passed.
	 */
	boolean validateImported(boolean value);
}
