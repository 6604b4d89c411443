/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles,
 * which no registry serves (the role names that the editor also writes out as literals).
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public interface EditPolicyRoles {

	String SEMANTIC_ROLE = "SemanticPolicy"; //$NON-NLS-1$

	String CANONICAL_ROLE = "Canonical"; //$NON-NLS-1$

	String CREATION_ROLE = "CreationPolicy"; //$NON-NLS-1$

	String DRAG_DROP_ROLE = "DragDropPolicy"; //$NON-NLS-1$
}
