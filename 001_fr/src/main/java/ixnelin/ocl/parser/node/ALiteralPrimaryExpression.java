/*
 * Wraps a literal as a primary expression in the OCL syntax tree and forwards work to it.
 * Evaluation and XML serialization pass directly to the held PLiteral, so this node adds no value
 * or element of its own. The setter keeps the single parent link of the literal consistent, as the
 * other tree nodes do.
 */
package ixnelin.ocl.parser.node;

import fr.dormedex.se.cell.ace.IntrospectionAgent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.parser.analysis.Analysis;

public final class ALiteralPrimaryExpression extends PPrimaryExpression {
  private PLiteral _literal_;

  public ALiteralPrimaryExpression() {
    // Constructor
  }

  public ALiteralPrimaryExpression(PLiteral _literal_) {
    // Constructor
    setLiteral(_literal_);

  }

  public Object clone() {
    return new ALiteralPrimaryExpression(
        (PLiteral) cloneNode(this._literal_));
  }

  public void apply(Switch sw) {
    ((Analysis) sw).caseALiteralPrimaryExpression(this);
  }

  public PLiteral getLiteral() {
    return this._literal_;
  }

  /**
   * Unlinks the old literal and takes the new one away from any prior parent, so the literal ends
   * up attached only here.
   */
  public void setLiteral(PLiteral node) {
    if(this._literal_ != null) {
      this._literal_.parent(null);
    }

    if(node != null) {
      if(node.parent() != null) {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._literal_ = node;
  }

  public String toString()
  {
    return ""
      + toString(this._literal_);
  }

  void removeChild(Node child) {
    // Remove child
    if(this._literal_ == child) {
      this._literal_ = null;
      return;
    }
  }

  void replaceChild(Node oldChild, Node newChild) {
    // Replace child
    if(this._literal_ == oldChild) {
      setLiteral((PLiteral) newChild);
      return;
    }

  }
  public EvaluationReturnedValue evaluate(OclTree tree, IntrospectionAgent introspectAgent)
  {

	// The result is whatever the literal produces, for example ("Integer", 42) for an integer
	// literal. A literal must be set before this is called.
	return(this._literal_.evaluate(tree) );
  }

  public Element serialize(OclTree tree, Document doc, Element constraint)
  {
  	// The literal appends its own element to the constraint and returns it, so the same constraint
  	// element travels back to the caller.
  	constraint = this._literal_.serialize(tree, doc, constraint);
	return(constraint);
  }
}
