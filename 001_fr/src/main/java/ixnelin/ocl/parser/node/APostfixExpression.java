/*
 * A primary expression followed by an ordered list of feature-call tails, such as a.b or c->d().
 * evaluate starts from the primary's value and passes it through each tail's feature call in turn,
 * telling each call whether its tail began with the arrow form. serialize writes the primary, then
 * each tail's opening token and feature call. The setters and the list's cast keep every child's
 * parent link pointing at this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class APostfixExpression extends PPostfixExpression
{
    private PPrimaryExpression _primaryExpression_;
    /**
     * Tails in source order; each has a begin node and a feature call, and the cast makes each
     * added tail a child of this node.
     */
    private final LinkedList _postfixExpressionTail_ = new TypedLinkedList(new PostfixExpressionTail_Cast());

    public APostfixExpression()
    {
    }

    public APostfixExpression(
        PPrimaryExpression _primaryExpression_,
        List _postfixExpressionTail_)
    {
        setPrimaryExpression(_primaryExpression_);

        {
            this._postfixExpressionTail_.clear();
            this._postfixExpressionTail_.addAll(_postfixExpressionTail_);
        }

    }

    /**
     * Flattens the parser's nested chain. X1 links each hold one tail plus the rest of the chain,
     * and the innermost X2 holds the last one. Adding at the front turns X1(c, X1(b, X2(a))) into
     * [a, b, c].
     */
    public APostfixExpression(
        PPrimaryExpression _primaryExpression_,
        XPPostfixExpressionTail _postfixExpressionTail_)
    {
        setPrimaryExpression(_primaryExpression_);

        if(_postfixExpressionTail_ != null)
        {
            while(_postfixExpressionTail_ instanceof X1PPostfixExpressionTail)
            {
                this._postfixExpressionTail_.addFirst(((X1PPostfixExpressionTail) _postfixExpressionTail_).getPPostfixExpressionTail());
                _postfixExpressionTail_ = ((X1PPostfixExpressionTail) _postfixExpressionTail_).getXPPostfixExpressionTail();
            }
            this._postfixExpressionTail_.addFirst(((X2PPostfixExpressionTail) _postfixExpressionTail_).getPPostfixExpressionTail());
        }

    }
    /**
     * Deep copy: the primary and every tail are cloned.
     */
    public Object clone()
    {
        return new APostfixExpression(
            (PPrimaryExpression) cloneNode(_primaryExpression_),
            cloneList(_postfixExpressionTail_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPostfixExpression(this);
    }

    public PPrimaryExpression getPrimaryExpression()
    {
        return _primaryExpression_;
    }

    public void setPrimaryExpression(PPrimaryExpression node)
    {
        if(_primaryExpression_ != null)
        {
            _primaryExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _primaryExpression_ = node;
    }

    /**
     * Returns the live list, so edits made through it change this node directly.
     */
    public LinkedList getPostfixExpressionTail()
    {
        return _postfixExpressionTail_;
    }

    public void setPostfixExpressionTail(List list)
    {
        _postfixExpressionTail_.clear();
        _postfixExpressionTail_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_primaryExpression_)
            + toString(_postfixExpressionTail_);
    }

    void removeChild(Node child)
    {
        if(_primaryExpression_ == child)
        {
            _primaryExpression_ = null;
            return;
        }

        if(_postfixExpressionTail_.remove(child))
        {
            return;
        }

    }

    /**
     * Children are matched by identity. A null replacement removes the matching tail instead of
     * storing null, and the old tail's parent is cleared either way.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_primaryExpression_ == oldChild)
        {
            setPrimaryExpression((PPrimaryExpression) newChild);
            return;
        }

        for(ListIterator i = _postfixExpressionTail_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set(newChild);
                    oldChild.parent(null);
                    return;
                }

                i.remove();
                oldChild.parent(null);
                return;
            }
        }

    }

    /**
     * Detaches a tail from any other parent and sets this expression as its parent, returning the
     * same node; a tail already owned here is left unchanged.
     */
    private class PostfixExpressionTail_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PPostfixExpressionTail node = (PPostfixExpressionTail) o;

            if((node.parent() != null) &&
                (node.parent() != APostfixExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != APostfixExpression.this))
            {
                node.parent(APostfixExpression.this);
            }

            return node;
        }
    }

    // Each feature call applies to the value of everything before it, e.g. self.interface->size()
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // For a.b->c(), the call for b receives the value of a with flag false, and the call for c
        // receives the result of b with flag true, because the flag is set only when the tail's
        // begin node is an AArrowPostfixExpressionTailBegin.
        EvaluationReturnedValue value = _primaryExpression_.evaluate(tree, introspectAgent);
        for(Iterator it = _postfixExpressionTail_.iterator(); it.hasNext();)
        {
            APostfixExpressionTail tail = (APostfixExpressionTail) it.next();
            value = tail.getFeatureCall().evaluate(tree, introspectAgent, value,
                    tail.getPostfixExpressionTailBegin() instanceof AArrowPostfixExpressionTailBegin);
        }
        return value;
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        constraint = _primaryExpression_.serialize(tree, doc, constraint);
        for(Iterator it = _postfixExpressionTail_.iterator(); it.hasNext();)
        {
            APostfixExpressionTail tail = (APostfixExpressionTail) it.next();
            // The begin node's trimmed text is written with an empty type just before its feature
            // call, so the output order follows the source order.
            EvaluationContext.node(doc, constraint, tail.getPostfixExpressionTailBegin().toString().trim(), "");
            constraint = tail.getFeatureCall().serialize(tree, doc, constraint);
        }
        return constraint;
    }
}
