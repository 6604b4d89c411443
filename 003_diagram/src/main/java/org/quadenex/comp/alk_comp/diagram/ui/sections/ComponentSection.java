/*
 * A property-sheet section that edits a Component's name and stereotype and reorders its child
 * components. createControls builds the name field and the stereotype combo. setInput then binds
 * the transactional editing domain and the semantic object unwrapped from the selected edit part.
 * On its first call, setInput also adds an ordering group below the combo, holding a table and
 * Up/Down buttons. refresh copies model values into the widgets while their listeners are
 * detached. The listeners and the Up/Down handlers write changes back as composite commands
 * through the editing domain.
 */
package org.quadenex.comp.alk_comp.diagram.ui.sections;

import java.util.ArrayList;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The widgets are non-null only after createControls, and viewer only after the first setInput.
 * The listeners and the reorder methods read this shared field state, so they depend on that
 * order.
 */
public class ComponentSection extends AbstractModelerPropertySection {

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
    
    /** The composite. */
    private Composite composite;
    
    /** The properties table. */
    private Table propTable;

    /** The properties table viewer. */
    private PropertiesTableViewer viewer;
    
    /** The Up button. */
    private Button upButton;
    
    /** The Down button. */
    private Button downButton;

    /**
     * Instantiates a new property section.
     */
    public ComponentSection() {
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#setEObject(org.eclipse.emf.ecore.EObject)
     */
    @Override
    protected void setEObject(final EObject o) {
        // The features are reassigned for every bound object. They come from package constants, so
        // their values stay the same each time. refresh needs them to be set, so an object must be
        // bound before refresh runs.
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
        this.nameFeat = Alk_compPackage.eINSTANCE.getAbstractComponent_Name();
        this.stereoFeat = Alk_compPackage.eINSTANCE.getAbstractComponent_Stereotype();
        // The imported flag comes from Importable rather than AbstractComponent. refresh reads it
        // as a Boolean to enable or lock editing.
        this.importFeat = Alk_compPackage.eINSTANCE.getImportable_Imported();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.ITabbedPropertySection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void setInput(final IWorkbenchPart part, final ISelection selection) {
        // The parent records the part and selection first. The steps below then bind the domain
        // and the semantic object, and they build the ordering table on the first call only.
        super.setInput(part, selection);
        // Make sure the input is correct.
        Assert.isTrue(selection instanceof IStructuredSelection);
        final Object input = ((IStructuredSelection) selection).getFirstElement();
        // An empty selection gives a null first element, which fails this assertion, as does any
        // input that is not an EditPart.
        Assert.isTrue(input instanceof EditPart);

        // Can use this domain if you need to make modifications to the model.
        final IEditingDomainProvider provider = (IEditingDomainProvider) part.getAdapter(IEditingDomainProvider.class);
        // With no provider, or with a domain that is not transactional, the editing domain set by
        // an earlier call stays in place.
        if (provider != null) {
            final EditingDomain theEditingDomain = provider.getEditingDomain();
            if (theEditingDomain instanceof TransactionalEditingDomain) {
                setEditingDomain((TransactionalEditingDomain) theEditingDomain);
            }
        }

        // Unwrap the Notation object into the semantic object.
        if (input != null) {
            // unwrap resolves the edit part to its semantic EObject. A null result leaves the
            // previously bound object and features untouched.
            final EObject adapted = unwrap(input);
            if (adapted != null) {
                setEObject(adapted);
            }
        }
        
        // The table is built once per section instance. createControls must already have run,
        // because the group goes into composite and is attached below stereoCombo. Later
        // selections reach the table through refresh instead.
        if (viewer == null) {
            // Create the properties table viewer
            createTableViewer();
            viewer.setEObject(getEObject());
        }
    }

    /**
     * Create the properties table viewer.
     */
    private void createTableViewer() {

        // The group starts just below the stereotype combo and stretches across the full width and
        // down to the bottom of the form.
        final Group ordering = getWidgetFactory().createGroup(composite, "Ordering Children : ");
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(stereoCombo, 0);
        data.bottom = new FormAttachment(100, 0);
        ordering.setLayoutData(data);

        // The layout is created with one column and then widened to two. The first column holds
        // the button stack and the second holds the table.
        final GridLayout layout = new GridLayout(1, false);
        layout.horizontalSpacing = 10;
        layout.numColumns = 2;
        ordering.setLayout(layout);
        
        final Composite buttons = getWidgetFactory().createComposite(ordering);
        final FillLayout fillLayout = new FillLayout();
        // The buttons stack vertically with 5 pixels between them. Down is created after the table
        // but goes into this same composite, so the stack reads Up then Down.
        fillLayout.type = SWT.VERTICAL;
        fillLayout.spacing = 5;
        buttons.setLayout(fillLayout);
        upButton = getWidgetFactory().createButton(buttons, "Up", SWT.NONE);
        upButton.addMouseListener(mouseListener);

        // SWT.SINGLE allows only one selected row, and the reorder methods rely on that.
        final int style = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
        propTable = getWidgetFactory().createTable(ordering, style);
        // The preferred width at a height of 200. In the grid layout
        // the height hint of 90 below applies instead.
        propTable.setSize(propTable.computeSize(SWT.DEFAULT, 200));
        propTable.setLinesVisible(true);
        propTable.setHeaderVisible(true);

        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.heightHint = 90;
        // The table fills its column horizontally and spans two grid rows beside the button stack.
        gridData.verticalSpan = 2;

        propTable.setLayoutData(gridData);

        downButton = getWidgetFactory().createButton(buttons, "Down", SWT.NONE);
        downButton.addMouseListener(mouseListener);

        final EClass componentClass = Alk_compPackage.Literals.COMPONENT;
        final EStructuralFeature componentFeature = Alk_compPackage.Literals.COMPONENT__COMPONENT;
        final EStructuralFeature orderFeature = Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER;
        // An empty attribute array is passed, so the viewer only receives the Component class, the
        // component containment feature and the order feature.
        final EAttribute[] attributes = new EAttribute[0];

        // getEObject is already bound here, because setInput calls setEObject before it builds the
        // viewer.
        viewer = new PropertiesTableViewer(propTable, getEObject(), componentClass, componentFeature, orderFeature, attributes);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    @Override
    public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Labels sit at the left edge, and each field runs from 115 pixels to 40% of the width.
        // The combo's top is attached to the bottom of the name field, and each label is centred
        // vertically on its field.
        super.createControls(parent, tabbedPropertySheetPage);

        final Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // Stored in a field because createTableViewer, called later from setInput, places the
        // ordering group inside this composite.
        this.composite = composite;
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
        // Each listener is detached while its widget is filled, so that setText and select do not
        // issue model commands. It is re-added afterwards.
        nameText.removeModifyListener(nameListener);
        // The name field is disabled only when the object is a Port whose imported flag is true;
        // every other object keeps it enabled. The flag is unboxed, so it must not be null.
        nameText.setEnabled( (getEObject() instanceof Port) ? !((Boolean) getEObject().eGet(importFeat)).booleanValue() : true);
        nameText.setText((String) getEObject().eGet(nameFeat));
        nameText.addModifyListener(nameListener);

        stereoCombo.removeModifyListener(stereoListener);
        // The index defaults to 0, so a stored stereotype missing from the list shows the first
        // entry. Example: for the list [a, b, c], a stored b gives index 1, and a stored x or null
        // gives 0. If an entry appears twice, the last match wins.
        String stereotype = (String) getEObject().eGet(stereoFeat);
        int index = 0;
        // Stereotypes are looked up by the EClass name of the bound object, so the combo offers
        // only the entries the profile provider lists for that class.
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
        // The combo is locked for any imported object, not only for Ports. The flag is unboxed
        // here too.
        stereoCombo.setEnabled(!(Boolean) getEObject().eGet(importFeat));
        stereoCombo.addModifyListener(stereoListener);

        // The viewer is null until the first setInput has built the table. After that, each
        // refresh rebinds it to the current object.
        if (viewer != null) {
            viewer.setEObject(getEObject());
        }
    }

    /** The name listener. */
    private ModifyListener nameListener = new ModifyListener() {
        @Override
        public void modifyText(final ModifyEvent event) {
            // Each text change runs its own composite command. The Runnable reads the field text
            // when it runs and writes that text to the name feature.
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
            // Typing in the combo or picking an entry stores the combo's current text as the
            // stereotype, through the same command path used for the name.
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

    /** The mouse listener. */
    private MouseListener mouseListener = new MouseListener() {
        
        @Override
        public void mouseUp(MouseEvent e) {
            // Buttons act on mouse release. The event source tells which of the two buttons was
            // pressed; any other source is ignored.
            if (e.getSource() == upButton) {
                reorderUp();
            } else if (e.getSource() == downButton) {
                reorderDown();
            }
        }
        
        @Override
        public void mouseDown(MouseEvent e) {
        }
        
        @Override
        public void mouseDoubleClick(MouseEvent e) {
        }
    };

    /**
     * Moves the selected child up one row. It swaps the order values of that child and the row
     * above in one composite command, then reloads the viewer input.
     */
    private void reorderUp() {
        final List<ICommand> cmds = new ArrayList<ICommand>();
        ICommand cmd;
        SetRequest req;

        // Nothing happens when no row is selected or when the first row is already selected, so
        // index 0 never reaches the minus-one lookup.
        if (propTable.getSelection().length == 0 || propTable.getSelectionIndex() == 0) {
            return;
        }
        // The data of each row must be a Component, or these casts fail.
        final Component sel = (Component) propTable.getItem(propTable.getSelectionIndex()).getData();
        final Component prev = (Component) propTable.getItem(propTable.getSelectionIndex() - 1).getData();
        final int swap = prev.getOrder();

        // Example: if the selected order is 5 and the previous order is 2, the previous row
        // becomes 5 and the selected row becomes 2. Both values are read before either command
        // runs. If the two rows hold equal values, nothing changes.
        req = new SetRequest(getEditingDomain(), prev, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER, sel.getOrder());
        cmd = new SetValueCommand(req);
        cmds.add(cmd);
        req = new SetRequest(getEditingDomain(), sel, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER, swap);
        cmd = new SetValueCommand(req);
        cmds.add(cmd);

        // Both set commands go into one composite command under one label.
        executeAsCompositeCommand("order components", cmds);
        // Resets the viewer input to the bound object so the rows are reloaded after the order
        // values change.
        viewer.setInput(getEObject());
    }

    /**
     * Mirrors reorderUp, swapping the selected row's order value with that of the row below it.
     */
    private void reorderDown() {
        final List<ICommand> cmds = new ArrayList<ICommand>();
        ICommand cmd;
        SetRequest req;

        // Nothing happens when no row is selected or when the last row is selected; on an empty
        // table the selection check returns first.
        if (propTable.getSelection().length == 0 || propTable.getSelectionIndex() == propTable.getItemCount() - 1) {
            return;
        }
        final Component sel = (Component) propTable.getItem(propTable.getSelectionIndex()).getData();
        final Component next = (Component) propTable.getItem(propTable.getSelectionIndex() + 1).getData();
        final int swap = next.getOrder();

        // Example: if the selected order is 2 and the next order is 7, the next row becomes 2 and
        // the selected row becomes 7. The two values are read before either command executes.
        req = new SetRequest(getEditingDomain(), next, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER, sel.getOrder());
        cmd = new SetValueCommand(req);
        cmds.add(cmd);
        req = new SetRequest(getEditingDomain(), sel, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER, swap);
        cmd = new SetValueCommand(req);
        cmds.add(cmd);

        executeAsCompositeCommand("order components", cmds);
        viewer.setInput(getEObject());
    }
}
