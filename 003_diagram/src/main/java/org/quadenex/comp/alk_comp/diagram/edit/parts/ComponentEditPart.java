/*
 * Controls one component node on the diagram. It builds a rounded frame whose colours follow the
 * component's level and imported flag, and the frame holds a name label, a compartment and
 * provided or required ports on its border. The model component's selected flag decides what the
 * user may do: a selected component gets an unmovable drag policy and its delete requests are
 * refused. All requests go through getCommand, which refuses orphaning and turns an "import
 * components" request into an import command, but only while the palette's custom tool is active.
 * View bound changes are copied back into the component once the envelope's first relayout is
 * done, and name or stereotype changes rebuild the tooltip.
 */
package org.quadenex.comp.alk_comp.diagram.edit.parts;

import java.util.Collections;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.diagram.edit.commands.ImportComponentsCommand;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentCanonicalEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentGraphicalNodeEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentOpenEditPolicy;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.diagram.ui.ColorManager;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.BorderedBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.BorderItemSelectionEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.UnmovableShapeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.BoundsImpl;
import org.eclipse.swt.graphics.Color;

public class ComponentEditPart extends AbstractBorderedShapeEditPart {

	public static final int VISUAL_ID = 1001;

	/**
	 * Figure that receives child figures; createMainFigure sets it, and until then getContentPane
	 * falls back to the inherited pane.
	 */
	protected IFigure contentPane;

	/**
	 * The ComponentFigure made by createNodeShape, kept so that getPrimaryShape can return it with
	 * its label and compartment.
	 */
	protected IFigure primaryShape;

