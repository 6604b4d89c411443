/*
 * Base for actual-parameter-list nodes. Subclasses evaluate their parameters against a prefix
 * value and serialise themselves into the constraint element.
 */
package ixnelin.ocl.parser.node;

import fr.dormedex.se.cell.ace.IntrospectionAgent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;

public abstract class PActualParameterList extends Node
{
	abstract EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent, 
			EvaluationReturnedValue prefixValue, EvaluationReturnedValue parameters);
	
    public abstract Element serialize(OclTree tree, Document doc, Element constraint);

}
