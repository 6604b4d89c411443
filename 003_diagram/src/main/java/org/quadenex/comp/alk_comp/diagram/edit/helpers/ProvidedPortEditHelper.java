package org.quadenex.comp.alk_comp.diagram.edit.helpers;

/**
 * @generated
 */
public class ProvidedPortEditHelper extends Alk_compBaseEditHelper {
}
