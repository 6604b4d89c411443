/*
 * Resolves a path relative to the plugin bundle's root into an SWT Image or a local File, printing
 * any failure to standard error and returning null instead.
 */
package ralvinia;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ResourceManager {

	/**
	 * Method returning the Image idetified by the given path.
	 */
	public static Image getImage(String path) {
		ImageDescriptor image = null;
		try {
			image = ImageDescriptor.createFromURL( new URL (Activator.getDefault().getDescriptor().getInstallURL(), path) );
	        URL url = Activator.getDefault().getBundle().getEntry("/");
	        url = FileLocator.find(Activator.getDefault().getBundle(), new Path("/" + path), null);
			image = ImageDescriptor.createFromURL( url );
		} catch(Exception e) {
			System.err.println(e.getMessage());
		}
		// The caller owns the Image created here and must dispose it.
		if (image != null)
			return image.createImage();
		else
			return null;
	}
	
	public static File getFile(String path) {	
		File file = null;
		try {
	        URL url = Activator.getDefault().getBundle().getEntry("/");
	        url = FileLocator.find(Activator.getDefault().getBundle(), new Path("/" + path), null);
	        // toFileURL turns the bundle URL into a file: URL, so its path can back a plain
	        // java.io.File.
	        file = new File(FileLocator.toFileURL(url).getFile());
		} catch(Exception e) {
			System.err.println(e.getMessage());
		}
		return file;
	}
	
}
