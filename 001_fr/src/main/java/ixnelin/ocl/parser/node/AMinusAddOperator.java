/*
 * Implements binary minus for the additive-operator node of the OCL syntax tree around a single
 * TMinus token. The caller picks the int or the double overload after evaluating both operands,
 * and gets back a tagged copy of the difference. serialize writes the token text and a type string
 * that the caller supplies into a new "node" element appended to the constraint.
 */
package ixnelin.ocl.parser.node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.parser.analysis.Analysis;

public final class AMinusAddOperator extends PAddOperator {
  private TMinus _minus_;

  public AMinusAddOperator() {
    // Constructor
  }

  public AMinusAddOperator(TMinus _minus_) {
    // Constructor
    setMinus(_minus_);

  }

  public Object clone() {
    return new AMinusAddOperator(
        (TMinus) cloneNode(this._minus_));
  }

  public void apply(Switch sw) {
    ((Analysis) sw).caseAMinusAddOperator(this);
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
   * The int subtraction wraps on overflow. For example, 3 - 5 gives ("Integer", -2), while
   * Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE.
   */
  public EvaluationReturnedValue evaluate(int gauche, int droit)
  {
	  EvaluationReturnedValue returnedValue = new EvaluationReturnedValue("Integer", new Integer(gauche - droit));
		try{
		// Returns a clone of the freshly built value. If cloning throws
		// CloneNotSupportedException, the trace is printed and the caller receives null.
		return ((EvaluationReturnedValue)returnedValue.clone());
		} catch(CloneNotSupportedException cnse){
			cnse.printStackTrace();
			return(null);
		}
	}


  public EvaluationReturnedValue evaluate(double gauche, double droit){
		// With doubles, 2.5 - 1 gives ("Double", 1.5). Infinity and NaN pass through as Java
		// arithmetic defines them.
		EvaluationReturnedValue returnedValue = new EvaluationReturnedValue("Double", new Double(gauche - droit));
		try{
		return ((EvaluationReturnedValue)returnedValue.clone());
		} catch(CloneNotSupportedException cnse){
			cnse.printStackTrace();
			return(null);
		}
  }


  /**
   * The type attribute is whatever the caller passes, because this node does not look up its own
   * type.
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
