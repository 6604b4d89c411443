package ixnelin.ocl.lib;

/**
 * The operations that a contract can apply to a collection after "->" (evaluated by
 * ixnelin.ocl.parser.node.OperationEvaluation). The editor's completion lists their names.
 */
public interface OclCollection
{
	int size();

	OclCollection asSet();

	OclCollection asBag();

	OclCollection asSequence();

	OclCollection union(OclCollection collection);

	OclCollection intersection(OclCollection collection);

	boolean forAll(Object body);

	boolean exists(Object body);

	OclCollection select(Object body);

	OclCollection reject(Object body);
}
