/*
 * Provides a property-sheet section for an Envelop element. It edits the element's title and
 * description in two text fields, and it reorders the element's child components with Up and Down
 * buttons beside a table. setInput resolves the editing domain and the selected model object, and
 * it builds the ordering table only on the first call. That build attaches to widgets made in
 * createControls, so createControls must run first. refresh reloads the fields from the model, and
 * every edit or reorder runs as a composite command on the section's editing domain.
 */
package org.quadenex.comp.alk_comp.diagram.ui.sections;

import java.util.ArrayList;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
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

public class EnvelopSection extends AbstractModelerPropertySection {

	/**
	 * Title and description fields; createControls creates them and refresh fills them.
	 */
	private Text nameText;
	private Text descText;
	private EStructuralFeature nameFeat;
	private EStructuralFeature descFeat;
	private Composite composite;
	private Table propTable;
	/**
	 * Created once, by the first setInput; null until then, so refresh skips it before that.
	 */
	private PropertiesTableViewer viewer;
	private Button upButton;
	private Button downButton;

	
	@Override
	protected void setEObject(EObject o) {
		super.setEObject(o);
		setFeatures();
	}
	@Override
	protected EObject getEObject() {
		return super.getEObject();
	}
	/**
	 * Binds the two text fields to the Envelop title and description attributes of the generated
	 * package.
	 */
	private void setFeatures() {
		nameFeat = Alk_compPackage.eINSTANCE.getEnvelop_Title();
		descFeat = Alk_compPackage.eINSTANCE.getEnvelop_Description();
	}
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		Assert.isTrue(selection instanceof IStructuredSelection);
		Object input = ((IStructuredSelection) selection).getFirstElement();
		Assert.isTrue(input instanceof EditPart);

		IEditingDomainProvider provider = (IEditingDomainProvider) part.getAdapter(IEditingDomainProvider.class);
		if (provider != null) {
			EditingDomain theEditingDomain = provider.getEditingDomain();
			if (theEditingDomain instanceof TransactionalEditingDomain) {
				setEditingDomain((TransactionalEditingDomain) theEditingDomain);
			}
		}

