package ixnelin.ocl.lib;

/**
 * The operations of a Sequence (see OclCollection).
 */
public interface OclSequence extends OclCollection
{
}
