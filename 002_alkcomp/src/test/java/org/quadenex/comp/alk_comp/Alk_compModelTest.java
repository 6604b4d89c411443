/*
 * Tests for the alk_comp model: a save and reload of a nested component tree through an .alkx
 * resource, a reflective check that every feature literal matches its package id constant and
 * name, and EnvelopImpl.jumpToLevel narrowing and restoring the top-level component list. Each
 * test builds its model through the shared factory F.
 */
package org.quadenex.comp.alk_comp;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.quadenex.comp.alk_comp.util.Alk_compResourceFactoryImpl;

public class Alk_compModelTest {

	private static final Alk_compFactory F = Alk_compFactory.eINSTANCE;

	/**
	 * Only name and stereotype are set; every other feature keeps its default.
	 */
	private static Component component(String name, String stereotype) {
		Component c = F.createComponent();
		c.setName(name);
		c.setStereotype(stereotype);
		return c;
	}

	@Test
	public void savedAlkxFileLoadsBackWithEveryFeature() throws Exception {
		Envelop envelop = F.createEnvelop();
		envelop.setTitle("T");
		envelop.setDescription("d");
		Component outer = component("12_Load", "Script");
		outer.setImported(true);
		outer.setXp(1.5f); outer.setYp(2.5f); outer.setWidth(30); outer.setHeight(40);
		outer.setLevel(1); outer.setOrder(2);
		Component inner = component("inner", "Comp");
		AbstractComponent leaf = F.createAbstractComponent();
		leaf.setName("leaf");
		inner.getComponent().add(leaf);
		outer.getComponent().add(inner);
		envelop.getComponent().add(outer);

		Port provided = F.createProvidedPort();
		provided.setName("pp"); provided.setXp(3f); provided.setYp(4f); provided.setStereotype("s");
		inner.getPort().add(provided);
		Port required = F.createRequiredPort();
		required.setName("rp"); required.setImported(true);
		leaf.getPort().add(required);
		Connector connector = F.createConnector();
		connector.setName("c"); connector.setType("assembly"); connector.setStereotype("st");
		// The connector links ports held by different containers (provided on inner, required on
		// leaf), so the saved file must carry cross-references, not just containment.
		connector.setProvided(provided);
		connector.setRequired(required);
		outer.getBinding().add(connector);
		Property property = F.createProperty();
		property.setName("p"); property.setType("int"); property.setValue("7");
		property.setCall(true); property.setOrder(3);
		inner.getProperty().add(property);
		Operation operation = F.createOperation();
		operation.setName("o"); operation.setType("void"); operation.setParameters("a, b");
		operation.setCall(true); operation.setOrder(4);
		inner.getOperation().add(operation);

		// As the plug-in's extension_parser registers it.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("alkx", new Alk_compResourceFactoryImpl());
		// The .alkx suffix makes the registry above choose the model's resource factory when the
		// file is saved and reloaded.
		File file = File.createTempFile("model", ".alkx");
		file.deleteOnExit();
		URI uri = URI.createFileURI(file.getAbsolutePath());
		Resource out = new ResourceSetImpl().createResource(uri);
		out.getContents().add(envelop);
		out.save(Collections.EMPTY_MAP);

		// A second ResourceSetImpl forces a real parse of the file instead of returning the
		// already loaded resource.
		Resource in = new ResourceSetImpl().getResource(uri, true);
		Envelop loaded = (Envelop) in.getContents().get(0);
		// EqualityHelper compares both trees feature by feature, including contained children and
		// referenced ports.
		assertTrue(new EcoreUtil.EqualityHelper().equals(envelop, loaded));
		Component loadedInner = (Component) ((Component) loaded.getComponent().get(0)).getComponent().get(0);
		Connector loadedConnector = (Connector) ((Component) loaded.getComponent().get(0)).getBinding().get(0);
		// assertSame checks that the reference resolves to the very port object inside the loaded
		// inner component, not to an equal copy.
		assertSame(loadedInner.getPort().get(0), loadedConnector.getProvided());
		// The test never sets these types, so it relies on the provided and required port classes
		// supplying them.
		assertEquals("provided", loadedConnector.getProvided().getType());
		assertEquals("required", loadedConnector.getRequired().getType());
	}

	@Test
	public void literalsNameTheFeatureOfTheirId() throws Exception {
		java.lang.reflect.Field[] fields = Alk_compPackage.Literals.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			String name = fields[i].getName();
			// Literals also holds non-feature values, such as classes, which are skipped.
			if (!(fields[i].get(null) instanceof EStructuralFeature)) continue;
			EStructuralFeature feature = (EStructuralFeature) fields[i].get(null);
			// A literal such as PORT__XP must also exist as an int constant whose value equals the
			// feature's id.
			assertEquals(name, Alk_compPackage.class.getField(name).getInt(null), feature.getFeatureID());
			// For PORT__XP the text after "__" is "XP", which must equal the feature name "xp"
			// upper-cased; underscores are dropped so multi-word names compare too.
			assertEquals(name, name.substring(name.indexOf("__") + 2).replace("_", ""), feature.getName().toUpperCase());
		}
	}

	@Test
	public void jumpToLevelShowsOneComponentAndComesBack() {
		EnvelopImpl fresh = (EnvelopImpl) F.createEnvelop();
		// With nothing selected, jumping back leaves the empty list unchanged.
		fresh.jumpToLevel(null);
		assertTrue(fresh.getComponent().isEmpty());

		EnvelopImpl envelop = (EnvelopImpl) F.createEnvelop();
		Component a = component("a", ""), b = component("b", ""), c = component("c", "");
		a.getComponent().add(b);
		envelop.getComponent().addAll(Arrays.asList(new Component[] { a, c }));

		// Jumping to the nested b replaces the top-level list with b alone; jumping back with null
		// restores a and c in order while b stays inside a.
		envelop.jumpToLevel(b);
		assertEquals(Collections.singletonList(b), envelop.getComponent());
		assertTrue(envelop.getHasSelectedComponent());
		envelop.jumpToLevel(null);
		assertEquals(Arrays.asList(new Component[] { a, c }), envelop.getComponent());
		assertEquals(Collections.singletonList(b), a.getComponent());
		assertFalse(envelop.getHasSelectedComponent());
	}
}
