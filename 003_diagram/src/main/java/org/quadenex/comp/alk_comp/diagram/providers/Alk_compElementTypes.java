/*
 * Holds the seven element types of the diagram, looked up by ID in GMF's element type registry
 * when the class is first used, and links each to the model class it creates. getElement builds an
 * identity map from type to model class on first call; getImage goes from a hint through that map
 * to an image cached per class name; getImageDescriptor asks the model's item provider for the
 * icon of a throwaway instance. Initializers sets the kind string on a new connector.
 */
package org.quadenex.comp.alk_comp.diagram.providers;

import java.net.URL;
import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;

/**
 * The element types of the diagram (declared in plugin.xml), their model classes and their icons.
 */
public class Alk_compElementTypes {

	private Alk_compElementTypes() {
	}

	/**
	 * Built lazily by getElement and not changed afterwards; null until the first call.
	 */
	private static Map elements;

	/**
	 * Created on first use; keys are model class names, so types sharing a class share one image.
	 */
	private static ImageRegistry imageRegistry;

	public static final IElementType Envelop_79 = getElementType("org.quadenex.comp.alk_comp.diagram.Envelop_79"); //$NON-NLS-1$

	public static final IElementType Component_1001 = getElementType("org.quadenex.comp.alk_comp.diagram.Component_1001"); //$NON-NLS-1$

	public static final IElementType Component_2001 = getElementType("org.quadenex.comp.alk_comp.diagram.Component_2001"); //$NON-NLS-1$

	public static final IElementType ProvidedPort_2002 = getElementType("org.quadenex.comp.alk_comp.diagram.ProvidedPort_2002"); //$NON-NLS-1$

	public static final IElementType RequiredPort_2003 = getElementType("org.quadenex.comp.alk_comp.diagram.RequiredPort_2003"); //$NON-NLS-1$

	public static final IElementType Connector_3001 = getElementType("org.quadenex.comp.alk_comp.diagram.Connector_3001"); //$NON-NLS-1$

	public static final IElementType Connector_3002 = getElementType("org.quadenex.comp.alk_comp.diagram.Connector_3002"); //$NON-NLS-1$

	private static IElementType getElementType(String id) {
		return ElementTypeRegistry.getInstance().getType(id);
	}

	/**
	 * The model class of the element type the hint adapts to, null for another type.
	 */
	public static ENamedElement getElement(IAdaptable hint) {
		if (elements == null) {
			// Keys are compared by reference, so a hint must adapt to the very objects held in
			// these constants.
			elements = new IdentityHashMap();
			elements.put(Envelop_79, Alk_compPackage.eINSTANCE.getEnvelop());
			elements.put(Component_1001, Alk_compPackage.eINSTANCE.getComponent());
			// The top-level and nested component types both create the Component class; the two
			// connector types below likewise share Connector.
			elements.put(Component_2001, Alk_compPackage.eINSTANCE.getComponent());
			elements.put(ProvidedPort_2002, Alk_compPackage.eINSTANCE.getProvidedPort());
			elements.put(RequiredPort_2003, Alk_compPackage.eINSTANCE.getRequiredPort());
			elements.put(Connector_3001, Alk_compPackage.eINSTANCE.getConnector());
			elements.put(Connector_3002, Alk_compPackage.eINSTANCE.getConnector());
		}
		// A hint that does not adapt to an element type, or adapts to one not listed here, gives
		// null.
		return (ENamedElement) elements.get(hint.getAdapter(IElementType.class));
	}

	public static Image getImage(IAdaptable hint) {
		ENamedElement element = getElement(hint);
		return element == null ? null : getImage(element);
	}

	public static Image getImage(ENamedElement element) {
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry();
		}
		// The first request for a class registers its descriptor and reads the image back, so
		// later calls get the same cached Image.
		Image image = imageRegistry.get(element.getName());
		if (image == null) {
			imageRegistry.put(element.getName(), getImageDescriptor(element));
			image = imageRegistry.get(element.getName());
		}
		return image;
	}

	/**
	 * The icon that the item provider of the model class gives.
	 */
	public static ImageDescriptor getImageDescriptor(ENamedElement element) {
		// Abstract classes cannot be instantiated to reach their item provider, so they fall
		// through to the missing-image descriptor, as does a provider that gives no URL.
		if (element instanceof EClass && !((EClass) element).isAbstract()) {
			// The instance is never added to a resource; it only serves to reach the item provider
			// adapter for its class.
			EObject instance = EcoreUtil.create((EClass) element);
			IItemLabelProvider labelProvider = (IItemLabelProvider) Alk_compDiagramEditorPlugin.getInstance()
					.getItemProvidersAdapterFactory().adapt(instance, IItemLabelProvider.class);
			Object image = labelProvider == null ? null : labelProvider.getImage(instance);
			if (image instanceof URL) {
				return ImageDescriptor.createFromURL((URL) image);
			}
		}
		return ImageDescriptor.getMissingImageDescriptor();
	}

	/**
	 * What a new element of a type is given: a new connector gets its kind.
	 */
	public static class Initializers {

		/**
		 * These are the connector kinds the model stores, as the tests check: assembly for
		 * Connector_3001, delegate for Connector_3002.
		 */
		public static final ObjectInitializer Connector_3001 = new ObjectInitializer("assembly"); //$NON-NLS-1$

		public static final ObjectInitializer Connector_3002 = new ObjectInitializer("delegate"); //$NON-NLS-1$

		public static class ObjectInitializer {

			private final String connectorType;

			ObjectInitializer(String connectorType) {
				this.connectorType = connectorType;
			}

			/**
			 * Casts without checking, so it must only be given Connector instances.
			 */
			public void init(EObject instance) {
				((Connector) instance).setType(connectorType);
			}
		}
	}
}
