/*
 * Real-number literal node wrapping one TReal token. evaluate parses the token's text into a
 * value. serialize writes the literal's text with the type the tree reports for this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ARealLiteral extends PLiteral
{
    private TReal _real_;

    public ARealLiteral()
    {
    }

    public ARealLiteral(
        TReal _real_)
    {
        setReal(_real_);

    }
    public Object clone()
    {
        return new ARealLiteral(
            (TReal) cloneNode(_real_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealLiteral(this);
    }

    public TReal getReal()
    {
        return _real_;
    }

    /**
     * Releases the old token, pulls the new one from any previous parent, then claims it; null
     * clears the slot.
     */
    public void setReal(TReal node)
    {
        if(_real_ != null)
        {
            _real_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _real_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_real_);
    }

    void removeChild(Node child)
    {
        if(_real_ == child)
        {
            _real_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_real_ == oldChild)
        {
            setReal((TReal) newChild);
            return;
        }

    }

    // A real literal gives a "Double" value
    public EvaluationReturnedValue evaluate(OclTree tree)
    {
        // Double.valueOf parses the raw token text, so "2.5" becomes 2.5; text it cannot parse
        // throws NumberFormatException.
        return new EvaluationReturnedValue("Double", Double.valueOf(_real_.getText()));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // trim removes any whitespace around the node's text, and the type attribute is the
        // toString of whatever tree.getNodeType(this) returns.
        EvaluationContext.node(doc, constraint, toString().trim(), tree.getNodeType(this).toString());
        return constraint;
    }
}
