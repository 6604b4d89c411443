/*
 * Declares a boolean check for each feature of an abstract component, each taking the candidate
 * value, plus a no-argument validate() that can only judge state an implementation already holds.
 */
package org.quadenex.comp.alk_comp.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@code AbstractComponent}.
 */
public interface AbstractComponentValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validatePort(EList value);
	boolean validateBinding(EList value);
	boolean validateXp(float value);
	boolean validateYp(float value);
	boolean validateWidth(int value);
	boolean validateHeight(int value);
	boolean validateId(String value);
	boolean validateLevel(int value);
	boolean validateImported(boolean value);
	boolean validateOrder(int value);
	boolean validateStereotype(String value);
	boolean validateProperty(EList value);
	boolean validateOperation(EList value);
}
