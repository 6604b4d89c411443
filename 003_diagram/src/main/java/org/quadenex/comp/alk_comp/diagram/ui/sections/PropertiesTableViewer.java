/*
 * Shows the elements held in one list-valued feature of an EObject as rows of a JFace table, and
 * lets the user edit their settable properties in place. Columns are found by creating a spare
 * instance of classToEdit and keeping each EMF item property descriptor that can be set; each one
 * becomes a column with a combo, text or checkbox editor. Rows come from the list in featToEdit
 * and are sorted by the integer attribute featOrdering. Imported rows can only be edited in the
 * attributes named in modifyIfImported. Each edit runs as a GMF set command on the operation
 * history, against the input object's transactional editing domain.
 */
package org.quadenex.comp.alk_comp.diagram.ui.sections;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Importable;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Viewer used to manage a collection of object with a table.
 */
public class PropertiesTableViewer extends TableViewer {

    //Element to modify
    private EObject eobject;

    /**
     * Looked up from the input object and stays null while no object is set; modify passes it to
     * every SetRequest it builds.
     */
    private TransactionalEditingDomain editingDomain;

    /**
     * Parallel to features: entry i of both arrays describes table column i, and the display name
     * here is also the column property the cell modifier receives.
     */
    private String[] columnNames = new String[0];

    /**
     * Empty until initProperties fills it, so a viewer built before that step would have no
     * columns.
     */
    private EStructuralFeature[] features = new EStructuralFeature[0];

    private EClass classToEdit;

    /**
     * Its value on the input object is cast to List in getElementsFor, so it must be a
     * multi-valued feature.
     */
    private EStructuralFeature featToEdit;

    /**
     * Read as an Integer on every row element by the sorter, so each row must hold a value for it.
     */
    private EStructuralFeature featOrdering;

    /**
     * Matched case-insensitively against column property names, which are descriptor display
     * names, not feature names.
     */
    private EAttribute[] modifyIfImported;

    public static Image CHECKED;

    public static Image UNCHECKED;

