package org.quadenex.comp.alk_comp.diagram.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.TargetingTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;

/**
 * The palette: tools that create components, nested components, ports and connectors, and the
 * tool that imports components from another model.
 */
public class Alk_compPaletteFactory {

	public void fillPalette(PaletteRoot paletteRoot) {
		PaletteDrawer nodes = new PaletteDrawer("Nodes"); //$NON-NLS-1$
		nodes.add(createNodeTool("Component", "Create new Component", Alk_compElementTypes.Component_1001)); //$NON-NLS-1$ //$NON-NLS-2$
		nodes.add(createNodeTool("Nested Component", "Create new Component inside a component", //$NON-NLS-1$ //$NON-NLS-2$
				Alk_compElementTypes.Component_2001));
		nodes.add(createNodeTool("ProvidedPort", "Create new ProvidedPort", Alk_compElementTypes.ProvidedPort_2002)); //$NON-NLS-1$ //$NON-NLS-2$
		nodes.add(createNodeTool("RequiredPort", "Create new RequiredPort", Alk_compElementTypes.RequiredPort_2003)); //$NON-NLS-1$ //$NON-NLS-2$
		nodes.add(new ToolEntry("Import", "Import components from another model", null, null, CustomTool.class) { //$NON-NLS-1$ //$NON-NLS-2$
		});
		paletteRoot.add(nodes);
		PaletteDrawer links = new PaletteDrawer("Links"); //$NON-NLS-1$
		links.add(new ConnectionCreationToolEntry("Assembly", "Create new assembly Connector", //$NON-NLS-1$ //$NON-NLS-2$
				new TypeFactory(Alk_compElementTypes.Connector_3001), getIcon(Alk_compElementTypes.Connector_3001),
				getIcon(Alk_compElementTypes.Connector_3001)));
		links.add(new ConnectionCreationToolEntry("Delegate", "Create new delegate Connector", //$NON-NLS-1$ //$NON-NLS-2$
				new TypeFactory(Alk_compElementTypes.Connector_3002), getIcon(Alk_compElementTypes.Connector_3002),
				getIcon(Alk_compElementTypes.Connector_3002)));
		paletteRoot.add(links);
	}

	private ToolEntry createNodeTool(String label, String description, IElementType type) {
		return new CreationToolEntry(label, description, new TypeFactory(type), getIcon(type), getIcon(type));
	}

	private ImageDescriptor getIcon(IElementType type) {
		return Alk_compElementTypes.getImageDescriptor(type.getEClass());
	}

	private static class TypeFactory implements CreationFactory {

		private final IElementType type;

		TypeFactory(IElementType type) {
			this.type = type;
		}

		public Object getNewObject() {
			return type;
		}

		public Object getObjectType() {
			return type;
		}
	}

	/**
	 * The import tool: clicking an element of the diagram opens the import wizard, then the
	 * elements chosen there are added under the clicked one (request "import components").
	 */
	public static class CustomTool extends TargetingTool {

		public static final String IMPORT = "import components"; //$NON-NLS-1$

		private final List eObjects = new ArrayList();

		private boolean ok;

		public boolean isOk() {
			return ok;
		}

		public List getEObjects() {
			return eObjects;
		}

		protected String getCommandName() {
			return IMPORT;
		}

		protected Request createTargetRequest() {
			return new Request(IMPORT);
		}

		protected boolean handleButtonDown(int button) {
			if (button == 1) {
				setTargetEditPart(getCurrentViewer().findObjectAtExcluding(getLocation(), getExclusionSet(),
						new EditPartViewer.Conditional() {
							public boolean evaluate(EditPart part) {
								Command command = part.getCommand(getTargetRequest());
								return command != null && command.canExecute();
							}
						}));
				if (getTargetEditPart() != null) {
					importInto(getTargetEditPart());
				}
				handleFinished();
			}
			return true;
		}

		/**
		 * Lets the user choose the elements to import, then adds them under the target.
		 */
		protected void importInto(EditPart target) {
			eObjects.clear();
			ok = chooseEObjects(eObjects);
			if (ok) {
				Command command = target.getCommand(getTargetRequest());
				if (command != null && command.canExecute()) {
					getDomain().getCommandStack().execute(command);
				}
			}
		}

		/**
		 * Opens the import wizard; the chosen elements are added to the list.
		 */
		protected boolean chooseEObjects(List result) {
			return new WizardDialog(getCurrentViewer().getControl().getShell(), new Alk_compImportWizard(result))
					.open() == Window.OK;
		}
	}
}
