/*
 * Links two Port objects, provided and required, and adds name, type, id and stereotype strings to
 * the inherited imported flag.
 */
package org.quadenex.comp.alk_comp;

public interface Connector extends Importable {

	String getName();

	void setName(String value);

	Port getProvided();

	void setProvided(Port value);

	Port getRequired();

	void setRequired(Port value);

	String getType();

	void setType(String value);

	String getId();

	void setId(String value);

	String getStereotype();

	void setStereotype(String value);

} // Connector
