package org.quadenex.comp.alk_comp.diagram.edit.policies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;

/**
 * Draws connectors between the ports of the diagram.
 */
public class Alk_compGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {
}
