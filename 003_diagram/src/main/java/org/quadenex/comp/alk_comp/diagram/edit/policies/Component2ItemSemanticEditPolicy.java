package org.quadenex.comp.alk_comp.diagram.edit.policies;

/**
 * A nested component takes ports and is deleted as a top-level one is.
 */
public class Component2ItemSemanticEditPolicy extends ComponentItemSemanticEditPolicy {
}
