/*
 * Stand-in for the EMF Transaction type org.eclipse.emf.transaction.Transaction (EMF Transaction 1.1,
 * the only version served, does not run outside Eclipse): the option that the editor passes to an
 * operation. The stand-in has no transactions of its own, so the option changes nothing here.
 */
package org.eclipse.emf.transaction;

public interface Transaction {

	/** Lets a read/write transaction run inside a read-only one, such as a post-commit listener's. */
	String OPTION_UNPROTECTED = "unprotected"; //$NON-NLS-1$
}
