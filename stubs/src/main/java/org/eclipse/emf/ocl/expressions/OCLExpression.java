/*
 * Stand-in for the OCL 1.x expression type (org.eclipse.emf.ocl): holds the Eclipse OCL 3.3
 * expression that the helper parsed or that a literal built.
 */
package org.eclipse.emf.ocl.expressions;

import org.eclipse.emf.ecore.EClassifier;

public class OCLExpression {

	private final org.eclipse.ocl.expressions.OCLExpression<EClassifier> expression;

	public OCLExpression(org.eclipse.ocl.expressions.OCLExpression<EClassifier> expression) {
		this.expression = expression;
	}

	public org.eclipse.ocl.expressions.OCLExpression<EClassifier> getExpression() {
		return expression;
	}
}