		if ( input != null ) {
			EObject adapted = unwrap(input);
			if ( adapted != null ) {
				setEObject(adapted);
			}
		}
		// The table is built once per section instance. Later inputs only reach it through
		// refresh, which hands the viewer the new object.
		if( viewer == null ){
			createTableViewer();
			viewer.setEObject(getEObject());
		}
	}
	/**
	 * Builds the Ordering group below descText, so descText must already exist. A two-column grid
	 * puts the button column on the left and the table on the right.
	 */
	private void createTableViewer() {
		//up/down arrows
		Group ordering = getWidgetFactory().createGroup(composite,"Ordering Children : ");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(descText,0);
		data.bottom = new FormAttachment(100, 0);
		ordering.setLayoutData(data);
		// The column count given here is replaced just below; numColumns = 2 is what holds.
		GridLayout layout = new GridLayout (1, false);
		layout.horizontalSpacing  = 10;		
		layout.numColumns = 2;		
		ordering.setLayout(layout);
		Composite buttons = getWidgetFactory().createComposite(ordering);
		FillLayout fillLayout = new FillLayout ();
		fillLayout.type = SWT.VERTICAL;
		fillLayout.spacing = 5;
		buttons.setLayout(fillLayout);
		// Up is created before Down in the vertical fill layout, so Up is drawn above Down; both
		// share mouseListener, which tells them apart by event source.
		upButton = getWidgetFactory().createButton(buttons, "Up", SWT.NONE);
		upButton.addMouseListener(mouseListener);
		int style = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
		propTable = getWidgetFactory().createTable(ordering, style);
		propTable.setSize(propTable.computeSize(SWT.DEFAULT, 200));
		propTable.setLinesVisible (true);
		propTable.setHeaderVisible (true);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		// The grid height hint fixes the table's visible height at 90 pixels, and the table spans
		// two grid rows.
		gridData.heightHint = 90;
		gridData.verticalSpan = 2;
		propTable.setLayoutData(gridData);
		downButton = getWidgetFactory().createButton(buttons, "Down", SWT.NONE);
		downButton.addMouseListener(mouseListener);


 
		EClass componentClass = Alk_compPackage.Literals.COMPONENT;

		EStructuralFeature componentFeature = Alk_compPackage.Literals.ENVELOP__COMPONENT;

		EStructuralFeature orderFeature = Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER;

		EAttribute[] attributes = new EAttribute[0];

		// The viewer lists the Envelop's Component children through the Envelop component feature,
		// using the component order attribute for ordering and no extra attribute columns.
		viewer = new PropertiesTableViewer(propTable, getEObject(), componentClass,
				componentFeature, orderFeature, attributes);

	}
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Kept in a field because createTableViewer, which runs later from setInput, places the
		// ordering group inside it.
		this.composite = composite;

		nameText = getWidgetFactory().createText(composite, "");
		nameText.setEditable(true);		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(40, 0);
		data.top = new FormAttachment(0, 0);
		nameText.setLayoutData(data);
		CLabel nameLabel = getWidgetFactory().createCLabel(composite, "Title :");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(nameText, -5);
		data.top = new FormAttachment(nameText, 0, SWT.CENTER);
		nameLabel.setLayoutData(data);

		descText = getWidgetFactory().createText(composite, "");
		descText.setEditable(true);		
		data = new FormData();
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(nameText, 0);
		descText.setLayoutData(data);
		CLabel descLabel = getWidgetFactory().createCLabel(composite, "Description :");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(descText, -5);
		data.top = new FormAttachment(descText, 0, SWT.CENTER);
		descLabel.setLayoutData(data);
	}

	 
	@Override
	public void refresh() {
			nameText.removeModifyListener(nameListener);
			nameText.setText((String) getEObject().eGet(nameFeat));		 	
			nameText.addModifyListener(nameListener);
			descText.removeModifyListener(descListener);
			descText.setText((String) getEObject().eGet(descFeat));		 	
			descText.addModifyListener(descListener);
			if( viewer != null ){
				viewer.setEObject(getEObject());
			}
		 
	}
	
	/**
	 * Each keystroke in the title field runs its own composite command labelled "set title",
	 * writing the whole current text to the title feature.
	 */
	private ModifyListener nameListener = new ModifyListener() {
		public void modifyText(ModifyEvent event) {
			List cmds = new ArrayList ();
				 			
				cmds.add(createCommand("setName", getEObject(), new Runnable() {

					public void run() {
						getEObject().eSet(nameFeat, nameText.getText());
					}
				}));
 			executeAsCompositeCommand("set title", cmds);
		}
	};
	private ModifyListener descListener = new ModifyListener() {
		public void modifyText(ModifyEvent event) {
			List cmds = new ArrayList ();
				 			
				cmds.add(createCommand("setDesc", getEObject(), new Runnable() {

					public void run() {
						getEObject().eSet(descFeat, descText.getText());
					}				
				}));
 			executeAsCompositeCommand("set description", cmds);
		}
	};
	private  MouseListener mouseListener = new MouseListener() {
		 
		// Acts on mouse release only and picks the action by comparing the event source with the
		// two button fields.
		public void mouseUp(MouseEvent e) {
			if( e.getSource() == upButton ) {
				reorderUp();
			}
			else if( e.getSource() == downButton ) {
				reorderDown();
			}
		}
		public void mouseDown(MouseEvent e) {
		}
		public void mouseDoubleClick(MouseEvent e) {
		}
	 };
	 /**
	  * Swaps the order values of the selected row and the row above it. For example, if the
	  * selection has order 3 and the row above has order 2, the row above gets 3 and the selection
	  * gets 2. It does nothing when no row is selected or the first row is selected.
	  */
	 private void reorderUp(){
		 if(   propTable.getSelection().length == 0 )return;
		 if(   propTable.getSelectionIndex()   == 0 )return;
		 List cmds = new ArrayList ();
		 // The casts rely on each table row's data being a Component, as placed there by the
		 // viewer.
		 Component sel = (Component)propTable.getItem(propTable.getSelectionIndex()).getData();
		 Component prev = (Component)propTable.getItem(propTable.getSelectionIndex()-1).getData();
		 int swap = prev.getOrder();
		 SetRequest req = new SetRequest(getEditingDomain(),
					prev,
					Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER,
					sel.getOrder() );
		 SetValueCommand cmd = new SetValueCommand(req);
			cmds.add(cmd);
		 req = new SetRequest(getEditingDomain(),
					sel,
					Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER,
					swap );
		 cmd = new SetValueCommand(req);
			cmds.add(cmd);
			
			// Both set commands run in one composite command, so the swap is applied and undone as
			// a single step; setInput then reloads the table with the new values.
			executeAsCompositeCommand("order components", cmds);
			viewer.setInput(getEObject());
	 }
	 /**
	  * Mirrors reorderUp with the row below: it swaps the order values of the selection and the
	  * next row, and it returns when nothing is selected or the last row is selected.
	  */
	 private void reorderDown(){
		 if(   propTable.getSelection().length == 0 )return;
		 if(   propTable.getSelectionIndex() == (propTable.getItemCount()-1) )return;
		 List cmds = new ArrayList ();
		 Component sel = (Component)propTable.getItem(propTable.getSelectionIndex()).getData();
		 Component next = (Component)propTable.getItem(propTable.getSelectionIndex()+1).getData();
		 int swap = next.getOrder();
		 SetRequest req = new SetRequest(getEditingDomain(),
					next,
					Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER,
					sel.getOrder() );
		 SetValueCommand cmd = new SetValueCommand(req);
			cmds.add(cmd);
		 req = new SetRequest(getEditingDomain(),
					sel,
					Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER,
					swap );
		 cmd = new SetValueCommand(req);
			cmds.add(cmd);
			executeAsCompositeCommand("order components", cmds);
			viewer.setInput(getEObject());
	 }
	 
	 }
