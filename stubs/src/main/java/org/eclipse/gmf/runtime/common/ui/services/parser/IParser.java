/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.ui.services.parser.IParser, which
 * no registry serves: shows an element as the text of a label and turns an edited text into a
 * command.
 */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public interface IParser {

	String getPrintString(IAdaptable element, int flags);

	String getEditString(IAdaptable element, int flags);

	ICommand getParseCommand(IAdaptable element, String newString, int flags);

	boolean isAffectingEvent(Object event, int flags);
}
