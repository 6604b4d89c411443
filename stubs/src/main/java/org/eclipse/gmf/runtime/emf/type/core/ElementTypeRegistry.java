/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry, which
 * no registry serves. It holds the element types declared in plugin.xml under
 * org.eclipse.gmf.runtime.emf.type.core.elementTypes: metamodel types (an EClass and its edit
 * helper), specialization types (sharing the EClass and edit helper of the type they specialize) and
 * advice bindings (advice that applies to a type and the types specializing it); a type's
 * "semanticHint" parameter is its semantic hint. Client contexts are not kept apart. An element's
 * type is the metamodel type of its EClass or of its nearest supertype, else the default type.
 */
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.service.PluginXml;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.w3c.dom.Element;

public class ElementTypeRegistry {

	private static final String DEFAULT_TYPE = "org.eclipse.gmf.runtime.emf.type.core.default"; //$NON-NLS-1$

	private static ElementTypeRegistry instance;

	private final Map<String, Type> types = new LinkedHashMap<String, Type>();

	public static synchronized ElementTypeRegistry getInstance() {
		if (instance == null) {
			instance = new ElementTypeRegistry();
			instance.load();
		}
		return instance;
	}

	public IElementType getType(String id) {
		return types.get(id);
	}

	public IElementType getElementType(Object object) {
		if (object instanceof IElementType) {
			return (IElementType) object;
		}
		if (object instanceof IEditHelperContext) {
			object = ((IEditHelperContext) object).getEObject();
		}
		if (object instanceof EObject) {
			EClass eClass = ((EObject) object).eClass();
			Type type = metamodelType(eClass);
			for (int i = eClass.getEAllSuperTypes().size() - 1; type == null && i >= 0; i--) {
				type = metamodelType(eClass.getEAllSuperTypes().get(i));
			}
			if (type != null) {
				return type;
			}
		}
		return types.get(DEFAULT_TYPE);
	}

	private Type metamodelType(EClass eClass) {
		for (Type type : types.values()) {
			if (type.specializes == null && type.eClassName != null && eClass == type.getEClass()) {
				return type;
			}
		}
		return null;
	}

	/** The advice that applies to the element type of the request's edit helper context (used by the edit helpers). */
	public List<AbstractEditHelperAdvice> getAdvice(IEditCommandRequest request) {
		List<AbstractEditHelperAdvice> result = new ArrayList<AbstractEditHelperAdvice>();
		for (IElementType t = getElementType(request.getEditHelperContext()); t instanceof Type; t = ((Type) t).specializes) {
			result.addAll(((Type) t).advice);
		}
		return result;
	}

	private void load() {
		types.put(DEFAULT_TYPE, new Type(DEFAULT_TYPE, null, null, new AbstractEditHelper() {
		}));
		String point = "org.eclipse.gmf.runtime.emf.type.core.elementTypes"; //$NON-NLS-1$
		List<Element> adviceBindings = new ArrayList<Element>();
		for (Element metamodel : PluginXml.elements(point)) {
			String nsURI = metamodel.getAttribute("nsURI"); //$NON-NLS-1$
			for (Element e : PluginXml.children(metamodel, "metamodelType")) { //$NON-NLS-1$
				AbstractEditHelper helper = e.hasAttribute("edithelper") //$NON-NLS-1$
						? (AbstractEditHelper) PluginXml.create(e.getAttribute("edithelper")) //$NON-NLS-1$
						: new AbstractEditHelper() {
						};
				String id = e.getAttribute("id"); //$NON-NLS-1$
				types.put(id, new Type(id, nsURI, e.getAttribute("eclass"), helper)); //$NON-NLS-1$
				types.get(id).semanticHint = semanticHint(e);
			}
			for (Element e : PluginXml.children(metamodel, "specializationType")) { //$NON-NLS-1$
				String id = e.getAttribute("id"); //$NON-NLS-1$
				Type type = new Type(id, nsURI, null, null);
				type.specializes = types.get(PluginXml.children(e, "specializes").get(0).getAttribute("id")); //$NON-NLS-1$ //$NON-NLS-2$
				type.semanticHint = semanticHint(e);
				types.put(id, type);
			}
			adviceBindings.addAll(PluginXml.children(metamodel, "adviceBinding")); //$NON-NLS-1$
		}
		for (Element e : adviceBindings) {
			types.get(e.getAttribute("typeId")).advice //$NON-NLS-1$
					.add((AbstractEditHelperAdvice) PluginXml.create(e.getAttribute("class"))); //$NON-NLS-1$
		}
	}

	/** The value of the type declaration's "semanticHint" parameter, null if it has none. */
	private static String semanticHint(Element declaration) {
		for (Element param : PluginXml.children(declaration, "param")) { //$NON-NLS-1$
			if ("semanticHint".equals(param.getAttribute("name"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return param.getAttribute("value"); //$NON-NLS-1$
			}
		}
		return null;
	}

	private static class Type implements IHintedType {

		private final String id;

		private final String nsURI;

		private final String eClassName;

		private final AbstractEditHelper editHelper;

		private final List<AbstractEditHelperAdvice> advice = new ArrayList<AbstractEditHelperAdvice>();

		private Type specializes;

		private String semanticHint;

		Type(String id, String nsURI, String eClassName, AbstractEditHelper editHelper) {
			this.id = id;
			this.nsURI = nsURI;
			this.eClassName = eClassName;
			this.editHelper = editHelper;
		}

		public String getId() {
			return id;
		}

		public String getSemanticHint() {
			return semanticHint;
		}

		public EClass getEClass() {
			if (specializes != null) {
				return specializes.getEClass();
			}
			EPackage ePackage = nsURI == null ? null : EPackage.Registry.INSTANCE.getEPackage(nsURI);
			return ePackage == null ? null : (EClass) ePackage.getEClassifier(eClassName);
		}

		public ICommand getEditCommand(IEditCommandRequest request) {
			return specializes != null ? specializes.getEditCommand(request) : editHelper.getEditCommand(request);
		}

		public String toString() {
			return id;
		}
	}
}
