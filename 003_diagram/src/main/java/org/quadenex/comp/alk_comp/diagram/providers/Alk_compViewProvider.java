/*
 * Builds notation objects for the Envelop diagram: the diagram itself, component and port nodes,
 * and connector edges. Each create method adapts the semantic hint to a model element, works out
 * its visual ID through the visual ID registry, and returns null when the element or container
 * does not fit. Component nodes get two child nodes, a name label then a compartment; ports get
 * none. New nodes and edges are inserted into their container at once, so the caller receives
 * views already attached.
 */
package org.quadenex.comp.alk_comp.diagram.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Component2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentComponentCompartment2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentComponentCompartmentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentName2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ComponentNameEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ConnectorEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.Connector2EditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.EnvelopEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.ProvidedPortEditPart;
import org.quadenex.comp.alk_comp.diagram.edit.parts.RequiredPortEditPart;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;

/**
 * Makes the notation views of the diagram by visual ID: the diagram of an Envelop; a component
 * node with its name label and its compartment; a port node; a connector edge.
 */
public class Alk_compViewProvider implements IViewProvider {

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		EObject element = (EObject) semanticAdapter.getAdapter(EObject.class);
		// Both the requested kind and the element's diagram visual ID must be the Envelop's, so a
		// diagram is made only for elements the registry places there.
		if (!EnvelopEditPart.MODEL_ID.equals(diagramKind)
				|| Alk_compVisualIDRegistry.getDiagramVisualID(element) != EnvelopEditPart.VISUAL_ID) {
			return null;
		}
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType(EnvelopEditPart.MODEL_ID);
		diagram.setElement(element);
		diagram.setMeasurementUnit(MeasurementUnit.PIXEL_LITERAL);
		return diagram;
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		EObject element = (EObject) semanticAdapter.getAdapter(EObject.class);
		if (element == null) {
			return null;
		}
		// The registry tells a top-level from a nested component by the container view, the
		// element, its class and the hint, so the same Component class can reach either case
		// below.
		switch (Alk_compVisualIDRegistry.getNodeVisualID(containerView, element, element.eClass(), semanticHint)) {
		case ComponentEditPart.VISUAL_ID:
			// A top-level component pairs with the ComponentName2EditPart label and the first
			// compartment kind; the nested case below takes the other pair.
			return createNode(containerView, element, ComponentEditPart.VISUAL_ID, ComponentName2EditPart.VISUAL_ID,
					ComponentComponentCompartmentEditPart.VISUAL_ID, index, persisted);
		case Component2EditPart.VISUAL_ID:
			return createNode(containerView, element, Component2EditPart.VISUAL_ID, ComponentNameEditPart.VISUAL_ID,
					ComponentComponentCompartment2EditPart.VISUAL_ID, index, persisted);
		case ProvidedPortEditPart.VISUAL_ID:
			// -1 for both the label and compartment IDs gives the port node no children.
			return createNode(containerView, element, ProvidedPortEditPart.VISUAL_ID, -1, -1, index, persisted);
		case RequiredPortEditPart.VISUAL_ID:
			return createNode(containerView, element, RequiredPortEditPart.VISUAL_ID, -1, -1, index, persisted);
		}
		return null;
	}

	private Node createNode(View containerView, EObject element, int visualID, int labelID, int compartmentID,
			int index, boolean persisted) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(Alk_compVisualIDRegistry.getType(visualID));
		node.setElement(element);
		// The bounds start empty; the layout test shows them filled later from the model's
		// position and size.
		node.setLayoutConstraint(NotationFactory.eINSTANCE.createBounds());
		if (labelID != -1) {
			Node label = NotationFactory.eINSTANCE.createNode();
			label.setType(Alk_compVisualIDRegistry.getType(labelID));
			// Inserted before the compartment, so the label is the node's first child and the
			// compartment its second.
			node.insertChild(label);
		}
		if (compartmentID != -1) {
			Node compartment = NotationFactory.eINSTANCE.createNode();
			compartment.setType(Alk_compVisualIDRegistry.getType(compartmentID));
			// The drawer style holds the compartment's collapsed state.
			compartment.getStyles().add(NotationFactory.eINSTANCE.createDrawerStyle());
			node.insertChild(compartment);
		}
		// -1 appends the node using the persisted flag; any other index places it at that
		// position.
		if (index == -1) {
			containerView.insertChild(node, persisted);
		} else {
			containerView.insertChildAt(node, index);
		}
		return node;
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		EObject element = (EObject) semanticAdapter.getAdapter(EObject.class);
		int visualID = element == null ? -1 : Alk_compVisualIDRegistry.getLinkWithClassVisualID(element);
		// An edge is made only inside the diagram itself and only for the two connector kinds; a
		// null element gives -1 and so no edge.
		if (!(containerView instanceof Diagram)
				|| (visualID != ConnectorEditPart.VISUAL_ID && visualID != Connector2EditPart.VISUAL_ID)) {
			return null;
		}
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		edge.setType(Alk_compVisualIDRegistry.getType(visualID));
		edge.setElement(element);
		edge.setBendpoints(NotationFactory.eINSTANCE.createRelativeBendpoints());
		((Diagram) containerView).insertEdge(edge, persisted);
		return edge;
	}
}
