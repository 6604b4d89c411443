/*
 * Holds a chain of additive operations: a first multiplicative operand plus a list of tails, each
 * an operator and another operand. Evaluation folds the tails left to right, combining the running
 * value with each operand through that tail's operator. Serialization emits the first operand and
 * then, per tail, the operator (typed with the type the tree gives this whole expression) and its
 * operand. Setters and the list cast keep each child's parent pointer on this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AAdditiveExpression extends PAdditiveExpression
{
    private PMultiplicativeExpression _multiplicativeExpression_;
    /**
     * Each added tail passes through AdditiveExpressionTail_Cast, which re-parents it here; a
     * non-PAdditiveExpressionTail element fails the cast.
     */
    private final LinkedList _additiveExpressionTail_ = new TypedLinkedList(new AdditiveExpressionTail_Cast());

    public AAdditiveExpression()
    {
    }

    public AAdditiveExpression(
        PMultiplicativeExpression _multiplicativeExpression_,
        List _additiveExpressionTail_)
    {
        setMultiplicativeExpression(_multiplicativeExpression_);

        {
            this._additiveExpressionTail_.clear();
            this._additiveExpressionTail_.addAll(_additiveExpressionTail_);
        }

    }

    public AAdditiveExpression(
        PMultiplicativeExpression _multiplicativeExpression_,
        XPAdditiveExpressionTail _additiveExpressionTail_)
    {
        setMultiplicativeExpression(_multiplicativeExpression_);

        if(_additiveExpressionTail_ != null)
        {
            // Tails are added at the front while walking the X1 wrappers, so X1(t3, X1(t2,
            // X2(t1))) yields [t1, t2, t3].
            while(_additiveExpressionTail_ instanceof X1PAdditiveExpressionTail)
            {
                this._additiveExpressionTail_.addFirst(((X1PAdditiveExpressionTail) _additiveExpressionTail_).getPAdditiveExpressionTail());
                _additiveExpressionTail_ = ((X1PAdditiveExpressionTail) _additiveExpressionTail_).getXPAdditiveExpressionTail();
            }
            // The chain must end in an X2; any other non-null node makes this cast throw.
            this._additiveExpressionTail_.addFirst(((X2PAdditiveExpressionTail) _additiveExpressionTail_).getPAdditiveExpressionTail());
        }

    }
    public Object clone()
    {
        return new AAdditiveExpression(
            (PMultiplicativeExpression) cloneNode(_multiplicativeExpression_),
            cloneList(_additiveExpressionTail_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAdditiveExpression(this);
    }

    public PMultiplicativeExpression getMultiplicativeExpression()
    {
        return _multiplicativeExpression_;
    }

    /**
     * Detaches the new operand from its former parent before adopting it; null empties the slot.
     */
    public void setMultiplicativeExpression(PMultiplicativeExpression node)
    {
        if(_multiplicativeExpression_ != null)
        {
            _multiplicativeExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _multiplicativeExpression_ = node;
    }

    /**
     * The live list is returned; anything added to it passes through the cast and is re-parented.
     */
    public LinkedList getAdditiveExpressionTail()
    {
        return _additiveExpressionTail_;
    }

    /**
     * Replaces the content in place, keeping the cast. Passing this node's own list would clear it
     * first and leave it empty.
     */
    public void setAdditiveExpressionTail(List list)
    {
        _additiveExpressionTail_.clear();
        _additiveExpressionTail_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_multiplicativeExpression_)
            + toString(_additiveExpressionTail_);
    }

    /**
     * Only drops the reference; the caller that moved the child sets its new parent.
     */
    void removeChild(Node child)
    {
        if(_multiplicativeExpression_ == child)
        {
            _multiplicativeExpression_ = null;
            return;
        }

        if(_additiveExpressionTail_.remove(child))
        {
            return;
        }

    }

    /**
     * A null newChild removes a matching tail from the list, and the old tail's parent is reset to
     * null.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_multiplicativeExpression_ == oldChild)
        {
            setMultiplicativeExpression((PMultiplicativeExpression) newChild);
            return;
        }

        for(ListIterator i = _additiveExpressionTail_.listIterator(); i.hasNext();)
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

    private class AdditiveExpressionTail_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PAdditiveExpressionTail node = (PAdditiveExpressionTail) o;

            // The parent check skips removeChild when the node already belongs here, so re-adding
            // it does not remove it from this list.
            if((node.parent() != null) &&
                (node.parent() != AAdditiveExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != AAdditiveExpression.this))
            {
                node.parent(AAdditiveExpression.this);
            }

            return node;
        }
    }

    // Two Integers give an Integer; any Real operand makes the operation a Double one
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // Folding runs left to right: 10 - 3 + 2 is computed as (10 - 3) + 2.
        EvaluationReturnedValue value = _multiplicativeExpression_.evaluate(tree, introspectAgent);
        for(Iterator it = _additiveExpressionTail_.iterator(); it.hasNext();)
        {
            AAdditiveExpressionTail tail = (AAdditiveExpressionTail) it.next();
            EvaluationReturnedValue right = tail.getMultiplicativeExpression().evaluate(tree, introspectAgent);
            // The int overload is used only while both sides are Integer; in 1 + 2.5 + 3 the
            // second step also takes the number path, because the running value is no longer an
            // Integer.
            if(value.returnedValue instanceof Integer && right.returnedValue instanceof Integer)
            {
                value = tail.getAddOperator().evaluate(((Integer) value.returnedValue).intValue(), ((Integer) right.returnedValue).intValue());
            }
            else
            {
                value = tail.getAddOperator().evaluate(EvaluationContext.number(value), EvaluationContext.number(right));
            }
        }
        // With no tails the first operand's value is returned as it is.
        return value;
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        constraint = _multiplicativeExpression_.serialize(tree, doc, constraint);
        for(Iterator it = _additiveExpressionTail_.iterator(); it.hasNext();)
        {
            AAdditiveExpressionTail tail = (AAdditiveExpressionTail) it.next();
            // Every operator node gets the type the tree gives this whole expression, not the type
            // of its own operands.
            constraint = tail.getAddOperator().serialize(tree, tree.getNodeType(this).toString(), doc, constraint);
            constraint = tail.getMultiplicativeExpression().serialize(tree, doc, constraint);
        }
        return constraint;
    }
}
