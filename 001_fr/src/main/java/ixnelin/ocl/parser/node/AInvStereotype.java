/*
 * Represents the "inv" stereotype of a constraint as a syntax-tree node wrapping a single TTInv
 * token. The setter moves the token under this node and clears the old token's parent. serialize
 * returns the token's own serialized text.
 */
package ixnelin.ocl.parser.node;

import ixnelin.ocl.parser.analysis.Analysis;

public final class AInvStereotype extends PStereotype {
  private TTInv _tInv_;

  // ****************************************
  // Created methods
  // ****************************************
  public AInvStereotype() {
    // Constructor
  }

  public AInvStereotype(TTInv _tInv_) {
    // Constructor
    setTInv(_tInv_);

  }

  public Object clone() {
    return new AInvStereotype(
        (TTInv) cloneNode(this._tInv_));
  }

  public void apply(Switch sw) {
    ((Analysis) sw).caseAInvStereotype(this);
  }

  public TTInv getTInv() {
    return this._tInv_;
  }

  /**
   * Clears the parent of the previous token and detaches the new one from any other parent before
   * linking it here.
   */
  public void setTInv(TTInv node) {
    if(this._tInv_ != null) {
      this._tInv_.parent(null);
    }

    if(node != null) {
      if(node.parent() != null) {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._tInv_ = node;
  }

  public String toString() {
    return "" + toString(this._tInv_);
  }

  void removeChild(Node child) {
    // Remove child
    if (this._tInv_ == child) {
      this._tInv_ = null;
    }
  }

  void replaceChild(Node oldChild, Node newChild) {
    // Replace child
    if (this._tInv_ == oldChild) {
      setTInv((TTInv) newChild);
    }
  }

  @Override
  public String serialize(){
	  // Requires a token to have been set, because the call goes straight through to it.
	  return this._tInv_.serialize();
  }
}
