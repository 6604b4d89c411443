/*
 * The base canonical refresh syncs nodes from getSemanticChildrenList, while refreshConnections
 * rebuilds connector edges by hand from whatever views the diagram already holds. refreshSemantic
 * runs the two in that order, so new nodes exist before edges are matched to them. It then runs
 * SetBoundsCommand directly rather than through a command stack, and an ExecutionException is only
 * printed.
 */
package org.quadenex.comp.alk_comp.diagram.edit.policies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.diagram.edit.commands.SetBoundsCommand;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;

/**
 * Keeps the diagram in step with the envelop: a node for each of its components and an edge for
 * each connector between ports shown on the diagram; then lays the diagram out when a level was
 * chosen or a refresh is due, as the compartments do.
 */
public class EnvelopCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * Components whose node visual ID differs from the top-level one get no node here, even though
	 * they are in the envelop's list.
	 */
	protected List getSemanticChildrenList() {
		List result = new LinkedList();
		View viewObject = (View) getHost().getModel();
		for (Iterator it = ((Envelop) viewObject.getElement()).getComponent().iterator(); it.hasNext();) {
			EObject next = (EObject) it.next();
			// top-level component node visual ID
			if (ComponentEditPart.VISUAL_ID == Alk_compVisualIDRegistry.getNodeVisualID(viewObject, next)) {
				result.add(next);
			}
		}
		return result;
	}

	protected void refreshSemantic() {
		super.refreshSemantic();
		refreshConnections();
		try {
			EnvelopImpl env = (EnvelopImpl) ((View) getHost().getModel()).getElement();
			// Either flag on the envelop triggers the layout, and both are read after the nodes
			// and edges are refreshed.
			if (env.getSelectedState() || env.needGraphicalRefresh()) {
				new SetBoundsCommand(((IGraphicalEditPart) getHost()).getEditingDomain(), getHost()).execute(null, null);
			}
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}

	private void refreshConnections() {
		Diagram diagram = (Diagram) getHost().getModel();
		Map views = new HashMap();
		Set connectors = new LinkedHashSet();
		// Maps each semantic element to its non-edge view and collects the bindings of every shown
		// component; if two views show one element, the later one in traversal order wins.
		for (Iterator it = diagram.eAllContents(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof View && ((View) o).isSetElement() && !(o instanceof Edge)) {
				EObject element = ((View) o).getElement();
				views.put(element, o);
				if (element instanceof AbstractComponent) {
					connectors.addAll(((AbstractComponent) element).getBinding());
				}
			}
		}
		// Iterates over a copy because EcoreUtil.remove changes the diagram's edge list.
		for (Iterator it = new ArrayList(diagram.getEdges()).iterator(); it.hasNext();) {
			Edge edge = (Edge) it.next();
			Connector connector = (Connector) edge.getElement();
			// remove both tests and consumes the connector, so a second edge for the same
			// connector is dropped. An edge whose provided port has no view is also dropped:
			// views.get gives null, which never equals its source.
			if (!connectors.remove(connector) || edge.getSource() != views.get(connector.getProvided())
					|| edge.getTarget() != views.get(connector.getRequired())) {
				// Clears the ends first so the source and target views stop listing the edge
				// before it leaves the diagram.
				edge.setSource(null);
				edge.setTarget(null);
				EcoreUtil.remove(edge);
			}
		}
		for (Iterator it = connectors.iterator(); it.hasNext();) {
			Connector connector = (Connector) it.next();
			View source = (View) views.get(connector.getProvided());
			View target = (View) views.get(connector.getRequired());
			// A connector whose provided or required element has no view on the diagram gets no
			// edge.
			if (source != null && target != null) {
				Edge edge = ViewService.createEdge(new EObjectAdapter(connector), diagram, null, null);
				// createEdge may give null, and then the connector simply stays without an edge.
				if (edge != null) {
					edge.setSource(source);
					edge.setTarget(target);
				}
			}
		}
	}
}
