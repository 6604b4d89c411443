/*
 * Base of unary operators: each one applies to an evaluated operand given together with its static
 * type, and serializes with a type passed as text.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.Type;

public abstract class PUnaryOperator extends Node
{

    // typePost is the static type of the operand
    abstract EvaluationReturnedValue evaluate(EvaluationReturnedValue post, Type typePost);

    public abstract Element serialize(OclTree tree, String type, Document doc, Element constraint);
}
