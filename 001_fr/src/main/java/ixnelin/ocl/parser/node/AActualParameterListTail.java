/*
 * One ", expression" item after the first argument of a call, holding the comma token and the
 * expression, each kept parented to this node by its setter. AActualParameterList reads only its
 * expression when evaluating; serialization writes a comma node and then the expression.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AActualParameterListTail extends PActualParameterListTail
{
    private TComma _comma_;
    private PExpression _expression_;

    public AActualParameterListTail()
    {
    }

    public AActualParameterListTail(
        TComma _comma_,
        PExpression _expression_)
    {
        // The setters take each token or expression away from its previous parent before adopting
        // it, so a node never sits under two parents.
        setComma(_comma_);

        setExpression(_expression_);

    }
    public Object clone()
    {
        return new AActualParameterListTail(
            (TComma) cloneNode(_comma_),
            (PExpression) cloneNode(_expression_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAActualParameterListTail(this);
    }

    public TComma getComma()
    {
        return _comma_;
    }

    public void setComma(TComma node)
    {
        if(_comma_ != null)
        {
            _comma_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _comma_ = node;
    }

    public PExpression getExpression()
    {
        return _expression_;
    }

    /**
     * Releases the old expression, detaches the new one from its former parent, then adopts it;
     * null empties the slot.
     */
    public void setExpression(PExpression node)
    {
        if(_expression_ != null)
        {
            _expression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _expression_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_comma_)
            + toString(_expression_);
    }

    /**
     * Only drops the reference; the caller that moved the child sets its new parent.
     */
    void removeChild(Node child)
    {
        if(_comma_ == child)
        {
            _comma_ = null;
            return;
        }

        if(_expression_ == child)
        {
            _expression_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_comma_ == oldChild)
        {
            setComma((TComma) newChild);
            return;
        }

        if(_expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The comma becomes its own node with an empty type, written before the expression, so the
        // serialized arguments keep their separators in source order.
        EvaluationContext.node(doc, constraint, ",", "");
        // The element the expression returns is passed back so the caller continues from it.
        return _expression_.serialize(tree, doc, constraint);
    }
}
