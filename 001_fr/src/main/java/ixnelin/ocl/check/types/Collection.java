package ixnelin.ocl.check.types;

/**
 * A collection type: its kind (Set, Bag, Sequence or Collection) and the type of its elements.
 */
public class Collection implements Type
{
	public static final int SET = 0;
	public static final int BAG = 1;
	public static final int SEQUENCE = 2;
	private static final String[] NAMES = { "Set", "Bag", "Sequence", "Collection" };

	private final int kind;
	private final Type elementType;

	public Collection(int kind, Type elementType)
	{
		this.kind = kind;
		this.elementType = elementType;
	}

	public int getCollectionKind()
	{
		return kind;
	}

	public Type getElementType()
	{
		return elementType;
	}

	public String toString()
	{
		return NAMES[kind] + "(" + elementType + ")";
	}
}
