/*
 * Represents the "<=" relational operator as a syntax-tree node that holds one TLteq token.
 * evaluate compares two operands that have already been evaluated and returns a "Boolean" value.
 * serialize passes the token's serialized text and the type "Boolean" to EvaluationContext.node,
 * then returns the same constraint element so callers can keep chaining.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ALteqRelationalOperator extends PRelationalOperator
{
    private TLteq _lteq_;

    public ALteqRelationalOperator()
    {
    }

    public ALteqRelationalOperator(
        TLteq _lteq_)
    {
        setLteq(_lteq_);

    }
    public Object clone()
    {
        return new ALteqRelationalOperator(
            (TLteq) cloneNode(_lteq_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALteqRelationalOperator(this);
    }

    public TLteq getLteq()
    {
        return _lteq_;
    }

    /**
     * Releases the current token, then detaches the new one from any former parent before adopting
     * it, so a token never sits under two nodes; null just empties the slot.
     */
    public void setLteq(TLteq node)
    {
        if(_lteq_ != null)
        {
            _lteq_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _lteq_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_lteq_);
    }

    void removeChild(Node child)
    {
        if(_lteq_ == child)
        {
            _lteq_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_lteq_ == oldChild)
        {
            setLteq((TLteq) newChild);
            return;
        }

    }

    // Integer and Double operands in any mix; other types throw
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Both sides go through EvaluationContext.number before "<=" is applied, so Integer 3
        // against Double 3.0 gives true.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(EvaluationContext.number(left) <= EvaluationContext.number(right)));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _lteq_.serialize(), "Boolean");
        return constraint;
    }
}
