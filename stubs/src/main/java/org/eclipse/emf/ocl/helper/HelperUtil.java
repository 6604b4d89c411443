/*
 * Stand-in for the OCL 1.x helper factory (org.eclipse.emf.ocl). The helper it makes hands the
 * parsing and the evaluation on to Eclipse OCL 3.3 on the Ecore environment.
 */
package org.eclipse.emf.ocl.helper;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ocl.expressions.OCLExpression;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.ecore.Constraint;
import org.eclipse.ocl.ecore.EcoreEnvironmentFactory;
import org.eclipse.ocl.ecore.OCL;
import org.eclipse.ocl.helper.OCLHelper;

public class HelperUtil {

	private HelperUtil() {
	}

	public static IOCLHelper createOCLHelper() {
		return new Helper();
	}

	private static class Helper implements IOCLHelper {

		private final OCL ocl = OCL.newInstance(EcoreEnvironmentFactory.INSTANCE);
		private final OCLHelper<EClassifier, EOperation, EStructuralFeature, Constraint> helper = ocl.createOCLHelper();

		Helper() {
			// Until setContext names an object (TestOCL sets none), queries are parsed on OclAny.
			helper.setContext(ocl.getEnvironment().getOCLStandardLibrary().getOclAny());
		}

		public void setContext(Object context) {
			helper.setContext(((EObject) context).eClass());
		}

		public OCLExpression createQuery(String expression) throws OCLParsingException {
			try {
				return new OCLExpression(helper.createQuery(expression));
			} catch (ParserException e) {
				throw new OCLParsingException(e);
			}
		}

		public boolean check(Object context, OCLExpression constraint) {
			return ocl.createQuery(constraint.getExpression()).check(context);
		}
	}
}
