/*
 * Represents a unary operator applied to a postfix expression, as a tree node with two children
 * whose parent links the setters keep consistent. Evaluation runs the operand first, looks up the
 * operand's type in the OclTree, and passes both the value and the type to the operator.
 * Serialisation uses the same operator-then-operand order and threads the constraint element
 * through both calls.
 */
package ixnelin.ocl.parser.node;

import fr.dormedex.se.cell.ace.IntrospectionAgent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.Type;
import ixnelin.ocl.parser.analysis.Analysis;

public final class AUnaryUnaryExpression extends PUnaryExpression
{
    private PUnaryOperator _unaryOperator_;
    private PPostfixExpression _postfixExpression_;

    public AUnaryUnaryExpression()
    {
        // Constructor
    }

    public AUnaryUnaryExpression(
        @SuppressWarnings("hiding") PUnaryOperator _unaryOperator_,
        @SuppressWarnings("hiding") PPostfixExpression _postfixExpression_)
    {
        // Constructor
        setUnaryOperator( _unaryOperator_);

        setPostfixExpression( _postfixExpression_);

    }

    @Override
    public Object clone()
    {
        // Children go through cloneNode before the constructor's setters run, because passing the
        // originals would move them out of this node.
        return  new AUnaryUnaryExpression(
            (PUnaryOperator) cloneNode( _unaryOperator_),
            (PPostfixExpression) cloneNode( _postfixExpression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUnaryUnaryExpression(this);
    }

    public PUnaryOperator getUnaryOperator()
    {
        return  _unaryOperator_;
    }

    public void setUnaryOperator(PUnaryOperator node)
    {
        // Detach the old child first so it no longer points back to this node.
        if( _unaryOperator_ != null)
        {
            _unaryOperator_.parent(  null);
        }

        if( node != null)
        {
            // A node has one parent, so it is taken from its previous parent before being adopted
            // here.
            if( node.parent() != null)
            {
                node.parent().removeChild( node);
            }

            node.parent( this);
        }

         // A null argument is allowed and simply empties the slot.
         _unaryOperator_ = node;
    }

    public PPostfixExpression getPostfixExpression()
    {
        return  _postfixExpression_;
    }

    public void setPostfixExpression(PPostfixExpression node)
    {
        // Same detach-then-adopt order as setUnaryOperator.
        if( _postfixExpression_ != null)
        {
            _postfixExpression_.parent(  null);
        }

        if( node != null)
        {
            if( node.parent() != null)
            {
                node.parent().removeChild( node);
            }

            node.parent( this);
        }

         _postfixExpression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString( _unaryOperator_)
            + toString( _postfixExpression_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if( _unaryOperator_ == child)
        {
             _unaryOperator_ = null;
            return;
        }

        if( _postfixExpression_ == child)
        {
             _postfixExpression_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if( _unaryOperator_ == oldChild)
        {
            // Going through the setter keeps the parent links right, and the cast fails if
            // newChild is of the wrong kind.
            setUnaryOperator((PUnaryOperator) newChild);
            return;
        }

        if( _postfixExpression_ == oldChild)
        {
            setPostfixExpression((PPostfixExpression) newChild);
            return;
        }

    }

	
	// Evaluate the postfix expression and apply the unary operator to its result
	// Possible Output : EvaluationReturnedValue with Boolean or Integer or Double or String or Vector or Element or Attr type 
	@Override
	public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
	{
		// Postfix Evaluation
		EvaluationReturnedValue post= _postfixExpression_.evaluate(tree, introspectAgent);
		// Clause Evaluation
		Type typePost= tree.getNodeType(_postfixExpression_);
		
		// The operand's type comes from the tree, not from the value, and the operator decides the
		// result from both.
		return _unaryOperator_.evaluate(post, typePost);
	}

	// Serialize the clause in a XML format
	// Possible Output : Element XML Document
	@Override
	public Element serialize(OclTree tree, Document doc, Element constraint)
	{
		// The operand's type must already be recorded in the tree, since its toString is passed to
		// the operator.
		constraint= _unaryOperator_.serialize(tree, tree.getNodeType(_postfixExpression_).toString(), doc, constraint);
		constraint= _postfixExpression_.serialize(tree, doc, constraint);

		return constraint;
	}
}
