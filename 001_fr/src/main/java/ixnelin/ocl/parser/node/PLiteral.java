/*
 * Base of literal nodes, which evaluate from the tree alone, without an introspection agent, and
 * serialize as nodes.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;

public abstract class PLiteral extends Node
{

    public abstract EvaluationReturnedValue evaluate(OclTree tree);

    public abstract Element serialize(OclTree tree, Document doc, Element constraint);
}
