/*
 * Part of the stand-in for the GMF runtime, which no registry serves. In Eclipse the GMF services
 * read their providers, element types and advice from the extension registry; outside Eclipse this
 * class reads the same declarations from the plugin.xml files found on the class path.
 */
package org.eclipse.gmf.runtime.common.core.service;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class PluginXml {

	private PluginXml() {
	}

	/** The elements declared inside every extension of the given extension point. */
	public static List<Element> elements(String extensionPoint) {
		List<Element> result = new ArrayList<Element>();
		try {
			Enumeration<URL> urls = loader().getResources("plugin.xml"); //$NON-NLS-1$
			while (urls.hasMoreElements()) {
				InputStream in = urls.nextElement().openStream();
				try {
					Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
							.getDocumentElement();
					for (Element extension : children(root, "extension")) { //$NON-NLS-1$
						if (extensionPoint.equals(extension.getAttribute("point"))) { //$NON-NLS-1$
							result.addAll(children(extension, null));
						}
					}
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read plugin.xml: " + e, e); //$NON-NLS-1$
		}
		return result;
	}

	/** The child elements of the given element, all of them when name is null. */
	public static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node instanceof Element && (name == null || name.equals(node.getNodeName()))) {
				result.add((Element) node);
			}
		}
		return result;
	}

	/** A new instance of the named class, made with its no-argument constructor. */
	public static Object create(String className) {
		try {
			return loader().loadClass(className).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot create " + className + ": " + e, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static ClassLoader loader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : PluginXml.class.getClassLoader();
	}
}
