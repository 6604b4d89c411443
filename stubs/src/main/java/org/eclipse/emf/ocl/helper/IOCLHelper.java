/*
 * Stand-in for the OCL 1.x helper interface (org.eclipse.emf.ocl), which no registry serves in a
 * form that runs. Only the members that 001_fr calls; HelperUtil hands them on to Eclipse OCL 3.3.
 */
package org.eclipse.emf.ocl.helper;

import org.eclipse.emf.ocl.expressions.OCLExpression;

public interface IOCLHelper {

	/** Sets the context object; queries are then parsed on its EClass. */
	void setContext(Object context);

	OCLExpression createQuery(String expression) throws OCLParsingException;

	/** @throws IllegalArgumentException if the expression is not boolean */
	boolean check(Object context, OCLExpression constraint);
}
