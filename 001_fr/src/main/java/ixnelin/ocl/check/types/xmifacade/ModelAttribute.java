package ixnelin.ocl.check.types.xmifacade;

import ixnelin.ocl.check.types.Type;

/**
 * An attribute of a metamodel class, or the far end of one of its associations.
 */
public class ModelAttribute
{
	private final String name;
	private final Type type;

	ModelAttribute(String name, Type type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}
}
