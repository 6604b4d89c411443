package org.quadenex.comp.alk_comp.diagram.edit.commands;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.policies.EnvelopItemSemanticEditPolicy;
import org.quadenex.comp.alk_comp.impl.ComponentImpl;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.quadenex.comp.alk_comp.impl.PortImpl;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.BorderedBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableEditPolicyEx;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.UnmovableShapeEditPolicy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Lays out the components located in the Envelop. This command can't be undone or redone.
 * 
 * See the recursive method layoutChildViewOf(EditPart, Bounds, boolean) and 
 * relayoutWholeMap() for better understanding.
 * 
 *
 */
public class SetBoundsCommand extends AbstractTransactionalCommand {
	private EditPart host = null;
	private EditPartViewer viewer = null;
	
	private EnvelopImpl envelop;
	
	private final int gap = 20;
	
	public SetBoundsCommand(TransactionalEditingDomain editingDomain, EditPart ep) {
		super(editingDomain, null, null);
		host = ep;
		viewer = ep.getViewer();
	}
	
	@Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
        throws ExecutionException {
		//get associated Envelop to this host
		EnvelopImpl env = (EnvelopImpl)((View)host.getModel()).getElement();
		envelop = env;
		
		//Only proceed when a component is selected or a graphical refresh is needed.
		if(!env.getSelectedState() && !env.needGraphicalRefresh())
			return CommandResult.newErrorCommandResult("Nothing seems to be selected");
		else {
			// The flags are cleared before layout. layoutChildViewOf may set needGraphicalRefresh
			// back to true.
			env.setFirstRelayoutDone(true);
			env.setSelectedState(false);
			env.setNeedGraphicalRefresh(false);
		}
		
		reinstallDefaultPolicies(host);
		// Assumes the host has at least one child.
		if(env.getHasSelectedComponent())
			return layoutRootView((EditPart)host.getChildren().get(0));
		else
			return relayoutWholeMap();
    }
	
	/**
	 * Recursively reinstalls the default edit policies on the given part
	 * and all its descendants.
	 * 
	 * @param part
	 *        root of the edit parts to process
	 */
	private void reinstallDefaultPolicies(EditPart part) {
		// This restores the semantic policy that layoutRootView removes.
		if(part instanceof EnvelopEditPart) {
			part.installEditPolicy(
					"SemanticPolicy",
					new EnvelopItemSemanticEditPolicy());
		}
		else if(part instanceof ComponentEditPart) {
			part.installEditPolicy(
					EditPolicy.PRIMARY_DRAG_ROLE,
					new ResizableEditPolicyEx());
			
			part.installEditPolicy(
					EditPolicy.LAYOUT_ROLE,
					((ComponentEditPart)part).createLayoutEditPolicy());
		}
		else if(part instanceof Component2EditPart) {
			part.installEditPolicy(
					EditPolicy.PRIMARY_DRAG_ROLE,
					new ResizableEditPolicyEx());
			
			part.installEditPolicy(
					EditPolicy.LAYOUT_ROLE,
					((Component2EditPart)part).createLayoutEditPolicy());
		}
		
		Iterator it = part.getChildren().iterator();
		while (it.hasNext()) {
			reinstallDefaultPolicies((EditPart)it.next());
		}
	}
	
