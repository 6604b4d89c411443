package org.quadenex.comp.alk_comp.diagram.expressions;

import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;

/**
 * An expression on a context element of a given classifier. It gives null for a context of
 * another classifier, and when the evaluation fails (the failure is logged).
 */
public abstract class Alk_compAbstractExpression {

	private final String body;

	private final EClassifier context;

	protected Alk_compAbstractExpression(String body, EClassifier context) {
		this.body = body;
		this.context = context;
	}

	protected abstract Object doEvaluate(Object context, Map env);

	public Object evaluate(Object context) {
		return evaluate(context, Collections.EMPTY_MAP);
	}

	public Object evaluate(Object context, Map env) {
		if (this.context.isInstance(context)) {
			try {
				return doEvaluate(context, env);
			} catch (Exception e) {
				Alk_compDiagramEditorPlugin.getInstance().logError("Expression evaluation failure: " + body, e); //$NON-NLS-1$
			}
		}
		return null;
	}

	public String body() {
		return body;
	}
}
