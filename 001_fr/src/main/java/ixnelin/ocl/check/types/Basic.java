package ixnelin.ocl.check.types;

/**
 * The basic types of OCL, and the data types of a metamodel that are none of them.
 */
public final class Basic implements Type
{
	public static final Basic INTEGER = new Basic("Integer");
	public static final Basic REAL = new Basic("Real");
	public static final Basic BOOLEAN = new Basic("Boolean");
	public static final Basic STRING = new Basic("String");
	public static final Basic ENUMERATION = new Basic("Enumeration");
	// The type of a type name used as a value, e.g. the argument of oclIsTypeOf
	public static final Basic OCL_TYPE = new Basic("OclType");

	private final String name;

	public Basic(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