	/**
	 * Do the layout operations only for the root container ComponentEditPart.
	 * 
	 * It deduces the size of the ComponentEditPart from the "host" then calls 
	 * the recursive method layoutChildViewOf(EditPart, Bounds, boolean) for 
	 * its descendants.
	 * 
	 * @param ep
	 *        ComponentEditPart
	 * @return CommandResult
	 */
	private CommandResult layoutRootView(EditPart ep) {
		Bounds bi = null;
		try {
			bi = (Bounds)((Node)ep.getModel()).getLayoutConstraint();			
		} catch(Exception e) { }
		// Without a layout constraint on the root, an error result with an empty message is
		// returned.
		if(bi != null) {
			//Temporarily remove the Envelop EditPart's semantic edit policy
			EnvelopEditPart envep = (EnvelopEditPart)host;
			// The policy is restored by reinstallDefaultPolicies on the next execution.
			envep.removeEditPolicy("SemanticPolicy");
			
			//get Envelop EditPart's viewport size
			Rectangle r = envep.getViewport().getBounds().getCopy();
			
			// The root fills the viewport, inset by 20 on each side. An 800x600 viewport gives
			// 760x560 at (20,20).
			int newW = r.width - 2 * gap;
			int newH = r.height - 2 * gap;
			int newX = gap;
			int newY = gap;
			
			try {
				Bounds cbi = getComponentCompartmentBounds(ep);
				if(cbi != null) {
					//adjust compartment size as long as outer containers.
					cbi.setWidth(cbi.getWidth() + (newW - bi.getWidth()));
					cbi.setHeight(cbi.getHeight() + (newH - bi.getHeight()));
				}
				
				bi.setX(newX);
				bi.setY(newY);
				bi.setWidth(newW);
				bi.setHeight(newH);

				// The first child must be a ComponentEditPart. Otherwise the cast throws, and the
				// catch below returns its message as an error result.
				ComponentEditPart cep = (ComponentEditPart)host.getChildren().get(0);
				// The root container is made unmovable so it stays fitted to the viewport.
				ep.installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new UnmovableShapeEditPolicy());
				ep.installEditPolicy(EditPolicy.LAYOUT_ROLE, cep.createLayoutEditPolicy());
				
				layoutChildViewOf(ep, cbi, false);
				return CommandResult.newOKCommandResult();
			}
			catch(Exception e) {
				return CommandResult.newErrorCommandResult(e.getMessage());
			}
		}
		return CommandResult.newErrorCommandResult("");
	}
	
	/**
	 * Gives the view of the first shape compartment child of the given part
	 * the bounds of its figure and returns them, or null if there is none.
	 * 
	 * @param ep
	 * @return
	 */
	private Bounds getComponentCompartmentBounds(EditPart ep) {
		Iterator it = ep.getChildren().iterator();
		while (it.hasNext()) {
			// The parameter is reused as the loop variable, and only the first matching
			// compartment counts.
			ep = (EditPart)it.next();
			if(ep instanceof ShapeCompartmentEditPart) {
				Rectangle r = ((IGraphicalEditPart)ep).getFigure().getBounds().getCopy();

				Bounds cbi = NotationFactory.eINSTANCE.createBounds();
				cbi.setX(r.x);
				cbi.setY(r.y);
				cbi.setWidth(r.width);
				cbi.setHeight(r.height);
				((Node)ep.getModel()).setLayoutConstraint(cbi);
				return cbi;
			}
		};
		return null;
	}

	/**
	 * Recursive method that deals with layout issues except the root container.
	 * It checks all the children of container "part" and layout/resize all the 
	 * possible children.
	 * 
	 * @param part
	 *        EditPart
	 */
	private void layoutChildViewOf(EditPart part, Bounds parentBi, boolean global) {
		
		int cparts = 0, pparts = 0; //to count how many children and ports are layouted
		Iterator it = part.getChildren().iterator();
		while (it.hasNext()) {
			EditPart ep = (EditPart)it.next();
			if (ep instanceof ShapeCompartmentEditPart) {
				// Compartments are transparent here: they pass the parent bounds through and are
				// not counted.
				layoutChildViewOf(ep, parentBi, global);
				continue;
			} else if(ep instanceof BorderedBorderItemEditPart) {
				pparts ++;
				//set port
				View v = (View)ep.getModel();				

				//case where "port"
				if(v.getElement() instanceof Port) {
					PortImpl port = (PortImpl)v.getElement();
					
					Bounds childBi = null, newParentBi = null;
					Rectangle r = null;
					
					try {
						childBi = (Bounds)((Node)v).getLayoutConstraint();
						// For a port, the parent edit part's bounds give the edge it is placed
						// against.
						newParentBi = (Bounds)((Node)ep.getParent().getModel()).getLayoutConstraint();
						r = ((IGraphicalEditPart)ep).getFigure().getBounds().getCopy();
					} catch(Exception e) { }
					
					if(newParentBi != null && childBi != null && r != null) {

						//position the port from its relative coordinates
						int newX = Math.round(
								port.getXp() < 0 ? -r.width + 1:  
									port.getXp() > 1 ? newParentBi.getWidth() : port.getXp() * newParentBi.getWidth());
						int newY = Math.round(
								port.getYp() < 0 ? -r.height + 1:  
									port.getYp() > 1 ? newParentBi.getHeight() : port.getYp() * newParentBi.getHeight());
						
						//unset the location before setting it again
						childBi.eUnset(NotationPackage.eINSTANCE.getLocation_X());
						childBi.eUnset(NotationPackage.eINSTANCE.getLocation_Y());
						
						childBi.setX(newX);
						childBi.setY(newY);
					}
				}
			}
			else if (ep instanceof ShapeNodeEditPart) {
				cparts ++;
				//set component
				View v = (View)ep.getModel();
				if(v.getElement() instanceof Component) {
					ComponentImpl ci = (ComponentImpl)v.getElement();
					
					Bounds childBi = null;
					try {
						childBi = (Bounds)((Node)v).getLayoutConstraint();
					} catch(Exception e) { }
					
					if(parentBi != null && childBi != null) {
						// A model size of zero or less falls back to the figure's preferred size.
						int newW = ci.getWidth() <= 0 ? ((IGraphicalEditPart)ep).getFigure().getPreferredSize().width : ci.getWidth();
						int newH = ci.getHeight() <= 0 ? ((IGraphicalEditPart)ep).getFigure().getPreferredSize().height : ci.getHeight();
						// Relative positions are truncated to whole pixels, not rounded.
						int newX =(int) ci.getXp();
						int newY = (int)ci.getYp();

						childBi.setX(newX);
						childBi.setY(newY);
						childBi.setWidth(newW);
						childBi.setHeight(newH);
						
						//recursively layout its children of this component
						layoutChildViewOf(ep, childBi, global);
					}
				}
			}
		}
		
		Component cp = (Component)((View)part.getModel()).getElement();
		/*
		 * a graphical refresh is needed when some child components or ports
		 * were not laid out.
		 */
		if(cparts < cp.getComponent().size() || pparts < cp.getPort().size())
			envelop.setNeedGraphicalRefresh(true);
	}
	
	/**
	 * Lays out the canvas as a whole when no specific component is selected.
	 * 
	 * See layoutChildViewOf(EditPart, Bounds, boolean) for the descendants.
	 */
	public CommandResult relayoutWholeMap() {
		//a graphical refresh is needed when some components are not displayed
		if(host.getChildren().size() < envelop.getComponent().size())
			envelop.setNeedGraphicalRefresh(true);
		else envelop.setNeedGraphicalRefresh(false);
		
		Iterator it = host.getChildren().iterator();
		while (it.hasNext()) {
			EditPart ep = (EditPart)it.next();
			
			View v = (View)ep.getModel();
			// Assumes every top-level child's element is a ComponentImpl.
			ComponentImpl ci = (ComponentImpl)v.getElement();
			Bounds childBi = null;;
			try {
				childBi = (Bounds)((Node)v).getLayoutConstraint();
			} catch(Exception e) { }
			
			if(childBi != null) {
				Bounds cbi = getComponentCompartmentBounds(ep);
				if(cbi != null) {
					//adjust compartment size as long as outer containers 
					cbi.setWidth(ci.getWidth() - (childBi.getWidth() - cbi.getWidth()));
					cbi.setHeight(ci.getHeight() - (childBi.getHeight() - cbi.getHeight()));
				}

				int newW = ci.getWidth() <= 0 ? ((IGraphicalEditPart)ep).getFigure().getPreferredSize().width : ci.getWidth();
				int newH = ci.getHeight() <= 0 ? ((IGraphicalEditPart)ep).getFigure().getPreferredSize().height : ci.getHeight();
				
				int newX =(int) ci.getXp();
				int newY = (int)ci.getYp();
				
				childBi.setX(newX);
				childBi.setY(newY);
				childBi.setWidth(newW);
				childBi.setHeight(newH);

				// cbi is null when the component has no shape compartment. Nested components are
				// then skipped by the parentBi check, though ports are still placed.
				layoutChildViewOf(ep, cbi, true);
			}
		}
		return CommandResult.newOKCommandResult();
	}
	
	/*
	 * Returns the file of the diagram's resource, if any.
	 */
	public List getAffectedFiles() {
		IFile f;
		if(viewer != null){
            EditPart editpart = viewer.getRootEditPart().getContents();
            if(editpart instanceof IGraphicalEditPart) {
                View view = (View) editpart.getModel();
                if (view != null)
                { 
                	f = WorkspaceSynchronizer.getFile(view.eResource());
                    // An empty list is returned when the resource has no workspace file.
                    return f != null ? Collections.singletonList(f) : Collections.EMPTY_LIST;
                }
            }
        }
        return super.getAffectedFiles();
	}
	
	/**
	 * This command can be neither undone nor redone.
	 */
	public boolean canUndo() {
		return false;
	}
	public boolean canRedo() {
		return false;
	}
}
