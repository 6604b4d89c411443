package org.quadenex.comp.alk_comp.diagram.expressions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;

/**
 * The OCL constraints of the diagram, each evaluated by a Java rule that means what its OCL body
 * says: allInstances() are the instances in the model of the context element; oclIsTypeOf is the
 * exact class; a first() of an empty collection is null, and oppositeEnd is null while a
 * connection has only its source end (so the comparisons with it are with null). A body without a
 * rule is logged and evaluates to null.
 */
public class Alk_compOCLFactory {

	private static final String OPPOSITE_END = "oppositeEnd"; //$NON-NLS-1$

	private static final Map RULES = new HashMap();

	static {
		RULES.put("self.type = 'assembly'", new Rule() { //$NON-NLS-1$
			boolean holds(EObject self, Port opposite) {
				return "assembly".equals(((Connector) self).getType()); //$NON-NLS-1$
			}
		});
		RULES.put("self.type = 'delegate'", new Rule() { //$NON-NLS-1$
			boolean holds(EObject self, Port opposite) {
				return "delegate".equals(((Connector) self).getType()); //$NON-NLS-1$
			}
		});
		// source end of an assembly connector
		RULES.put("(self <> oppositeEnd) and (self.oclIsTypeOf(ProvidedPort)) and ( Connector.allInstances()->select(i |  i.type='assembly' and i.required=oppositeEnd)->size() = 0 ) and (Component.allInstances()->select(c | c.port->exists(p | p=self))->asSequence()->first() <> Component.allInstances()->select(c | c.port->exists(p | p=oppositeEnd))->asSequence()->first() ) and ( ( (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p | p=self)))->isEmpty()) and (Component.allInstances()->select(c | c.component->exists(c2 | c2.port->exists(p | p=oppositeEnd))))->isEmpty() ) or ( Component.allInstances()->select(c | c.component->exists(c3 | c3.port->exists(p | p=self)))->includesAll( Component.allInstances()->select(c | c.component->exists(c4 | c4.port->exists(p | p=oppositeEnd))) ) ) )", //$NON-NLS-1$
				new Rule() {
					boolean holds(EObject self, Port opposite) {
						return self != opposite && isExactly(self, Alk_compPackage.Literals.PROVIDED_PORT)
								&& connectors(self, "assembly", false, opposite).isEmpty() //$NON-NLS-1$
								&& first(owners(self)) != first(owners(opposite)) && sameNesting(self, opposite);
					}
				});
		// target end of an assembly connector
		RULES.put("(self.oclIsTypeOf(RequiredPort)) and ( ( (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p | p=self)))->isEmpty()) and (Component.allInstances()->select(c | c.component->exists(c2 | c2.port->exists(p | p=oppositeEnd))))->isEmpty() ) or ( Component.allInstances()->select(c | c.component->exists(c3 | c3.port->exists(p | p=self)))->includesAll( Component.allInstances()->select(c | c.component->exists(c4 | c4.port->exists(p | p=oppositeEnd))) ) ) )", //$NON-NLS-1$
				new Rule() {
					boolean holds(EObject self, Port opposite) {
						return isExactly(self, Alk_compPackage.Literals.REQUIRED_PORT) && sameNesting(self, opposite);
					}
				});
		// source end of a delegate connector
		RULES.put("(self <> oppositeEnd)  and (self.oclIsTypeOf(ProvidedPort) implies (Connector.allInstances()->select(i | ( i.type='delegate' and i.provided=self ))->size() = 0) ) and (self.oclIsTypeOf(RequiredPort) implies (Connector.allInstances()->select(i | ( i.type='delegate' and i.provided=self ))->size() = 0) )", //$NON-NLS-1$
				new Rule() {
					boolean holds(EObject self, Port opposite) {
						boolean free = connectors(self, "delegate", true, self).isEmpty(); //$NON-NLS-1$
						return self != opposite && (!isExactly(self, Alk_compPackage.Literals.PROVIDED_PORT) || free)
								&& (!isExactly(self, Alk_compPackage.Literals.REQUIRED_PORT) || free);
					}
				});
		// target end of a delegate connector
		RULES.put("(self.type = oppositeEnd.type) and ( self.oclIsTypeOf(ProvidedPort) implies (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p1 | p1=oppositeEnd)))->exists(c2 | c2.port->exists(p2 | p2=self))) ) and ( self.oclIsTypeOf(RequiredPort) implies (Component.allInstances()->select(c | c.component->exists(c1 | c1.port->exists(p1 | p1=self)))->exists(c2 | c2.port->exists(p2 | p2=oppositeEnd))) )", //$NON-NLS-1$
				new Rule() {
					boolean holds(EObject self, Port opposite) {
						return equal(((Port) self).getType(), opposite.getType())
								&& (!isExactly(self, Alk_compPackage.Literals.PROVIDED_PORT) || ownsPort(parents(opposite), self))
								&& (!isExactly(self, Alk_compPackage.Literals.REQUIRED_PORT) || ownsPort(parents(self), opposite));
					}
				});
	}

