package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;

public abstract class PAddOperator extends Node
{
	/**
	 * Separate overloads let an operator do integer or floating arithmetic.
	 */
	public abstract EvaluationReturnedValue evaluate(int integer1, int integer2);
	public abstract EvaluationReturnedValue evaluate(double double1, double double2);

    /**
     * type carries the operand type as text for the serialised operator.
     */
    public abstract Element serialize( OclTree tree, String type, Document doc, Element constraint );

}
