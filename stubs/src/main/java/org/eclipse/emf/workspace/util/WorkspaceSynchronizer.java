/*
 * Stand-in for the EMF Workspace type org.eclipse.emf.workspace.util.WorkspaceSynchronizer (EMF
 * Workspace 1.1, the only version served, does not run outside Eclipse).
 */
package org.eclipse.emf.workspace.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public final class WorkspaceSynchronizer {

	private WorkspaceSynchronizer() {
	}

	/** The workspace file of a resource with a platform:/resource URI; null for another URI. */
	public static IFile getFile(Resource resource) {
		URI uri = resource == null ? null : resource.getURI();
		if (uri == null || !uri.isPlatformResource()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
	}
}
