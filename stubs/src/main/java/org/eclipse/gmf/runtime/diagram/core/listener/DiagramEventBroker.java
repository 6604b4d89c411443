/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.listener.DiagramEventBroker,
 * which no registry serves: hands the notifications of an element's feature to the listeners that
 * asked for them (a null feature: all the element's notifications). One broker per editing domain.
 */
package org.eclipse.gmf.runtime.diagram.core.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DiagramEventBroker {

	private static final Map<TransactionalEditingDomain, DiagramEventBroker> BROKERS = new WeakHashMap<TransactionalEditingDomain, DiagramEventBroker>();

	private static final DiagramEventBroker NO_DOMAIN = new DiagramEventBroker();

	public static synchronized DiagramEventBroker getInstance(TransactionalEditingDomain domain) {
		if (domain == null) {
			return NO_DOMAIN;
		}
		DiagramEventBroker broker = BROKERS.get(domain);
		if (broker == null) {
			broker = new DiagramEventBroker();
			BROKERS.put(domain, broker);
		}
		return broker;
	}

	public void addNotificationListener(EObject target, EStructuralFeature feature, NotificationListener listener) {
		if (target != null) {
			// Unlike GMF's broker, which listens to the editing domain's resource set and hands
			// notifications out after each transaction commits, this stub puts an adapter on the
			// target itself, so a listener hears each change at the moment it happens.
			target.eAdapters().add(new Forward(feature, listener));
		}
	}

	public void addNotificationListener(EObject target, NotificationListener listener) {
		addNotificationListener(target, null, listener);
	}

	public void removeNotificationListener(EObject target, EStructuralFeature feature, NotificationListener listener) {
		if (target == null) {
			return;
		}
		for (Object adapter : new ArrayList<Object>(target.eAdapters())) {
			if (adapter instanceof Forward && ((Forward) adapter).feature == feature
					&& ((Forward) adapter).listener == listener) {
				target.eAdapters().remove(adapter);
			}
		}
	}

	public void removeNotificationListener(EObject target, NotificationListener listener) {
		removeNotificationListener(target, null, listener);
	}

	private static class Forward extends AdapterImpl {

		final EStructuralFeature feature;

		final NotificationListener listener;

		Forward(EStructuralFeature feature, NotificationListener listener) {
			this.feature = feature;
			this.listener = listener;
		}

		public void notifyChanged(Notification notification) {
			if (!notification.isTouch() && (feature == null || feature == notification.getFeature())) {
				listener.notifyChanged(notification);
			}
		}
	}
}
