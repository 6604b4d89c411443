/*
 * Declares the model factory: eINSTANCE is obtained once from the implementation's init method,
 * each create method returns a new object of one model type, and getAlk_compPackage leads back to
 * the package metadata.
 */
package org.quadenex.comp.alk_comp;

import org.quadenex.comp.alk_comp.impl.Alk_compFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

public interface Alk_compFactory extends EFactory {

	Alk_compFactory eINSTANCE = Alk_compFactoryImpl
			.init();

	DocumentRoot createDocumentRoot();

	Envelop createEnvelop();

	AbstractComponent createAbstractComponent();

	Component createComponent();

	ProvidedPort createProvidedPort();

	RequiredPort createRequiredPort();

	Property createProperty();

	Operation createOperation();

	Connector createConnector();

	Alk_compPackage getAlk_compPackage();

} // Alk_compFactory
