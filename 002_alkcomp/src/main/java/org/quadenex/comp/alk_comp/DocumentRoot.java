/*
 * Holds one Envelop, read and set here, beside a mixed feature map and two EMap values for
 * namespace prefixes and schema locations.
 */
package org.quadenex.comp.alk_comp;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {

	FeatureMap getMixed();

	EMap getXMLNSPrefixMap();

	EMap getXSISchemaLocation();

	Envelop getEnvelop();

	void setEnvelop(Envelop value);

} // DocumentRoot
