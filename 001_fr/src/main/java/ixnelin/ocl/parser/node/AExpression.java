/*
 * Parse-tree node for an expression that starts with let declarations and ends with a logical
 * expression. Both children are kept with their parent links set: the let list through
 * LetExpression_Cast and the logical expression through its setter. evaluate pushes each let value
 * onto EvaluationContext, evaluates the logical expression, and then pops as many entries as it
 * pushed. serialize writes the same parts in source order as nodes on a constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

/**
 * Expression node: the let variables it declares, then the logical expression they hold for.
 */
public final class AExpression extends PExpression
{
    /**
     * Every element added to this list passes through LetExpression_Cast, which sets this node as
     * the element's parent.
     */
    private final LinkedList _letExpression_ = new TypedLinkedList(new LetExpression_Cast());
    private PLogicalExpression _logicalExpression_;

    public AExpression()
    {
    }

    /**
     * The given list is copied into the typed list, so each let node is re-parented to this
     * expression.
     */
    public AExpression(
        List _letExpression_,
        PLogicalExpression _logicalExpression_)
    {
        {
            this._letExpression_.clear();
            this._letExpression_.addAll(_letExpression_);
        }

        setLogicalExpression(_logicalExpression_);

    }

    /**
     * The parser's chain nests X1 links and ends in an X2 link, and each element is added at the
     * front; for example X1(c, X1(b, X2(a))) gives the list [a, b, c].
     */
    public AExpression(
        XPLetExpression _letExpression_,
        PLogicalExpression _logicalExpression_)
    {
        if(_letExpression_ != null)
        {
            while(_letExpression_ instanceof X1PLetExpression)
            {
                this._letExpression_.addFirst(((X1PLetExpression) _letExpression_).getPLetExpression());
                _letExpression_ = ((X1PLetExpression) _letExpression_).getXPLetExpression();
            }
            this._letExpression_.addFirst(((X2PLetExpression) _letExpression_).getPLetExpression());
        }

        setLogicalExpression(_logicalExpression_);

    }
    public Object clone()
    {
        return new AExpression(
            cloneList(_letExpression_),
            (PLogicalExpression) cloneNode(_logicalExpression_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExpression(this);
    }

    /**
     * The live list is returned, so additions made through it still go through the cast and
     * re-parenting.
     */
    public LinkedList getLetExpression()
    {
        return _letExpression_;
    }

    public void setLetExpression(List list)
    {
        _letExpression_.clear();
        _letExpression_.addAll(list);
    }

    public PLogicalExpression getLogicalExpression()
    {
        return _logicalExpression_;
    }

    public void setLogicalExpression(PLogicalExpression node)
    {
        if(_logicalExpression_ != null)
        {
            _logicalExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _logicalExpression_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_letExpression_)
            + toString(_logicalExpression_);
    }

    void removeChild(Node child)
    {
        // A child found in the let list is removed there, and the logical expression is not
        // checked.
        if(_letExpression_.remove(child))
        {
            return;
        }

        if(_logicalExpression_ == child)
        {
            _logicalExpression_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // A null newChild removes the matching let entry, and a non-null one takes its position;
        // in both cases the old node loses its parent.
        for(ListIterator i = _letExpression_.listIterator(); i.hasNext();)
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

        if(_logicalExpression_ == oldChild)
        {
            setLogicalExpression((PLogicalExpression) newChild);
            return;
        }

    }

    /**
     * A node owned by another parent is first removed from it and then attached here, and a node
     * already owned by this expression is left as it is.
     */
    private class LetExpression_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PLetExpression node = (PLetExpression) o;

            if((node.parent() != null) &&
                (node.parent() != AExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != AExpression.this))
            {
                node.parent(AExpression.this);
            }

            return node;
        }
    }

    // Each let variable holds its value for the rest of the expression
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // The lets are evaluated and pushed in order, so a later let's expression is evaluated
        // after the earlier variables are already pushed; each element must be an ALetExpression
        // or the cast throws.
        for(Iterator it = _letExpression_.iterator(); it.hasNext();)
        {
            ALetExpression let = (ALetExpression) it.next();
            EvaluationReturnedValue value = let.getExpression().evaluate(tree, introspectAgent);
            EvaluationContext.push(let.getName().getText(), value, false);
        }
        // The finally block pops once for each let, for example twice for two lets, even when the
        // logical expression throws.
        try
        {
            return _logicalExpression_.evaluate(tree, introspectAgent);
        }
        finally
        {
            for(int i = 0; i < _letExpression_.size(); i++)
            {
                EvaluationContext.pop();
            }
        }
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // Each let becomes "let", its name with the type the tree gives its expression, the
        // expression, and then "in"; constraint is reassigned because serialize returns the
        // element to continue on.
        for(Iterator it = _letExpression_.iterator(); it.hasNext();)
        {
            ALetExpression let = (ALetExpression) it.next();
            EvaluationContext.node(doc, constraint, "let", "");
            EvaluationContext.node(doc, constraint, let.getName().getText(), tree.getNodeType(let.getExpression()).toString());
            constraint = let.getExpression().serialize(tree, doc, constraint);
            EvaluationContext.node(doc, constraint, "in", "");
        }
        return _logicalExpression_.serialize(tree, doc, constraint);
    }
}
