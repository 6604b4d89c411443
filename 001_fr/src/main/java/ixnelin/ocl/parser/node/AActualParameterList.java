/*
 * Holds the argument list of a call in the syntax tree: a first expression plus a list of
 * comma-led tails, with the setters and the list cast keeping each child's parent pointer on this
 * node. The parser can hand over the tails as a right-nested X1/X2 chain, which one constructor
 * flattens into a plain list. Evaluation has two modes, chosen by whether a prefix collection is
 * passed: the arguments are evaluated once, or the first expression is run as a body once per
 * element. Serialization appends the first expression and then each tail to the same constraint
 * element, passing on the element each call returns.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.Vector;
import fr.dormedex.se.cell.ace.PIntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AActualParameterList extends PActualParameterList
{
    private PExpression _expression_;
    /**
     * Every element added to this typed list goes through ActualParameterListTail_Cast, so adding
     * a tail re-parents it to this node; an element that is not a PActualParameterListTail fails
     * with a ClassCastException.
     */
    private final LinkedList _actualParameterListTail_ = new TypedLinkedList(new ActualParameterListTail_Cast());

    public AActualParameterList()
    {
    }

    public AActualParameterList(
        PExpression _expression_,
        List _actualParameterListTail_)
    {
        // Going through the setter detaches the expression from any former parent before adopting
        // it.
        setExpression(_expression_);

        {
            // The list is new and empty here; addAll sends each element through the cast, so each
            // tail is moved under this node.
            this._actualParameterListTail_.clear();
            this._actualParameterListTail_.addAll(_actualParameterListTail_);
        }

    }

    public AActualParameterList(
        PExpression _expression_,
        XPActualParameterListTail _actualParameterListTail_)
    {
        setExpression(_expression_);

        if(_actualParameterListTail_ != null)
        {
            // Each X1 wraps one tail and points to the rest of the chain. Because every tail is
            // added at the front, the outermost wrapper's tail ends up last: X1(t3, X1(t2,
            // X2(t1))) yields [t1, t2, t3].
            while(_actualParameterListTail_ instanceof X1PActualParameterListTail)
            {
                this._actualParameterListTail_.addFirst(((X1PActualParameterListTail) _actualParameterListTail_).getPActualParameterListTail());
                _actualParameterListTail_ = ((X1PActualParameterListTail) _actualParameterListTail_).getXPActualParameterListTail();
            }
            // After the loop the node must be the X2 that ends the chain; any other non-null type
            // makes this cast throw.
            this._actualParameterListTail_.addFirst(((X2PActualParameterListTail) _actualParameterListTail_).getPActualParameterListTail());
        }

    }
    public Object clone()
    {
        return new AActualParameterList(
            (PExpression) cloneNode(_expression_),
            cloneList(_actualParameterListTail_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAActualParameterList(this);
    }

    public PExpression getExpression()
    {
        return _expression_;
    }

    /**
     * Unhooks the current expression, takes the new one away from its former parent through that
     * parent's removeChild, then adopts it; null just empties the slot.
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

    /**
     * Returns the live list, not a copy: anything added to it goes through the cast and is
     * re-parented here.
     */
    public LinkedList getActualParameterListTail()
    {
        return _actualParameterListTail_;
    }

    /**
     * Replaces the content in place, keeping the final list and its cast. Passing this node's own
     * list would clear it first and leave it empty.
     */
    public void setActualParameterListTail(List list)
    {
        _actualParameterListTail_.clear();
        _actualParameterListTail_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_expression_)
            + toString(_actualParameterListTail_);
    }

    /**
     * Called when a child moves to another parent; it only drops the reference here, and the
     * caller sets the child's new parent.
     */
    void removeChild(Node child)
    {
        if(_expression_ == child)
        {
            _expression_ = null;
            return;
        }

        if(_actualParameterListTail_.remove(child))
        {
            return;
        }

    }

    /**
     * A null newChild removes a matching tail from the list; for the expression it goes through
     * setExpression and empties the slot. The old tail's parent is reset to null in both branches.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(_expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        for(ListIterator i = _actualParameterListTail_.listIterator(); i.hasNext();)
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
     * Adopts each node put in the list, taking it first from any other parent.
     */
    private class ActualParameterListTail_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PActualParameterListTail node = (PActualParameterListTail) o;

            // The parent check skips removeChild when the node already sits under this list, so
            // re-adding it does not remove it from the list being filled.
            if((node.parent() != null) &&
                (node.parent() != AActualParameterList.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != AActualParameterList.this))
            {
                node.parent(AActualParameterList.this);
            }

            return node;
        }
    }

    // With prefixValue null the arguments are evaluated once: a single collection argument is handed
    // on as it is (union, intersection), others are gathered in a Vector (oclAsType(Primitive)).
    // Otherwise the argument is an iterator body, evaluated for each element of prefixValue with
    // that element as the iterator (declared in parameters, or implicit); the elements for which it
    // holds are returned, and kept in OperationEvaluation.expEvaluationResult for exists.
    // The introspection state of the prefix is restored afterwards.
    EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent,
            EvaluationReturnedValue prefixValue, EvaluationReturnedValue parameters)
    {
        // The introspection result and its type are static state shared with other nodes; they are
        // saved so each argument and each element starts from the prefix's state, and are put back
        // in finally even when evaluation throws.
        EvaluationReturnedValue savedResult = PIntrospectionAgent.getIntrospectionResult();
        String savedType = PIntrospectionAgent.getPrevIntroResultType();
        try
        {
            if(prefixValue == null)
            {
                EvaluationReturnedValue value = _expression_.evaluate(tree, introspectAgent);
                // A lone argument whose type starts with Vector is a collection and is returned
                // unchanged, e.g. the right side of union; anything else is wrapped even when
                // alone, so a single 3 becomes a Vector holding 3.
                if(_actualParameterListTail_.isEmpty() && value.returnedValueType.startsWith("Vector"))
                {
                    return value;
                }
                Vector values = new Vector();
                values.add(value.returnedValue);
                for(Iterator it = _actualParameterListTail_.iterator(); it.hasNext();)
                {
                    // Each later argument starts from the prefix's state again, since evaluating
                    // the previous one changed the shared introspection result.
                    PIntrospectionAgent.setIntrospectionResult(savedResult);
                    PIntrospectionAgent.setPrevIntroResultType(savedType);
                    values.add(((AActualParameterListTail) it.next()).getExpression().evaluate(tree, introspectAgent).returnedValue);
                }
                return new EvaluationReturnedValue("Vector", values);
            }
            // The prefix's declaration slot and the agent's iterator are overwritten for each
            // element below, so their old values are kept here for restoring.
            EvaluationReturnedValue savedDeclaration = prefixValue.getExpDeclaration();
            Object savedIterator = introspectAgent.getExpEvalIterator();
            // When parameters is given, index 0 of its Vector holds the declared iterator name.
            String variable = (parameters == null) ? null : (String) ((Vector) parameters.returnedValue).elementAt(0);
            Vector selected = new Vector();
            for(Iterator it = ((Vector) prefixValue.returnedValue).iterator(); it.hasNext();)
            {
                Object element = it.next();
                // Each element becomes the current introspection result, so names in the body
                // resolve against it.
                EvaluationReturnedValue current = EvaluationContext.element(element);
                PIntrospectionAgent.setIntrospectionResult(current);
                PIntrospectionAgent.setPrevIntroResultType(savedType);
                prefixValue.setExpDeclaration(parameters);
                introspectAgent.setExpEvalIterator(element);
                // The binding pushed here is popped in finally even when the body throws, so the
                // context stack stays balanced.
                EvaluationContext.push(variable, current, true);
                try
                {
                    // Only elements whose body evaluates to true are kept: over [1, 2, 3] with
                    // body x > 1, selected ends as [2, 3].
                    if(EvaluationContext.bool(_expression_.evaluate(tree, introspectAgent)))
                    {
                        selected.add(element);
                    }
                }
                finally
                {
                    EvaluationContext.pop();
                }
            }
            prefixValue.setExpDeclaration(savedDeclaration);
            introspectAgent.setExpEvalIterator(savedIterator);
            // The result keeps the prefix's type string and holds only the selected elements, in
            // their original order.
            EvaluationReturnedValue result = new EvaluationReturnedValue(prefixValue.returnedValueType, selected);
            // The static copy wraps the whole result in a value of type Vector and is overwritten
            // by each later call.
            OperationEvaluation.expEvaluationResult = new EvaluationReturnedValue("Vector", result);
            return result;
        }
        finally
        {
            PIntrospectionAgent.setIntrospectionResult(savedResult);
            PIntrospectionAgent.setPrevIntroResultType(savedType);
        }
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // Each child adds its nodes and returns the element to continue from, which is handed to
        // the next child in order.
        constraint = _expression_.serialize(tree, doc, constraint);
        for(Iterator it = _actualParameterListTail_.iterator(); it.hasNext();)
        {
            constraint = ((AActualParameterListTail) it.next()).serialize(tree, doc, constraint);
        }
        return constraint;
    }
}
