/*
 * Mirrors Operation, but with a value string where Operation has parameters: name, type, id,
 * value, call flag and int order.
 */
package org.quadenex.comp.alk_comp;

public interface Property extends Importable {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	String getId();

	void setId(String value);

	String getValue();

	void setValue(String value);

	boolean isCall();

	void setCall(boolean value);

	int getOrder();

	void setOrder(int value);

} // Property
