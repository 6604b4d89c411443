/*
 * The division operator: it evaluates two operands to a Double quotient and serializes its token
 * text as a node typed by the caller.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ADivMultiplyOperator extends PMultiplyOperator
{
    private TDiv _div_;

    public ADivMultiplyOperator()
    {
    }

    public ADivMultiplyOperator(
        TDiv _div_)
    {
        setDiv(_div_);

    }
    public Object clone()
    {
        return new ADivMultiplyOperator(
            (TDiv) cloneNode(_div_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADivMultiplyOperator(this);
    }

    public TDiv getDiv()
    {
        return _div_;
    }

    /**
     * Takes the token away from its former parent before adopting it; null empties the slot.
     */
    public void setDiv(TDiv node)
    {
        if(_div_ != null)
        {
            _div_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _div_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_div_);
    }

    void removeChild(Node child)
    {
        if(_div_ == child)
        {
            _div_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_div_ == oldChild)
        {
            setDiv((TDiv) newChild);
            return;
        }

    }

    /**
     * Integers are widened before dividing, so 7 / 2 gives 3.5, not 3.
     */
    public EvaluationReturnedValue evaluate(int gauche, int droit)
    {
        return evaluate((double) gauche, (double) droit);
    }

    /**
     * Floating division does not throw on zero: 1 / 0 gives Infinity and 0 / 0 gives NaN.
     */
    public EvaluationReturnedValue evaluate(double gauche, double droit)
    {
        return new EvaluationReturnedValue("Double", Double.valueOf(gauche / droit));
    }

    // The type attribute comes from the caller
    public Element serialize(OclTree tree, String type, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _div_.serialize(), type);
        return constraint;
    }
}
