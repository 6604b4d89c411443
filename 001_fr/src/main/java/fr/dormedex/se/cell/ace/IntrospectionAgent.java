package fr.dormedex.se.cell.ace;

import java.io.File;

import ixnelin.ocl.parser.node.EvaluationReturnedValue;

/**
 *		This interface defines the methods by a concrete subclass design model introspection agent.</br>
 *		A design model introspection agent should provide the same set of services as an Object Constraint Language interpreter.
 *		It must be able to return the Object Constraint Language proceed value of an ArchMM node by evaluating a constraint
 *		on that node.</br>
 *		It can be seen as an interpreter of the Object Constraint Language.
 */
public interface IntrospectionAgent
{
    /**
     *		This method returns the expression evaluation iterator. The iterator is retrieved so that it can be used by another
     *		introspection agent in order to continue the evaluation of an expression.
     */
    public Object getExpEvalIterator();

    /**
     *		This method sets the expression evaluation iterator. The expression evaluation iterator must not be used if it is
     *		null.
     *		@param expEvalIterator	the new expression evaluation iterator.
     */
    public void setExpEvalIterator(Object expEvalIterator);

    /**
     *		This method sets the context of the constraint's invariant to be introspected. The context is composed of the identifier
     *		of the context instance and its ArchMM kind (i.e. BricksetInterface, Component, Connection, Connector, Ensemble, Interface, Port and Role).</br>
     *		First, it parses the OCL all_OCL.lst file. Then it looks for all available constraints</br>
     *		It puts all available constraints into an hashtable associated to the "context kind" key (i.e. BricksetInterface, Component, Connection, Connector, Ensemble, Interface, Port and Role)</br>
     *		Constraints are represented as an invariant name and an invariant list of keywords. e.g. {validPort@@valid|connection}</br>
     *		Each invariant name is preceded by "@@" and each keyword is preceded by "|".
     *		@param contextKind	the "context kind"
     *		@param invariantName	the invariant name of the constraint
     */
    public void setConstraintContext(String contextKind, String invariantName);

    /**
     *		This method sets the id of the element to introspect.
     */
    public void setElementToIntrospect(String elem2Introspect);

    /**
     *		This method initialises the name of the xml file which contains the introspected model.
     */
    public void setModelFile(File modelFile);

    /**
     *		This method processes the constraint given through setConstraintContext(String contextKind, String invariantName).
     */
    public EvaluationReturnedValue parse();
}
