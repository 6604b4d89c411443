/*
 * Declares the shared interface for component-like model elements: name, id and stereotype
 * strings, float Xp and Yp, integer width, height, level and order, and lists of ports, bindings,
 * properties and operations, on top of the inherited imported flag.
 */
package org.quadenex.comp.alk_comp;

import org.eclipse.emf.common.util.EList;

public interface AbstractComponent extends Importable {

	String getName();

	void setName(String value);

	EList getPort();

	EList getBinding();

	float getXp();

	void setXp(float value);

	float getYp();

	void setYp(float value);

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

	String getId();

	void setId(String value);

	int getLevel();

	void setLevel(int value);

	int getOrder();

	void setOrder(int value);

	String getStereotype();

	void setStereotype(String value);

	EList getProperty();

	EList getOperation();

} // AbstractComponent
