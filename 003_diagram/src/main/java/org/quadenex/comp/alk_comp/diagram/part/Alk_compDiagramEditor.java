package org.quadenex.comp.alk_comp.diagram.part;

import org.quadenex.comp.alk_comp.diagram.edit.parts.TreeOutlineEditPart;
import org.eclipse.core.resources.IFile;
import org.eclipse.draw2d.DelegatingLayout;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageDiagramDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.editor.FileDiagramEditor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * @generated
 */
public class Alk_compDiagramEditor extends FileDiagramEditor implements IGotoMarker {

	/**
	 * @generated
	 */
	public static final String ID = "org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorID"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public Alk_compDiagramEditor() {
		super(true);
	}

	/**
	 * @generated
	 */
	protected String getEditingDomainID() {
		return "org.quadenex.comp.diagram.EditingDomain"; //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	@Override
	protected TransactionalEditingDomain createEditingDomain() {
		TransactionalEditingDomain domain = super.createEditingDomain();
		domain.setID(getEditingDomainID());
		if(domain instanceof AdapterFactoryEditingDomain) {
    			((AdapterFactoryEditingDomain)domain).setAdapterFactory(Alk_compDiagramEditorPlugin.getInstance().createAdapterFactory());
		}
		return domain;
    	}
	/**
	 * @generated
	 */
	protected void setDocumentProvider(IEditorInput input) {
		if (input.getAdapter(IFile.class) != null) {
			setDocumentProvider(new Alk_compDocumentProvider(this));
		} else {
			setDocumentProvider(new StorageDiagramDocumentProvider());
		}
	}

	/**
	 * @generated
	 * @see DiagramEditorWithFlyOutPalette#configureGraphicalViewer()
	 */
	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		DiagramRootEditPart root = (DiagramRootEditPart) getDiagramGraphicalViewer()
				.getRootEditPart();
		
		LayeredPane printableLayers = (LayeredPane) root
				.getLayer(LayerConstants.PRINTABLE_LAYERS);
		FreeformLayer extLabelsLayer = new FreeformLayer();
		extLabelsLayer.setLayoutManager(new DelegatingLayout());

		printableLayers.addLayerAfter(extLabelsLayer,
				"External Node Labels", //$NON-NLS-1$
						LayerConstants.PRIMARY_LAYER);

		LayeredPane scalableLayers = (LayeredPane) root.getLayer(LayerConstants.SCALABLE_LAYERS);
		FreeformLayer scaledFeedbackLayer = new FreeformLayer();
		scaledFeedbackLayer.setEnabled(false);
		scalableLayers.addLayerAfter(scaledFeedbackLayer, "Scaled Feedback Layer", "Decoration Unprintable Layer"); //$NON-NLS-1$ //$NON-NLS-2$

	}

	/**
	 * @generated
	 */
	protected PreferencesHint getPreferencesHint() {
		return Alk_compDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
	}

	/**
	 * @generated
	 */
	protected EditPartFactory getOutlineViewEditPartFactory() {
    	return new EditPartFactory() {
    			@Override
    			public EditPart createEditPart(EditPart context, Object model) {
    				if (model instanceof Diagram) {
						return new TreeDiagramEditPart(
    							model);
    	}
    				else
    				return new TreeOutlineEditPart(model);
					}
    	};
	}

	/**
	 * @generated
	 */
	public String getContributorId() {
		return "alk_comp.contributor.id";
	}

	/**
	 * @generated
    */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object getAdapter(Class adapter) {
        if (adapter == IPropertySheetPage.class) {
                return new TabbedPropertySheetPage(this);
        }
        return super.getAdapter(adapter);
    }
}
