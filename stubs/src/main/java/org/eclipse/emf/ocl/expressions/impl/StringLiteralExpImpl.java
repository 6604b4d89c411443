/*
 * Stand-in for the OCL 1.x string literal expression (org.eclipse.emf.ocl): an Eclipse OCL 3.3
 * string literal of the given text.
 */
package org.eclipse.emf.ocl.expressions.impl;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ocl.expressions.OCLExpression;
import org.eclipse.ocl.ecore.EcoreEnvironmentFactory;
import org.eclipse.ocl.ecore.EcoreFactory;
import org.eclipse.ocl.ecore.StringLiteralExp;

public class StringLiteralExpImpl extends OCLExpression {

	protected StringLiteralExpImpl(String string) {
		super(literal(string));
	}

	private static org.eclipse.ocl.expressions.OCLExpression<EClassifier> literal(String string) {
		StringLiteralExp exp = EcoreFactory.eINSTANCE.createStringLiteralExp();
		exp.setStringSymbol(string);
		exp.setType(EcoreEnvironmentFactory.INSTANCE.createEnvironment().getOCLStandardLibrary().getString());
		return exp;
	}
}
