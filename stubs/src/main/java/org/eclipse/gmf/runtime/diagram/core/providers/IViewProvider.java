/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider,
 * which no registry serves: makes the notation view of a semantic element (given as an adaptable)
 * and inserts it in its container view; answers null for an element it does not show.
 */
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public interface IViewProvider {

	Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint);

	Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint);

	Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint);
}
