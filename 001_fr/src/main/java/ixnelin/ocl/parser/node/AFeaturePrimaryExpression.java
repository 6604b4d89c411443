/*
 * Parse-tree node for a primary expression made of a path name with optional call parameters. It
 * keeps both children's parent links in step through its setters, removeChild and replaceChild.
 * evaluate turns the path into a value, either the type name as text or the value of a name
 * resolved through EvaluationContext. serialize writes only the trimmed path text as a single
 * node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import java.util.*;
import ixnelin.ocl.parser.analysis.*;

public final class AFeaturePrimaryExpression extends PPrimaryExpression
{
    private PPathName _pathName_;
    private PFeatureCallParameters _featureCallParameters_;

    public AFeaturePrimaryExpression()
    {
    }

    public AFeaturePrimaryExpression(
        PPathName _pathName_,
        PFeatureCallParameters _featureCallParameters_)
    {
        setPathName(_pathName_);

        setFeatureCallParameters(_featureCallParameters_);

    }
    public Object clone()
    {
        return new AFeaturePrimaryExpression(
            (PPathName) cloneNode(_pathName_),
            (PFeatureCallParameters) cloneNode(_featureCallParameters_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFeaturePrimaryExpression(this);
    }

    public PPathName getPathName()
    {
        return _pathName_;
    }

    /**
     * This setter and setFeatureCallParameters detach the old child and take the new one from any
     * earlier parent before adopting it.
     */
    public void setPathName(PPathName node)
    {
        if(_pathName_ != null)
        {
            _pathName_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _pathName_ = node;
    }

    public PFeatureCallParameters getFeatureCallParameters()
    {
        return _featureCallParameters_;
    }

    public void setFeatureCallParameters(PFeatureCallParameters node)
    {
        if(_featureCallParameters_ != null)
        {
            _featureCallParameters_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _featureCallParameters_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_pathName_)
            + toString(_featureCallParameters_);
    }

    void removeChild(Node child)
    {
        if(_pathName_ == child)
        {
            _pathName_ = null;
            return;
        }

        if(_featureCallParameters_ == child)
        {
            _featureCallParameters_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_pathName_ == oldChild)
        {
            setPathName((PPathName) newChild);
            return;
        }

        if(_featureCallParameters_ == oldChild)
        {
            setFeatureCallParameters((PFeatureCallParameters) newChild);
            return;
        }

    }

    // A type name stands for itself, e.g. the argument of oclIsTypeOf(RequiredI); a name is a
    // variable, self, or a feature of the implicit iterator or of self, navigated by the agent
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
    {
        // A type name is not looked up; its trimmed text is returned as a "String" value.
        if(_pathName_ instanceof ATypeNamePathName)
        {
            return new EvaluationReturnedValue("String", _pathName_.toString().trim());
        }
        // Any other path must be an ANamePathName or the cast throws; the feature call parameters
        // are not used when evaluating.
        return EvaluationContext.name(((ANamePathName) _pathName_).getName().getText(), introspectAgent);
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // Only the path text with this node's type is written; the parameters are not serialized
        // here.
        EvaluationContext.node(doc, constraint, _pathName_.toString().trim(), tree.getNodeType(this).toString());
        return constraint;
    }
}
