/*
 * Shows the contents of the resource holding the model loaded on the first page as a checkable
 * tree: envelops with their components, and components with their nested ones; ports never appear.
 * Each check change replaces the wizard's import list with every checked element, and finishing is
 * enabled only while at least one is checked. updateInput fills the tree only once the control
 * exists and the wizard has a root, so it can be called before or after the first page loads.
 */
package org.quadenex.comp.alk_comp.diagram.part;

import java.util.Arrays;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;

/**
 * Second page of the import wizard: the envelop of the chosen model and its components, as a tree
 * to check. The checked elements are the ones to import.
 */
public class Alk_compImportWizardPage2 extends WizardPage {

	private final Alk_compImportWizard wizard;

	private CheckboxTreeViewer viewer;

	public Alk_compImportWizardPage2(Alk_compImportWizard wizard, String pageName) {
		super(pageName);
		this.wizard = wizard;
		setTitle("Import Alk. Components"); //$NON-NLS-1$
		setDescription("Check the components to import."); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		viewer = new CheckboxTreeViewer(parent, SWT.BORDER);
		viewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return ((Resource) input).getContents().toArray();
			}

			public Object[] getChildren(Object element) {
				// Envelops and components both hold child components, each through its own
				// getComponent; anything else is a leaf.
				if (element instanceof Envelop) {
					return ((Envelop) element).getComponent().toArray();
				}
				return element instanceof Component ? ((Component) element).getComponent().toArray() : new Object[0];
			}

			public Object getParent(Object element) {
				return null;
			}

			public boolean hasChildren(Object element) {
				return getChildren(element).length > 0;
			}

			public void dispose() {
			}

			public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			}
		});
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				// Relies on every element that is not an AbstractComponent being an Envelop, such
				// as the resource's root.
				return element instanceof AbstractComponent ? ((AbstractComponent) element).getName()
						: ((Envelop) element).getTitle();
			}
		});
		viewer.addCheckStateListener(event -> {
			// Reads all checked elements afresh rather than tracking the one change, so the list
			// matches the tree after every click.
			wizard.setEObjectsToImport(Arrays.asList(viewer.getCheckedElements()));
			wizard.setCanFinish(viewer.getCheckedElements().length > 0);
			getContainer().updateButtons();
		});
		setControl(viewer.getControl());
		updateInput();
	}

	public void updateInput() {
		if (viewer != null && wizard.getRootEObject() != null) {
			// The input is the whole resource, not only the root, so every top-level object of the
			// file shows; expandAll makes nested components visible without clicking.
			viewer.setInput(wizard.getRootEObject().eResource());
			viewer.expandAll();
		}
	}
}
