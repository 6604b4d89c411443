/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableCompartmentEditPolicy,
 * which no registry serves: a compartment that can be resized (GEF's selection handles).
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class ResizableCompartmentEditPolicy extends ResizableEditPolicyEx {
}
