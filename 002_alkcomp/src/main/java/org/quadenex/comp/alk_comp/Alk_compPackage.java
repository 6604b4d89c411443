/*
 * Describes the alk_comp metamodel as constants and accessors. Each model class gets a classifier
 * ID. Each of its features gets an ID counted on from the end of its supertype's features, so a
 * subtype copies the inherited IDs and appends its own. eINSTANCE holds the package object built
 * by the implementation's init, and each getX method returns the EClass, EAttribute or EReference
 * for one class or feature. The nested Literals interface caches those same meta-objects as
 * constants, and changing any feature's position shifts every ID derived from it.
 */
package org.quadenex.comp.alk_comp;

import org.quadenex.comp.alk_comp.impl.Alk_compPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface Alk_compPackage extends EPackage {

	/**
	 * eNAME and eNS_PREFIX share the value alk_comp; eNS_URI is the namespace that identifies the
	 * package in EMF's package registry and in serialized XML.
	 */
	String eNAME = "alk_comp";

	String eNS_URI = "http://www.quadenex.com/";

	String eNS_PREFIX = "alk_comp";

	/**
	 * Set by calling the implementation's init when this interface is initialized, so the first
	 * access to eINSTANCE, directly or through Literals, runs that setup.
	 */
	Alk_compPackage eINSTANCE = Alk_compPackageImpl
			.init();

	/**
	 * Classifier IDs run from 0 to 10, one per model class; DOCUMENT_ROOT is 0 and its four
	 * features take IDs 0 to 3.
	 */
	int DOCUMENT_ROOT = 0;

	int DOCUMENT_ROOT__MIXED = 0;

	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	int DOCUMENT_ROOT__ENVELOP = 3;

	/**
	 * A feature count is the last feature ID plus one: here 3 + 1 = 4.
	 */
	int DOCUMENT_ROOT_FEATURE_COUNT = 4;

	/**
	 * Envelop has no inherited features, so its own start again at 0 and its count is 3.
	 */
	int ENVELOP = 1;

	int ENVELOP__COMPONENT = 0;

	int ENVELOP__TITLE = 1;

	int ENVELOP__DESCRIPTION = 2;

	int ENVELOP_FEATURE_COUNT = 3;

	/**
	 * Importable is classifier 9 but must be declared ahead of the classes that extend it, because
	 * their IDs are computed from IMPORTABLE_FEATURE_COUNT and Java rejects a forward reference in
	 * a constant initializer.
	 */
	int IMPORTABLE = 9;

	/**
	 * imported is Importable's only feature, so it is ID 0 in every subtype and each subtype's own
	 * features begin at 1.
	 */
	int IMPORTABLE__IMPORTED = 0;

	int IMPORTABLE_FEATURE_COUNT = 1;

	int ABSTRACT_COMPONENT = 2;

	/**
	 * An inherited feature keeps its supertype's ID; a new feature's ID is the supertype count
	 * plus its offset.
	 */
	int ABSTRACT_COMPONENT__IMPORTED = IMPORTABLE__IMPORTED;

	/**
	 * Worked IDs: NAME is 1 + 0 = 1, PORT 2, BINDING 3, PROPERTY 4, OPERATION 5, XP 6, up to
	 * STEREOTYPE at 1 + 12 = 13; this order differs from the order of the accessors in
	 * AbstractComponent.
	 */
	int ABSTRACT_COMPONENT__NAME = IMPORTABLE_FEATURE_COUNT + 0;

	int ABSTRACT_COMPONENT__PORT = IMPORTABLE_FEATURE_COUNT + 1;

	int ABSTRACT_COMPONENT__BINDING = IMPORTABLE_FEATURE_COUNT + 2;

	int ABSTRACT_COMPONENT__PROPERTY = IMPORTABLE_FEATURE_COUNT + 3;

	int ABSTRACT_COMPONENT__OPERATION = IMPORTABLE_FEATURE_COUNT + 4;

	int ABSTRACT_COMPONENT__XP = IMPORTABLE_FEATURE_COUNT + 5;

	int ABSTRACT_COMPONENT__YP = IMPORTABLE_FEATURE_COUNT + 6;

	int ABSTRACT_COMPONENT__WIDTH = IMPORTABLE_FEATURE_COUNT + 7;

	int ABSTRACT_COMPONENT__HEIGHT = IMPORTABLE_FEATURE_COUNT + 8;

	int ABSTRACT_COMPONENT__ID = IMPORTABLE_FEATURE_COUNT + 9;

	int ABSTRACT_COMPONENT__LEVEL = IMPORTABLE_FEATURE_COUNT + 10;

	int ABSTRACT_COMPONENT__ORDER = IMPORTABLE_FEATURE_COUNT + 11;

	int ABSTRACT_COMPONENT__STEREOTYPE = IMPORTABLE_FEATURE_COUNT + 12;

	/**
	 * 1 + 13 = 14 features, counting imported.
	 */
	int ABSTRACT_COMPONENT_FEATURE_COUNT = IMPORTABLE_FEATURE_COUNT + 13;

	/**
	 * Component repeats every AbstractComponent ID, so a feature has the same ID whether it is
	 * reached through the supertype or the subtype.
	 */
	int COMPONENT = 3;

	int COMPONENT__IMPORTED = ABSTRACT_COMPONENT__IMPORTED;

	int COMPONENT__NAME = ABSTRACT_COMPONENT__NAME;

	int COMPONENT__PORT = ABSTRACT_COMPONENT__PORT;

	int COMPONENT__BINDING = ABSTRACT_COMPONENT__BINDING;

	int COMPONENT__PROPERTY = ABSTRACT_COMPONENT__PROPERTY;

	int COMPONENT__OPERATION = ABSTRACT_COMPONENT__OPERATION;

	int COMPONENT__XP = ABSTRACT_COMPONENT__XP;

	int COMPONENT__YP = ABSTRACT_COMPONENT__YP;

	int COMPONENT__WIDTH = ABSTRACT_COMPONENT__WIDTH;

	int COMPONENT__HEIGHT = ABSTRACT_COMPONENT__HEIGHT;

	int COMPONENT__ID = ABSTRACT_COMPONENT__ID;

	int COMPONENT__LEVEL = ABSTRACT_COMPONENT__LEVEL;

	int COMPONENT__ORDER = ABSTRACT_COMPONENT__ORDER;

	int COMPONENT__STEREOTYPE = ABSTRACT_COMPONENT__STEREOTYPE;

	/**
	 * The component list is Component's only own feature: 14 + 0 = 14, which gives a count of 15.
	 */
	int COMPONENT__COMPONENT = ABSTRACT_COMPONENT_FEATURE_COUNT + 0;

	int COMPONENT_FEATURE_COUNT = ABSTRACT_COMPONENT_FEATURE_COUNT + 1;

	/**
	 * Port keeps imported at 0 and adds six features with IDs 1 to 6, for a count of 7.
	 */
	int PORT = 4;

	int PORT__IMPORTED = IMPORTABLE__IMPORTED;

	int PORT__NAME = IMPORTABLE_FEATURE_COUNT + 0;

	int PORT__TYPE = IMPORTABLE_FEATURE_COUNT + 1;

	int PORT__XP = IMPORTABLE_FEATURE_COUNT + 2;

	int PORT__YP = IMPORTABLE_FEATURE_COUNT + 3;

	int PORT__ID = IMPORTABLE_FEATURE_COUNT + 4;

	int PORT__STEREOTYPE = IMPORTABLE_FEATURE_COUNT + 5;

	int PORT_FEATURE_COUNT = IMPORTABLE_FEATURE_COUNT + 6;

	/**
	 * ProvidedPort adds no features; its count is PORT_FEATURE_COUNT + 0 = 7, and each of its IDs
	 * mirrors Port's.
	 */
	int PROVIDED_PORT = 5;

	int PROVIDED_PORT__IMPORTED = PORT__IMPORTED;

	int PROVIDED_PORT__NAME = PORT__NAME;

	int PROVIDED_PORT__TYPE = PORT__TYPE;

	int PROVIDED_PORT__XP = PORT__XP;

	int PROVIDED_PORT__YP = PORT__YP;

	int PROVIDED_PORT__ID = PORT__ID;

	int PROVIDED_PORT__STEREOTYPE = PORT__STEREOTYPE;

	int PROVIDED_PORT_FEATURE_COUNT = PORT_FEATURE_COUNT + 0;

	/**
	 * RequiredPort has the same layout as ProvidedPort; only its classifier ID, 6, differs.
	 */
	int REQUIRED_PORT = 6;

	int REQUIRED_PORT__IMPORTED = PORT__IMPORTED;

	int REQUIRED_PORT__NAME = PORT__NAME;

	int REQUIRED_PORT__TYPE = PORT__TYPE;

	int REQUIRED_PORT__XP = PORT__XP;

	int REQUIRED_PORT__YP = PORT__YP;

	int REQUIRED_PORT__ID = PORT__ID;

	int REQUIRED_PORT__STEREOTYPE = PORT__STEREOTYPE;

	int REQUIRED_PORT_FEATURE_COUNT = PORT_FEATURE_COUNT + 0;

	/**
	 * Property and Operation both have six own features at IDs 1 to 6 and a count of 7; they
	 * differ only at ID 4, value versus parameters.
	 */
	int PROPERTY = 7;

	int PROPERTY__IMPORTED = IMPORTABLE__IMPORTED;

	int PROPERTY__NAME = IMPORTABLE_FEATURE_COUNT + 0;

	int PROPERTY__TYPE = IMPORTABLE_FEATURE_COUNT + 1;

	int PROPERTY__ID = IMPORTABLE_FEATURE_COUNT + 2;

	int PROPERTY__VALUE = IMPORTABLE_FEATURE_COUNT + 3;

	int PROPERTY__CALL = IMPORTABLE_FEATURE_COUNT + 4;

	int PROPERTY__ORDER = IMPORTABLE_FEATURE_COUNT + 5;

	int PROPERTY_FEATURE_COUNT = IMPORTABLE_FEATURE_COUNT + 6;

	int OPERATION = 8;

	int OPERATION__IMPORTED = IMPORTABLE__IMPORTED;

	int OPERATION__NAME = IMPORTABLE_FEATURE_COUNT + 0;

	int OPERATION__TYPE = IMPORTABLE_FEATURE_COUNT + 1;

	int OPERATION__ID = IMPORTABLE_FEATURE_COUNT + 2;

	int OPERATION__PARAMETERS = IMPORTABLE_FEATURE_COUNT + 3;

	int OPERATION__CALL = IMPORTABLE_FEATURE_COUNT + 4;

	int OPERATION__ORDER = IMPORTABLE_FEATURE_COUNT + 5;

	int OPERATION_FEATURE_COUNT = IMPORTABLE_FEATURE_COUNT + 6;

	/**
	 * Connector has the highest classifier ID, 10; its PROVIDED (2) and REQUIRED (3) features are
	 * references to Port, and its count is 7.
	 */
	int CONNECTOR = 10;

	int CONNECTOR__IMPORTED = IMPORTABLE__IMPORTED;

	int CONNECTOR__NAME = IMPORTABLE_FEATURE_COUNT + 0;

	int CONNECTOR__PROVIDED = IMPORTABLE_FEATURE_COUNT + 1;

	int CONNECTOR__REQUIRED = IMPORTABLE_FEATURE_COUNT + 2;

	int CONNECTOR__TYPE = IMPORTABLE_FEATURE_COUNT + 3;

	int CONNECTOR__ID = IMPORTABLE_FEATURE_COUNT + 4;

	int CONNECTOR__STEREOTYPE = IMPORTABLE_FEATURE_COUNT + 5;

	int CONNECTOR_FEATURE_COUNT = IMPORTABLE_FEATURE_COUNT + 6;

	/**
	 * Each getter returns a meta-object of the package instance: the EClass of one classifier, or
	 * the EAttribute for a plain value or the EReference for a link to other model objects.
	 */
	EClass getDocumentRoot();

	/**
	 * mixed is an attribute that holds a feature map, the shape EMF uses for the document root of
	 * a model generated from XML Schema.
	 */
	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Envelop();

	EClass getEnvelop();

	EReference getEnvelop_Component();

	EAttribute getEnvelop_Title();

	EAttribute getEnvelop_Description();

	EClass getAbstractComponent();

	EAttribute getAbstractComponent_Name();

	EReference getAbstractComponent_Port();

	EReference getAbstractComponent_Binding();

	EAttribute getAbstractComponent_Xp();

	EAttribute getAbstractComponent_Yp();

	EAttribute getAbstractComponent_Width();

	EAttribute getAbstractComponent_Height();

	EAttribute getAbstractComponent_Id();

	EAttribute getAbstractComponent_Level();

	EAttribute getAbstractComponent_Order();

	EAttribute getAbstractComponent_Stereotype();

	EReference getAbstractComponent_Property();

	EReference getAbstractComponent_Operation();

	EClass getComponent();

	/**
	 * Returns the reference behind a Component's component list, the feature numbered
	 * COMPONENT__COMPONENT.
	 */
	EReference getComponent_Component();

	EClass getPort();

	EAttribute getPort_Name();

	EAttribute getPort_Type();

	EAttribute getPort_Xp();

	EAttribute getPort_Yp();

	EAttribute getPort_Id();

	EAttribute getPort_Stereotype();

	EClass getProvidedPort();

	EClass getRequiredPort();

	EClass getProperty();

	EAttribute getProperty_Name();

	EAttribute getProperty_Type();

	EAttribute getProperty_Id();

	EAttribute getProperty_Value();

	EAttribute getProperty_Call();

	EAttribute getProperty_Order();

	EClass getOperation();

	EAttribute getOperation_Name();

	EAttribute getOperation_Type();

	EAttribute getOperation_Id();

	EAttribute getOperation_Parameters();

	EAttribute getOperation_Call();

	EAttribute getOperation_Order();

	/**
	 * Importable's meta-objects are listed after the concrete classes; its single attribute is the
	 * imported flag that five classes inherit directly.
	 */
	EClass getImportable();

	EAttribute getImportable_Imported();

	EClass getConnector();

	EAttribute getConnector_Name();

	EReference getConnector_Provided();

	EReference getConnector_Required();

	EAttribute getConnector_Type();

	EAttribute getConnector_Id();

	EAttribute getConnector_Stereotype();

	/**
	 * Gives the factory that creates instances of this package's classes.
	 */
	Alk_compFactory getAlk_compFactory();

	/**
	 * Holds the meta-objects returned by the getters above as constants, so callers can write
	 * Literals.PORT__NAME instead of calling eINSTANCE; each is read once, when Literals is first
	 * initialized.
	 */
	public interface Literals {

		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE
				.getDocumentRoot_XMLNSPrefixMap();

		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE
				.getDocumentRoot_XSISchemaLocation();

		EReference DOCUMENT_ROOT__ENVELOP = eINSTANCE
				.getDocumentRoot_Envelop();

		EClass ENVELOP = eINSTANCE.getEnvelop();

		EReference ENVELOP__COMPONENT = eINSTANCE.getEnvelop_Component();

		EAttribute ENVELOP__TITLE = eINSTANCE.getEnvelop_Title();

		EAttribute ENVELOP__DESCRIPTION = eINSTANCE.getEnvelop_Description();

		/**
		 * Literals has no constants for inherited features such as imported on AbstractComponent;
		 * that feature is reached through IMPORTABLE__IMPORTED.
		 */
		EClass ABSTRACT_COMPONENT = eINSTANCE.getAbstractComponent();

		EAttribute ABSTRACT_COMPONENT__NAME = eINSTANCE
				.getAbstractComponent_Name();

		EReference ABSTRACT_COMPONENT__PORT = eINSTANCE
				.getAbstractComponent_Port();

		EReference ABSTRACT_COMPONENT__BINDING = eINSTANCE
				.getAbstractComponent_Binding();

		EAttribute ABSTRACT_COMPONENT__XP = eINSTANCE.getAbstractComponent_Xp();

		EAttribute ABSTRACT_COMPONENT__YP = eINSTANCE.getAbstractComponent_Yp();

		EAttribute ABSTRACT_COMPONENT__WIDTH = eINSTANCE
				.getAbstractComponent_Width();

		EAttribute ABSTRACT_COMPONENT__HEIGHT = eINSTANCE
				.getAbstractComponent_Height();

		EAttribute ABSTRACT_COMPONENT__ID = eINSTANCE
				.getAbstractComponent_Id();

		EAttribute ABSTRACT_COMPONENT__LEVEL = eINSTANCE
				.getAbstractComponent_Level();

		EAttribute ABSTRACT_COMPONENT__ORDER = eINSTANCE
				.getAbstractComponent_Order();

		EAttribute ABSTRACT_COMPONENT__STEREOTYPE = eINSTANCE
				.getAbstractComponent_Stereotype();

		EReference ABSTRACT_COMPONENT__PROPERTY = eINSTANCE
				.getAbstractComponent_Property();

		EReference ABSTRACT_COMPONENT__OPERATION = eINSTANCE
				.getAbstractComponent_Operation();

		EClass COMPONENT = eINSTANCE.getComponent();

		EReference COMPONENT__COMPONENT = eINSTANCE.getComponent_Component();

		EClass PORT = eINSTANCE.getPort();

		EAttribute PORT__NAME = eINSTANCE.getPort_Name();

		EAttribute PORT__TYPE = eINSTANCE.getPort_Type();

		EAttribute PORT__XP = eINSTANCE.getPort_Xp();

		EAttribute PORT__YP = eINSTANCE.getPort_Yp();

		EAttribute PORT__ID = eINSTANCE.getPort_Id();

		EAttribute PORT__STEREOTYPE = eINSTANCE.getPort_Stereotype();

		/**
		 * Provided and required ports add no features, so only their classes appear here.
		 */
		EClass PROVIDED_PORT = eINSTANCE.getProvidedPort();

		EClass REQUIRED_PORT = eINSTANCE.getRequiredPort();

		EClass PROPERTY = eINSTANCE.getProperty();

		EAttribute PROPERTY__NAME = eINSTANCE.getProperty_Name();

		EAttribute PROPERTY__TYPE = eINSTANCE.getProperty_Type();

		EAttribute PROPERTY__ID = eINSTANCE.getProperty_Id();

		EAttribute PROPERTY__VALUE = eINSTANCE.getProperty_Value();

		EAttribute PROPERTY__CALL = eINSTANCE.getProperty_Call();

		EAttribute PROPERTY__ORDER = eINSTANCE.getProperty_Order();

		EClass OPERATION = eINSTANCE.getOperation();

		EAttribute OPERATION__NAME = eINSTANCE.getOperation_Name();

		EAttribute OPERATION__TYPE = eINSTANCE.getOperation_Type();

		EAttribute OPERATION__ID = eINSTANCE.getOperation_Id();

		EAttribute OPERATION__PARAMETERS = eINSTANCE.getOperation_Parameters();

		EAttribute OPERATION__CALL = eINSTANCE.getOperation_Call();

		EAttribute OPERATION__ORDER = eINSTANCE.getOperation_Order();

		EClass IMPORTABLE = eINSTANCE.getImportable();

		EAttribute IMPORTABLE__IMPORTED = eINSTANCE.getImportable_Imported();

		EClass CONNECTOR = eINSTANCE.getConnector();

		EAttribute CONNECTOR__NAME = eINSTANCE.getConnector_Name();

		EReference CONNECTOR__PROVIDED = eINSTANCE.getConnector_Provided();

		EReference CONNECTOR__REQUIRED = eINSTANCE.getConnector_Required();

		EAttribute CONNECTOR__TYPE = eINSTANCE.getConnector_Type();

		EAttribute CONNECTOR__ID = eINSTANCE.getConnector_Id();

		EAttribute CONNECTOR__STEREOTYPE = eINSTANCE.getConnector_Stereotype();

	}

} // Alk_compPackage
