/*
 * Base of logical operators: each one combines two already evaluated operands into one value and
 * serializes itself.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;

public abstract class PLogicalOperator extends Node
{

    public abstract EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right);

    public abstract Element serialize(OclTree tree, Document doc, Element constraint);
}
