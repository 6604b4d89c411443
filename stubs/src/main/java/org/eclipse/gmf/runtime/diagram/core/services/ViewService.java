/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.services.ViewService, which
 * no registry serves: asks the view providers declared in plugin.xml
 * (org.eclipse.gmf.runtime.diagram.core.viewProviders) for a view; the first that makes one wins.
 */
package org.eclipse.gmf.runtime.diagram.core.services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.PluginXml;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.w3c.dom.Element;

public class ViewService {

	private static List<IViewProvider> providers;

	private static synchronized List<IViewProvider> getProviders() {
		if (providers == null) {
			providers = new ArrayList<IViewProvider>();
			// Providers are tried in the order their elements appear across the plugin.xml files
			// on the class path, and each one is asked directly. GMF's ViewService instead orders
			// providers by their declared priority and asks each provider whether it provides the
			// operation before using it.
			for (Element e : PluginXml.elements("org.eclipse.gmf.runtime.diagram.core.viewProviders")) { //$NON-NLS-1$
				providers.add((IViewProvider) PluginXml.create(e.getAttribute("class"))); //$NON-NLS-1$
			}
		}
		return providers;
	}

	public static Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint hint) {
		for (IViewProvider provider : getProviders()) {
			Diagram diagram = provider.createDiagram(semanticAdapter, diagramKind, hint);
			if (diagram != null) {
				return diagram;
			}
		}
		return null;
	}

	public static Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint,
			PreferencesHint hint) {
		for (IViewProvider provider : getProviders()) {
			Node node = provider.createNode(semanticAdapter, containerView, semanticHint, -1, true, hint);
			if (node != null) {
				return node;
			}
		}
		return null;
	}

	public static Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint,
			PreferencesHint hint) {
		for (IViewProvider provider : getProviders()) {
			Edge edge = provider.createEdge(semanticAdapter, containerView, semanticHint, -1, true, hint);
			if (edge != null) {
				return edge;
			}
		}
		return null;
	}
}
