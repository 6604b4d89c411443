package org.quadenex.comp.alk_comp.diagram.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

/**
 * Shows one feature of an element as a label's text; an edited text is set into that feature.
 */
public class Alk_compStructuralFeatureParser implements IParser {

	private final EStructuralFeature feature;

	public Alk_compStructuralFeatureParser(EStructuralFeature feature) {
		this.feature = feature;
	}

	public String getPrintString(IAdaptable adapter, int flags) {
		EObject element = (EObject) adapter.getAdapter(EObject.class);
		Object value = element == null ? null : element.eGet(feature);
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	public String getEditString(IAdaptable adapter, int flags) {
		return getPrintString(adapter, flags);
	}

	public ICommand getParseCommand(IAdaptable adapter, String newString, int flags) {
		EObject element = (EObject) adapter.getAdapter(EObject.class);
		return new SetValueCommand(new SetRequest(TransactionUtil.getEditingDomain(element), element, feature, newString));
	}

	public boolean isAffectingEvent(Object event, int flags) {
		return event instanceof Notification && ((Notification) event).getFeature() == feature;
	}
}
