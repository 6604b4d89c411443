package org.quadenex.comp.alk_comp.diagram.edit.parts;

import java.util.Collections;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.diagram.edit.commands.ImportComponentsCommand;
import org.quadenex.comp.alk_comp.diagram.edit.policies.Component2CanonicalEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.Component2GraphicalNodeEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.Component2ItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.diagram.edit.policies.ComponentOpenEditPolicy;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.diagram.ui.ColorManager;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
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
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.BoundsImpl;
import org.eclipse.swt.graphics.Color;

/**
 * @generated
 */
public class Component2EditPart extends AbstractBorderedShapeEditPart {

	/**
	 * @generated
	 */
	public final static int VISUAL_ID = 2001;

	/**
	 * @generated
	 */
	protected IFigure contentPane;

	/**
	 * @generated
	 */
	protected IFigure primaryShape;

	/**
	 * @generated
	 */
	public Component2EditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		installEditPolicy("CreationPolicy", new CreationEditPolicy());
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy",
				new Component2ItemSemanticEditPolicy());
		installEditPolicy("GraphicalNodeEditPolicy",
				new Component2GraphicalNodeEditPolicy());
		installEditPolicy("DragDropPolicy",
				new DragDropEditPolicy());
		installEditPolicy("Canonical", new Component2CanonicalEditPolicy());
		installEditPolicy("LayoutEditPolicy", createLayoutEditPolicy());
		installEditPolicy("OpenPolicy", new ComponentOpenEditPolicy());
	}

	/**
	 * @generated
	 */
	public LayoutEditPolicy createLayoutEditPolicy() {
		LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				if (child instanceof IBorderItemEditPart) {
					return new BorderItemSelectionEditPolicy();
				}
				EditPolicy result = child
						.getEditPolicy(org.eclipse.gef.EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null) {
					result = new NonResizableEditPolicy();
				}
				return result;
			}

			protected Command getMoveChildrenCommand(Request request) {
				return null;
			}

			protected Command getCreateCommand(CreateRequest request) {
				return null;
			}
		};
		return lep;
	}

	/**
	 * @generated
	 */
	protected IFigure createNodeShape() {
		ComponentFigure figure = new ComponentFigure();
		return primaryShape = figure;
	}

	/**
	 * @generated
	 */
	public ComponentFigure getPrimaryShape() {
		return (ComponentFigure) primaryShape;
	}

	public class ComponentFigure extends RoundedRectangle {

		/**
		 * @generated
		 */
		private WrapLabel fComponentLabelFigure;

		/**
		 * @generated
		 */
		public ComponentFigure() {
			this.setBackgroundColor(COMPONENTFIGURE_BACK);
			this.setForegroundColor(COMPONENTFIGURE_FRONT);

			this.setCornerDimensions(new Dimension(getMapMode().DPtoLP(20),
					getMapMode().DPtoLP(20)));

			createContents();
		}

		/**
		 * @generated
		 */
		private void createContents() {
			Component component = (Component) ((View) getModel()).getElement();

			this.setPreferredSize(new Dimension(getMapMode().DPtoLP(140),
					getMapMode().DPtoLP(60)));

			// background depends on the component's level, imported ones are drawn in blue
			Color bg = ColorManager.getInstance()
					.getRgbForLevel(component.getLevel());
			this.setBackgroundColor(bg);
			if (component.isImported())
				this.setForegroundColor(ColorConstants.blue);

			// fFigureComponentLabelFigure
			WrapLabel componentLabel = new WrapLabel();
			componentLabel.setIconAlignment(PositionConstants.RIGHT);
			setFigureComponentLabelFigure(componentLabel);
			RoundedRectangle localPane = this;

			Object constraint = null;

			localPane.add(componentLabel, constraint);

			setToolTip(new Label(getToolTipText()));
		}

		/**
		 * @generated
		 */
		public WrapLabel getFigureComponentLabelFigure() {
			return fComponentLabelFigure;
		}

		/**
		 * @generated
		 */
		private void setFigureComponentLabelFigure(WrapLabel fig) {
			fComponentLabelFigure = fig;
		}

		/**
		 * @generated NOT
		 */
		private boolean myUseLocalCoordinates = false;

		/**
		 * @generated NOT
		 */
		protected boolean useLocalCoordinates() {
			return myUseLocalCoordinates;
		}

		/**
		 * @generated NOT
		 */
		protected void setUseLocalCoordinates(boolean useLocalCoordinatesFlag) {
			myUseLocalCoordinates = useLocalCoordinatesFlag;
		}

	}

	/**
	 * @generated
	 */
	public static final Color COMPONENTFIGURE_BACK = new Color(null, 250, 250, 250);

	/**
	 * @generated
	 */
	public static final Color COMPONENTFIGURE_FRONT = new Color(null, 50, 50, 50);

	/**
	 * @generated
	 */
	public Command getCommand(Request request) {
		if (request.getType().equals("orphan")
				|| request.getType().equals("orphan children"))
			return UnexecutableCommand.INSTANCE;
		
		if (request.getType().equals("import components"))
		{
	        Tool tool = getViewer().getEditDomain().getActiveTool();
		    
		    if (tool instanceof Alk_compPaletteFactory.CustomTool){
	            EObject parentObject = ((View) getModel()).getElement();
	            TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(parentObject);
	            SetRequest r = new SetRequest(editingDomain, parentObject,Alk_compPackage.Literals.COMPONENT__COMPONENT, Alk_compPackage.eINSTANCE.getAlk_compFactory().createComponent());
	            return new ICommandProxy(new ImportComponentsCommand(r,this));
		    }
		    else
		    	return UnexecutableCommand.INSTANCE;
		}
		return super.getCommand(request);
	}

	protected void handleNotificationEvent(Notification event) {
        if (event.getEventType() == Notification.SET) {
        	// keep the model's position and size in sync with the notation bounds
        	if (event.getNotifier() instanceof BoundsImpl){
        		BoundsImpl bounds = (BoundsImpl) event.getNotifier();
        		Rectangle rdiag = ((IGraphicalEditPart) getParent()).getFigure().getBounds().getCopy();
        		Rectangle r1 = getFigure().getBounds().getCopy();
        		Point p1 = new Point(bounds.getX()+r1.width/2,bounds.getY()+r1.height/2);
        		ComponentImpl ci = (ComponentImpl) ((View) getModel()).getElement();
        			if (event.getFeature() instanceof EAttributeImpl)
        			{
        				EAttributeImpl attribute = (EAttributeImpl)event.getFeature();
        				// the bounds are told after their transaction, inside a read-only one: the model is
        				// changed in an unprotected operation of its own on the editing domain, as GMF's
        				// canonical edit policies change the views
        				try {
        					new AbstractEMFOperation(getEditingDomain(), "", Collections.singletonMap(Transaction.OPTION_UNPROTECTED, Boolean.TRUE)) {
        						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
        							if (attribute.getName().equals("x"))
        								ci.setXp(bounds.getX());
        							else if (attribute.getName().equals("y"))
        								ci.setYp(bounds.getY());
        							else if (attribute.getName().equals("width"))
        								ci.setWidth(bounds.getWidth());
        							else if (attribute.getName().equals("height"))
        								ci.setHeight(bounds.getHeight());
        							return Status.OK_STATUS;
        						}
        					}.execute(null, null);
        				} catch (ExecutionException e) {
        					e.printStackTrace();
        				}
        			}
        	}
        	else if(event.getFeature() == Alk_compPackage.Literals.ABSTRACT_COMPONENT__NAME
				|| event.getFeature() == Alk_compPackage.Literals.ABSTRACT_COMPONENT__STEREOTYPE) { 
				IFigure tooltipTarget = this.getContentPane(); 
				tooltipTarget.setToolTip(new Label(this.getToolTipText())); 
			} 
        }
        super.handleNotificationEvent(event); 
    }
	
	private String getToolTipText() 
	{ 
		Component component = (Component)((View)getModel()).getElement(); 
		String st = component.getStereotype().length()>0 ? "<<" + component.getStereotype() + ">>, " : ""; 
		String lev = "level "+component.getLevel(); 
		String imp = component.isImported() ? ", imported" : ""; 
		return " "+st + lev + imp+" "; 
	} 

	/**
	 * @generated
	 */
	protected boolean addFixedChild(EditPart childEditPart) {
		if (childEditPart instanceof ComponentNameEditPart) {
			((ComponentNameEditPart) childEditPart)
					.setLabel(getPrimaryShape()
							.getFigureComponentLabelFigure());
			return true;
		}
		if (childEditPart instanceof ComponentComponentCompartment2EditPart) {
			IFigure pane = getPrimaryShape();
			setupContentPane(pane); // FIXME each comparment should handle his content pane in his own way 
			pane.add(((ComponentComponentCompartment2EditPart) childEditPart)
					.getFigure());
			return true;
		}
		if (childEditPart instanceof ProvidedPortEditPart
				|| childEditPart instanceof RequiredPortEditPart) {
			BorderItemLocator locator = new BorderItemLocator(
					getMainFigure(),PositionConstants.NONE);
			IFigure borderItemContainer = getBorderedFigure()
					.getBorderItemContainer();
			borderItemContainer.add(
					((BorderedBorderItemEditPart) childEditPart).getFigure(),
					locator);
			return true;
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected boolean removeFixedChild(EditPart childEditPart) {
		if (childEditPart instanceof ComponentComponentCompartment2EditPart) {
			IFigure pane = getPrimaryShape();
			pane.remove(((ComponentComponentCompartment2EditPart) childEditPart)
					.getFigure());
			return true;
		}
		if (childEditPart instanceof ProvidedPortEditPart
				|| childEditPart instanceof RequiredPortEditPart) {
			IFigure borderItemContainer = getBorderedFigure()
					.getBorderItemContainer();
			borderItemContainer
					.remove(((BorderedBorderItemEditPart) childEditPart)
							.getFigure());
			return true;
		}
		return false;
	}

	/**
	 * Creates figure for this edit part.
	 * 
	 * Body of this method does not depend on settings in generation model
	 * so you may safely remove <i>generated</i> tag and modify it.
	 * 
	 * @generated
	 */
	protected NodeFigure createNodePlate() {
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(
				getMapMode().DPtoLP(40), getMapMode().DPtoLP(40));
		return result;
	}

	/**
	 * Creates figure for this edit part.
	 * 
	 * Body of this method does not depend on settings in generation model
	 * so you may safely remove <i>generated</i> tag and modify it.
	 * 
	 * @generated
	 */
	protected NodeFigure createMainFigure() {
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		figure.add(shape);
		contentPane = setupContentPane(shape);
		return figure;
	}

	/**
	 * Default implementation treats passed figure as content pane.
	 * Respects layout one may have set for generated figure.
	 * @param nodeShape instance of generated figure class
	 * @generated
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		if (nodeShape.getLayoutManager() == null) {
			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);
		}
		return nodeShape; // use nodeShape itself as contentPane
	}

	/**
	 * @generated
	 */
	public IFigure getContentPane() {
		if (contentPane != null) {
			return contentPane;
		}
		return super.getContentPane();
	}

	/**
	 * @generated
	 */
	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		if (editPart instanceof ComponentComponentCompartment2EditPart) {
			return getPrimaryShape();
		}
		if (editPart instanceof ProvidedPortEditPart
				|| editPart instanceof RequiredPortEditPart) {
			return getBorderedFigure().getBorderItemContainer();
		}
		return super.getContentPaneFor(editPart);
	}

	/**
	 * @generated
	 */
	public EditPart getPrimaryChildEditPart() {
		return getChildBySemanticHint(Alk_compVisualIDRegistry
				.getType(ComponentNameEditPart.VISUAL_ID));
	}

	/**
	 * @generated
	 */
	protected void addChildVisual(EditPart childEditPart, int index) {
		if (addFixedChild(childEditPart)) {
			return;
		}
		super.addChildVisual(childEditPart, -1);
	}

	/**
	 * @generated
	 */
	protected void removeChildVisual(EditPart childEditPart) {
		if (removeFixedChild(childEditPart)) {
			return;
		}
		super.removeChildVisual(childEditPart);
	}

}
