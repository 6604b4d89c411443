package ixnelin.ocl.check.types;

/**
 * A type of the contract language: a basic type, a collection or a class of the metamodel.
 * toString() gives its OCL name, e.g. "Integer" or "Set(Interface)".
 */
public interface Type
{
}
