package org.quadenex.comp.alk_comp.diagram.edit.helpers;

/**
 * @generated
 */
public class RequiredPortEditHelper extends Alk_compBaseEditHelper {
}
