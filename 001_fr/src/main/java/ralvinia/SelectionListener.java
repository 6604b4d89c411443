package ralvinia;

import valvivio.engine.EvolutionContract;

import ralvinia.ecManager.EvolutionContractExtractor;
import ralvinia.views.EvolutionContractView;

import java.io.File;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.FileEditorInputProxy;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Listener sur la sélection du composant Alk_Comp dans l'éditeur diagramme.
 *
 */
public class SelectionListener implements ISelectionListener {
	
	/** La vue de l'EvolutionContract */
	private EvolutionContractView ecView;
	
	/** Il peut être intéressent de conserver l'identifiant du composant sélectionné */
	private String selectedComponentId;
	
	/** 
	 * Il peut être pratique de pouvoir récuperer directement l'EC associé au composant.
	 * Ainsi on sauvegarde cet EvolutionContract.
	 */
	private EvolutionContract selectedComponentEC;
	
	/** Le composant sélectionné dans le diagramme */
	private EObject selectedComponent;
	
	/** Le resource de la sélection */
	private Resource resource;
	
	/**
	 * Constructeur du listener.
	 * @param ecView La vue du composant EvolutionContract
	 */
	public SelectionListener(EvolutionContractView ecView) {
		this.ecView = ecView;
		// Registers with the whole window's selection service, so every selection in any part of
		// the window reaches selectionChanged.
		ecView.getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(this);
	}
	
	//////////////////////////////////////////////
	//             Accesseurs element           //
	//////////////////////////////////////////////
	public String getSelectedComponentId() { return selectedComponentId; }
	public EvolutionContract getSelectedComponentEC(){ return selectedComponentEC; }
	/** @return le nom du composant sélectionné, ou null si aucun composant n'est sélectionné */
	public String getSelectedComponentName() {
		if (selectedComponent == null) return null;
		return (String) selectedComponent.eGet(Alk_compPackage.Literals.ABSTRACT_COMPONENT__NAME);
	}
	/**
	 * Dans certain cas il est intéressant de pouvoir modifier directement l'EC
	 * d'un composant.
	 * (Lors de la création d'un nouveau contrat par exemple.)
	 */
	public void setSelectedComponentEC(EvolutionContract ec){ selectedComponentEC = ec; }
	public void removeSelectedComponentEC(){ selectedComponentEC = null; }
	public EObject getSelectedComponent(){ return selectedComponent; }
	
	/**
	 * Si le composent séléctionné est vide, ou sinon que l'on a cliqué sur le diagramme alors
	 * l'evolution contract est vide.
	 * 
	 * Si l'element séléctionné possède un id, nous pouvons récuperer l'evolution contract associée
	 * à cet ID.
	 */
	public void selectionChanged(IWorkbenchPart sourcePart, ISelection selection) {
		
		// Selections that are not structured, or whose first element is not an EditPart of a
		// notation View, are ignored and leave the current state untouched.
		if (!(selection instanceof StructuredSelection)) return;
		StructuredSelection structSel = (StructuredSelection) selection;
		
		if (!(structSel.getFirstElement() instanceof EditPart))return;
		EditPart part = (EditPart) structSel.getFirstElement();
		
		if (!(part.getModel() instanceof View))return;
		// Null for a view without element, such as a note.
		EObject selComp = ((View) part.getModel()).getElement();
		// Re-selecting the same element does nothing: the contract is not re-read from the file
		// and the view is not refreshed.
		if(selComp == selectedComponent)return;
		// Set before the branches below. If neither branch applies, only this field changes and
		// the id and contract keep their previous values.
		selectedComponent = selComp;
		
		// Both component edit-part kinds count as components. They are keyed by their
		// ABSTRACT_COMPONENT__ID value, not by their name.
		if (part instanceof ComponentEditPart || part instanceof Component2EditPart) {
			String id = (String) selectedComponent.eGet(Alk_compPackage.Literals.ABSTRACT_COMPONENT__ID);
			updateView(id);
		} else if ( sourcePart instanceof Alk_compDiagramEditor) {
			// Clearing selectedComponent also means the next click on the same diagram element is
			// no longer skipped by the equality check above.
			setNoComponentSelected();
			ecView.updateMainComposite();
		}
	}
	
	/**
	 * Lorsque l'on a cliqué sur un espace vide dans le diagramme l'éditeur
	 * affiche juste le résultat d'évaluation.
	 */
	private void setNoComponentSelected() {
		selectedComponent = null;
		selectedComponentEC = null;
		selectedComponentId = null;
	}
	
	/**
	 * Récupère le fichier ec associé au diagramme alk_comp ouvert dans l'éditeur.
	 * 
	 * @return le fichier ".ec" situé à côté du diagramme, ou null si l'éditeur actif
	 * n'est pas un éditeur de diagramme alk_comp.
	 */
	public File getOpenedDiagramFile() {
		// A null active editor also fails instanceof, so null is returned.
		if(!(ecView.getSite().getPage().getActiveEditor() instanceof Alk_compDiagramEditor))return null;
		Alk_compDiagramEditor editor = (Alk_compDiagramEditor) ecView.getSite().getPage().getActiveEditor();
		// Assumes the editor input is a FileEditorInputProxy.
		String path = ((FileEditorInputProxy) editor.getEditorInput()).getFile().getLocationURI().getPath();
		// Swaps everything after the last dot for ".ec", e.g. "/ws/p/model.alk_comp_diagram"
		// becomes "/ws/p/model.ec". The path must contain a dot.
		path = path.substring(0, path.lastIndexOf(".")) + ".ec";
		return new File(path);
	}
	
	/**
	 * Cette méthode mémorise l'identifiant du composant sélectionné
	 * afin de pouvoir récuperer l'evolution contract associée à celui ci.
	 * 
	 * @param componentId l'identifiant du composant sélectionné dans le diagramme.
	 */
	private void updateView(String componentId) {
		selectedComponentId = componentId;
		// A null or absent diagram file makes getContract return null, so the view shows no
		// contract.
		selectedComponentEC = EvolutionContractExtractor.getContract(getOpenedDiagramFile(), componentId);
		ecView.updateMainComposite();
	}

}
