/*
 * Property sheet section that lists a component's Property children in a table with Add, Copy, Up,
 * Down and Del buttons. createControls builds the buttons and the table. setInput resolves the
 * editing domain and model object, then builds the table viewer on its first call, so
 * createControls has to run before it. Later selections reach the viewer through refresh. Each
 * button builds GMF requests, runs them as one composite command and then resets the viewer input
 * so the table matches the model. Row order follows each property's order attribute, which the
 * handlers keep numbered from 1.
 */
package org.quadenex.comp.alk_comp.diagram.ui.sections;

import java.util.ArrayList;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Property;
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

public class PropertiesSection extends AbstractModelerPropertySection {

	private Button addButton;
	private Button copyButton;
	private Button delButton;
	private Button upButton;
	private Button downButton;
	
	private Table propTable;	
	
	private PropertiesTableViewer viewer;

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
	    
	    // The viewer is created only once and is bound to the table built in createControls; later
	    // objects are passed to it by refresh.
	    if (viewer == null) {
	    	createTableViewer();
	    }
	}

	/**
	 * The table shows the value and call columns. orderFeature is the order attribute the viewer uses.
	 */
	private void createTableViewer() {
		// The viewer receives the component's property feature and the order attribute it uses to
		// sort rows, plus the value and call attributes shown as columns.
		EClass propertyClass = Alk_compPackage.Literals.PROPERTY;
		EStructuralFeature propertyFeature = Alk_compPackage.Literals.ABSTRACT_COMPONENT__PROPERTY;
		EStructuralFeature orderFeature = Alk_compPackage.Literals.PROPERTY__ORDER;
		EAttribute[] attributes = new EAttribute[] { 
			Alk_compPackage.Literals.PROPERTY__VALUE,
			Alk_compPackage.Literals.PROPERTY__CALL,
		};
		viewer = new PropertiesTableViewer(propTable, getEObject(), propertyClass, propertyFeature, orderFeature, attributes);
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FormData data;		

		// Every button is 85 pixels wide at the left edge and stacked below the one before; the
		// extra 8 pixels set Up/Down and Del apart as groups.
		addButton = getWidgetFactory().createButton(composite, "Add", SWT.NONE);
		addButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0, 85);
		data.top = new FormAttachment(0, 0);
		addButton.setLayoutData(data);
		
		copyButton = getWidgetFactory().createButton(composite, "Copy", SWT.NONE);
		copyButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0, 85);
		data.top = new FormAttachment(addButton, 0);
		copyButton.setLayoutData(data);
		
		upButton = getWidgetFactory().createButton(composite, "Up", SWT.NONE);
		upButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0, 85);
		data.top = new FormAttachment(copyButton, 8);
		upButton.setLayoutData(data);

		downButton = getWidgetFactory().createButton(composite, "Down", SWT.NONE);
		downButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0, 85);
		data.top = new FormAttachment(upButton, 0);
		downButton.setLayoutData(data);

		delButton = getWidgetFactory().createButton(composite, "Del", SWT.NONE);
		delButton.addMouseListener(mouseListener);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(0, 85);
		data.top = new FormAttachment(downButton, 8);
		delButton.setLayoutData(data);

		createTable(composite);
	}
	
	
	public void refresh() {
		if (viewer != null) {
			viewer.setEObject(getEObject());
		}
	}

	/**
	 * Only mouseUp does work: it tells the buttons apart by the event source and ignores the other
	 * mouse events.
	 */
	private MouseListener mouseListener = new MouseListener() {
		
		public void mouseUp(MouseEvent e) {
			if (e.getSource() == addButton) {
				List cmds = new ArrayList();
				// A new property is numbered one past the current row count, so with 3 rows it
				// gets order 4 and sorts last.
				EObject value = Alk_compFactory.eINSTANCE.create(Alk_compPackage.Literals.PROPERTY);
				((Property)value).setOrder(((Table)viewer.getControl()).getItemCount()+1);
				// The set request targets the component's property feature with the new object,
				// and the viewer is reset so the table shows the new row.
				SetRequest req = new SetRequest(getEditingDomain(), getEObject(), Alk_compPackage.Literals.ABSTRACT_COMPONENT__PROPERTY, value);
				SetValueCommand cmd = new SetValueCommand(req);
				cmds.add(cmd);
				executeAsCompositeCommand("set property", cmds);
				viewer.setInput(getEObject());
			}
			else if (e.getSource() == copyButton) {
				Property value = (Property) ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if (value != null) {
					List cmds = new ArrayList();
					// The copy gets a fresh UUID so it does not share the original's id. It is
					// also marked as not imported, so it can be edited and deleted even when
					// copied from an imported property.
					Property copy = (Property) EcoreUtil.copy(value);
					copy.setId(EcoreUtil.generateUUID());
					copy.setImported(false);
					copy.setOrder(((Table)viewer.getControl()).getItemCount()+1);
					SetRequest req = new SetRequest(getEditingDomain(), getEObject(), Alk_compPackage.Literals.ABSTRACT_COMPONENT__PROPERTY, copy);
					SetValueCommand cmd = new SetValueCommand(req);
					cmds.add(cmd);
					executeAsCompositeCommand("set property", cmds);
					viewer.setInput(getEObject());
				}
			}
			else if (e.getSource() == delButton) {
				List cmds = new ArrayList();
				Property value = (Property) ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				// Nothing happens when no row is selected or the selected property is imported.
				if (value == null || value.isImported()) { return; }
				// The request is built with confirmation required set to true.
				DestroyElementRequest req = new DestroyElementRequest(getEditingDomain(), value, true);
				DestroyElementCommand cmd = new DestroyElementCommand(req);
				cmds.add(cmd);
				executeAsCompositeCommand("del property", cmds);
				// The input is reset before renumbering, because reorderAll reads the rows that
				// are left in the table.
				viewer.setInput(getEObject());
				reorderAll();
			} else if (e.getSource() == upButton) {
				reorderUp();
			} else if (e.getSource() == downButton) {
				reorderDown();
			}
		}
		
		public void mouseDown(MouseEvent e) {} public void mouseDoubleClick(MouseEvent e) {}
	};

	
	/**
	 * Rewrites every property's order to match its row position, counting from 1. For example,
	 * orders 1, 2, 3 with row 2 deleted leave rows holding 1 and 3, which become 1 and 2. All
	 * updates run as one composite command.
	 */
	private void reorderAll() {
		List cmds = new ArrayList();
		TableItem[] items = ((Table)viewer.getControl()).getItems();
		for (int i = 0; i < items.length; i ++) {
			Property prop = (Property) items[i].getData();
			SetRequest req = new SetRequest(getEditingDomain(), prop, Alk_compPackage.Literals.PROPERTY__ORDER, i+1);
			SetValueCommand cmd = new SetValueCommand(req);
			cmds.add(cmd);
		}
		executeAsCompositeCommand("reorder properties", cmds);
	}
	
	private void reorderUp() {
		// Returns early when no row is selected or the first row is selected, since there is no
		// row above to swap with.
		if (propTable.getSelection().length == 0 || propTable.getSelectionIndex() == 0) { return; }
		List cmds = new ArrayList();
		Property sel = (Property) propTable.getItem(propTable.getSelectionIndex()).getData();
		Property prev = (Property) propTable.getItem(propTable.getSelectionIndex()-1).getData();
		// Swaps the order values of the selected row and the row above. With sel = 3 and prev = 2,
		// prev becomes 3 and sel becomes 2. The old value is saved first because prev is
		// overwritten before sel.
		int swap = prev.getOrder();
		SetRequest req = new SetRequest(getEditingDomain(), prev, Alk_compPackage.Literals.PROPERTY__ORDER, sel.getOrder());
		SetValueCommand cmd = new SetValueCommand(req);
		cmds.add(cmd);
		req = new SetRequest(getEditingDomain(), sel, Alk_compPackage.Literals.PROPERTY__ORDER, swap);
		cmd = new SetValueCommand(req);
		cmds.add(cmd);
		// Both set commands run as one composite command, and the viewer input is then reset so
		// the table re-sorts.
		executeAsCompositeCommand("order property", cmds);
		viewer.setInput(getEObject());		
	}

	private void reorderDown() {
		// Mirror of reorderUp: returns early when no row is selected or the last row is selected.
		if (propTable.getSelection().length == 0 || propTable.getSelectionIndex() == propTable.getItemCount() -1) { return; }
		List cmds = new ArrayList();
		Property sel = (Property) propTable.getItem(propTable.getSelectionIndex()).getData();
		Property next = (Property) propTable.getItem(propTable.getSelectionIndex()+1).getData();
		// Swaps order values with the next row. With sel = 2 and next = 3, next becomes 2 and sel
		// becomes 3.
		int swap = next.getOrder();
		SetRequest req = new SetRequest(getEditingDomain(), next, Alk_compPackage.Literals.PROPERTY__ORDER, sel.getOrder());
		SetValueCommand cmd = new SetValueCommand(req);
		cmds.add(cmd);
		req = new SetRequest(getEditingDomain(), sel, Alk_compPackage.Literals.PROPERTY__ORDER, swap);
		cmd = new SetValueCommand(req);
		cmds.add(cmd);
		executeAsCompositeCommand("order property", cmds);
		viewer.setInput(getEObject());		
	}
	
	
	private void createTable(Composite composite) {
		// SINGLE selection means getSelectionIndex always refers to the one row that the Up, Down
		// and Del buttons act on.
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
		FormData data;		
		final int taille = 200;
		
		propTable = getWidgetFactory().createTable(composite, style);
		// Asks the table for the size it needs at a height of 200 pixels and uses that as its
		// initial size.
		propTable.setSize(propTable.computeSize(SWT.DEFAULT, taille));
		propTable.setLinesVisible (true);
		propTable.setHeaderVisible (true);
		data = new FormData();
		// The table begins at the right edge of the button column and fills the composite from top
		// to bottom.
		data.left = new FormAttachment(addButton, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		propTable.setLayoutData(data);
	}	
	
}
