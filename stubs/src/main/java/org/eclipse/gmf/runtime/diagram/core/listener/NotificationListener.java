/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener,
 * which no registry serves.
 */
package org.eclipse.gmf.runtime.diagram.core.listener;

import org.eclipse.emf.common.notify.Notification;

public interface NotificationListener {

	void notifyChanged(Notification notification);
}
