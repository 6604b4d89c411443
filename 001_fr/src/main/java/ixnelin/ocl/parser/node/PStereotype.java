/*
 * Base of stereotype nodes, which serialize to plain text.
 */
package ixnelin.ocl.parser.node;

public abstract class PStereotype extends Node
{

    public abstract String serialize();
}
