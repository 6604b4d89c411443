/*
 * The "and" operator node: it wraps its keyword token, combines two operand values that were
 * already evaluated into a Boolean value, and serializes as the keyword text with type Boolean.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AAndLogicalOperator extends PLogicalOperator
{
    private TAnd _and_;

    public AAndLogicalOperator()
    {
    }

    public AAndLogicalOperator(
        TAnd _and_)
    {
        setAnd(_and_);

    }
    public Object clone()
    {
        return new AAndLogicalOperator(
            (TAnd) cloneNode(_and_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAndLogicalOperator(this);
    }

    public TAnd getAnd()
    {
        return _and_;
    }

    /**
     * Takes the token away from its former parent before adopting it; null empties the slot.
     */
    public void setAnd(TAnd node)
    {
        if(_and_ != null)
        {
            _and_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _and_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_and_);
    }

    void removeChild(Node child)
    {
        if(_and_ == child)
        {
            _and_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_and_ == oldChild)
        {
            setAnd((TAnd) newChild);
            return;
        }

    }

    // Both operands are evaluated, then combined
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Each operand is converted through EvaluationContext.bool before combining; left true and
        // right false give Boolean false.
        boolean l = EvaluationContext.bool(left);
        boolean r = EvaluationContext.bool(right);
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(l && r));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // Only a node is added; the same constraint element is returned as the place to continue
        // from.
        EvaluationContext.node(doc, constraint, _and_.serialize(), "Boolean");
        return constraint;
    }
}
