package org.quadenex.comp.alk_comp.diagram.part;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil.Copier;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageDiagramDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;

/**
 * Reads a diagram file of the workspace into the editor's editing domain; saving writes the
 * diagram and the model it shows (every loaded resource of that domain), the whole model whatever
 * level is shown.
 */
public class Alk_compDocumentProvider extends StorageDiagramDocumentProvider {

	private final Alk_compDiagramEditor editor;

	public Alk_compDocumentProvider(Alk_compDiagramEditor editor) {
		this.editor = editor;
	}

	public void saveDiagram(IEditorInput input, Diagram diagram) throws CoreException {
		EnvelopImpl envelop = (EnvelopImpl) diagram.getElement();
		for (Iterator it = editor.getEditingDomain().getResourceSet().getResources().iterator(); it.hasNext();) {
			Resource resource = (Resource) it.next();
			try {
				if (resource == envelop.eResource() && envelop.getHasSelectedComponent()) {
					Resource whole = new XMIResourceImpl(resource.getURI());
					whole.getContents().add(wholeModel(envelop));
					whole.save(Collections.EMPTY_MAP);
				} else if (resource.isLoaded()) {
					resource.save(Collections.EMPTY_MAP);
				}
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, Alk_compDiagramEditorPlugin.ID,
						"Cannot save " + resource.getURI(), e)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * A copy of the whole model while a component is shown alone: the envelop's root components,
	 * with the shown one back among its parent's children.
	 */
	private static Envelop wholeModel(EnvelopImpl envelop) {
		Copier copier = new Copier();
		Envelop whole = (Envelop) copier.copy(envelop);
		ComponentImpl shown = (ComponentImpl) envelop.getComponent().get(0);
		whole.getComponent().clear();
		whole.getComponent().addAll(copier.copyAll(envelop.getRootElementCopy()));
		if (shown.hasParent()) {
			((Component) copier.get(shown.getParent())).getComponent().add(copier.get(shown));
		}
		copier.copyReferences();
		return whole;
	}
}
