/*
 * Parse-tree node for the ">=" relational operator: it owns one TGteq token, keeps that token's
 * parent link in step through its setter, removeChild and replaceChild, compares two operands that
 * are already evaluated as numbers into a Boolean value, and writes the operator into an XML
 * constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AGteqRelationalOperator extends PRelationalOperator
{
    private TGteq _gteq_;

    public AGteqRelationalOperator()
    {
    }

    public AGteqRelationalOperator(
        TGteq _gteq_)
    {
        setGteq(_gteq_);

    }
    public Object clone()
    {
        return new AGteqRelationalOperator(
            (TGteq) cloneNode(_gteq_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGteqRelationalOperator(this);
    }

    public TGteq getGteq()
    {
        return _gteq_;
    }

    /**
     * The old token loses its parent, and the new one is taken from any earlier parent before
     * being adopted.
     */
    public void setGteq(TGteq node)
    {
        if(_gteq_ != null)
        {
            _gteq_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _gteq_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_gteq_);
    }

    void removeChild(Node child)
    {
        if(_gteq_ == child)
        {
            _gteq_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_gteq_ == oldChild)
        {
            setGteq((TGteq) newChild);
            return;
        }

    }

    // Integer and Double operands in any mix; other types throw
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Example: left 2 and right 2.0 are equal as numbers, so >= gives true where > would give
        // false.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(EvaluationContext.number(left) >= EvaluationContext.number(right)));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The token text is written as a "Boolean" node, and the same element is returned for
        // chaining.
        EvaluationContext.node(doc, constraint, _gteq_.serialize(), "Boolean");
        return constraint;
    }
}
