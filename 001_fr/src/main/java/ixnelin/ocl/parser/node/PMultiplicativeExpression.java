/*
 * Base of multiplicative expression nodes: each subtype evaluates through the introspection agent
 * and appends its serialized nodes to the constraint.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;

public abstract class PMultiplicativeExpression extends Node
{

    public abstract EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent);

    public abstract Element serialize(OclTree tree, Document doc, Element constraint);
}
