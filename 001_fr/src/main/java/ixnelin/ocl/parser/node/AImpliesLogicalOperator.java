/*
 * Parse-tree node for the "implies" logical operator: it owns one TImplies token, keeps its parent
 * link in step, combines two Boolean operands that are already evaluated, and writes the operator
 * into an XML constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AImpliesLogicalOperator extends PLogicalOperator
{
    private TImplies _implies_;

    public AImpliesLogicalOperator()
    {
    }

    public AImpliesLogicalOperator(
        TImplies _implies_)
    {
        setImplies(_implies_);

    }
    public Object clone()
    {
        return new AImpliesLogicalOperator(
            (TImplies) cloneNode(_implies_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAImpliesLogicalOperator(this);
    }

    public TImplies getImplies()
    {
        return _implies_;
    }

    /**
     * The old token loses its parent, and the new one is taken from any earlier parent before
     * being adopted.
     */
    public void setImplies(TImplies node)
    {
        if(_implies_ != null)
        {
            _implies_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _implies_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_implies_);
    }

    void removeChild(Node child)
    {
        if(_implies_ == child)
        {
            _implies_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_implies_ == oldChild)
        {
            setImplies((TImplies) newChild);
            return;
        }

    }

    // False only when the left operand holds and the right one does not
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Both operands arrive already evaluated, so the right side has been computed even when
        // the left side is false.
        boolean l = EvaluationContext.bool(left);
        boolean r = EvaluationContext.bool(right);
        // Worked cases: true implies false gives false; true implies true gives true; false
        // implies either gives true.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(!l || r));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The token text is written as a "Boolean" node, and the same element is returned for
        // chaining.
        EvaluationContext.node(doc, constraint, _implies_.serialize(), "Boolean");
        return constraint;
    }
}
