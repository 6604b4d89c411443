/*
 * Turns one fixed structural feature of the element behind an adapter into label text, and tells
 * which notifications should refresh that label.
 */
package org.quadenex.comp.alk_comp.diagram.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;

/**
 * Shows one feature of an element as a label's text.
 */
public class Alk_compStructuralFeatureParser implements IParser {

	private final EStructuralFeature feature;

	public Alk_compStructuralFeatureParser(EStructuralFeature feature) {
		this.feature = feature;
	}

	public String getPrintString(IAdaptable adapter, int flags) {
		EObject element = (EObject) adapter.getAdapter(EObject.class);
		Object value = element == null ? null : element.eGet(feature);
		// No element, or a null value, prints as an empty string rather than "null".
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	public boolean isAffectingEvent(Object event, int flags) {
		// Compares the feature by identity, so only changes to this exact feature count; the flags
		// are ignored.
		return event instanceof Notification && ((Notification) event).getFeature() == feature;
	}
}
