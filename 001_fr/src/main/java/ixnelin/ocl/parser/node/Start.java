/*
 * Root of a parsed constraint, holding the constraint and the end-of-file token. Its evaluate
 * method drives a whole check. It reads the context from the constraint and picks an introspection
 * agent by the descriptor's root element. It then evaluates each invariant body in turn, resetting
 * the agent and the shared evaluation state before each one. The result is the conjunction of all
 * the invariants.
 */
package ixnelin.ocl.parser.node;

import java.io.File;
import java.util.Iterator;
import fr.dormedex.se.cell.ace.FractalIntrospectionAgent;
import fr.dormedex.se.cell.ace.IntrospectionAgent;
import fr.dormedex.se.cell.ace.PIntrospectionAgent;
import fr.dormedex.se.cell.ace.PivotIntrospectionAgent;
import fr.dormedex.se.cell.ace.ihm.IhmPivot;
import ixnelin.ocl.OclTree;
import ixnelin.ocl.parser.analysis.*;

public final class Start extends Node
{
    private PConstraint _pConstraint_;
    private EOF _eof_;

    public Start()
    {
    }

    public Start(
        PConstraint _pConstraint_,
        EOF _eof_)
    {
        setPConstraint(_pConstraint_);
        setEOF(_eof_);
    }

    public Object clone()
    {
        return new Start(
            (PConstraint) cloneNode(_pConstraint_),
            (EOF) cloneNode(_eof_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseStart(this);
    }

    public PConstraint getPConstraint()
    {
        return _pConstraint_;
    }

    public void setPConstraint(PConstraint node)
    {
        if(_pConstraint_ != null)
        {
            _pConstraint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _pConstraint_ = node;
    }

    public EOF getEOF()
    {
        return _eof_;
    }

    public void setEOF(EOF node)
    {
        if(_eof_ != null)
        {
            _eof_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _eof_ = node;
    }

    void removeChild(Node child)
    {
        if(_pConstraint_ == child)
        {
            _pConstraint_ = null;
            return;
        }

        if(_eof_ == child)
        {
            _eof_ = null;
            return;
        }
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(_pConstraint_ == oldChild)
        {
            setPConstraint((PConstraint) newChild);
            return;
        }

        if(_eof_ == oldChild)
        {
            setEOF((EOF) newChild);
            return;
        }
    }

    public String toString()
    {
        return "" +
            toString(_pConstraint_) +
            toString(_eof_);
    }

    /**
     * Evaluates every invariant of the contract on the architectural descriptor, in the contract's
     * context ("context client : Primitive" checks the element named client, of type Primitive).
     * The contract is type-checked against its metamodel first (OclTypeException). A Fractal ADL
     * descriptor (root "definition" or "component") is introspected by the Fractal agent, any other
     * by the ArchMM (pivot) agent; both need PIntrospectionAgent.initElem2IntrospectHT() and
     * OperationEvaluation.init() to have run.
     * @return true if the descriptor satisfies every invariant
     */
    public boolean evaluate(OclTree tree, File descriptor)
    {
        // Called for the type check alone; its result is dropped.
        tree.getNodeType(this);
        // The casts assume the parser's shape for a constraint; any other node type here raises a
        // ClassCastException.
        AConstraint constraint = (AConstraint) _pConstraint_;
        AClassifierContext context = (AClassifierContext) ((AContextDeclaration) constraint.getContextDeclaration()).getClassifierContext();
        // Checked before the descriptor is read, so a contract without a named element fails
        // without touching the file.
        if(context.getClassifierHead() == null)
        {
            throw new RuntimeException("The context must name the architectural element to check, e.g. \"context client : Primitive\"");
        }
        IntrospectionAgent agent;
        if(EvaluationContext.isFractalAdl(descriptor))
        {
            agent = new FractalIntrospectionAgent();
        }
        else
        {
            agent = new PivotIntrospectionAgent();
        }
        // For "context client : Primitive" this passes "client" and "Primitive", the type path
        // with its trailing token space trimmed.
        agent.setConstraintContext(((AClassifierHead) context.getClassifierHead()).getName().getText(), context.getPathTypeName().toString().trim());
        IhmPivot.newInConstraints = false;
        // Starts true, so a constraint with no invariant bodies holds.
        boolean holds = true;
        for(Iterator it = constraint.getConstraintBody().iterator(); it.hasNext();)
        {
            // Each invariant starts from a clean introspection state
            agent.setModelFile(descriptor);
            // The static introspection result and type, the iterator and the variable list are all
            // cleared, so bindings from one invariant do not leak into the next.
            PIntrospectionAgent.setIntrospectionResult(null);
            PIntrospectionAgent.setPrevIntroResultType(null);
            // The throwaway value exists only to make this call.
            new EvaluationReturnedValue("Boolean", Boolean.TRUE).setExpDeclaration(null);
            agent.setExpEvalIterator(null);
            EvaluationContext.clear();
            // The invariant is evaluated before holds is tested, so every invariant runs even
            // after one has failed; bool throws if an invariant does not yield a Boolean.
            holds = EvaluationContext.bool(((AConstraintBody) it.next()).getExpression().evaluate(tree, agent)) && holds;
        }
        return holds;
    }
}
