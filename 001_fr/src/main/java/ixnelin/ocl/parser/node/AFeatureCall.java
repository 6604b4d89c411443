/*
 * Parse-tree node for a feature call written after "." or "->": a path name with optional
 * parameters. evaluate takes the value of the prefix and chooses between navigating the feature
 * through the introspection agent and running a named operation from OperationEvaluation.
 * Parameters are evaluated first, through the actual parameter list, using the declarator name
 * and, for the iterating operations, the prefix collection. serialize writes the name and a
 * parenthesised parameter part as nodes on a constraint element.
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

public final class AFeatureCall extends PFeatureCall
{
    private PPathName _pathName_;
    private PFeatureCallParameters _featureCallParameters_;

    public AFeatureCall()
    {
    }

    public AFeatureCall(
        PPathName _pathName_,
        PFeatureCallParameters _featureCallParameters_)
    {
        setPathName(_pathName_);

        setFeatureCallParameters(_featureCallParameters_);

    }
    public Object clone()
    {
        return new AFeatureCall(
            (PPathName) cloneNode(_pathName_),
            (PFeatureCallParameters) cloneNode(_featureCallParameters_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFeatureCall(this);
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

    // After "->" (and for oclIsTypeOf/oclAsType after ".") the feature is an operation of
    // OperationEvaluation; otherwise the agent navigates it from the prefix value
    public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent,
            EvaluationReturnedValue prefixValue, boolean arrow)
    {
        // The path text is trimmed before it is compared with the operation names.
        String name = _pathName_.toString().trim();
        boolean typeOperation = name.equals("oclIsTypeOf") || name.equals("oclAsType");
        if(!arrow && !typeOperation)
        {
            // The prefix value must be stored as the introspection result before navigate is
            // called, because the agent navigates from that stored result.
            PIntrospectionAgent.setIntrospectionResult(prefixValue);
            return EvaluationContext.navigate(introspectAgent, name);
        }
        // A single object before "->" is a collection of one element
        if(!typeOperation)
        {
            prefixValue = EvaluationContext.asCollection(prefixValue);
        }
        // params stays null when there are no parameters or they are not of the concrete kind, and
        // OperationEvaluation then receives null.
        EvaluationReturnedValue params = null;
        if(_featureCallParameters_ instanceof AConcreteFeatureCallParameters)
        {
            AConcreteFeatureCallParameters concrete = (AConcreteFeatureCallParameters) _featureCallParameters_;
            EvaluationReturnedValue declaration = null;
            // With a declarator such as "x | ...", its name is passed as a one-element Vector
            // typed "VectorString".
            if(concrete.getDeclarator() != null)
            {
                Vector names = new Vector();
                names.add(((ADeclarator) concrete.getDeclarator()).getName().getText());
                declaration = new EvaluationReturnedValue("VectorString", names);
            }
            // Only these four operations pass the prefix collection to the parameter list; for
            // example c->select(x | x > 0) passes c and ["x"], while c->includes(y) passes null.
            boolean iterating = name.equals("forAll") || name.equals("exists") || name.equals("select") || name.equals("reject");
            params = concrete.getActualParameterList().evaluate(tree, introspectAgent, iterating ? prefixValue : null, declaration);
        }
        EvaluationReturnedValue result = OperationEvaluation.evaluate(name, prefixValue, params);
        // A null result from OperationEvaluation becomes a RuntimeException that names the
        // operation.
        if(result == null)
        {
            throw new RuntimeException("The operation <" + name + "> gave no value");
        }
        return result;
    }

    public Element serialize(OclTree tree, Document doc, Element constraint)
    {
        // The name is written with the type the tree gives this node; "(", the optional "x |", the
        // parameters and ")" follow only when parameters exist.
        EvaluationContext.node(doc, constraint, _pathName_.toString().trim(), tree.getNodeType(this).toString());
        if(_featureCallParameters_ != null)
        {
            EvaluationContext.node(doc, constraint, "(", "");
            if(_featureCallParameters_ instanceof AConcreteFeatureCallParameters)
            {
                AConcreteFeatureCallParameters concrete = (AConcreteFeatureCallParameters) _featureCallParameters_;
                if(concrete.getDeclarator() != null)
                {
                    EvaluationContext.node(doc, constraint, ((ADeclarator) concrete.getDeclarator()).getName().getText(), "");
                    EvaluationContext.node(doc, constraint, "|", "");
                }
                constraint = concrete.getActualParameterList().serialize(tree, doc, constraint);
            }
            EvaluationContext.node(doc, constraint, ")", "");
        }
        return constraint;
    }
}
