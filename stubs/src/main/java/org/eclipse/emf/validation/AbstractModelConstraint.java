/*
 * Stand-in for EMF Validation's AbstractModelConstraint: the registry doesn't serve EMF Validation in a usable
 * version (only 1.1, without the varargs createFailureStatus). Holds only what NamingConventionsConstraint uses.
 */
package org.eclipse.emf.validation;

import org.eclipse.core.runtime.IStatus;

/**
 * Base of a Java constraint. The validation framework calls {@link #validate} once for each target object,
 * with a context whose {@link IValidationContext#getTarget()} is that object.
 */
public abstract class AbstractModelConstraint {

	public abstract IStatus validate(IValidationContext ctx);
}
