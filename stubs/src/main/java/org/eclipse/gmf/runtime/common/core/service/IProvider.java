/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.service.IProvider, which no
 * registry serves.
 */
package org.eclipse.gmf.runtime.common.core.service;

public interface IProvider {

	boolean provides(IOperation operation);
}
