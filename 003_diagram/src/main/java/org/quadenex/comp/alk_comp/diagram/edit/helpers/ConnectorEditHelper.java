package org.quadenex.comp.alk_comp.diagram.edit.helpers;

/**
 * @generated
 */
public class ConnectorEditHelper extends Alk_compBaseEditHelper {
}
