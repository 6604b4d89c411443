/*
 * Parse-tree node for a primary expression that is an if-then-else. It holds one if-expression
 * child, kept with its parent link set. evaluate picks a branch from the Boolean value of the
 * condition. serialize writes the keywords and all three parts in source order as nodes on a
 * constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AIfPrimaryExpression extends PPrimaryExpression
{
    private PIfExpression _ifExpression_;

    public AIfPrimaryExpression()
    {
    }

    public AIfPrimaryExpression(
        PIfExpression _ifExpression_)
    {
        setIfExpression(_ifExpression_);

    }
    public Object clone()
    {
        return new AIfPrimaryExpression(
            (PIfExpression) cloneNode(_ifExpression_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIfPrimaryExpression(this);
    }

    public PIfExpression getIfExpression()
    {
        return _ifExpression_;
    }

    /**
     * The old child loses its parent, and the new one is taken from any earlier parent before
     * being adopted.
     */
    public void setIfExpression(PIfExpression node)
    {
        if(_ifExpression_ != null)
        {
            _ifExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _ifExpression_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_ifExpression_);
    }

    void removeChild(Node child)
    {
        if(_ifExpression_ == child)
        {
            _ifExpression_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_ifExpression_ == oldChild)
        {
            setIfExpression((PIfExpression) newChild);
            return;
        }

    }

    // Only the branch that the condition chooses is evaluated
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // The child must be an AIfExpression or the cast throws.
        AIfExpression ifExpression = (AIfExpression) _ifExpression_;
        // The condition's value is read as a boolean through EvaluationContext.bool; for example a
        // true condition evaluates only the then branch.
        if(EvaluationContext.bool(ifExpression.getCondition().evaluate(tree, introspectAgent)))
        {
            return ifExpression.getThenBranch().evaluate(tree, introspectAgent);
        }
        return ifExpression.getElseBranch().evaluate(tree, introspectAgent);
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        AIfExpression ifExpression = (AIfExpression) _ifExpression_;
        // Unlike evaluate, serialize writes all three parts, each keyword as a node with an empty
        // type, and threads the returned element from part to part.
        EvaluationContext.node(doc, constraint, "if", "");
        constraint = ifExpression.getCondition().serialize(tree, doc, constraint);
        EvaluationContext.node(doc, constraint, "then", "");
        constraint = ifExpression.getThenBranch().serialize(tree, doc, constraint);
        EvaluationContext.node(doc, constraint, "else", "");
        constraint = ifExpression.getElseBranch().serialize(tree, doc, constraint);
        EvaluationContext.node(doc, constraint, "endif", "");
        return constraint;
    }
}
