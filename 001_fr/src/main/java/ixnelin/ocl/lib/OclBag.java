package ixnelin.ocl.lib;

/**
 * The operations of a Bag (see OclCollection).
 */
public interface OclBag extends OclCollection
{
}
