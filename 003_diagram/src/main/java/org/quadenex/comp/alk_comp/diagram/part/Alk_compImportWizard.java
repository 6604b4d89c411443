/*
 * Two-page import wizard whose pages share state through this object: setRootEObject stores a root
 * and refreshes the second page, setEObjectsToImport replaces the chosen list, and setCanFinish
 * controls the Finish button. On finish, the chosen objects are appended to the list given to the
 * constructor, which is how the results reach the caller.
 */
package org.quadenex.comp.alk_comp.diagram.part;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

public class Alk_compImportWizard extends Wizard {

    private Alk_compImportWizardPage1 page1;
    private Alk_compImportWizardPage2 page2;

    
    /**
     * Owned by the caller, and performFinish appends to it, so it must be a mutable list.
     */
    private List eObjectsToReturn;
    
    private EObject rootEObject;
    private List eObjects = new ArrayList();
    private boolean canFinish = false;
    
    public Alk_compImportWizard(List eObjectsToReturn) {
    	super();
    	this.eObjectsToReturn = eObjectsToReturn;
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true);
        setWindowTitle("Import Alk. Components");
    	
    	ImageDescriptor image = null;
    	// The banner image is optional: any failure while building the URL or the descriptor is
    	// ignored, and the wizard opens without an image.
    	try {
			URL url = new URL(Alk_compDiagramEditorPlugin.getInstance().
    				getDescriptor().getInstallURL(), "icons/wizban/import.png");
    		image = ImageDescriptor.createFromURL(url);
    		if (image != null)
    			setDefaultPageImageDescriptor(image);
    	} catch (Exception e) {
        }
    	
    	setNeedsProgressMonitor(true);
    }
    
    
    public void addPages() {
    	page1 = new Alk_compImportWizardPage1(this, "ImportPage 1");  	
    	addPage(page1);
    	page2 = new Alk_compImportWizardPage2(this, "ImportPage 2");
    	addPage(page2);
    }
    

    public boolean canFinish() {
    	if (canFinish && eObjects != null) 
    		return true;
    	else return false;
    }
    
    public void setCanFinish(boolean b) {
    	canFinish = b;
    }
    
    public boolean performFinish() {
		for (Iterator it = eObjects.iterator(); it.hasNext();) {
			eObjectsToReturn.add(it.next());
		}
    	return true;
    }
    
    /**
     * Call this only after addPages, because page2 is created there and updateInput is called on
     * it at once.
     */
    public void setRootEObject(EObject root) {
    	this.rootEObject = root;
    	page2.updateInput();
    }
    
    public EObject getRootEObject() {
    	return rootEObject;
    }
    
    /**
     * Passing null keeps Finish disabled even after setCanFinish(true).
     */
    public void setEObjectsToImport(List list) {
    	eObjects = list;
    }

}
