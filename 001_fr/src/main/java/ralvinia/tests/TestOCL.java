/*
 * Builds an OCL helper, parses the query "true", checks it against a plain string as context and
 * prints the boolean result; main runs this once.
 */
package ralvinia.tests;

import org.eclipse.emf.ocl.expressions.OCLExpression;
import org.eclipse.emf.ocl.expressions.impl.StringLiteralExpImpl;
import org.eclipse.emf.ocl.helper.HelperUtil;
import org.eclipse.emf.ocl.helper.IOCLHelper;
import org.eclipse.emf.ocl.helper.OCLParsingException;

public class TestOCL {
	
	public TestOCL() {
		try {
			IOCLHelper helper = HelperUtil.createOCLHelper();
			OCLExpression constraint = helper.createQuery("true");
			boolean result = helper.check("<context>", constraint);
			System.out.println("Evaluation result : " + result);
		} catch (OCLParsingException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
	      new TestOCL();
	}
	
	private class StringExpression extends StringLiteralExpImpl {
		public StringExpression(String string) {
			super(string);
		}
	}
}
