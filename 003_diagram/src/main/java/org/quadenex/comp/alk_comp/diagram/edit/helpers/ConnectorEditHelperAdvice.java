package org.quadenex.comp.alk_comp.diagram.edit.helpers;

import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;

/**
 * @generated
 */
public class ConnectorEditHelperAdvice extends AbstractEditHelperAdvice {
	
}
