/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.editor.FileDiagramEditor, which no
 * registry serves. It runs in the Eclipse workbench only: the editor of a diagram file, with a
 * palette (filled by the palette providers declared in plugin.xml) beside a graphical viewer whose
 * edit parts come from the edit part service; an outline tree and a tabbed property sheet. The
 * diagram is loaded and saved by the document provider. Going to a marker selects the element
 * that the marker's "elementId" names.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.editor;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IMarker;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gmf.runtime.common.core.service.PluginXml;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.FileEditorInputProxy;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.w3c.dom.Element;

public abstract class FileDiagramEditor extends EditorPart implements IDiagramWorkbenchPart,
		ITabbedPropertySheetPageContributor {

	private final boolean hasFlyoutPalette;

	private IDocumentProvider documentProvider;

	private TransactionalEditingDomain editingDomain;

	private final DefaultEditDomain editDomain = new DefaultEditDomain(this);

	private IDiagramGraphicalViewer viewer;

	private Diagram diagram;

	public FileDiagramEditor(boolean hasFlyoutPalette) {
		this.hasFlyoutPalette = hasFlyoutPalette;
	}

	protected TransactionalEditingDomain createEditingDomain() {
		return TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
	}

	protected String getEditingDomainID() {
		return null;
	}

	protected PreferencesHint getPreferencesHint() {
		return null;
	}

	protected EditPartFactory getOutlineViewEditPartFactory() {
		return null;
	}

	public String getContributorId() {
		return getSite().getId();
	}

	/**
	 * Empty in this stub, so a subclass must override it to call
	 * setDocumentProvider(IDocumentProvider) before init reads the diagram; the GMF editor instead
	 * picks a provider for the input itself.
	 */
	protected void setDocumentProvider(IEditorInput input) {
	}

	protected void setDocumentProvider(IDocumentProvider provider) {
		documentProvider = provider;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input instanceof IFileEditorInput && !(input instanceof FileEditorInputProxy)
				? new FileEditorInputProxy((IFileEditorInput) input) : input);
		setPartName(input.getName());
		editingDomain = createEditingDomain();
		setDocumentProvider(getEditorInput());
		try {
			diagram = documentProvider.getDiagram(getEditorInput(), editingDomain);
		} catch (CoreException e) {
			throw new PartInitException(e.getStatus());
		}
		editDomain.getCommandStack().addCommandStackListener(event -> firePropertyChange(PROP_DIRTY));
	}

	public void createPartControl(Composite parent) {
		Composite diagramParent = parent;
		if (hasFlyoutPalette) {
			SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
			PaletteViewer paletteViewer = new PaletteViewer();
			paletteViewer.createControl(sash);
			PaletteRoot root = new PaletteRoot();
			for (Element e : PluginXml.elements("org.eclipse.gmf.runtime.diagram.ui.paletteProviders")) { //$NON-NLS-1$
				((IPaletteProvider) PluginXml.create(e.getAttribute("class"))) //$NON-NLS-1$
						.contributeToPalette(this, diagram, root, new HashMap());
			}
			paletteViewer.setPaletteRoot(root);
			editDomain.setPaletteViewer(paletteViewer);
			diagramParent = sash;
		}
		viewer = new DiagramGraphicalViewer();
		viewer.createControl(diagramParent);
		viewer.setRootEditPart(new DiagramRootEditPart());
		viewer.setEditPartFactory(EditPartService.getInstance());
		editDomain.addViewer(viewer);
		configureGraphicalViewer();
		viewer.setContents(diagram);
		getSite().setSelectionProvider(viewer);
	}

	protected void configureGraphicalViewer() {
	}

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return viewer;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public Object getAdapter(Class type) {
		if (type == IEditingDomainProvider.class) {
			return new IEditingDomainProvider() {
				public EditingDomain getEditingDomain() {
					return editingDomain;
				}
			};
		}
		if (type == IContentOutlinePage.class && getOutlineViewEditPartFactory() != null) {
			TreeViewer tree = new TreeViewer();
			tree.setEditDomain(editDomain);
			tree.setEditPartFactory(getOutlineViewEditPartFactory());
			return new ContentOutlinePage(tree) {
				public void createControl(Composite parent) {
					super.createControl(parent);
					tree.setContents(diagram);
				}
			};
		}
		return super.getAdapter(type);
	}

	public void gotoMarker(IMarker marker) {
		String elementId = marker.getAttribute("elementId", null); //$NON-NLS-1$
		List parts = elementId == null ? null : viewer.findEditPartsForElement(elementId, EditPart.class);
		if (parts != null && !parts.isEmpty()) {
			viewer.select((EditPart) parts.get(0));
			viewer.reveal((EditPart) parts.get(0));
		}
	}

	public void doSave(IProgressMonitor monitor) {
		try {
			documentProvider.saveDiagram(getEditorInput(), diagram);
			editDomain.getCommandStack().markSaveLocation();
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public void doSaveAs() {
	}

	public boolean isDirty() {
		return editDomain.getCommandStack().isDirty();
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
