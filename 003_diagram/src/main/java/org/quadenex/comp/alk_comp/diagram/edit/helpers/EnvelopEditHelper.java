package org.quadenex.comp.alk_comp.diagram.edit.helpers;

/**
 * @generated
 */
public class EnvelopEditHelper extends Alk_compBaseEditHelper {
}
