/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.emf.type.core.IHintedType, which no
 * registry serves: an element type with the semantic hint (the view type) of its elements' views.
 */
package org.eclipse.gmf.runtime.emf.type.core;

public interface IHintedType extends IElementType {

	String getSemanticHint();
}
