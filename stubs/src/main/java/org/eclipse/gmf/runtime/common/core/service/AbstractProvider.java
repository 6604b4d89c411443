/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.core.service.AbstractProvider,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.common.core.service;

public abstract class AbstractProvider implements IProvider {
}
