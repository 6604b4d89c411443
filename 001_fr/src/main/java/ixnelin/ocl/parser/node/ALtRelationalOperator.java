/*
 * Implements the "<" relational operator node of the OCL syntax tree around a single TLt token.
 * evaluate takes two already-computed operands tagged "Integer" or "Double", picks a primitive
 * comparison, and wraps the result as a "Boolean" value. Mixed operand pairs are compared as
 * doubles. serialize appends a "node" element whose type is always "Boolean".
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.parser.analysis.Analysis;

public final class ALtRelationalOperator extends PRelationalOperator {
  private TLt _lt_;

  public ALtRelationalOperator() {
    // Constructor
  }

  public ALtRelationalOperator(TLt _lt_) {
    // Constructor
    setLt(_lt_);

  }

  public Object clone() {
    return new ALtRelationalOperator(
        (TLt) cloneNode(this._lt_));
  }

  public void apply(Switch sw) {
    ((Analysis) sw).caseALtRelationalOperator(this);
  }

  public TLt getLt() {
    return this._lt_;
  }

  public void setLt(TLt node) {
    if(this._lt_ != null) {
      this._lt_.parent(null);
    }

    if(node != null) {
      if(node.parent() != null) {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._lt_ = node;
  }

  public String toString()
  {
    return ""
      + toString(this._lt_);
  }

  void removeChild(Node child) {
    // Remove child
    if(this._lt_ == child) {
      this._lt_ = null;
      return;
    }
  }

  void replaceChild(Node oldChild, Node newChild) {
    // Replace child
    if(this._lt_ == oldChild) {
      setLt((TLt) newChild);
      return;
    }

  }
  /**
   * Branches on the operands' type tags, not on the runtime classes. Each tag must match the boxed
   * class it describes, or the cast throws ClassCastException.
   */
  public EvaluationReturnedValue evaluate(EvaluationReturnedValue left, EvaluationReturnedValue right)
  {

	  String leftType = left.returnedValueType;
	  String rightType = right.returnedValueType;
	  if(leftType.equals("Double") ){
		  if(rightType.equals("Double") ){
			  // Both operands are Double, so the double overload compares them directly.
			  boolean returnedValue = this.evaluate(((Double)left.returnedValue).doubleValue(), ((Double)right.returnedValue).doubleValue() );
			  return(new EvaluationReturnedValue("Boolean", returnedValue));
		  } else if(rightType.equals("Integer") ){
			  // The int is widened to double, so the double overload runs. For example, 1.5 < 2
			  // compares 1.5 with 2.0 and gives true.
			  boolean returnedValue = this.evaluate(  ((Double)left.returnedValue).doubleValue(), ((Integer)right.returnedValue).intValue() );
			  return(new EvaluationReturnedValue("Boolean", returnedValue));
		  }  else   throw(new RuntimeException("IncompatibleTypes for \"<\" Operator Operands in Relational Expression") );
	  } else if(leftType.equals("Integer") ){
		  if(rightType.equals("Integer") ){
			  // Both Integers unbox to int, and the int overload is chosen as the more specific
			  // match. For example, 3 < 3 gives false.
			  boolean returnedValue = this.evaluate(((Integer)left.returnedValue), ((Integer)right.returnedValue) );
			  return(new EvaluationReturnedValue("Boolean", returnedValue));
		  } else  if(rightType.equals("Double") ){
			  // The left Integer unboxes and widens to double, so 2 < 2.5 is compared as 2.0 <
			  // 2.5, which is true.
			  boolean returnedValue = this.evaluate( ((Integer)left.returnedValue), ((Double)right.returnedValue).doubleValue() );
			  return(new EvaluationReturnedValue("Boolean", returnedValue));
		  }  else   throw(new RuntimeException("IncompatibleTypes for \"<\" Operator Operands in Relational Expression") );
	  }  else   throw(new RuntimeException("IncompatibleTypes for \"<\" Operator Operands in Relational Expression") );
  }

  /**
   * Primitive strict less-than. Equal values give false.
   */
  public boolean evaluate(double gauche, double droit){
	  if(gauche < droit )
		  return(true);
	  else return(false);
  }

  public boolean evaluate(int gauche, int droit){
	  if(gauche < droit )
		  return(true);
	  else return(false);
  }

  public Element serialize(OclTree tree, Document doc, Element constraint)
  {
  	Element operator = doc.createElement("node");
  	operator.setAttribute("value", this._lt_.serialize() );
  	// The operator's result type is fixed, so no lookup in the tree is needed.
  	operator.setAttribute("type", "Boolean");

	constraint.appendChild(operator);
	return(constraint);
  }
}
