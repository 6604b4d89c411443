package org.quadenex.comp.alk_comp.diagram.part;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the diagram editor: logging, preference store, item providers and bundled images.
 */
public class Alk_compDiagramEditorPlugin extends AbstractUIPlugin {

	public static final String ID = "org.quadenex.comp.alk_comp.diagram"; //$NON-NLS-1$

	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	private static Alk_compDiagramEditorPlugin instance;

	private AdapterFactory itemProvidersAdapterFactory;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static Alk_compDiagramEditorPlugin getInstance() {
		return instance;
	}

	/**
	 * Item providers of the model's elements (EMF.Edit's reflective ones) and of resources.
	 */
	public ComposedAdapterFactory createAdapterFactory() {
		List factories = new ArrayList();
		factories.add(new ResourceItemProviderAdapterFactory());
		factories.add(new ReflectiveItemProviderAdapterFactory());
		return new ComposedAdapterFactory(factories);
	}

	/**
	 * The item providers shared by the property sections.
	 */
	public AdapterFactory getItemProvidersAdapterFactory() {
		if (itemProvidersAdapterFactory == null) {
			itemProvidersAdapterFactory = createAdapterFactory();
		}
		return itemProvidersAdapterFactory;
	}

	/**
	 * Where the plug-in is installed (the root entry of its bundle), as older platforms gave it.
	 */
	public Descriptor getDescriptor() {
		return new Descriptor(getBundle().getEntry("/")); //$NON-NLS-1$
	}

	public static ImageDescriptor getBundledImageDescriptor(String path) {
		return ImageDescriptor.createFromURL(getInstance().getBundle().getEntry(path));
	}

	public void logError(String error) {
		logError(error, null);
	}

	public void logError(String error, Throwable throwable) {
		if (error == null && throwable != null) {
			error = throwable.getMessage();
		}
		getLog().log(new Status(IStatus.ERROR, ID, IStatus.OK, error, throwable));
	}

	public void logInfo(String message) {
		getLog().log(new Status(IStatus.INFO, ID, IStatus.OK, message, null));
	}

	/**
	 * The install location of the plug-in.
	 */
	public static class Descriptor {

		private final URL installURL;

		Descriptor(URL installURL) {
			this.installURL = installURL;
		}

		public URL getInstallURL() {
			return installURL;
		}
	}
}