    static {
        // Runs once when the class is loaded, so both checkbox images are shared by every viewer
        // instance; the icon paths are resolved against the plug-in's install location.
        URL url1 = null, url2 = null;
        try {
            url1 = new URL(Alk_compDiagramEditorPlugin.getInstance().getDescriptor().getInstallURL(), "icons/obj16/checkboxenabledon.gif");
            url2 = new URL(Alk_compDiagramEditorPlugin.getInstance().getDescriptor().getInstallURL(), "icons/obj16/checkboxenabledoff.gif");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        CHECKED = ImageDescriptor.createFromURL(url1).createImage();
        UNCHECKED = ImageDescriptor.createFromURL(url2).createImage();
    }

    /**
     * Column features are computed from classToEdit before the viewer is built, because initViewer
     * creates one column and cell editor per entry of features. The object is stored first so that
     * initViewer can set it as input, with its editing domain, against which modify builds its set
     * requests.
     */
    public PropertiesTableViewer(Table table, EObject object, EClass classToEdit, EStructuralFeature featToEdit, EStructuralFeature featOrdering, EAttribute[] modifyIfImported) {
        super(table);

        this.classToEdit = classToEdit;
        this.featToEdit = featToEdit;
        this.featOrdering = featOrdering;
        this.modifyIfImported = modifyIfImported;

        //Get class informations.
        initProperties();

        this.eobject = object;
        if (object != null) {
            editingDomain = TransactionUtil.getEditingDomain(object);
        }
        initViewer();

    }

    public EObject getEObject() {
        return eobject;
    }

    /**
     * A null object is ignored and the previous input stays. updateTable runs after setInput so
     * that the table items it recolours already exist.
     */
    public void setEObject(EObject o) {
        eobject = o;
        if (eobject != null) {
            super.setInput(eobject);
            updateTable();
            editingDomain = TransactionUtil.getEditingDomain(eobject);
        }
    }

    /**
     * Colours each row by its Importable state: blue when imported, black otherwise. A row whose
     * data is not Importable throws inside the loop, and the empty catch skips it, leaving its
     * colour unchanged.
     */
    public void updateTable() {
        TableItem[] items = getTable().getItems();
        Importable imp;
        for (int i = 0; i < items.length; i++) {
            try {
                imp = (Importable) items[i].getData();
                if (imp.isImported()) {
                    items[i].setForeground(ColorConstants.blue);
                } else {
                    items[i].setForeground(ColorConstants.black);
                }
            } catch (Exception e) {
            }
        }
    }

    public TransactionalEditingDomain getEditingDomain() {
        return editingDomain;
    }

    /**
     * Column properties are the display names, so the cell modifier maps a property back to its
     * column by looking it up in getEditablePropertiesNames. The input is set last, once the
     * providers, modifier and sorter are in place.
     */
    public void initViewer() {
        addColumnsAndCellEditors();

        setUseHashlookup(true);
        setColumnProperties(getEditablePropertiesNames());
        setContentProvider(new TableContentProvider());
        setLabelProvider(new TableLabelProvider(this));
        setCellModifier(new TableCellModifier(this));
        setSorter(new TableViewerSorter());
        if (getEObject() != null) {
            setInput(getEObject());
        }
    }

    /**
     * Creates one column per feature in the same order. Type features get a combo listing the
     * profile's primitive types. Features whose type is named String get a text editor, and those
     * named Boolean get a checkbox in a 40-pixel column. Any other type leaves a null slot in
     * editors, so that column has no cell editor.
     */
    public void addColumnsAndCellEditors() {
        CellEditor[] editors = new CellEditor[features.length];

        for (int i = 0; i < features.length; i++) {

            TableColumn c = new TableColumn((Table) super.getControl(), SWT.LEFT);
            c.setText(getEditablePropertiesNames()[i]);

            EStructuralFeature feat = features[i];
            // Compared by identity with the generated package literals, so only these two exact
            // features get the combo.
            if (feat == Alk_compPackage.Literals.PROPERTY__TYPE || feat == Alk_compPackage.Literals.OPERATION__TYPE) {
                String[] items = (String[]) Alk_compProfileProvider.getInstance().getPrimitiveTypes().toArray(new String[0]);
                editors[i] = new ComboBoxCellEditor((Composite) super.getControl(), items);
                c.setWidth(180);
            } else if (feat.getEType().getName().equals(String.class.getSimpleName())) {
                editors[i] = new TextCellEditor((Composite) super.getControl());
                c.setWidth(180);
            } else if (feat.getEType().getName().equals(Boolean.class.getSimpleName())) {
                editors[i] = new CheckboxCellEditor((Composite) super.getControl());
                c.setWidth(40);
            }
        }
        setCellEditors(editors);
    }

    /**
     * Column order follows the order in which the item provider returns its descriptors. If the
     * adapter factory returns no adapter, both arrays end up empty and the table gets no columns.
     */
    public void initProperties() {
        Vector<String> items = new Vector<String>();
        Vector<EStructuralFeature> feat = new Vector<EStructuralFeature>();

        // A throwaway instance that exists only to query the item provider; it is not added to any
        // model.
        EObject object = Alk_compFactory.eINSTANCE.create(classToEdit);

        ItemProviderAdapter adapter = (ItemProviderAdapter) Alk_compDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory().adapt(object, null);

        if (adapter != null) {
            List desc = adapter.getPropertyDescriptors(object);
            Iterator it = desc.iterator();
            ItemPropertyDescriptor item;
            while (it.hasNext()) {
                item = (ItemPropertyDescriptor) it.next();
                if (item.canSetProperty(object)) {
                    items.add(item.getDisplayName(object));
                    feat.add((EStructuralFeature) item.getFeature(object));
                }
            }
        }
        columnNames = new String[items.size()];
        features = new EStructuralFeature[items.size()];

        for (int i = 0; i < items.size(); i++) {
            columnNames[i] = items.get(i);
            features[i] = feat.get(i);
        }
    }

    public String[] getEditablePropertiesNames() {
        return this.columnNames;
    }

    public EStructuralFeature[] getEditablesPropertiesFeatures() {
        return this.features;
    }

    /**
     * The row objects are an array copy of the list held in featToEdit.
     */
    public Object[] getElementsFor(EObject object) {
        return ((List) object.eGet(featToEdit)).toArray();
    }

    private class TableContentProvider implements IStructuredContentProvider {

        public Object[] getElements(Object inputElement) {
            return getElementsFor((EObject) inputElement);
        }

        public void dispose() {
        }

        /**
         * Refreshes whenever the input changes, so rows are re-read from the new object's list.
         */
        public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
            viewer.refresh();
        }

    }

    private class TableLabelProvider implements ITableLabelProvider {

        TableViewer viewer;

        public TableLabelProvider(TableViewer tv) {
            viewer = tv;
        }

        /**
         * Boolean columns show an icon instead of text: CHECKED only when the value equals
         * Boolean.TRUE, so false and null both show UNCHECKED.
         */
        public Image getColumnImage(Object element, int columnIndex) {
            //Managing checkbox
            if (getEditablesPropertiesFeatures()[columnIndex].getEType().getName().equals(Boolean.class.getSimpleName())) {
                EObject object = (EObject) element;
                if (Boolean.TRUE.equals(object.eGet(getEditablesPropertiesFeatures()[columnIndex]))) {
                    return CHECKED;
                } else {
                    return UNCHECKED;
                }
            } else {
                return null;
            }
        }

