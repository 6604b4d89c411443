package org.quadenex.comp.alk_comp.diagram.part;

import java.io.InputStream;

import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.wizards.EditorWizardPage;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.util.DiagramFileCreator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * @generated
 */
public class Alk_compCreationWizardPage extends EditorWizardPage {

	/**
	 * @generated
	 */
	public Alk_compCreationWizardPage(IWorkbench workbench,
			IStructuredSelection selection) {
        super("CreationWizardPage", workbench, selection); //$NON-NLS-1$
        setTitle("Create Alk_comp Diagram");
        setDescription("Create a new Alk_comp diagram.");
    }
    
    /**
     * @generated NOT
     */
	public IFile createAndOpenDiagram(IPath containerPath, String fileName,
            InputStream initialContents, String kind,
            IWorkbenchWindow dWindow,
            IProgressMonitor progressMonitor,
            boolean saveDiagram) {
        return Alk_compDiagramEditorUtil.createAndOpenDiagram(getDiagramFileCreator(), 
                containerPath, fileName, 
                initialContents, kind,
                dWindow, 
                progressMonitor, 
                isOpenNewlyCreatedDiagramEditor(),
                saveDiagram);
    }
     
    /**
     * @generated
     */
    protected String getDefaultFileName() {
        return "default";
    }
    /**
     * @generated
     */
    public DiagramFileCreator getDiagramFileCreator() {
		return Alk_compDiagramFileCreator.getInstance();
    }
    
    /**
     * @generated
     */
    protected String getDiagramKind() {
		return EnvelopEditPart.MODEL_ID;
    }
    
    /**
     * @generated NOT
     */
    protected boolean validatePage() {
    	if(super.validatePage()) {
	        String fileName = getFileName();
    		if(fileName==null)
    			return false;
    		
	        IPath path = getContainerFullPath().append(getDiagramFileCreator().appendExtensionToFileName(fileName));
	
	        // The model file sits next to the diagram with the "alkx" extension
	    	path = path.removeFileExtension().addFileExtension("alkx");
	        
	        if (ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
	            setErrorMessage("Model File already exists: " + path.lastSegment());
	            return false;
	        }
	        return true;
    	}
    	return false;
    }
}
