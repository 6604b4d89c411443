/*
 * Starts the plug-in host and builds a small model: an envelop holds a component, which holds a
 * nested component carrying a provided and a required port. Notation views for the model are
 * created through the GMF view service. The test checks the visual ID the registry reads from each
 * view and checks that misplaced nodes get -1. It also checks that connector links are told apart
 * only by their type string.
 */
package org.quadenex.comp.alk_comp.diagram;

import static org.junit.Assert.assertEquals;

import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.Test;
import org.quadenex.comp.alk_comp.Alk_compFactory;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.ProvidedPort;
import org.quadenex.comp.alk_comp.RequiredPort;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;

/** The visual IDs that the diagram's views get, from the view provider through the registry. */
public class VisualIDRegistryTest {

	@Test
	public void viewsOfComponentsPortsAndConnectorsGetTheirVisualIDs() throws Exception {
		// A repeated call from another test returns at once, so this order is always safe to keep.
		EditorHost.startPlugin();
		Alk_compFactory f = Alk_compFactory.eINSTANCE;
		Envelop envelop = f.createEnvelop();
		Component top = f.createComponent();
		Component nested = f.createComponent();
		ProvidedPort provided = f.createProvidedPort();
		RequiredPort required = f.createRequiredPort();
		envelop.getComponent().add(top);
		top.getComponent().add(nested);
		nested.getPort().add(provided);
		nested.getPort().add(required);

		// The "Alk_comp" hint names the diagram type the view provider is asked to create; the
		// result is asserted as 79 below.
		Diagram diagram = ViewService.createDiagram(new EObjectAdapter(envelop), "Alk_comp", null);
		Node topView = ViewService.createNode(new EObjectAdapter(top), diagram, null, null);
		// Child 1 of the top component's view is its compartment, asserted as 5001 below. The
		// nested component is created inside that compartment, not directly in the node.
		View compartment = (View) topView.getChildren().get(1);
		Node nestedView = ViewService.createNode(new EObjectAdapter(nested), compartment, null, null);
		// Ports are created directly under the nested component's node rather than in its
		// compartment (5002).
		Node providedView = ViewService.createNode(new EObjectAdapter(provided), nestedView, null, null);
		Node requiredView = ViewService.createNode(new EObjectAdapter(required), nestedView, null, null);

		assertEquals(79, Alk_compVisualIDRegistry.getVisualID(diagram));
		assertEquals(1001, Alk_compVisualIDRegistry.getVisualID(topView));
		assertEquals(4002, Alk_compVisualIDRegistry.getVisualID((View) topView.getChildren().get(0)));
		assertEquals(5001, Alk_compVisualIDRegistry.getVisualID(compartment));
		assertEquals(2001, Alk_compVisualIDRegistry.getVisualID(nestedView));
		assertEquals(4001, Alk_compVisualIDRegistry.getVisualID((View) nestedView.getChildren().get(0)));
		assertEquals(5002, Alk_compVisualIDRegistry.getVisualID((View) nestedView.getChildren().get(1)));
		assertEquals(2002, Alk_compVisualIDRegistry.getVisualID(providedView));
		assertEquals(2003, Alk_compVisualIDRegistry.getVisualID(requiredView));
		// a component is no child of a port, nor a port of the diagram
		assertEquals(-1, Alk_compVisualIDRegistry.getNodeVisualID(providedView, top));
		assertEquals(-1, Alk_compVisualIDRegistry.getNodeVisualID(diagram, provided));

		Connector connector = f.createConnector();
		connector.setType("assembly");
		// The same Connector class maps to two link kinds: "assembly" gives 3001, "delegate" gives
		// 3002, and any other type gives -1.
		assertEquals(3001, Alk_compVisualIDRegistry.getLinkWithClassVisualID(connector));
		connector.setType("delegate");
		assertEquals(3002, Alk_compVisualIDRegistry.getLinkWithClassVisualID(connector));
		connector.setType("other");
		assertEquals(-1, Alk_compVisualIDRegistry.getLinkWithClassVisualID(connector));
	}
}
