/*
 * The xor operator of a logical expression combines two already evaluated operands into a Boolean
 * and serializes as its token text with the type Boolean.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AXorLogicalOperator extends PLogicalOperator
{
    private TXor _xor_;

    public AXorLogicalOperator()
    {
    }

    public AXorLogicalOperator(
        TXor _xor_)
    {
        setXor(_xor_);

    }
    public Object clone()
    {
        return new AXorLogicalOperator(
            (TXor) cloneNode(_xor_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAXorLogicalOperator(this);
    }

    public TXor getXor()
    {
        return _xor_;
    }

    public void setXor(TXor node)
    {
        if(_xor_ != null)
        {
            _xor_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _xor_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_xor_);
    }

    void removeChild(Node child)
    {
        if(_xor_ == child)
        {
            _xor_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_xor_ == oldChild)
        {
            setXor((TXor) newChild);
            return;
        }

    }

    // True when exactly one operand is true
    public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
    {
        // Both operands arrive already evaluated, so there is no short-circuit; bool throws a
        // RuntimeException if either one is not a Boolean.
        boolean l = EvaluationContext.bool(left);
        boolean r = EvaluationContext.bool(right);
        // true xor false gives l != r, which is true; true xor true gives false.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(l != r));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The value is the xor token's own text, through Token.serialize, not its toString with
        // the trailing space.
        EvaluationContext.node(doc, constraint, _xor_.serialize(), "Boolean");
        return constraint;
    }
}