	public ComponentEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		// The creation policy is installed before the inherited defaults, and the roles installed
		// after super replace any default with the same role name.
		installEditPolicy("CreationPolicy",
				new CreationEditPolicy());
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy",
				new ComponentItemSemanticEditPolicy());
		installEditPolicy("GraphicalNodeEditPolicy",
				new ComponentGraphicalNodeEditPolicy());
		installEditPolicy("DragDropPolicy",
				new DragDropEditPolicy());
		installEditPolicy("Canonical",
				new ComponentCanonicalEditPolicy());
		installEditPolicy("LayoutEditPolicy", createLayoutEditPolicy());
		installEditPolicy("OpenPolicy", new ComponentOpenEditPolicy());
	}

	public org.eclipse.gef.editpolicies.LayoutEditPolicy createLayoutEditPolicy() {
		// Layout policy that only gives children selection feedback: border ports get a
		// border-item policy, and other children keep their own primary drag policy, or get a
		// non-resizable one if they have none.
		org.eclipse.gef.editpolicies.LayoutEditPolicy lep = new org.eclipse.gef.editpolicies.LayoutEditPolicy() {
			protected EditPolicy createChildEditPolicy(EditPart child) {
				if (child instanceof IBorderItemEditPart) {
					return new BorderItemSelectionEditPolicy();
				}
				EditPolicy result = child
						.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null) {
					result = new NonResizableEditPolicy();
				}
				return result;
			}

			// Returning null means this layout produces no move command for children.
			protected Command getMoveChildrenCommand(Request request) {
				return null;
			}

			protected Command getCreateCommand(CreateRequest request) {
				// Returning null means no creation command comes from the layout role either.
				return null;
			}
		};
		return lep;
	}

	public EditPolicy getPrimaryDragEditPolicy() {
		// The component is read at the moment the policy is asked for, so the choice follows the
		// selected flag at that time.
		ComponentImpl comp = (ComponentImpl) ((View) getModel()).getElement();
		EditPolicy policy = null;
		// the selected abstract component can be resized but not moved
		if (comp.isSelected()) {
			policy = new UnmovableShapeEditPolicy();
		}
		// regular abstract component
		else {
			policy = new ResizableShapeEditPolicy();
		}
		return policy;
	}

	/**
	 * Creates figure for this edit part.
	 */
	protected NodeFigure createNodePlate() {
		// Default plate of 40 by 40 device pixels, converted to logical units through the map
		// mode.
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(
				getMapMode().DPtoLP(40), getMapMode().DPtoLP(40));
		return result;
	}

	protected NodeFigure createMainFigure() {
		// StackLayout makes the shape fill the whole plate, and the same shape is then used as the
		// content pane.
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		figure.add(shape);
		contentPane = setupContentPane(shape);
		return figure;
	}

	// Filter delete command for selected components
	@Override
	public Command getCommand(Request request) {
		// Deleting an abstract component
		if (request.getType().equals(RequestConstants.REQ_DELETE)) {
			// For a component that is not selected, control goes on to the checks below; a delete
			// request is neither orphan nor import, so it reaches the final call to
			// super.getCommand.
			ComponentImpl ci = (ComponentImpl) ((View) getModel()).getElement();
			if (ci.isSelected()) {
				return UnexecutableCommand.INSTANCE;
			} else {
				super.getCommand(request);
			}
		}
		// non destructive deletion
		if (request.getType().equals(RequestConstants.REQ_ORPHAN)
				|| request.getType().equals(RequestConstants.REQ_ORPHAN_CHILDREN)) {
			// Orphan requests are refused so that children cannot be pulled out of the component.
			return UnexecutableCommand.INSTANCE;
		} else if (!request.getType().equals("import components")) {
			return super.getCommand(request);
		} else {
			// An import request is only honoured while the active tool is the palette's custom
			// tool; from any other tool it is unexecutable.
			Tool tool = this.getViewer().getEditDomain().getActiveTool();
			if (tool instanceof Alk_compPaletteFactory.CustomTool) {
			EObject toEdit = ((View)getModel()).getElement();
	
			TransactionalEditingDomain domain = TransactionUtil
			.getEditingDomain(toEdit);
	
			// Builds a set request on the component's COMPONENT feature with a newly created
			// Component, and ImportComponentsCommand wraps it together with this edit part.
			SetRequest r = new SetRequest(domain, toEdit, Alk_compPackage.Literals.COMPONENT__COMPONENT,
					Alk_compPackage.eINSTANCE
							.getAlk_compFactory().createComponent());
	
			return new ICommandProxy(new ImportComponentsCommand(r, this));
			} else {
				return UnexecutableCommand.INSTANCE;
			}
		}
	}
	
	/**
	 * Only SET events are inspected. The inherited handling at the end runs for every
	 * notification, so the usual refresh still happens.
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {
		if (notification.getEventType() == Notification.SET) {
			// tracks changes in position/size of the frame
			if (notification.getNotifier() instanceof BoundsImpl) {
				// IF	1/ the first relayout has already been done
				// AND	2/ the abstract component is not selected
				BoundsImpl notifier = (BoundsImpl) notification.getNotifier();
				// from the diagram we obtain the envelop & components
				EnvelopImpl env = (EnvelopImpl) ((View) this.getRoot()
						.getContents().getModel()).getElement();
				// from the model of this edit part we obtain the component ci
				ComponentImpl ci = (ComponentImpl) ((View) getModel())
						.getElement();

				// Both casts must hold: the diagram root's element must be an EnvelopImpl and this
				// view's element a ComponentImpl, or a ClassCastException is thrown. Before the
				// first relayout, bound changes are not copied back.
				if (env.getFirstRelayoutDone()) {
					if (!ci.isSelected()) {
						// copy the changed bound into the component
						if (notification.getFeature() instanceof EAttributeImpl) {
							// The bound attribute is matched by its name. For example, a change of
							// "width" to 180 calls setWidth(180), and a name other than x, y,
							// width or height changes nothing.
							EAttributeImpl attribute = (EAttributeImpl) notification
									.getFeature();

							// The bounds are told after their transaction, inside a read-only one:
							// the model is changed in an unprotected operation of its own on the
							// editing domain, as GMF's canonical edit policies change the views.
							try {
								// Runs at once with no monitor or info, and a failure is only
								// printed, so the component can be left out of step with its view.
								new AbstractEMFOperation(getEditingDomain(), "", Collections.singletonMap(Transaction.OPTION_UNPROTECTED, Boolean.TRUE)) {
									protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
										if (attribute.getName().equals("x")) {
											ci.setXp(notifier.getX());
										} else if (attribute.getName().equals("y")) {
											ci.setYp(notifier.getY());
										} else if (attribute.getName().equals("width")) {
											ci.setWidth(notifier.getWidth());
										} else if (attribute.getName().equals("height")) {
											ci.setHeight(notifier.getHeight());
										}
										return Status.OK_STATUS;
									}
								}.execute(null, null);
							} catch (ExecutionException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			// tracks changes in name or stereotype
			else if (notification.getFeature() == Alk_compPackage.Literals.ABSTRACT_COMPONENT__NAME
					|| notification.getFeature() == Alk_compPackage.Literals.ABSTRACT_COMPONENT__STEREOTYPE) {
				// The tooltip is rebuilt from the current stereotype, level and imported flag, so
				// a renamed component shows up to date text.
				getContentPane().setToolTip(new Label(getToolTipText()));
			}
		}
		super.handleNotificationEvent(notification);
	}

	private String getToolTipText() {
		Component component = (Component) ((View) getModel()).getElement();
		// With stereotype "db", level 2 and imported set, the result is " <<db>>, level 2,
		// imported "; with an empty stereotype and no import it is " level 2 ".
		String st = (component.getStereotype().length() > 0) ? "<<"
				+ component.getStereotype() + ">>, " : "";
		String lev = "level " + component.getLevel();
		String imp = (component.isImported()) ? ", imported" : "";
		return " " + st + lev + imp + " ";
	}

	protected IFigure createNodeShape() {
		ComponentFigure figure = new ComponentFigure();
		primaryShape = figure;
		return figure;
	}

	public ComponentFigure getPrimaryShape() {
		return (ComponentFigure) primaryShape;
	}

	protected boolean addFixedChild(EditPart childEditPart) {
		// The name edit part uses the figure's own wrap label, so nothing is added to the figure
		// here.
		if (childEditPart instanceof ComponentName2EditPart) {
			((ComponentName2EditPart) childEditPart)
					.setLabel(getPrimaryShape()
							.getFigureComponentLabelFigure());
			return true;
		}
		if (childEditPart instanceof ComponentComponentCompartmentEditPart) {
			// The compartment figure goes into the primary shape itself. setupContentPane keeps
			// the layout that createMainFigure already set.
			IFigure pane = getPrimaryShape();
			setupContentPane(pane);
			pane.add(((ComponentComponentCompartmentEditPart) childEditPart)
					.getFigure());
			return true;
		}
		if (childEditPart instanceof ProvidedPortEditPart
				|| childEditPart instanceof RequiredPortEditPart) {
			// Ports are placed on the border-item container. PositionConstants.NONE lets the
			// locator put them on any side of the main figure.
			BorderItemLocator locator = new BorderItemLocator(
					getMainFigure(),
					org.eclipse.draw2d.PositionConstants.NONE);
			getBorderedFigure().getBorderItemContainer().add(
					((BorderedBorderItemEditPart) childEditPart).getFigure(),
					locator);
			return true;
		}
		// False tells addChildVisual to use the inherited handling.
		return false;
	}

	protected boolean removeFixedChild(EditPart childEditPart) {
		// The name label is not handled here, so its removal falls through to the inherited
		// removeChildVisual.
		if (childEditPart instanceof ComponentComponentCompartmentEditPart) {
			IFigure pane = getPrimaryShape();
			pane
					.remove(((ComponentComponentCompartmentEditPart) childEditPart)
							.getFigure());
			return true;
		}
		if (childEditPart instanceof ProvidedPortEditPart
				|| childEditPart instanceof RequiredPortEditPart) {
			getBorderedFigure().getBorderItemContainer().remove(
					((BorderedBorderItemEditPart) childEditPart).getFigure());
			return true;
		}
		return false;
	}

	/**
	 * Default implementation treats passed figure as content pane.
	 * Respects layout one may have set for generated figure.
	 * @param nodeShape instance of generated figure class
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		// A ComponentFigure has no layout manager at first, so it gets a toolbar layout with 5
		// device pixels of spacing, converted by the map mode.
		if (nodeShape.getLayoutManager() == null) {
			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);
		}
		return nodeShape; // use nodeShape itself as contentPane
	}

	public IFigure getContentPane() {
		if (contentPane != null) {
			return contentPane;
		}
		return super.getContentPane();
	}

	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		// Keeps each child's container the same as the one addFixedChild used, so lookups and
		// removal find the right parent figure.
		if (editPart instanceof ComponentComponentCompartmentEditPart) {
			return getPrimaryShape();
		}
		if (editPart instanceof ProvidedPortEditPart
				|| editPart instanceof RequiredPortEditPart) {
			return getBorderedFigure().getBorderItemContainer();
		}
		return super.getContentPaneFor(editPart);
	}

	public EditPart getPrimaryChildEditPart() {
		// The name label edit part is found by the semantic hint that the registry gives for its
		// visual id.
		return getChildBySemanticHint(Alk_compVisualIDRegistry
				.getType(ComponentName2EditPart.VISUAL_ID));
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		if (addFixedChild(childEditPart)) {
			return;
		}
		// The given index is ignored: -1 appends the child at the end of the content pane.
		super.addChildVisual(childEditPart, -1);
	}

	protected void removeChildVisual(EditPart childEditPart) {
		if (removeFixedChild(childEditPart)) {
			return;
		}
		super.removeChildVisual(childEditPart);
	}

	/**
	 * Inner class, so it reads the model and map mode of the edit part that owns it. Because of
	 * this it can only be built once that edit part has its view.
	 */
	public class ComponentFigure extends RoundedRectangle {

		private WrapLabel fComponentLabelFigure;

		public ComponentFigure() {

			// These default colours are set first; createContents then replaces the background
			// with the level colour and, for imported components, the foreground with blue.
			this.setBackgroundColor(COMPONENTFIGURE_BACK);
			this.setForegroundColor(COMPONENTFIGURE_FRONT);
			this.setCornerDimensions(new Dimension(
					getMapMode().DPtoLP(20), getMapMode().DPtoLP(20)));
			createContents();
		}

		private void createContents() {
			
			Component component = (Component) ((View)ComponentEditPart.this.getModel()).getElement();
			
			// Preferred size is 140 by 60 device pixels, converted to logical units.
			this.setPreferredSize(new Dimension(getMapMode()
					.DPtoLP(140), getMapMode().DPtoLP(60)));

			// a component level is tracked by the background color of its frame
			Color bg = ColorManager.getInstance().getRgbForLevel(component.getLevel());
			this.setBackgroundColor(bg);
			
			if (component.isImported()) {
				this.setForegroundColor(ColorConstants.blue);
			}
			
			
			WrapLabel componentLabel = new WrapLabel();
			setFigureComponentLabelFigure(componentLabel);
			// A null constraint leaves placement of the label to the figure's layout manager.
			Object layoutData = null;

			
			this.add(componentLabel, layoutData);
			setToolTip(new Label(ComponentEditPart.this.getToolTipText()));
		}

		public WrapLabel getFigureComponentLabelFigure() {
			return fComponentLabelFigure;
		}

		private void setFigureComponentLabelFigure(WrapLabel fig) {
			fComponentLabelFigure = fig;
		}

		/**
		 * False means the children of this figure are not placed relative to its own origin.
		 */
		private boolean myUseLocalCoordinates = false;

		protected boolean useLocalCoordinates() {
			return myUseLocalCoordinates;
		}

		protected void setUseLocalCoordinates(boolean useLocalCoordinates) {
			myUseLocalCoordinates = useLocalCoordinates;
		}

	}

	/**
	 * Near-white background shared by every figure. The null device means SWT's default display is
	 * used.
	 */
	public static final Color COMPONENTFIGURE_BACK = new Color(null, 250, 250, 250);

	/**
	 * Dark grey foreground, overridden with blue for imported components.
	 */
	public static final Color COMPONENTFIGURE_FRONT = new Color(null, 50, 50, 50);

}
