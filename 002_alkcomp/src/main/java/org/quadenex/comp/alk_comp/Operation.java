/*
 * Describes an operation by name, type, id and a single parameters string, plus a boolean call
 * flag, an int order and the imported flag.
 */
package org.quadenex.comp.alk_comp;

public interface Operation extends Importable {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	String getId();

	void setId(String value);

	String getParameters();

	void setParameters(String value);

	boolean isCall();

	void setCall(boolean value);

	int getOrder();

	void setOrder(int value);

} // Operation
