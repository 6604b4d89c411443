package ralvinia;

import ralvinia.views.EvaluationReportView;
import ralvinia.views.EvolutionContractView;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Function;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.FileEditorInputProxy;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ViewPart;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditor;
import org.quadenex.comp.alk_comp.util.Alk_compResourceFactoryImpl;

/**
 * Example, and a plain stand-in for the Eclipse workbench that hosts the two views: it opens them in
 * one shell with the little of a site they use, and lists the components of the model in place of the
 * diagram editor. Selecting one hands it to the views as the editor does, through SelectionListener.
 * Run in 001_fr (the bundle's files, images/, are read from there):
 * ViewsExample model.alkx diagram-file (the contracts are in the .ec file beside the diagram file).
 */
public class ViewsExample {

	private static final ArrayList<ISelectionListener> listeners = new ArrayList<ISelectionListener>();

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Evolution contracts");
		shell.setLayout(new GridLayout(3, true));

		// The bundle's entries are the files under the working directory.
		Bundle bundle = stand(Bundle.class, "getEntry", (Function<Object[], Object>) a -> url(a[0]), "getSymbolicName", "ralvinia");
		new Activator().start(stand(BundleContext.class, "getBundle", bundle));

		// What the model's plug-in registers: its package and the factory of .alkx files.
		Alk_compPackage.eINSTANCE.getNsURI();
		ResourceSetImpl resources = new ResourceSetImpl();
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("alkx", new Alk_compResourceFactoryImpl());
		Resource model = resources.getResource(URI.createFileURI(new File(args[0]).getAbsolutePath()), true);
		IFile diagramFile = stand(IFile.class, "getLocationURI", new File(args[1]).getAbsoluteFile().toURI(), "getName", args[1]);
		final IEditorInput input = new FileEditorInputProxy(new FileEditorInput(diagramFile));
		Alk_compDiagramEditor editor = new Alk_compDiagramEditor() {
			public IEditorInput getEditorInput() {
				return input;
			}
		};

		// The editor's part: the components, each the model of an edit part through a notation view.
		List list = new List(shell, SWT.BORDER | SWT.V_SCROLL);
		list.setLayoutData(new GridData(GridData.FILL_BOTH));
		final ArrayList<EditPart> parts = new ArrayList<EditPart>();
		for (Iterator<EObject> it = model.getAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof AbstractComponent) {
				Node view = NotationFactory.eINSTANCE.createNode();
				view.setElement(o);
				parts.add(o.eContainer() instanceof Component ? new Component2EditPart(view) : new ComponentEditPart(view));
				list.add(((AbstractComponent) o).getName());
			}
		}
		list.addListener(SWT.Selection, e -> {
			for (ISelectionListener l : new ArrayList<ISelectionListener>(listeners))
				l.selectionChanged(editor, new StructuredSelection(parts.get(list.getSelectionIndex())));
		});

		ISelectionService selection = stand(ISelectionService.class,
				"addSelectionListener", (Function<Object[], Object>) a -> listeners.add((ISelectionListener) a[0]));
		IWorkbenchWindow window = stand(IWorkbenchWindow.class, "getSelectionService", selection, "getShell", shell);
		IWorkbenchPage page = stand(IWorkbenchPage.class, "getActiveEditor", editor, "getWorkbenchWindow", window);
		open(shell, new EvolutionContractView(), "Evolution Contract", window, page);
		open(shell, new EvaluationReportView(), "Evaluation Report", window, page);

		shell.setSize(1200, 980);
		shell.open();
		// As the workbench does, an error in an action is logged and the window goes on.
		while (!shell.isDisposed()) {
			try {
				if (!display.readAndDispatch()) display.sleep();
			} catch (RuntimeException | Error e) {
				e.printStackTrace();
			}
		}
		display.dispose();
	}

	/**
	 * Opens a view in a column of the shell, under its toolbar, with its pull-down menu in the menu bar.
	 */
	private static void open(Shell shell, ViewPart view, String title, IWorkbenchWindow window, IWorkbenchPage page) throws Exception {
		Composite column = new Composite(shell, SWT.BORDER);
		column.setLayoutData(new GridData(GridData.FILL_BOTH));
		column.setLayout(new GridLayout(1, false));
		ToolBarManager toolBar = new ToolBarManager(SWT.FLAT);
		toolBar.createControl(column);
		MenuManager menu = new MenuManager(title);
		if (shell.getMenuBar() == null) shell.setMenuBar(new MenuManager().createMenuBar(shell));
		menu.fill(shell.getMenuBar(), -1);
		IActionBars bars = stand(IActionBars.class, "getMenuManager", menu, "getToolBarManager", toolBar);
		view.init(stand(IViewSite.class, "getActionBars", bars, "getWorkbenchWindow", window, "getPage", page,
				"getShell", shell, "getPart", view));
		Composite pane = new Composite(column, SWT.NONE);
		pane.setLayoutData(new GridData(GridData.FILL_BOTH));
		pane.setLayout(new FillLayout());
		view.createPartControl(pane);
		toolBar.update(true);
		menu.updateAll(true);
	}

	private static Object url(Object path) {
		try {
			return new File("." + path).toURI().toURL();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A minimal implementation of a workbench interface: the answers given by method name (a function
	 * of the arguments, or a value), else null, zero or false.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T stand(Class<T> type, Object... answers) {
		return type.cast(Proxy.newProxyInstance(ViewsExample.class.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
			for (int i = 0; i < answers.length; i += 2) {
				if (answers[i].equals(m.getName()))
					return answers[i + 1] instanceof Function ? ((Function<Object[], Object>) answers[i + 1]).apply(a) : answers[i + 1];
			}
			if (m.getName().equals("equals")) return proxy == a[0];
			if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
			Class<?> r = m.getReturnType();
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		}));
	}
}
