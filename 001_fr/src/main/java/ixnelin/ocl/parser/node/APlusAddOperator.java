/*
 * The "+" operator node, wrapping one TPlus token. It offers an int and a double evaluate overload
 * for its caller to choose between, and serialize writes the token with a type string supplied by
 * the caller.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class APlusAddOperator extends PAddOperator
{
    private TPlus _plus_;

    public APlusAddOperator()
    {
    }

    public APlusAddOperator(
        TPlus _plus_)
    {
        setPlus(_plus_);

    }
    public Object clone()
    {
        return new APlusAddOperator(
            (TPlus) cloneNode(_plus_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPlusAddOperator(this);
    }

    public TPlus getPlus()
    {
        return _plus_;
    }

    /**
     * Releases the old token, removes the new one from its former parent, then claims it, which
     * keeps parent links consistent; null leaves no token.
     */
    public void setPlus(TPlus node)
    {
        if(_plus_ != null)
        {
            _plus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _plus_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_plus_);
    }

    void removeChild(Node child)
    {
        if(_plus_ == child)
        {
            _plus_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_plus_ == oldChild)
        {
            setPlus((TPlus) newChild);
            return;
        }

    }

    public EvaluationReturnedValue evaluate(int gauche, int droit)
    {
        // Sum with Java int semantics: 2 + 3 gives Integer 5, and a sum beyond the int range wraps
        // around without becoming a Double.
        return new EvaluationReturnedValue("Integer", Integer.valueOf(gauche + droit));
    }

    public EvaluationReturnedValue evaluate(double gauche, double droit)
    {
        // Double sum; for example, 2.0 and 0.5 give Double 2.5.
        return new EvaluationReturnedValue("Double", Double.valueOf(gauche + droit));
    }

    // The type attribute comes from the caller
    public Element serialize(OclTree tree, String type, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _plus_.serialize(), type);
        return constraint;
    }
}
