/*
 * Unary operator node wrapping one TNot token. evaluate reads its operand as a boolean through
 * EvaluationContext.bool and returns the inverse as a "Boolean" value. serialize writes the token
 * with a type chosen by the caller.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.Type;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ANotUnaryOperator extends PUnaryOperator
{
    private TNot _not_;

    public ANotUnaryOperator()
    {
    }

    public ANotUnaryOperator(
        TNot _not_)
    {
        setNot(_not_);

    }
    public Object clone()
    {
        return new ANotUnaryOperator(
            (TNot) cloneNode(_not_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANotUnaryOperator(this);
    }

    public TNot getNot()
    {
        return _not_;
    }

    /**
     * Releases the old token, detaches the new one from any previous parent, then claims it; null
     * leaves the slot empty.
     */
    public void setNot(TNot node)
    {
        if(_not_ != null)
        {
            _not_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _not_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_not_);
    }

    void removeChild(Node child)
    {
        if(_not_ == child)
        {
            _not_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_not_ == oldChild)
        {
            setNot((TNot) newChild);
            return;
        }

    }

    EvaluationReturnedValue evaluate(EvaluationReturnedValue post, Type typePost)
    {
        // An operand that EvaluationContext.bool reads as true yields Boolean false, and one it
        // reads as false yields true.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(!EvaluationContext.bool(post)));
    }

    /**
     * The type attribute is passed in, unlike the relational and logical operators in this
     * package, which always write "Boolean".
     */
    public Element serialize(OclTree tree, String type, Document doc, Element constraint)
    {
        EvaluationContext.node(doc, constraint, _not_.serialize(), type);
        return constraint;
    }
}
