/*
 * Parse-tree node for a chain of relational expressions joined by logical operators. It holds the
 * first relational expression plus a list of tails, each tail being an operator and the next
 * operand, and keeps every child's parent link set. evaluate folds the tails over the first value
 * from left to right, with each operator receiving two values that are already computed. serialize
 * writes the same sequence as nodes on a constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ALogicalExpression extends PLogicalExpression
{
    private PRelationalExpression _relationalExpression_;
    /**
     * Every tail added to this list passes through LogicalExpressionTail_Cast, which sets this
     * node as the tail's parent.
     */
    private final LinkedList _logicalExpressionTail_ = new TypedLinkedList(new LogicalExpressionTail_Cast());

    public ALogicalExpression()
    {
    }

    /**
     * The given tail list is copied into the typed list, so each tail is re-parented to this node.
     */
    public ALogicalExpression(
        PRelationalExpression _relationalExpression_,
        List _logicalExpressionTail_)
    {
        setRelationalExpression(_relationalExpression_);

        {
            this._logicalExpressionTail_.clear();
            this._logicalExpressionTail_.addAll(_logicalExpressionTail_);
        }

    }

    public ALogicalExpression(
        PRelationalExpression _relationalExpression_,
        XPLogicalExpressionTail _logicalExpressionTail_)
    {
        setRelationalExpression(_relationalExpression_);

        if(_logicalExpressionTail_ != null)
        {
            // The chain is walked through its X1 links to the closing X2 link, adding each tail at
            // the front; for example X1(t3, X1(t2, X2(t1))) gives [t1, t2, t3].
            while(_logicalExpressionTail_ instanceof X1PLogicalExpressionTail)
            {
                this._logicalExpressionTail_.addFirst(((X1PLogicalExpressionTail) _logicalExpressionTail_).getPLogicalExpressionTail());
                _logicalExpressionTail_ = ((X1PLogicalExpressionTail) _logicalExpressionTail_).getXPLogicalExpressionTail();
            }
            this._logicalExpressionTail_.addFirst(((X2PLogicalExpressionTail) _logicalExpressionTail_).getPLogicalExpressionTail());
        }

    }
    public Object clone()
    {
        return new ALogicalExpression(
            (PRelationalExpression) cloneNode(_relationalExpression_),
            cloneList(_logicalExpressionTail_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALogicalExpression(this);
    }

    public PRelationalExpression getRelationalExpression()
    {
        return _relationalExpression_;
    }

    public void setRelationalExpression(PRelationalExpression node)
    {
        if(_relationalExpression_ != null)
        {
            _relationalExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _relationalExpression_ = node;
    }

    /**
     * The live list is returned, so additions made through it are still cast and re-parented.
     */
    public LinkedList getLogicalExpressionTail()
    {
        return _logicalExpressionTail_;
    }

    public void setLogicalExpressionTail(List list)
    {
        _logicalExpressionTail_.clear();
        _logicalExpressionTail_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_relationalExpression_)
            + toString(_logicalExpressionTail_);
    }

    void removeChild(Node child)
    {
        // The head is checked before the tails; a node found in the tail list is removed there.
        if(_relationalExpression_ == child)
        {
            _relationalExpression_ = null;
            return;
        }

        if(_logicalExpressionTail_.remove(child))
        {
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_relationalExpression_ == oldChild)
        {
            setRelationalExpression((PRelationalExpression) newChild);
            return;
        }

        // A null newChild removes the matching tail, and a non-null one takes its position; in
        // both cases the old node loses its parent.
        for(ListIterator i = _logicalExpressionTail_.listIterator(); i.hasNext();)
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
     * A tail owned by another parent is first removed from it and then attached here, and one
     * already owned here is left as it is.
     */
    private class LogicalExpressionTail_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PLogicalExpressionTail node = (PLogicalExpressionTail) o;

            if((node.parent() != null) &&
                (node.parent() != ALogicalExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != ALogicalExpression.this))
            {
                node.parent(ALogicalExpression.this);
            }

            return node;
        }
    }

    // The operators apply from left to right, e.g. a and b or c is (a and b) or c
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // Every operand is evaluated before its operator runs, so no operator can skip its right
        // side.
        EvaluationReturnedValue value = _relationalExpression_.evaluate(tree, introspectAgent);
        for(Iterator it = _logicalExpressionTail_.iterator(); it.hasNext();)
        {
            ALogicalExpressionTail tail = (ALogicalExpressionTail) it.next();
            // Trace for "a and b or c": value starts as a, the first tail gives (a and b), and the
            // second gives (a and b) or c; each tail must be an ALogicalExpressionTail.
            value = tail.getLogicalOperator().evaluate(value, tail.getRelationalExpression().evaluate(tree, introspectAgent));
        }
        return value;
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The head, then each operator and operand, are written in order, with the returned
        // element passed on to the next step.
        constraint = _relationalExpression_.serialize(tree, doc, constraint);
        for(Iterator it = _logicalExpressionTail_.iterator(); it.hasNext();)
        {
            ALogicalExpressionTail tail = (ALogicalExpressionTail) it.next();
            constraint = tail.getLogicalOperator().serialize(tree, doc, constraint);
            constraint = tail.getRelationalExpression().serialize(tree, doc, constraint);
        }
        return constraint;
    }
}
