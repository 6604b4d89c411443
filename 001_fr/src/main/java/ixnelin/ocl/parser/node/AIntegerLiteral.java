/*
 * Represents an integer literal in the OCL syntax tree as a leaf holding a single TInt token.
 * Assigning the token keeps parent links consistent, so one token belongs to only one parent.
 * evaluate turns the token's text into a boxed Integer tagged "Integer". serialize appends one XML
 * "node" element that holds the token text and the type the tree assigns to this node.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.parser.analysis.Analysis;

public final class AIntegerLiteral extends PLiteral {
  private TInt _int_;

  public AIntegerLiteral() {
    // Constructor
  }

  public AIntegerLiteral(TInt _int_) {
    // Constructor
    setInt(_int_);

  }

  public Object clone() {
    return new AIntegerLiteral(
        (TInt) cloneNode(this._int_));
  }

  public void apply(Switch sw) {
    ((Analysis) sw).caseAIntegerLiteral(this);
  }

  public TInt getInt() {
    return this._int_;
  }

  /**
   * Detaches the old token, then moves the new one away from any former parent before adopting it,
   * so the tree never shares a token between two nodes.
   */
  public void setInt(TInt node) {
    if(this._int_ != null) {
      this._int_.parent(null);
    }

    if(node != null) {
      if(node.parent() != null) {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._int_ = node;
  }

  public String toString()
  {
    return ""
      + toString(this._int_);
  }

  void removeChild(Node child) {
    // Remove child
    if(this._int_ == child) {
      this._int_ = null;
      return;
    }

  }

  void replaceChild(Node oldChild, Node newChild) {
    // Replace child
    if(this._int_ == oldChild) {
      setInt((TInt) newChild);
      return;
    }

  }
  public EvaluationReturnedValue evaluate(OclTree tree)
  {
	// trim drops surrounding whitespace before parsing. For example, token text "42" yields
	// ("Integer", 42). Text that is not a valid int makes the Integer constructor throw
	// NumberFormatException.
	return(new EvaluationReturnedValue("Integer", new Integer(this.toString(_int_).trim()) ));
  }

  public Element serialize(OclTree tree, Document doc, Element constraint)
  {
  	Element integer = doc.createElement("node");
  	integer.setAttribute("value", this._int_.serialize() );
  	// The type label comes from the tree's type lookup for this node, not from the token itself.
  	integer.setAttribute("type", tree.getNodeType(this).toString() );
  	constraint.appendChild(integer);
	return(constraint);
  }
}
