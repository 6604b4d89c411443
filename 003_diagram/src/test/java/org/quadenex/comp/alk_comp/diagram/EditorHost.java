/*
 * Starts the diagram plug-in without an OSGi runtime. Two dynamic proxies fake the bundle and its
 * context. The plug-in is started on that context with an in-memory preference store, and the
 * preference initializer then fills in the defaults.
 */
package org.quadenex.comp.alk_comp.diagram;

import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramPreferenceInitializer;

/**
 * Stands in for the Eclipse host in the tests: starts the plug-in on a bundle whose entries are read
 * from the class path, with its preferences in memory, initialized as Eclipse would.
 */
public final class EditorHost {

	private EditorHost() {
	}

	public static synchronized void startPlugin() throws Exception {
		// Once an instance exists, later calls return at once, so every test can call this first.
		if (Alk_compDiagramEditorPlugin.getInstance() != null) {
			return;
		}
		// Resolving "." against the plugin.xml URL gives the directory holding it, which serves as
		// the bundle root.
		final URL root = new URL(EditorHost.class.getResource("/plugin.xml"), ".");
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(EditorHost.class.getClassLoader(),
				new Class[] { Bundle.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getSymbolicName":
						return Alk_compDiagramEditorPlugin.ID;
					case "getEntry":
						// The leading slash is dropped so that "/icons/a.gif" resolves under root
						// instead of replacing root's whole path.
						return new URL(root, ((String) args[0]).replaceFirst("^/", ""));
					default:
						// Every other call yields false or null, because a null returned for a
						// primitive boolean would make the proxy throw.
						return method.getReturnType() == boolean.class ? false : null;
					}
				});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(EditorHost.class.getClassLoader(),
				new Class[] { BundleContext.class }, (proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null);
		final IPreferenceStore store = new PreferenceStore();
		new Alk_compDiagramEditorPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		}.start(context);
		new Alk_compDiagramPreferenceInitializer().initializeDefaultPreferences();
	}
}
