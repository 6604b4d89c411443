/*
 * Stand-in for the OCL 1.x parsing exception (org.eclipse.emf.ocl): raised with the message of the
 * Eclipse OCL 3.3 parser when a query doesn't parse.
 */
package org.eclipse.emf.ocl.helper;

public class OCLParsingException extends Exception {

	private static final long serialVersionUID = 1L;

	public OCLParsingException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
