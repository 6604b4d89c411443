/*
 * Evaluates and serializes a chain of unary expressions joined by multiplicative operators, such
 * as a * b * c. The first operand has its own slot, and each later operator-and-operand pair is a
 * tail kept in an ordered list. evaluate folds the tails left to right into one running value, and
 * serialize writes operand, operator, operand in that same order. The setters and the tail list's
 * cast keep every child's parent link pointing at this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AMultiplicativeExpression extends PMultiplicativeExpression
{
    /**
     * First operand; the fold over the tails starts from its value.
     */
    private PUnaryExpression _unaryExpression_;
    /**
     * Ordered tails, each with one multiply operator and its right operand; the cast given here
     * makes each added tail a child of this node.
     */
    private final LinkedList _multiplicativeExpressionTail_ = new TypedLinkedList(new MultiplicativeExpressionTail_Cast());

    public AMultiplicativeExpression()
    {
    }

    public AMultiplicativeExpression(
        PUnaryExpression _unaryExpression_,
        List _multiplicativeExpressionTail_)
    {
        setUnaryExpression(_unaryExpression_);

        {
            this._multiplicativeExpressionTail_.clear();
            this._multiplicativeExpressionTail_.addAll(_multiplicativeExpressionTail_);
        }

    }

    /**
     * Builds the list from the parser's nested tail chain. Each X1 link holds one tail plus the
     * rest of the chain, and the innermost link is an X2 holding a single tail. Because every tail
     * is added at the front, X1(c, X1(b, X2(a))) yields the list [a, b, c].
     */
    public AMultiplicativeExpression(
        PUnaryExpression _unaryExpression_,
        XPMultiplicativeExpressionTail _multiplicativeExpressionTail_)
    {
        setUnaryExpression(_unaryExpression_);

        if(_multiplicativeExpressionTail_ != null)
        {
            while(_multiplicativeExpressionTail_ instanceof X1PMultiplicativeExpressionTail)
            {
                this._multiplicativeExpressionTail_.addFirst(((X1PMultiplicativeExpressionTail) _multiplicativeExpressionTail_).getPMultiplicativeExpressionTail());
                _multiplicativeExpressionTail_ = ((X1PMultiplicativeExpressionTail) _multiplicativeExpressionTail_).getXPMultiplicativeExpressionTail();
            }
            this._multiplicativeExpressionTail_.addFirst(((X2PMultiplicativeExpressionTail) _multiplicativeExpressionTail_).getPMultiplicativeExpressionTail());
        }

    }
    /**
     * Deep copy: the operand and every tail are cloned, so the copy shares no nodes with this
     * tree.
     */
    public Object clone()
    {
        return new AMultiplicativeExpression(
            (PUnaryExpression) cloneNode(_unaryExpression_),
            cloneList(_multiplicativeExpressionTail_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMultiplicativeExpression(this);
    }

    public PUnaryExpression getUnaryExpression()
    {
        return _unaryExpression_;
    }

    public void setUnaryExpression(PUnaryExpression node)
    {
        if(_unaryExpression_ != null)
        {
            _unaryExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _unaryExpression_ = node;
    }

    /**
     * Returns the live list, so edits made through it change this node directly.
     */
    public LinkedList getMultiplicativeExpressionTail()
    {
        return _multiplicativeExpressionTail_;
    }

    /**
     * Clears first and then copies, so passing this node's own list leaves it empty.
     */
    public void setMultiplicativeExpressionTail(List list)
    {
        _multiplicativeExpressionTail_.clear();
        _multiplicativeExpressionTail_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_unaryExpression_)
            + toString(_multiplicativeExpressionTail_);
    }

    void removeChild(Node child)
    {
        if(_unaryExpression_ == child)
        {
            _unaryExpression_ = null;
            return;
        }

        if(_multiplicativeExpressionTail_.remove(child))
        {
            return;
        }

    }

    /**
     * Children are matched by identity. A null replacement removes the matching tail instead of
     * storing null; in both cases the old tail's parent is cleared.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_unaryExpression_ == oldChild)
        {
            setUnaryExpression((PUnaryExpression) newChild);
            return;
        }

        for(ListIterator i = _multiplicativeExpressionTail_.listIterator(); i.hasNext();)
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
     * Detaches a tail from any other parent and makes this expression its parent, returning the
     * same node; a tail already owned here is left unchanged.
     */
    private class MultiplicativeExpressionTail_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PMultiplicativeExpressionTail node = (PMultiplicativeExpressionTail) o;

            if((node.parent() != null) &&
                (node.parent() != AMultiplicativeExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != AMultiplicativeExpression.this))
            {
                node.parent(AMultiplicativeExpression.this);
            }

            return node;
        }
    }

    // Two Integers go to the operator's int form (where "/" still gives a Double), others to its double form
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // Left-to-right fold: for 2 * 3 * 0.5 the value becomes Integer 6 after the first tail and
        // Double 3.0 once the Double operand arrives.
        EvaluationReturnedValue value = _unaryExpression_.evaluate(tree, introspectAgent);
        for(Iterator it = _multiplicativeExpressionTail_.iterator(); it.hasNext();)
        {
            AMultiplicativeExpressionTail tail = (AMultiplicativeExpressionTail) it.next();
            EvaluationReturnedValue right = tail.getUnaryExpression().evaluate(tree, introspectAgent);
            if(value.returnedValue instanceof Integer && right.returnedValue instanceof Integer)
            {
                value = tail.getMultiplyOperator().evaluate(((Integer) value.returnedValue).intValue(), ((Integer) right.returnedValue).intValue());
            }
            else
            {
                value = tail.getMultiplyOperator().evaluate(EvaluationContext.number(value), EvaluationContext.number(right));
            }
        }
        return value;
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // Each serialize call returns the element to continue on, and that element is passed to
        // the next call in the chain.
        constraint = _unaryExpression_.serialize(tree, doc, constraint);
        for(Iterator it = _multiplicativeExpressionTail_.iterator(); it.hasNext();)
        {
            AMultiplicativeExpressionTail tail = (AMultiplicativeExpressionTail) it.next();
            // Every operator is written with the type tree.getNodeType(this) gives for the whole
            // expression, so all operators in one chain share a single type attribute.
            constraint = tail.getMultiplyOperator().serialize(tree, tree.getNodeType(this).toString(), doc, constraint);
            constraint = tail.getUnaryExpression().serialize(tree, doc, constraint);
        }
        return constraint;
    }
}
