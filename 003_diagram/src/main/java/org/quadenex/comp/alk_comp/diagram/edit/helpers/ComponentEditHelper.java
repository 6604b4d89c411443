package org.quadenex.comp.alk_comp.diagram.edit.helpers;

/**
 * @generated
 */
public class ComponentEditHelper extends Alk_compBaseEditHelper {
}
