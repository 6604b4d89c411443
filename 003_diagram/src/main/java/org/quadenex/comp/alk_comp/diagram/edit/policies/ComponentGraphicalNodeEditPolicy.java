package org.quadenex.comp.alk_comp.diagram.edit.policies;

/**
 * @generated
 */
public class ComponentGraphicalNodeEditPolicy extends Alk_compGraphicalNodeEditPolicy {
}
