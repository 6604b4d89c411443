/*
 * Parse-tree node for the ">" relational operator: it owns one TGt token, keeps that token's
 * parent link in step, compares two operands that are already evaluated as numbers into a Boolean
 * value, and writes the operator into an XML constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AGtRelationalOperator extends PRelationalOperator
{
    private TGt _gt_;

    public AGtRelationalOperator()
    {
    }

    public AGtRelationalOperator(
        TGt _gt_)
    {
        setGt(_gt_);

    }
    public Object clone()
    {
        return new AGtRelationalOperator(
            (TGt) cloneNode(_gt_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGtRelationalOperator(this);
    }

    public TGt getGt()
    {
        return _gt_;
    }

    /**
     * The old token loses its parent, and the new one is taken from any earlier parent before
     * being adopted.
     */
    public void setGt(TGt node)
    {
        if(_gt_ != null)
        {
            _gt_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _gt_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_gt_);
    }

    void removeChild(Node child)
    {
        if(_gt_ == child)
        {
            _gt_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_gt_ == oldChild)
        {
            setGt((TGt) newChild);
            return;
        }

    }

    // Integer and Double operands in any mix; other types throw
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Example: left 3 and right 2.5 convert to numbers, and 3 > 2.5 gives Boolean true.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(EvaluationContext.number(left) > EvaluationContext.number(right)));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The token text is written as a "Boolean" node, and the same element is returned for
        // chaining.
        EvaluationContext.node(doc, constraint, _gt_.serialize(), "Boolean");
        return constraint;
    }
}
