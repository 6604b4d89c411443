/*
 * Parse-tree node for the "=" relational operator: it owns one TEqual token, keeps that token's
 * parent link in step through setEqual, removeChild and replaceChild, and either compares two
 * operands that are already evaluated into a Boolean value or writes the operator into an XML
 * constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AEqualRelationalOperator extends PRelationalOperator
{
    private TEqual _equal_;

    public AEqualRelationalOperator()
    {
    }

    public AEqualRelationalOperator(
        TEqual _equal_)
    {
        setEqual(_equal_);

    }
    public Object clone()
    {
        return new AEqualRelationalOperator(
            (TEqual) cloneNode(_equal_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEqualRelationalOperator(this);
    }

    public TEqual getEqual()
    {
        return _equal_;
    }

    /**
     * The old token loses its parent first, and a new token is taken from any earlier parent
     * before being adopted, so a token belongs to one node at a time.
     */
    public void setEqual(TEqual node)
    {
        if(_equal_ != null)
        {
            _equal_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _equal_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_equal_);
    }

    void removeChild(Node child)
    {
        if(_equal_ == child)
        {
            _equal_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_equal_ == oldChild)
        {
            setEqual((TEqual) newChild);
            return;
        }

    }

    // Numbers compare by value (1 = 1.0); other values compare as EvaluationReturnedValue.equals does
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Example: Integer 1 and Double 1.0 are both numbers, so they are compared as numbers and
        // give true; 1 compared with a String falls through to equals.
        if(left.returnedValue instanceof Number && right.returnedValue instanceof Number)
        {
            return new EvaluationReturnedValue("Boolean", Boolean.valueOf((EvaluationContext.number(left) == EvaluationContext.number(right))));
        }
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(left.equals(right)));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The token text is written as a node of type "Boolean", and the same element is returned
        // so the caller can keep chaining.
        EvaluationContext.node(doc, constraint, _equal_.serialize(), "Boolean");
        return constraint;
    }
}
