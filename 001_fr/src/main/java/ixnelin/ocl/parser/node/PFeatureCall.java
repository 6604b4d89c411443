package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import ixnelin.ocl.OclTree;
import fr.dormedex.se.cell.ace.IntrospectionAgent;

public abstract class PFeatureCall extends Node
{

    // Applies the feature to the value of the expression before the "." (arrow false) or the "->" (arrow true)
    public abstract EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent,
            EvaluationReturnedValue prefixValue, boolean arrow);

    public abstract Element serialize(OclTree tree, Document doc, Element constraint);
}
