package ixnelin.ocl.parser.node;

import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Tagged value. returnedValueType names the kind held in returnedValue ("Boolean", "Integer",
 * "Double", "String", "Element", "Attr" or a "Vector..." variant), and clone and equals dispatch
 * on that tag.
 */
public class EvaluationReturnedValue implements Cloneable
{
	// The possible types returned objects are the attributes of a Component or an Interface, Vector
	// which can contain a Component or an Interface and the results of operations of any of these 
	public String returnedValueType;
	// If the Value is a Vector, this Type shows how the elements of the Vector are linked (Set, Bag, Sequence)
	// It can be null
	public String vectorType;
	
	// return value to hold the result of a analysis
	public Object returnedValue;

	// Used to have a reference of the expression declaration which was evaluated at first
	private static EvaluationReturnedValue expDeclaration;

	// Constructor
	public EvaluationReturnedValue(String aType, Object anObject)
	{
	    // A null tag is rejected. A null value is accepted, but toString needs a non-null value.
	    if (aType != null)
	    {
			returnedValueType= new String(aType);
			returnedValue= anObject;
	    }
	    else
	    {
			throw new RuntimeException("Returned Value without Type");
	    }
	}
	
	public String toString()
	{
	    return "returnedValueType : " + returnedValueType + "\n" + "returnedValue : (" + returnedValue.getClass().getName() + ") " + returnedValue.toString() + "\n";
	}

	public Object clone() throws CloneNotSupportedException
	{
		EvaluationReturnedValue value;
		
		// The copy is rebuilt from the tag. vectorType survives only for the Vector kinds, and an
		// unknown tag throws.
		if (returnedValueType.equals("Boolean"))
	    	return new EvaluationReturnedValue(returnedValueType, new Boolean(((Boolean)returnedValue).booleanValue()));
	    else if (returnedValueType.equals("Integer"))
	    	return new EvaluationReturnedValue(returnedValueType, new Integer(((Integer)returnedValue).intValue()));
	    else if (returnedValueType.equals("Double"))
	    	return new EvaluationReturnedValue(returnedValueType, new Double(((Double)returnedValue).doubleValue()));
	    else if (returnedValueType.equals("String"))
	    	return new EvaluationReturnedValue(returnedValueType, new String((String)returnedValue));
	    else if (returnedValueType.equals("Vector") || returnedValueType.equals("VectorSubElem") 
	    		|| returnedValueType.equals("VectorAttr") || returnedValueType.equals("VectorString")
	    		|| returnedValueType.equals("VectorBoolean"))
	    {
	    	// Vector.clone is shallow, so the copy shares its element objects with the original.
	    	value= new EvaluationReturnedValue(returnedValueType, ((Vector)returnedValue).clone());
				
	    	// Add the type of the structure of the elements stored in the Vector
	    	if (vectorType != null)
	    		value.vectorType= new String(vectorType);

	    	return value;
	    }
	    // Used to clone elements or attributes of the Document which can be used by the operations or expressions to evaluate
	    // returnedValue is a org.w3c.dom.Element
	    else if (returnedValueType.equals("Element"))
	    {
	    	// DOM nodes are deep-copied; the copies have no parent in the document.
	    	return new EvaluationReturnedValue(returnedValueType, ((Element)returnedValue).cloneNode(true));
	    }
	    // returnedValue is a org.w3c.dom.Attr
	    else if (returnedValueType.equals("Attr"))
	    {
	    	return new EvaluationReturnedValue(returnedValueType, ((Attr)returnedValue).cloneNode(true));
	    }
	    else
	    {
	    	throw new RuntimeException("Unrecognized Type : <" + returnedValueType + ">");
	    }
	}

