/*
 * Holds one relational expression of a parsed constraint: a left additive expression and an
 * optional tail that carries an operator and a right operand. The setters keep parent links
 * consistent, clone copies both children, and apply dispatches to a Switch visitor. Evaluation
 * reduces the left side and, when a tail exists, passes both values to the tail's operator.
 * Serialization appends the left side, the operator and the right side to the constraint element,
 * in that order.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ARelationalExpression extends PRelationalExpression
{
    /**
     * Must not be null when evaluate or serialize runs, since both use it without a check; the
     * tail may be null.
     */
    private PAdditiveExpression _additiveExpression_;
    private PRelationalExpressionTail _relationalExpressionTail_;

    public ARelationalExpression()
    {
    }

    public ARelationalExpression(
        PAdditiveExpression _additiveExpression_,
        PRelationalExpressionTail _relationalExpressionTail_)
    {
        // Goes through the setters rather than the fields, so each child gets this node as its
        // parent.
        setAdditiveExpression(_additiveExpression_);

        setRelationalExpressionTail(_relationalExpressionTail_);

    }
    /**
     * cloneNode copies each child, and the constructor then parents the copies to the new node.
     */
    public Object clone()
    {
        return new ARelationalExpression(
            (PAdditiveExpression) cloneNode(_additiveExpression_),
            (PRelationalExpressionTail) cloneNode(_relationalExpressionTail_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARelationalExpression(this);
    }

    public PAdditiveExpression getAdditiveExpression()
    {
        return _additiveExpression_;
    }

    public void setAdditiveExpression(PAdditiveExpression node)
    {
        if(_additiveExpression_ != null)
        {
            _additiveExpression_.parent(null);
        }

        // A node is first detached from its former parent, so it never sits under two parents.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _additiveExpression_ = node;
    }

    public PRelationalExpressionTail getRelationalExpressionTail()
    {
        return _relationalExpressionTail_;
    }

    public void setRelationalExpressionTail(PRelationalExpressionTail node)
    {
        if(_relationalExpressionTail_ != null)
        {
            _relationalExpressionTail_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _relationalExpressionTail_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_additiveExpression_)
            + toString(_relationalExpressionTail_);
    }

    /**
     * Matches by identity and clears only the field, without touching the child's parent link.
     */
    void removeChild(Node child)
    {
        if(_additiveExpression_ == child)
        {
            _additiveExpression_ = null;
            return;
        }

        if(_relationalExpressionTail_ == child)
        {
            _relationalExpressionTail_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_additiveExpression_ == oldChild)
        {
            setAdditiveExpression((PAdditiveExpression) newChild);
            return;
        }

        if(_relationalExpressionTail_ == oldChild)
        {
            setRelationalExpressionTail((PRelationalExpressionTail) newChild);
            return;
        }

    }

    // Without a relational operator the value is the additive expression's own
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        EvaluationReturnedValue left = _additiveExpression_.evaluate(tree, introspectAgent);
        if(_relationalExpressionTail_ == null)
        {
            return left;
        }
        // The cast assumes the tail is an ARelationalExpressionTail. The left operand was already
        // evaluated above, before the right one, and the operator receives both values.
        ARelationalExpressionTail tail = (ARelationalExpressionTail) _relationalExpressionTail_;
        return tail.getRelationalOperator().evaluate(left, tail.getAdditiveExpression().evaluate(tree, introspectAgent));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // Each step appends to the element it is given and returns the element the next step
        // builds on; for a < b the nodes come out as a, then <, then b.
        constraint = _additiveExpression_.serialize(tree, doc, constraint);
        if(_relationalExpressionTail_ != null)
        {
            ARelationalExpressionTail tail = (ARelationalExpressionTail) _relationalExpressionTail_;
            constraint = tail.getRelationalOperator().serialize(tree, doc, constraint);
            constraint = tail.getAdditiveExpression().serialize(tree, doc, constraint);
        }
        return constraint;
    }
}
