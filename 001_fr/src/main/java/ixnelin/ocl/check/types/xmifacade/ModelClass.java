package ixnelin.ocl.check.types.xmifacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ixnelin.ocl.check.types.Type;

/**
 * A class of the metamodel. attributes() and operations() hold its own features and those it
 * inherits; operations map their names to their result types.
 */
public class ModelClass implements Type
{
	private final String name;
	final List supertypes = new ArrayList();
	final Map ownAttributes = new LinkedHashMap();
	final Map ownOperations = new LinkedHashMap();

	ModelClass(String name)
	{
		this.name = name;
	}

	public String getShortName()
	{
		return name;
	}

	/**
	 * @return true if supertype is this class or one of its (direct or indirect) supertypes
	 */
	public boolean isSupertype(ModelClass supertype)
	{
		if (supertype == this)
			return true;
		for (Iterator it = supertypes.iterator(); it.hasNext();)
			if (((ModelClass) it.next()).isSupertype(supertype))
				return true;
		return false;
	}

	public Map attributes()
	{
		Map all = new LinkedHashMap();
		for (Iterator it = supertypes.iterator(); it.hasNext();)
			all.putAll(((ModelClass) it.next()).attributes());
		all.putAll(ownAttributes);
		return all;
	}

	public Map operations()
	{
		Map all = new LinkedHashMap();
		for (Iterator it = supertypes.iterator(); it.hasNext();)
			all.putAll(((ModelClass) it.next()).operations());
		all.putAll(ownOperations);
		return all;
	}

	public String toString()
	{
		return name;
	}
}