	private Alk_compOCLFactory() {
	}

	public static Alk_compAbstractExpression getExpression(String body, EClassifier context) {
		return getExpression(body, context, Collections.EMPTY_MAP);
	}

	public static Alk_compAbstractExpression getExpression(final String body, EClassifier context, Map environment) {
		final Rule rule = (Rule) RULES.get(body);
		if (rule == null) {
			Alk_compDiagramEditorPlugin.getInstance().logError("No rule for the expression " + body); //$NON-NLS-1$
		}
		return new Alk_compAbstractExpression(body, context) {
			protected Object doEvaluate(Object context, Map env) {
				return rule == null ? null : Boolean.valueOf(rule.holds((EObject) context, (Port) env.get(OPPOSITE_END)));
			}
		};
	}

	private abstract static class Rule {

		abstract boolean holds(EObject self, Port opposite);
	}

	private static boolean isExactly(EObject object, EClassifier eClass) {
		return object != null && object.eClass() == eClass;
	}

	private static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	private static Object first(List list) {
		return list.isEmpty() ? null : list.get(0);
	}

	/** The instances of the class in the model of the element. */
	private static List allInstances(EObject element, EClassifier eClass) {
		List result = new ArrayList();
		EObject root = EcoreUtil.getRootContainer(element);
		List roots = root.eResource() != null ? root.eResource().getContents() : Collections.singletonList(root);
		for (Iterator r = roots.iterator(); r.hasNext();) {
			EObject next = (EObject) r.next();
			if (eClass.isInstance(next)) {
				result.add(next);
			}
			for (Iterator it = next.eAllContents(); it.hasNext();) {
				Object o = it.next();
				if (eClass.isInstance(o)) {
					result.add(o);
				}
			}
		}
		return result;
	}

	/** The connectors of the given type whose provided (else required) end is the port. */
	private static List connectors(EObject context, String type, boolean provided, EObject port) {
		List result = new ArrayList();
		for (Iterator it = allInstances(context, Alk_compPackage.Literals.CONNECTOR).iterator(); it.hasNext();) {
			Connector c = (Connector) it.next();
			if (type.equals(c.getType()) && (provided ? c.getProvided() : c.getRequired()) == port) {
				result.add(c);
			}
		}
		return result;
	}

	/** The components that have the port (Component.allInstances()->select(c | c.port->exists(p | p=port))). */
	private static List owners(EObject port) {
		List result = new ArrayList();
		if (port != null) {
			for (Iterator it = allInstances(port, Alk_compPackage.Literals.COMPONENT).iterator(); it.hasNext();) {
				Component c = (Component) it.next();
				if (c.getPort().contains(port)) {
					result.add(c);
				}
			}
		}
		return result;
	}

	/** The components with a child component that has the port. */
	private static List parents(EObject port) {
		List result = new ArrayList();
		if (port != null) {
			for (Iterator it = allInstances(port, Alk_compPackage.Literals.COMPONENT).iterator(); it.hasNext();) {
				Component c = (Component) it.next();
				for (Iterator children = c.getComponent().iterator(); children.hasNext();) {
					if (((Component) children.next()).getPort().contains(port) && !result.contains(c)) {
						result.add(c);
					}
				}
			}
		}
		return result;
	}

	private static boolean ownsPort(List components, EObject port) {
		for (Iterator it = components.iterator(); it.hasNext();) {
			if (((Component) it.next()).getPort().contains(port)) {
				return true;
			}
		}
		return false;
	}

	/** Both ports on top-level components, or the parents of the first include those of the second. */
	private static boolean sameNesting(EObject self, Port opposite) {
		List parentsOfSelf = parents(self);
		List parentsOfOpposite = parents(opposite);
		return parentsOfSelf.isEmpty() && parentsOfOpposite.isEmpty() || parentsOfSelf.containsAll(parentsOfOpposite);
	}
}
