/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.ui.services.parser.IParser, which
 * no registry serves: shows an element as the text of a label.
 */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;

public interface IParser {

	String getPrintString(IAdaptable element, int flags);

	boolean isAffectingEvent(Object event, int flags);
}
