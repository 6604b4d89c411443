package ixnelin.ocl.check.types.xmifacade;

import java.util.LinkedHashMap;
import java.util.Map;

import ixnelin.ocl.check.OclTypeException;
import ixnelin.ocl.check.types.Basic;
import ixnelin.ocl.check.types.Type;

/**
 * A metamodel read from its XMI file: its classes by name, and the OCL basic types.
 */
public class Model
{
	private final String name;
	private final String description;
	final Map classes = new LinkedHashMap();

	Model(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	/**
	 * @return the name the XMI file gives the model, e.g. "FractalMM"
	 */
	public String getName()
	{
		return name;
	}

	public Map classifiers()
	{
		return classes;
	}

	/**
	 * @return the class or basic type of that name
	 * @throws OclTypeException if the metamodel has no such type
	 */
	public Type getClassifier(String typeName)
	{
		Type type = (Type) classes.get(typeName);
		if (type == null)
			type = XmiParser.basicType(typeName);
		if (type == null)
			throw new OclTypeException("Unknown type <" + typeName + "> in the metamodel " + description);
		return type;
	}
}
