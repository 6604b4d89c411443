/*
 * The "*" operator node, wrapping one TMult token. AMultiplicativeExpression picks the int or
 * double evaluate overload from its operand types, and it supplies the type string that serialize
 * writes.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AMultMultiplyOperator extends PMultiplyOperator
{
    private TMult _mult_;

    public AMultMultiplyOperator()
    {
    }

    public AMultMultiplyOperator(
        TMult _mult_)
    {
        setMult(_mult_);

    }
    public Object clone()
    {
        return new AMultMultiplyOperator(
            (TMult) cloneNode(_mult_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMultMultiplyOperator(this);
    }

    public TMult getMult()
    {
        return _mult_;
    }

    /**
     * Releases the old token, removes the new one from its former parent, then claims it, which
     * keeps parent links consistent; passing null leaves no token.
     */
    public void setMult(TMult node)
    {
        if(_mult_ != null)
        {
            _mult_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _mult_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_mult_);
    }

    void removeChild(Node child)
    {
        if(_mult_ == child)
        {
            _mult_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_mult_ == oldChild)
        {
            setMult((TMult) newChild);
            return;
        }

    }

    public EvaluationReturnedValue evaluate(int gauche, int droit)
    {
        // Product with Java int semantics: 6 * 7 gives Integer 42, and a product past the int
        // range wraps around without becoming a Double.
        return new EvaluationReturnedValue("Integer", Integer.valueOf(gauche * droit));
    }

    public EvaluationReturnedValue evaluate(double gauche, double droit)
    {
        // AMultiplicativeExpression uses this whenever either operand is not an Integer; for
        // example, 2 and 1.5 give Double 3.0.
        return new EvaluationReturnedValue("Double", Double.valueOf(gauche * droit));
    }

    // The type attribute comes from the caller
    public Element serialize(OclTree tree, String type, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _mult_.serialize(), type);
        return constraint;
    }
}
