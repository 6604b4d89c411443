/*
 * An enumeration literal written as a number sign followed by a name. The node keeps both tokens,
 * evaluates to the name alone as a String, and serializes back with the "#" prefix and the type
 * the tree gives this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AEnumLiteral extends PLiteral
{
    private TNumberSign _numberSign_;
    private TName _name_;

    public AEnumLiteral()
    {
    }

    public AEnumLiteral(
        TNumberSign _numberSign_,
        TName _name_)
    {
        // Each setter takes its token away from any former parent before adopting it.
        setNumberSign(_numberSign_);

        setName(_name_);

    }
    public Object clone()
    {
        return new AEnumLiteral(
            (TNumberSign) cloneNode(_numberSign_),
            (TName) cloneNode(_name_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumLiteral(this);
    }

    public TNumberSign getNumberSign()
    {
        return _numberSign_;
    }

    public void setNumberSign(TNumberSign node)
    {
        if(_numberSign_ != null)
        {
            _numberSign_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _numberSign_ = node;
    }

    public TName getName()
    {
        return _name_;
    }

    public void setName(TName node)
    {
        if(_name_ != null)
        {
            _name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _name_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_numberSign_)
            + toString(_name_);
    }

    /**
     * Only drops the reference; the caller that moved the child sets its new parent.
     */
    void removeChild(Node child)
    {
        if(_numberSign_ == child)
        {
            _numberSign_ = null;
            return;
        }

        if(_name_ == child)
        {
            _name_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_numberSign_ == oldChild)
        {
            setNumberSign((TNumberSign) newChild);
            return;
        }

        if(_name_ == oldChild)
        {
            setName((TName) newChild);
            return;
        }

    }

    // The agents report enumeration values (kinds, roles) as strings: #required gives required
    public EvaluationReturnedValue evaluate(OclTree tree)
    {
        // Only the name token is read; the number sign token plays no part in the value.
        return new EvaluationReturnedValue("String", _name_.getText());
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The "#" comes from a constant, not from the sign token's text, so the output is "#" plus
        // the name whatever sign token the node holds.
        EvaluationContext.node(doc, constraint, "#" + _name_.getText(), tree.getNodeType(this).toString());
        return constraint;
    }
}
