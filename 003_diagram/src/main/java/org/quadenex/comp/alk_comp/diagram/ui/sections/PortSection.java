/*
 * Property sheet section that shows and edits a selected port's name and stereotype. setInput
 * requires a structured selection whose first element is an EditPart, takes the transactional
 * editing domain from the part's adapter, and unwraps the model object. Storing that object
 * through setEObject also caches the three Ecore features that later calls read. createControls
 * must run before refresh, because refresh fills the text field and combo that it creates. Each
 * user edit goes back to the model through a listener as a composite command.
 */
package org.quadenex.comp.alk_comp.diagram.ui.sections;

import java.util.ArrayList;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PortSection extends AbstractModelerPropertySection {

	
	private Text nameText;
	private CCombo stereoCombo;
	
	private EStructuralFeature nameFeat;
	private EStructuralFeature stereoFeat;
	private EStructuralFeature importFeat;

	/**
	 * Overridden so that every new model object also resets the cached features that refresh and
	 * the listeners read.
	 */
	@Override
	protected void setEObject(EObject o) {
		super.setEObject(o);
		setFeatures();
	}

	@Override
	protected EObject getEObject() {
		return super.getEObject();
	}

	private void setFeatures() {
		nameFeat = Alk_compPackage.eINSTANCE.getPort_Name();
		stereoFeat = Alk_compPackage.eINSTANCE.getPort_Stereotype();
		importFeat = Alk_compPackage.eINSTANCE.getImportable_Imported();
	}

	/**
	 * The editing domain is set only when the part's provider hands back a transactional domain;
	 * otherwise the section keeps whatever domain it already had.
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);					
	    Assert.isTrue(selection instanceof IStructuredSelection);
	    Object input = ((IStructuredSelection) selection).getFirstElement();
	    Assert.isTrue(input instanceof EditPart);
	
	    IEditingDomainProvider  provider = (IEditingDomainProvider  )part.getAdapter(IEditingDomainProvider.class);
	    if(provider != null) {
	      EditingDomain theEditingDomain = provider.getEditingDomain();   
	      if(theEditingDomain instanceof TransactionalEditingDomain){
	         setEditingDomain((TransactionalEditingDomain)theEditingDomain);
	      }
	    }
	
	    if (input != null) {
	      EObject adapted = unwrap(input);
	      if (adapted != null) {
	        setEObject(adapted);
	      }
	    }			
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
		FormData data;		

		// Form layout: both editors start 115 pixels from the left edge and end at 40% of the
		// width, leaving the left strip for their labels.
		nameText = getWidgetFactory().createText(composite, "");
		nameText.setEditable(true);
		data = new FormData();
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(40, 0);
		data.top = new FormAttachment(0, 0);
		nameText.setLayoutData(data); 
		CLabel label = getWidgetFactory().createCLabel(composite, "Name :");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the field and is centred on it vertically, so label and
		// field stay on one row.
		data.right = new FormAttachment(nameText, -5);
		data.top = new FormAttachment(nameText, 0, SWT.CENTER);
		label.setLayoutData(data);

		stereoCombo = getWidgetFactory().createCCombo(composite, SWT.LEFT_TO_RIGHT);
		stereoCombo.setEditable(true);
		data = new FormData();
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(40, 0);
		// The combo's top edge is attached to the bottom of the name field, which stacks it
		// directly under it.
		data.top = new FormAttachment(nameText, 0);		
		stereoCombo.setLayoutData(data);
		label = getWidgetFactory().createCLabel(composite, "Stereotype :");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(stereoCombo, -5);
		data.top = new FormAttachment(stereoCombo, 0, SWT.CENTER);
		label.setLayoutData(data);
	};
	
	
	/**
	 * Each listener is removed while its widget is filled from the model and added back
	 * afterwards, so loading a value does not run a model-changing command.
	 */
	public void refresh() {
		nameText.removeModifyListener(nameListener);
		// For a Port the name is editable only when it is not imported; any other object leaves
		// the field enabled.
		nameText.setEnabled(getEObject() instanceof Port ? ! (Boolean) getEObject().eGet(importFeat) : true);
		nameText.setText((String) getEObject().eGet(nameFeat));
		nameText.addModifyListener(nameListener);

		stereoCombo.removeModifyListener(stereoListener);
		String stereotype = (String) getEObject().eGet(stereoFeat);
		// Index 0 is the fallback, so a stereotype that is missing from the profile list (or null)
		// shows the first item. If names repeat, the last match wins. For example, items ["a","b"]
		// with stereotype "b" gives index 1.
		int  index = 0;
		// Combo items come from the profile provider and are looked up by the Port EClass name.
		List stereotypes = Alk_compProfileProvider.getInstance().getStereotypesAsString(Alk_compPackage.Literals.PORT.getName());
		String[] items = new String[stereotypes.size()];
		for (int i = 0; i < stereotypes.size(); i ++) {
			items[i] = stereotypes.get(i).toString();
			if (items[i].equals(stereotype)) {
				index = i;
			}
		}
		stereoCombo.setItems(items);		
		stereoCombo.select(index);
		// Unlike the name field, the stereotype combo reads the imported flag without first
		// checking the object type.
		stereoCombo.setEnabled(! (Boolean) getEObject().eGet(importFeat));
		stereoCombo.addModifyListener(stereoListener);
	}

	/**
	 * Runs on each keystroke and writes the whole current text as the port's name inside one
	 * composite command.
	 */
	private ModifyListener nameListener = new ModifyListener() {
		
		public void modifyText(ModifyEvent e) {
			List cmds = new ArrayList();
			cmds.add(createCommand("setName", getEObject(), new Runnable() {
				public void run() {
					getEObject().eSet(nameFeat, nameText.getText());
				}
			}));
			executeAsCompositeCommand("set name", cmds);
		}
	};
	
	/**
	 * Stores the combo's current text rather than the selected index, so a typed value that is not
	 * in the list is saved as well.
	 */
	private ModifyListener stereoListener = new ModifyListener() {
		
		public void modifyText(ModifyEvent e) {
			List cmds = new ArrayList();
			cmds.add(createCommand("setName", getEObject(), new Runnable() {
				public void run() {
					getEObject().eSet(stereoFeat, stereoCombo.getText());
				}
			}));
			executeAsCompositeCommand("set stereotype", cmds);
		}
	};

}
