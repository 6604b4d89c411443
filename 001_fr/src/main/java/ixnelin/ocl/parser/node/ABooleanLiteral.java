/*
 * A true or false literal in the tree: it evaluates its token's text to a Boolean value and
 * serializes as the trimmed text, typed with what the tree gives this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class ABooleanLiteral extends PLiteral
{
    private TBool _bool_;

    public ABooleanLiteral()
    {
    }

    public ABooleanLiteral(
        TBool _bool_)
    {
        setBool(_bool_);

    }
    public Object clone()
    {
        return new ABooleanLiteral(
            (TBool) cloneNode(_bool_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABooleanLiteral(this);
    }

    public TBool getBool()
    {
        return _bool_;
    }

    /**
     * Takes the token away from its former parent before adopting it; null empties the slot.
     */
    public void setBool(TBool node)
    {
        if(_bool_ != null)
        {
            _bool_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _bool_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_bool_);
    }

    void removeChild(Node child)
    {
        if(_bool_ == child)
        {
            _bool_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_bool_ == oldChild)
        {
            setBool((TBool) newChild);
            return;
        }

    }

    // true or false
    public EvaluationReturnedValue evaluate(OclTree tree)
    {
        // Boolean.valueOf ignores case and returns false for any text other than "true", so "True"
        // gives true and any other text gives false.
        return new EvaluationReturnedValue("Boolean", Boolean.valueOf(_bool_.getText()));
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The node's text is trimmed so surrounding whitespace does not reach the serialized
        // value.
        EvaluationContext.node(doc, constraint, toString().trim(), tree.getNodeType(this).toString());
        return constraint;
    }
}
