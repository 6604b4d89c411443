/*
 * Provides a property-sheet section that lists the operations of the selected component in a
 * table. The section adds, copies, deletes and reorders them with a column of buttons. setInput
 * resolves the editing domain and model object, and it wraps the table made in createControls in a
 * viewer only on the first call. All buttons share one mouse listener, and each action runs as a
 * composite command and then reloads the viewer. Operations carry an order attribute: new and
 * copied ones go after the last row, a delete renumbers the rest from 1, and Up and Down swap
 * order values between neighbouring rows.
 */
package org.quadenex.comp.alk_comp.diagram.ui.sections;

import java.util.ArrayList;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Operation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OperationsSection extends AbstractModelerPropertySection {

 	private Button addButton;
	private Button copyButton;
	private Button delButton;
	private Button upButton;
	private Button downButton;
	private Table propTable;
	/**
	 * Created by the first setInput and null before it, which is why refresh checks for null.
	 */
	private PropertiesTableViewer viewer;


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
		if( viewer == null ){
			createTableViewer();
		}
	}
	/**
	 * Wraps propTable, created in createControls, in a viewer of the component's Operation
	 * children, ordered by the operation order attribute and with no extra attribute columns.
	 */
	private void createTableViewer() {
		EClass operationClass = Alk_compPackage.Literals.OPERATION;

		EStructuralFeature operationFeature = Alk_compPackage.Literals.ABSTRACT_COMPONENT__OPERATION;

		EStructuralFeature orderFeature = Alk_compPackage.Literals.OPERATION__ORDER;

		EAttribute[] attributes = new EAttribute[0];

		viewer = new PropertiesTableViewer(propTable, getEObject(), operationClass,
				operationFeature, orderFeature, attributes);
	}
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
 
		addButton = getWidgetFactory().createButton(composite, "Add", SWT.NONE);
		addButton.addMouseListener(mouseListener);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0,85);
		data.top = new FormAttachment(0, 0);
		addButton.setLayoutData(data);
		
		copyButton = getWidgetFactory().createButton(composite, "Copy", SWT.NONE);
		copyButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0,85);
		data.top = new FormAttachment(addButton, 0);
		copyButton.setLayoutData(data);
		
		upButton = getWidgetFactory().createButton(composite, "Up", SWT.NONE);
		upButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0,85);
		data.top = new FormAttachment(copyButton,8);
		upButton.setLayoutData(data);
		
		downButton = getWidgetFactory().createButton(composite, "Down", SWT.NONE);
		downButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0,85);
		data.top = new FormAttachment(upButton,0);
		downButton.setLayoutData(data);
		
		delButton = getWidgetFactory().createButton(composite, "Del", SWT.NONE);
		delButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0,85);
		data.top = new FormAttachment(downButton, 8);
		delButton.setLayoutData(data);
 		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
		propTable = getWidgetFactory().createTable(composite, style);
		propTable.setSize(propTable.computeSize(SWT.DEFAULT, 200));
		propTable.setLinesVisible (true);
		propTable.setHeaderVisible (true);
		data = new FormData();
		data.left = new FormAttachment(addButton, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		propTable.setLayoutData(data);
	}
	
	@Override
	public void refresh() {
		if( viewer != null ){
			viewer.setEObject(getEObject());
		}
	}
	 private  MouseListener mouseListener = new MouseListener() {
		 
		// Acts on mouse release and picks the action by event source. Each add, copy or delete
		// sets the input again afterward so the table shows the changed list.
		public void mouseUp(MouseEvent e) {
			if( e.getSource() == addButton ) {
				List cmds = new ArrayList ();
				// The new operation's order is the current row count plus one; with 4 rows it gets
				// order 5, after the last row.
				EObject value = Alk_compFactory.eINSTANCE.create(Alk_compPackage.Literals.OPERATION);
				((Operation)value).setOrder(((Table)viewer.getControl()).getItemCount() + 1);
				SetRequest req = new SetRequest(getEditingDomain(),
						getEObject(),
						Alk_compPackage.Literals.ABSTRACT_COMPONENT__OPERATION,
						value);
				SetValueCommand cmd = new SetValueCommand(req);
				cmds.add(cmd);
				executeAsCompositeCommand("set operation", cmds);
				viewer.setInput(getEObject());
			}
			else if( e.getSource() == copyButton ) {
				// The copy is built from the first selected operation and is skipped when nothing
				// is selected.
				Operation value = (Operation)((IStructuredSelection)viewer.getSelection()).getFirstElement();
				if( value != null ) {
					List cmds = new ArrayList ();
					// The copy gets a freshly generated UUID as its id and has its imported flag
					// cleared, so it does not share the source's id or imported flag. Its order is
					// row count plus one, like a new operation.
					Operation copy = (Operation)EcoreUtil.copy(value);
					copy.setId(EcoreUtil.generateUUID());
					copy.setImported(Boolean.FALSE);
					copy.setOrder(((Table)viewer.getControl()).getItemCount() + 1);
					SetRequest req = new SetRequest(getEditingDomain(),
							getEObject(),
							Alk_compPackage.Literals.ABSTRACT_COMPONENT__OPERATION,
							copy);
					SetValueCommand cmd = new SetValueCommand(req);
					cmds.add(cmd);
					executeAsCompositeCommand("set operation", cmds);
					viewer.setInput(getEObject());
				 }
			}
			else if( e.getSource() == delButton ) {
				List cmds = new ArrayList ();
				Operation value = (Operation)((IStructuredSelection)viewer.getSelection()).getFirstElement();
				// Imported operations are not deleted, and nothing happens without a selection.
				// The request is created with its confirmation flag set to true.
				if(value == null || value.isImported()) return;
				DestroyElementRequest req = new DestroyElementRequest(getEditingDomain(), value, true);
				DestroyElementCommand cmd = new DestroyElementCommand(req);
				cmds.add(cmd);
				executeAsCompositeCommand("del operation", cmds);
				viewer.setInput(getEObject());
				// Runs after setInput so the renumbering walks the table rows that remain after
				// the delete.
				reorderAll();
			}
			else if( e.getSource() == upButton ) {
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
	  * Gives each table row, in row order, the order value of its position plus one, all in one
	  * composite command. For example, rows with orders 1, 3, 4 left after a delete become 1, 2,
	  * 3; each row gets a set command even if its value is unchanged.
	  */
	 private void reorderAll(){
		 List cmds = new ArrayList ();
		 TableItem[] items = ((Table)viewer.getControl()).getItems();
		 for ( int i=0; i<items.length;i++){
			 Operation op = (Operation)items[i].getData();
			 SetRequest req = new SetRequest(getEditingDomain(),
					op,
					Alk_compPackage.Literals.OPERATION__ORDER,
					i+1 );
			 SetValueCommand cmd = new SetValueCommand(req);
			 cmds.add(cmd);
		 }
		 executeAsCompositeCommand("reorder operations", cmds);
	 }
	 /**
	  * Swaps the order values of the selected operation and the one in the row above, in one
	  * composite command so one undo reverts both. It returns when nothing is selected or the
	  * first row is selected.
	  */
	 private void reorderUp(){
		 if(   propTable.getSelection().length == 0 )return;
		 if(   propTable.getSelectionIndex()   == 0 )return;
		 List cmds = new ArrayList ();
		 Operation sel = (Operation)propTable.getItem(propTable.getSelectionIndex()).getData();
		 Operation prev = (Operation)propTable.getItem(propTable.getSelectionIndex()-1).getData();
		 int swap = prev.getOrder();
		 SetRequest req = new SetRequest(getEditingDomain(),
					prev,
					Alk_compPackage.Literals.OPERATION__ORDER,
					sel.getOrder() );
		 SetValueCommand cmd = new SetValueCommand(req);
			cmds.add(cmd);
		 req = new SetRequest(getEditingDomain(),
					sel,
					Alk_compPackage.Literals.OPERATION__ORDER,
					swap );
		 cmd = new SetValueCommand(req);
			cmds.add(cmd);
			
			executeAsCompositeCommand("order operation", cmds);
			viewer.setInput(getEObject());
	 }
	 /**
	  * Same swap with the row below; it returns when nothing is selected or the selection is
	  * already the last row.
	  */
	 private void reorderDown(){
		 if(   propTable.getSelection().length == 0 )return;
		 if(   propTable.getSelectionIndex() == (propTable.getItemCount()-1) )return;
		 List cmds = new ArrayList ();
		 Operation sel = (Operation)propTable.getItem(propTable.getSelectionIndex()).getData();
		 Operation next = (Operation)propTable.getItem(propTable.getSelectionIndex()+1).getData();
		 int swap = next.getOrder();
		 SetRequest req = new SetRequest(getEditingDomain(),
					next,
					Alk_compPackage.Literals.OPERATION__ORDER,
					sel.getOrder() );
		 SetValueCommand cmd = new SetValueCommand(req);
			cmds.add(cmd);
		 req = new SetRequest(getEditingDomain(),
					sel,
					Alk_compPackage.Literals.OPERATION__ORDER,
					swap );
		 cmd = new SetValueCommand(req);
			cmds.add(cmd);
			executeAsCompositeCommand("order operation", cmds);
			viewer.setInput(getEObject());
	 }

}
