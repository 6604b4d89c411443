/*
 * Node for a parenthesised expression: a left-paren token, an inner expression and a right-paren
 * token. evaluate forwards to the inner expression, because the grouping is already captured by
 * the shape of the tree. serialize writes "(" and ")" entries with an empty type around the inner
 * expression's output. The three setters keep each child's parent link pointing here.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AParenthesesPrimaryExpression extends PPrimaryExpression
{
    private TLPar _lPar_;
    private PExpression _expression_;
    private TRPar _rPar_;

    public AParenthesesPrimaryExpression()
    {
    }

    /**
     * Children are set in source order; each setter detaches its argument from any former parent
     * first.
     */
    public AParenthesesPrimaryExpression(
        TLPar _lPar_,
        PExpression _expression_,
        TRPar _rPar_)
    {
        setLPar(_lPar_);

        setExpression(_expression_);

        setRPar(_rPar_);

    }
    /**
     * Deep copy: all three children are cloned, so the copy shares no nodes with this tree.
     */
    public Object clone()
    {
        return new AParenthesesPrimaryExpression(
            (TLPar) cloneNode(_lPar_),
            (PExpression) cloneNode(_expression_),
            (TRPar) cloneNode(_rPar_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAParenthesesPrimaryExpression(this);
    }

    public TLPar getLPar()
    {
        return _lPar_;
    }

    /**
     * Releases the old token, pulls the new one from its previous parent, then adopts it; the
     * other two setters follow the same steps.
     */
    public void setLPar(TLPar node)
    {
        if(_lPar_ != null)
        {
            _lPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _lPar_ = node;
    }

    public PExpression getExpression()
    {
        return _expression_;
    }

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

    public TRPar getRPar()
    {
        return _rPar_;
    }

    public void setRPar(TRPar node)
    {
        if(_rPar_ != null)
        {
            _rPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _rPar_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_lPar_)
            + toString(_expression_)
            + toString(_rPar_);
    }

    /**
     * Matches by identity and clears only the matching slot, without touching the removed child's
     * parent link.
     */
    void removeChild(Node child)
    {
        if(_lPar_ == child)
        {
            _lPar_ = null;
            return;
        }

        if(_expression_ == child)
        {
            _expression_ = null;
            return;
        }

        if(_rPar_ == child)
        {
            _rPar_ = null;
            return;
        }

    }

    /**
     * Goes through the setters, so the new child is detached from its old parent and adopted, and
     * the replaced child is released.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_lPar_ == oldChild)
        {
            setLPar((TLPar) newChild);
            return;
        }

        if(_expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        if(_rPar_ == oldChild)
        {
            setRPar((TRPar) newChild);
            return;
        }

    }

    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // For (1 + 2) * 3, this node yields whatever 1 + 2 evaluates to and adds no value of its
        // own.
        return _expression_.evaluate(tree, introspectAgent);
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The closing ")" goes on the element the inner expression returns, so the two parentheses
        // surround the inner output; both pass an empty string as the type.
        EvaluationContext.node(doc, constraint, "(", "");
        constraint = _expression_.serialize(tree, doc, constraint);
        EvaluationContext.node(doc, constraint, ")", "");
        return constraint;
    }
}
