package org.quadenex.comp.alk_comp.diagram.edit.policies;

/**
 * @generated
 */
public class ProvidedPortGraphicalNodeEditPolicy extends Alk_compGraphicalNodeEditPolicy {
}
