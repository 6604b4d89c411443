/*
 * Both resources are created in one new resource set. The diagram comes from ViewService for the
 * new envelop, with the given kind and the plug-in's preference hint. The method returns the
 * workspace file of the diagram, or null after logging when saving or opening fails.
 */
package org.quadenex.comp.alk_comp.diagram.part;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.util.DiagramFileCreator;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Envelop;

/**
 * Creates a new diagram: the model file "<name>.alkx" with an empty envelop, and the diagram file
 * that shows it; then opens the diagram in its editor.
 */
public class Alk_compDiagramEditorUtil {

	public static IFile createAndOpenDiagram(DiagramFileCreator diagramFileCreator, IPath containerPath,
			String fileName, InputStream initialContents, String kind, IWorkbenchWindow dWindow,
			IProgressMonitor progressMonitor, boolean openEditor, boolean saveDiagram) {
		IPath diagramPath = containerPath.append(diagramFileCreator.appendExtensionToFileName(fileName));
		// Example: fileName "sys" with creator extension ".alk_comp_diagram" gives diagram path
		// "<container>/sys.alk_comp_diagram" and model path "<container>/sys.alkx".
		IPath modelPath = diagramPath.removeFileExtension().addFileExtension("alkx"); //$NON-NLS-1$
		ResourceSet resourceSet = new ResourceSetImpl();
		// The true flag asks for the path to be encoded when it is turned into a platform resource
		// URI.
		Resource model = resourceSet.createResource(URI.createPlatformResourceURI(modelPath.toString(), true));
		Envelop envelop = Alk_compFactory.eINSTANCE.createEnvelop();
		model.getContents().add(envelop);
		Resource diagramResource = resourceSet.createResource(URI.createPlatformResourceURI(diagramPath.toString(), true));
		Diagram diagram = ViewService.createDiagram(new EObjectAdapter(envelop), kind,
				Alk_compDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
		// The diagram is named after the last path segment, e.g. "sys.alk_comp_diagram".
		diagram.setName(diagramPath.lastSegment());
		diagramResource.getContents().add(diagram);
		try {
			if (saveDiagram) {
				// The model is written before the diagram that refers to it. When saveDiagram is
				// false, nothing is written, yet the file handle is still returned.
				model.save(Collections.EMPTY_MAP);
				diagramResource.save(Collections.EMPTY_MAP);
			}
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(diagramPath);
			if (openEditor) {
				// Needs a window with an active page, and opens the file in the editor registered
				// under the diagram editor's ID.
				IDE.openEditor(dWindow.getActivePage(), file, Alk_compDiagramEditor.ID);
			}
			return file;
		} catch (IOException e) {
			Alk_compDiagramEditorPlugin.getInstance().logError("Cannot create the diagram " + diagramPath, e); //$NON-NLS-1$
		} catch (PartInitException e) {
			Alk_compDiagramEditorPlugin.getInstance().logError("Cannot open the diagram " + diagramPath, e); //$NON-NLS-1$
		}
		// Reached only after one of the two failures has been logged.
		return null;
	}
}
