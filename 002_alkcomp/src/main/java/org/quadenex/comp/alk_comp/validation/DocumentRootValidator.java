/*
 * Declares boolean checks for a document root: its mixed content as an EMF FeatureMap, the
 * namespace prefix and schema location maps as raw EMaps, and the single Envelop.
 */
package org.quadenex.comp.alk_comp.validation;

import org.quadenex.comp.alk_comp.Envelop;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A validator interface for {@code DocumentRoot}.
 */
public interface DocumentRootValidator {
	boolean validate();

	boolean validateMixed(FeatureMap value);
	boolean validateXMLNSPrefixMap(EMap value);
	boolean validateXSISchemaLocation(EMap value);
	boolean validateEnvelop(Envelop value);
	boolean validateId(String value);
}
