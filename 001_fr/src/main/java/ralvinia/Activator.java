package ralvinia;

import java.net.URL;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The shared instance
	private static Activator plugin;
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * The plug-in descriptor that Plugin.getDescriptor() gave before the platform dropped it:
	 * only its install location, the bundle's root entry.
	 */
	public Descriptor getDescriptor() {
		return new Descriptor();
	}

	public class Descriptor {
		public URL getInstallURL() {
			return getBundle().getEntry("/");
		}
	}
}
