package org.quadenex.comp.alk_comp.diagram.edit.policies;

/**
 * @generated
 */
public class Component2GraphicalNodeEditPolicy extends Alk_compGraphicalNodeEditPolicy {

}
