/*
 * Stand-in for EMF Validation's IValidationContext: the registry doesn't serve EMF Validation in a usable
 * version (only 1.1, without the varargs createFailureStatus). Holds only what NamingConventionsConstraint uses.
 */
package org.eclipse.emf.validation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

/**
 * What the validation framework hands a constraint for one object.
 */
public interface IValidationContext {

	/** The object being validated. */
	EObject getTarget();

	/** The status of a constraint that the target meets. */
	IStatus createSuccessStatus();

	/**
	 * The status of a constraint that the target breaks; the arguments fill the constraint's message
	 * pattern ({0}, {1}, ...) as registered in its plugin.xml.
	 */
	IStatus createFailureStatus(Object... messageArguments);
}
