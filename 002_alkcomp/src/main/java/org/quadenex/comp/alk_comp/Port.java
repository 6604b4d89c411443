/*
 * Base for ProvidedPort and RequiredPort: name, type, id and stereotype strings, float Xp and Yp,
 * and the inherited imported flag.
 */
package org.quadenex.comp.alk_comp;

public interface Port extends Importable {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	float getXp();

	void setXp(float value);

	float getYp();

	void setYp(float value);

	String getId();

	void setId(String value);

	String getStereotype();

	void setStereotype(String value);

}
