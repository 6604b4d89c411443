package org.quadenex.comp.alk_comp.diagram.expressions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.ecore.EcoreFactory;
import org.eclipse.ocl.ecore.OCL;
import org.eclipse.ocl.ecore.OCLExpression;
import org.eclipse.ocl.ecore.Variable;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;

/**
 * OCL expressions, parsed and evaluated by Eclipse OCL on the Ecore model. The environment names
 * extra variables with their types; evaluate gives them their values.
 */
public class Alk_compOCLFactory {

	private Alk_compOCLFactory() {
	}

	public static Alk_compAbstractExpression getExpression(String body, EClassifier context) {
		return getExpression(body, context, Collections.EMPTY_MAP);
	}

	public static Alk_compAbstractExpression getExpression(String body, EClassifier context, Map environment) {
		return new Expression(body, context, environment);
	}

	private static class Expression extends Alk_compAbstractExpression {

		private final OCL ocl = OCL.newInstance();

		private OCLExpression expression;

		Expression(String body, EClassifier context, Map environment) {
			super(body, context);
			OCL.Helper helper = ocl.createOCLHelper();
			helper.setContext(context);
			for (Iterator it = environment.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				Variable variable = EcoreFactory.eINSTANCE.createVariable();
				variable.setName((String) entry.getKey());
				variable.setType((EClassifier) entry.getValue());
				ocl.getEnvironment().addElement(variable.getName(), variable, true);
			}
			try {
				expression = helper.createQuery(body);
			} catch (ParserException e) {
				Alk_compDiagramEditorPlugin.getInstance().logError("Cannot parse " + body, e); //$NON-NLS-1$
			}
		}

		protected Object doEvaluate(Object context, Map env) {
			if (expression == null) {
				return null;
			}
			OCL.Query query = ocl.createQuery(expression);
			for (Iterator it = env.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				query.getEvaluationEnvironment().add((String) entry.getKey(), entry.getValue());
			}
			return query.evaluate(context);
		}
	}
}
