/*
 * Wraps a string literal token: evaluation strips the surrounding quote characters and yields a
 * String value, while serialization writes the token text, quotes kept, as one node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AStringLiteral extends PLiteral
{
    private TStringLit _stringLit_;

    public AStringLiteral()
    {
    }

    public AStringLiteral(
        TStringLit _stringLit_)
    {
        setStringLit(_stringLit_);

    }
    public Object clone()
    {
        return new AStringLiteral(
            (TStringLit) cloneNode(_stringLit_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringLiteral(this);
    }

    public TStringLit getStringLit()
    {
        return _stringLit_;
    }

    public void setStringLit(TStringLit node)
    {
        if(_stringLit_ != null)
        {
            _stringLit_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _stringLit_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_stringLit_);
    }

    void removeChild(Node child)
    {
        if(_stringLit_ == child)
        {
            _stringLit_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_stringLit_ == oldChild)
        {
            setStringLit((TStringLit) newChild);
            return;
        }

    }

    // The quotes are not part of the value: 'abc' gives abc
    public EvaluationReturnedValue evaluate(OclTree tree)
    {
        String text = _stringLit_.getText();
        // Assumes the text starts and ends with a quote; the empty literal '' gives the empty
        // string, and text shorter than two characters would throw.
        return new EvaluationReturnedValue("String", text.substring(1, text.length() - 1));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // toString adds a trailing space after the token, hence trim; the type attribute comes
        // from the tree's type for this node, and the same constraint element is returned.
        EvaluationContext.node(doc, constraint, toString().trim(), tree.getNodeType(this).toString());
        return constraint;
    }
}
