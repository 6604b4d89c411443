package org.quadenex.comp.alk_comp.diagram.edit.policies;

/**
 * @generated
 */
public class RequiredPortGraphicalNodeEditPolicy extends Alk_compGraphicalNodeEditPolicy {
}