	public boolean equals(Object obj)
	{
	    boolean result;

	    // Check the type of the two EvaluationReturnedValues and then compare the "returnedValue"s
	    if (returnedValueType.equals(((EvaluationReturnedValue)obj).returnedValueType))
	    {
	    	if (returnedValueType.equals("Boolean"))
	    	{
	    		// Class Boolean
	    		if (((Boolean)returnedValue).equals((Boolean)((EvaluationReturnedValue)obj).returnedValue))
	    			result= true;
	    		else
	    			result= false;
	    	}
	    	else if (returnedValueType.equals("Integer"))
	    	{
	    		// Class Integer
	    		if (((Integer)returnedValue).equals((Integer)((EvaluationReturnedValue)obj).returnedValue))
	    			result= true;
	    		else
	    			result= false;
	    	}
	    	else if (returnedValueType.equals("Double"))
	    	{
	    		// Class Double
	    		if (((Double)returnedValue).equals((Double)((EvaluationReturnedValue)obj).returnedValue))
	    			result= true;
	    		else
	    			result= false;
	    	}
	    	else if (returnedValueType.equals("String"))
	    	{
	    		// Class String
	    		if (((String)returnedValue).equals((String)((EvaluationReturnedValue)obj).returnedValue))
	    			result= true;
	    		else
	    			result= false;
	    	}
	    	else if (returnedValueType.startsWith("Vector"))
	    	{
	    		// Class Vector
	    		if (((Vector)returnedValue).equals((Vector)((EvaluationReturnedValue)obj).returnedValue))
	    			result= true;
	    		else
	    			result= false;
	    	}
	    	else if (returnedValueType.equals("Element"))
	    	{
	    		// Class Element
	    		result= equalElements((Element)returnedValue, (Element)((EvaluationReturnedValue)obj).returnedValue);
	    	}
	    	else if (returnedValueType.equals("Attr"))
	    	{
	    		// Class Attr
	    		result= equalAttributes((Attr)returnedValue, (Attr)((EvaluationReturnedValue)obj).returnedValue);
	    	}
	    	else
	    		throw new RuntimeException("Unknown type : <" + returnedValueType + ">");
	    }
	    else
	    {
	    	result= false;
	    }

	    return result;
	}
	
	/**
	 * Elements match on node name, on the number of attributes and, index by index, on the name
	 * and value of each attribute. Child nodes are not compared.
	 */
	private boolean equalElements(Element elem1, Element elem2)
	{
		NamedNodeMap mapAttrElem1;	// where the attributes are for the first Element
		NamedNodeMap mapAttrElem2;	// where the attributes are for the second Element
		boolean nodeNotFound;
		boolean result;
		
		// If the two Element don't have the same type, they can't be equal 
		if (elem1.getNodeName().equals(elem2.getNodeName()))
		{
			// They both have the same type, compare their attributes
			mapAttrElem1= elem1.getAttributes();
			mapAttrElem2= elem2.getAttributes();
			
			// similar or NOT: an attribute more on either side makes them different
			nodeNotFound= mapAttrElem1.getLength() != mapAttrElem2.getLength();
			// compare the attributes of the two Elements. Supposed that the Elements have the same AttributeList structured
			for (int i=0; i < mapAttrElem1.getLength() && !nodeNotFound; i++)
			{
				if (mapAttrElem1.item(i).getNodeName().equals(mapAttrElem2.item(i).getNodeName()) 
					 && mapAttrElem1.item(i).getNodeValue().equals(mapAttrElem2.item(i).getNodeValue()))
				{
				}
				else
					nodeNotFound= true;
			}
			
			// If an attribute with a different name or value was found, they are not equal
			if (nodeNotFound)
				result= false;
			else
				result= true;
		}
		else
			result= false;

		return result;
	}
	
	/**
	 * Attributes match on both name and value.
	 */
	private boolean equalAttributes(Attr attr1, Attr attr2)
	{
		boolean result;
		
		if (attr1.getName().equals(attr2.getName()) && attr1.getValue().equals(attr2.getValue()))
			result= true;
		else
			result= false;

		return result;
		
	}

	/**
	 * expDeclaration is static, so every instance reads and writes the same slot.
	 */
	public EvaluationReturnedValue getExpDeclaration()
	{
		return expDeclaration;
	}
	
	public void setExpDeclaration(EvaluationReturnedValue value)
	{
		expDeclaration= value;
	}
}