        public String getColumnText(Object element, int columnIndex) {

            // When both images exist, the text of a Boolean column is blanked so that only the
            // checkbox icon shows its value.
            if (CHECKED != null && UNCHECKED != null) {
                if (getEditablesPropertiesFeatures()[columnIndex].getEType().getName().equals(Boolean.class.getSimpleName())) {
                    return "";
                }
            }

            EObject object = (EObject) element;
            // Other columns show the value's toString.
            return (columnIndex < features.length) ? object.eGet(getEditablesPropertiesFeatures()[columnIndex]).toString() : "";
        }

        public void addListener(ILabelProviderListener listener) {
        }

        public void dispose() {
        }

        public boolean isLabelProperty(Object element, String property) {
            return false;
        }

        public void removeListener(ILabelProviderListener listener) {
        }

    }

    private class TableCellModifier implements ICellModifier {

        private PropertiesTableViewer viewer;

        private String[] columnNames;

        public TableCellModifier(PropertiesTableViewer v) {
            this.viewer = v;
        }

        /**
         * Rows that are not imported can be edited in every column. An imported row can be edited
         * only where the property matches a modifyIfImported attribute name, ignoring case; for
         * example, property "Name" matches attribute "name".
         */
        public boolean canModify(Object element, String property) {

            Importable imp = (Importable) element;
            if (!imp.isImported()) {
                return true;
            } else {
                boolean modify = false;
                for (int i = 0; i < modifyIfImported.length && !modify; i++) {
                    if (property.equalsIgnoreCase(modifyIfImported[i].getName())) {
                        modify = true;
                    }
                }
                return modify;
            }
        }

        public Object getValue(Object element, String property) {
            // Finds the column by locating the property among the display names, which works as
            // long as no two columns share a display name.
            int columnIndex = Arrays.asList(this.viewer.getEditablePropertiesNames()).indexOf(property);
            EObject object = (EObject) element;
            EStructuralFeature feat = getEditablesPropertiesFeatures()[columnIndex];
            // The combo editor works with an index, so type features return the position of the
            // current value in the primitive-type list. That position is -1 when the value is not
            // in the list.
            if (feat == Alk_compPackage.Literals.PROPERTY__TYPE || feat == Alk_compPackage.Literals.OPERATION__TYPE) {
                return Alk_compProfileProvider.getInstance().getPrimitiveTypes().indexOf(object.eGet(feat));
            }
            return (columnIndex < features.length) ? object.eGet(feat) : "";
        }

        /**
         * JFace passes the TableItem here rather than the row object, so the row object is read
         * from the item's data.
         */
        public void modify(Object element, String property, Object value) {
            int columnIndex = Arrays.asList(this.viewer.getEditablePropertiesNames()).indexOf(property);

            TableItem item = (TableItem) element;

            EObject object = (EObject) item.getData();

            if (columnIndex < features.length) {
                List cmds = new ArrayList();


                EStructuralFeature feat = getEditablesPropertiesFeatures()[columnIndex];
                if (feat == Alk_compPackage.Literals.PROPERTY__TYPE || feat == Alk_compPackage.Literals.OPERATION__TYPE) {
                    // The combo reports -1 when no list entry is selected, and that case falls
                    // back to the first primitive type. For example, index -1 becomes get(0),
                    // while index 2 becomes get(2).
                    int index = (Integer) value;
                    value = Alk_compProfileProvider.getInstance().getPrimitiveTypes().get(index >= 0 ? index : 0);
                }
                // The single set command is wrapped in a CompositeCommand labelled "set" and
                // executed on the shared operation history, so the change is recorded there rather
                // than applied to the object directly.
                SetRequest req = new SetRequest(getEditingDomain(), object, getEditablesPropertiesFeatures()[columnIndex], value);
                SetValueCommand cmd = new SetValueCommand(req);
                cmds.add(cmd);

                CompositeCommand command = new CompositeCommand("set", cmds);
                IOperationHistory history = OperationHistoryFactory.getOperationHistory();

                try {
                    // A status that is not OK and a thrown exception both end in the same warning
                    // dialog, which is opened with no parent shell.
                    IStatus status = history.execute(command, new NullProgressMonitor(), null);
                    if (!status.isOK()) {
                        MessageDialog.openWarning(null, "Saved Failed", status.getMessage());
                    }
                } catch (Exception ex) {
                    MessageDialog.openWarning(null, "Saved Failed", ex.getMessage());
                }
                //Rafraichissement des modifications.
            }
            // Refreshes the whole viewer even when columnIndex was out of range and nothing was
            // set.
            this.viewer.refresh();
        }

    }

    /**
     * Sorts rows in ascending order of featOrdering by subtracting the two values. For example, 3
     * and 5 give -2, so the row with 3 comes first.
     */
    private class TableViewerSorter extends ViewerSorter {

        @Override
        public int compare(Viewer v, Object o1, Object o2) {
            EObject eo1 = (EObject) o1;
            EObject eo2 = (EObject) o2;
            return (Integer) eo1.eGet(featOrdering) - (Integer) eo2.eGet(featOrdering);
        }


    }
}
