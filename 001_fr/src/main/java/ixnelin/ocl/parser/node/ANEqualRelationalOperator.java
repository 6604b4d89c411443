/*
 * Relational operator node wrapping one TNEqual token. evaluate turns two operands that have
 * already been evaluated into a "Boolean" value. serialize passes the token's text and the type
 * "Boolean" to EvaluationContext.node, and it returns the constraint element unchanged so the
 * caller can keep chaining.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ANEqualRelationalOperator extends PRelationalOperator
{
    private TNEqual _nEqual_;

    public ANEqualRelationalOperator()
    {
    }

    public ANEqualRelationalOperator(
        TNEqual _nEqual_)
    {
        setNEqual(_nEqual_);

    }
    public Object clone()
    {
        return new ANEqualRelationalOperator(
            (TNEqual) cloneNode(_nEqual_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANEqualRelationalOperator(this);
    }

    public TNEqual getNEqual()
    {
        return _nEqual_;
    }

    /**
     * Releases the current token, pulls the new one out of any previous parent, then adopts it;
     * null empties the slot.
     */
    public void setNEqual(TNEqual node)
    {
        if(_nEqual_ != null)
        {
            _nEqual_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _nEqual_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_nEqual_);
    }

    void removeChild(Node child)
    {
        if(_nEqual_ == child)
        {
            _nEqual_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_nEqual_ == oldChild)
        {
            setNEqual((TNEqual) newChild);
            return;
        }

    }

    // The negation of "="
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // When both sides are Numbers, they are compared by numeric value after
        // EvaluationContext.number, so Integer 2 against Double 2.0 gives false. Only when either
        // side is not a Number does the result fall back to EvaluationReturnedValue.equals.
        if(left.returnedValue instanceof Number && right.returnedValue instanceof Number)
        {
            return new EvaluationReturnedValue("Boolean", Boolean.valueOf(!(EvaluationContext.number(left) == EvaluationContext.number(right))));
        }
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(!left.equals(right)));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _nEqual_.serialize(), "Boolean");
        return constraint;
    }
}
