package org.quadenex.comp.alk_comp.validation;

/**
 * A validator interface for {@code ProvidedPort}.
 */
public interface ProvidedPortValidator {
	/**
	 * Only the whole-object check is declared. No per-feature checks are listed here.
	 */
	boolean validate();

}
