/*
 * Unary-expression node that holds a single postfix expression and no operator. evaluate and
 * serialize both forward to that child and return its result unchanged, so this layer adds no
 * value or output of its own. The setter keeps the child's parent link pointing here.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class APostfixUnaryExpression extends PUnaryExpression
{
    private PPostfixExpression _postfixExpression_;

    public APostfixUnaryExpression()
    {
    }

    public APostfixUnaryExpression(
        PPostfixExpression _postfixExpression_)
    {
        setPostfixExpression(_postfixExpression_);

    }
    public Object clone()
    {
        return new APostfixUnaryExpression(
            (PPostfixExpression) cloneNode(_postfixExpression_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPostfixUnaryExpression(this);
    }

    public PPostfixExpression getPostfixExpression()
    {
        return _postfixExpression_;
    }

    /**
     * Releases the old child, detaches the new one from any former parent, then adopts it; null
     * leaves the slot empty.
     */
    public void setPostfixExpression(PPostfixExpression node)
    {
        if(_postfixExpression_ != null)
        {
            _postfixExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _postfixExpression_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_postfixExpression_);
    }

    /**
     * Matches by identity and clears the slot without changing the removed child's parent link.
     */
    void removeChild(Node child)
    {
        if(_postfixExpression_ == child)
        {
            _postfixExpression_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_postfixExpression_ == oldChild)
        {
            setPostfixExpression((PPostfixExpression) newChild);
            return;
        }

    }

    /**
     * Whatever the postfix chain yields is returned as is; for a.b the result is the value of the
     * feature call for b.
     */
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        return _postfixExpression_.evaluate(tree, introspectAgent);
    }

    /**
     * Returns the element the child's serialize returns, so callers continue on that element.
     */
    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        return _postfixExpression_.serialize(tree, doc, constraint);
    }
}
