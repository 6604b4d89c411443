/*
 * A property-sheet section that edits the name and stereotype of the selected object through a
 * text field and an editable combo. createControls lays out the widgets. setInput binds the
 * transactional editing domain and the semantic object unwrapped from the selected edit part.
 * refresh then copies the model values into the widgets, and the modify listeners write each user
 * change back as a command through the editing domain.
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
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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

/**
 * The ConnectorSection sets the name and stereotype of a Connector.
 */
public class ConnectorSection extends AbstractModelerPropertySection {

    /** The name text field. */
    private Text nameText;

    /** The stereotype combo. */
    private CCombo stereoCombo;

    /** The name feature. */
    private EStructuralFeature nameFeat;

    /** The stereotype feature. */
    private EStructuralFeature stereoFeat;

    /** The import feature. */
    private EStructuralFeature importFeat;

    /**
     * Instantiates a new property section.
     */
    public ConnectorSection() {
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#setEObject(org.eclipse.emf.ecore.EObject)
     */
    @Override
    protected void setEObject(final EObject o) {
        // The features are reassigned on every bound object. refresh reads them, so an object must
        // be bound through setInput before refresh runs.
        super.setEObject(o);
        // set the features
        setFeatures();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#getEObject()
     */
    @Override
    protected EObject getEObject() {
        return super.getEObject();
    }

    /**
     * Sets the features.
     */
    private void setFeatures() {
        // Set the features that this section works with.
        this.nameFeat = Alk_compPackage.eINSTANCE.getConnector_Name();
        // The name and stereotype come from the Connector class, while the imported flag comes
        // from Importable.
        this.stereoFeat = Alk_compPackage.eINSTANCE.getConnector_Stereotype();
        this.importFeat = Alk_compPackage.eINSTANCE.getImportable_Imported();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.ITabbedPropertySection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void setInput(final IWorkbenchPart part, final ISelection selection) {
        super.setInput(part, selection);
        // Make sure the input is correct.
        Assert.isTrue(selection instanceof IStructuredSelection);
        final Object input = ((IStructuredSelection) selection).getFirstElement();
        // An empty selection yields a null first element, which fails this assertion, as does any
        // input that is not an EditPart.
        Assert.isTrue(input instanceof EditPart);

        // Can use this domain if you need to make modifications to the model.
        final IEditingDomainProvider provider = (IEditingDomainProvider) part.getAdapter(IEditingDomainProvider.class);
        // Without a provider, or with a domain that is not transactional, the domain set on an
        // earlier call is kept.
        if (provider != null) {
            final EditingDomain theEditingDomain = provider.getEditingDomain();
            if (theEditingDomain instanceof TransactionalEditingDomain) {
                setEditingDomain((TransactionalEditingDomain) theEditingDomain);
            }
        }

        // Unwrap the Notation object into the semantic object.
        if (input != null) {
            // unwrap maps the edit part to its semantic object. A null result keeps the previously
            // bound object and features.
            final EObject adapted = unwrap(input);
            if (adapted != null) {
                setEObject(adapted);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    @Override
    public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage);
        // The composite is local here, since nothing later adds widgets to it. Labels go at the
        // left edge, and fields span from 115 pixels to 40% of the width. The combo sits below the
        // name field, and each label is centred on its field.
        final Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        FormData data;

        // name text created here because it is referenced when creating the label below
        nameText = getWidgetFactory().createText(composite, "");
        nameText.setEditable(true);
        data = new FormData();
        data.left = new FormAttachment(0, 115);
        data.right = new FormAttachment(40, 0);
        data.top = new FormAttachment(0, 0);
        nameText.setLayoutData(data);

        // Create Name label
        final CLabel nameLabel = getWidgetFactory().createCLabel(composite, "Name :");
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(nameText, -5);
        data.top = new FormAttachment(nameText, 0, SWT.CENTER);
        nameLabel.setLayoutData(data);

        // stereotype combo created here because it is referenced when creating the label below
        stereoCombo = getWidgetFactory().createCCombo(composite, SWT.LEFT_TO_RIGHT);
        stereoCombo.setEditable(true);
        data = new FormData();
        data.left = new FormAttachment(0, 115);
        data.right = new FormAttachment(40, 0);
        data.top = new FormAttachment(nameText, 0);
        stereoCombo.setLayoutData(data);

        // Create Stereotype label
        final CLabel stereoLabel = getWidgetFactory().createCLabel(composite, "Stereotype :");
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(stereoCombo, -5);
        data.top = new FormAttachment(stereoCombo, 0, SWT.CENTER);
        stereoLabel.setLayoutData(data);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
     */
    @Override
    public void refresh() {
        // The listeners come off while values are written, so filling the widgets does not issue
        // model commands. Each listener is re-attached at the end.
        nameText.removeModifyListener(nameListener);
        // The name field is disabled only for a Port whose imported flag is true; other objects
        // stay editable. The flag is unboxed and must not be null.
        nameText.setEnabled( (getEObject() instanceof Port) ? !((Boolean) getEObject().eGet(importFeat)).booleanValue() : true);
        nameText.setText((String) getEObject().eGet(nameFeat));
        nameText.addModifyListener(nameListener);

        stereoCombo.removeModifyListener(stereoListener);
        // If the stored stereotype is not in the provider's list, the index stays 0 and the first
        // entry is selected. With duplicates, the last match is used. Example: for the list [x,
        // y], a stored y selects 1.
        String stereotype = (String) getEObject().eGet(stereoFeat);
        int index = 0;
        // The list is fetched by the EClass name of the bound object.
        final List<?> stereotypes = Alk_compProfileProvider.getInstance().getStereotypesAsString(getEObject().eClass().getName());
        String[] items = new String[stereotypes.size()];
        for (int i = 0; i < stereotypes.size(); i++) {
            items[i] = stereotypes.get(i).toString();
            if (items[i].equals(stereotype)) {
                index = i;
            }
        }
        stereoCombo.setItems(items);
        stereoCombo.select(index);
        // Any imported object has its stereotype locked.
        stereoCombo.setEnabled(!(Boolean) getEObject().eGet(importFeat));
        stereoCombo.addModifyListener(stereoListener);
    }

    /** The name listener. */
    private ModifyListener nameListener = new ModifyListener() {
        @Override
        public void modifyText(final ModifyEvent event) {
            // Each text change creates one command. Its Runnable reads the field text when it runs
            // and writes that text to the name feature.
            final List<ICommand> cmds = new ArrayList<ICommand>();
            cmds.add(createCommand("setName", getEObject(), new Runnable() {
                @Override
                public void run() {
                    getEObject().eSet(nameFeat, nameText.getText());
                }
            }));
            executeAsCompositeCommand("set name", cmds);
        }
    };

    /** The StereotypeListener. */
    private ModifyListener stereoListener = new ModifyListener() {
        @Override
        public void modifyText(final ModifyEvent event) {
            // Combo edits and selections store the combo's current text as the stereotype through
            // the same command path as the name.
            final List<ICommand> cmds = new ArrayList<ICommand>();
            cmds.add(createCommand("setName", getEObject(), new Runnable() {
                @Override
                public void run() {
                    getEObject().eSet(stereoFeat, stereoCombo.getText());
                }
            }));
            executeAsCompositeCommand("set stereotype", cmds);
        }
    };
}
