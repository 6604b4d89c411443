/*
 * Base for parameter-list tail nodes, which only serialise themselves into the constraint element.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;

public abstract class PActualParameterListTail extends Node
{
	public abstract Element serialize(OclTree tree, Document doc, Element constraint);
}
