package org.quadenex.comp.alk_comp.diagram.edit.helpers;

/**
 * @generated
 */
public class PortEditHelper extends Alk_compBaseEditHelper {
}
