package ixnelin.ocl.lib;

/**
 * The operations of a Set (see OclCollection).
 */
public interface OclSet extends OclCollection
{
}
