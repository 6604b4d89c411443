/*
 * Logical operator node for one TOr token. evaluate combines two operands that are already
 * computed into a "Boolean" value. serialize passes the token text with type "Boolean" to
 * EvaluationContext.node and returns the constraint element for further chaining.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AOrLogicalOperator extends PLogicalOperator
{
    private TOr _or_;

    public AOrLogicalOperator()
    {
    }

    public AOrLogicalOperator(
        TOr _or_)
    {
        setOr(_or_);

    }
    public Object clone()
    {
        return new AOrLogicalOperator(
            (TOr) cloneNode(_or_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrLogicalOperator(this);
    }

    public TOr getOr()
    {
        return _or_;
    }

    /**
     * Releases the current token, removes the new one from any former parent, then adopts it; null
     * just clears the slot.
     */
    public void setOr(TOr node)
    {
        if(_or_ != null)
        {
            _or_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _or_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_or_);
    }

    void removeChild(Node child)
    {
        if(_or_ == child)
        {
            _or_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_or_ == oldChild)
        {
            setOr((TOr) newChild);
            return;
        }

    }

    // Both operands are evaluated, then combined
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Each operand is read through EvaluationContext.bool before "||" is applied, so the
        // short-circuit only skips an already computed value: true with false gives true, and
        // false with false gives false.
        boolean l = EvaluationContext.bool(left);
        boolean r = EvaluationContext.bool(right);
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(l || r));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _or_.serialize(), "Boolean");
        return constraint;
    }
}
