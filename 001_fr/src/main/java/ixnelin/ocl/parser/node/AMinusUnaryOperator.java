/*
 * Implements unary minus for the OCL syntax tree around a single TMinus token. evaluate negates an
 * operand that is already computed, choosing integer or real negation from the operand's static
 * type, and returns a copy of the result. serialize appends a "node" element holding the token
 * text and a type string supplied by the caller. The setter keeps the token's parent link unique.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.Basic;
import ixnelin.ocl.check.types.Type;
import ixnelin.ocl.parser.analysis.Analysis;

public final class AMinusUnaryOperator extends PUnaryOperator {
  private TMinus _minus_;

  public AMinusUnaryOperator() {
    // Constructor
  }

  public AMinusUnaryOperator(TMinus _minus_) {
    // Constructor
    setMinus(_minus_);

  }

  public Object clone() {
    return new AMinusUnaryOperator(
        (TMinus) cloneNode(this._minus_));
  }

  public void apply(Switch sw) {
    ((Analysis) sw).caseAMinusUnaryOperator(this);
  }

  public TMinus getMinus() {
    return this._minus_;
  }

  public void setMinus(TMinus node) {
    if(this._minus_ != null) {
      this._minus_.parent(null);
    }

    if(node != null) {
      if(node.parent() != null) {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._minus_ = node;
  }

  public String toString()
  {
    return ""
      + toString(this._minus_);
  }

  void removeChild(Node child) {
    // Remove child
    if(this._minus_ == child) {
      this._minus_ = null;
      return;
    }
  }

  void replaceChild(Node oldChild, Node newChild) {
    // Replace child
    if(this._minus_ == oldChild) {
      setMinus((TMinus) newChild);
      return;
    }
  }
  /**
   * Negation is chosen by the static typePost, not by post's own tag. Basic.INTEGER gives
   * "Integer" and Basic.REAL gives "Double"; any other type returns a copy of post.
   */
  EvaluationReturnedValue evaluate(EvaluationReturnedValue post, Type typePost)
  {
	  EvaluationReturnedValue returnedValue = post;
	  // The value must actually be an Integer when the static type is INTEGER, or the cast fails
	  // with ClassCastException.
	  if (typePost.equals(Basic.INTEGER)){
		  int value = ((Integer)(post.returnedValue)).intValue();
		  // For example, 7 becomes -7. Integer.MIN_VALUE stays the same, because negating it
		  // overflows.
		  value*=-1;
		  returnedValue = new EvaluationReturnedValue("Integer", new Integer(value));
	  } else if (typePost.equals(Basic.REAL)){
		  double value = ((Double)(post.returnedValue)).doubleValue();
		  // For a real operand, 2.5 becomes -2.5, and 0.0 becomes -0.0.
		  value*=-1;
		  returnedValue = new EvaluationReturnedValue("Double", new Double(value));
	  }
	  try{
		// If cloning fails, the trace is printed and null is returned instead of a value.
		return ((EvaluationReturnedValue)returnedValue.clone());
		} catch(CloneNotSupportedException cnse){
			cnse.printStackTrace();
			return(null);
		}
  }

  /**
   * The caller decides the type label, which is written unchanged into the element.
   */
  public Element serialize(OclTree tree, String type, Document doc, Element constraint)
  {
  	Element minus = doc.createElement("node");
  	minus.setAttribute("value", this._minus_.serialize() );
  	minus.setAttribute("type", type);
    constraint.appendChild(minus);
	return(constraint);
  }

}
