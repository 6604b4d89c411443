/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.service.IOperation, which no
 * registry serves: what a service asks of its providers.
 */
package org.eclipse.gmf.runtime.common.core.service;

public interface IOperation {
}
