package ixnelin.ocl.parser.node;

import fr.dormedex.se.cell.ace.PIntrospectionAgent;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * Dispatches OCL collection operations by name. All state lives in static fields shared by every
 * evaluation.
 */
public class OperationEvaluation
{
	// Contain the operation type and the associated integer value (see other operations)
	public static Hashtable operationsHash= new Hashtable();
	// Contain an EvaluationReturnedValue which evaluates an expression in a collection operation with some 
	// collection elements
	public static EvaluationReturnedValue expEvaluationResult;
	
	/**
	 * Must run before evaluate, or the lookup yields null and unboxing throws. The codes must
	 * match the switch cases below.
	 */
	public static void init()
	{
		operationsHash.put("size", new Integer(0));
		operationsHash.put("union", new Integer(1));
		operationsHash.put("intersection", new Integer(2));
		operationsHash.put("asSet", new Integer(3));
		operationsHash.put("asBag", new Integer(4));
		operationsHash.put("asSequence", new Integer(5));
		operationsHash.put("forAll", new Integer(6));
		operationsHash.put("exists", new Integer(7));
		operationsHash.put("oclAsType", new Integer(8));
		operationsHash.put("oclIsTypeOf", new Integer(9));
		operationsHash.put("select", new Integer(10));
		operationsHash.put("reject", new Integer(11));
	}
	
	// Choose which operation will be evaluated
	public static EvaluationReturnedValue evaluate(String operation, EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		EvaluationReturnedValue returnValue;
		int operationValue;
	
		// Check if the operation has parameters or not
		if (paramsValue == null)
		{
			operationValue= ((Integer)operationsHash.get(operation)).intValue();
			
			switch (operationValue)
			{
				case 0:					// size()
					returnValue= evaluateSize(prefixValue);
					break;
				case 3:					// asSet()
					returnValue= evaluateAsSet(prefixValue);
					break;
				case 4:					// asBag()
					returnValue= evaluateAsBag(prefixValue);
					break;
				case 5:					// asSequence()
					returnValue= evaluateAsSequence(prefixValue);
					break;
				default:
					returnValue= null;
					break;
			}
		}
		else
		{
			operationValue= ((Integer)operationsHash.get(operation)).intValue();
			switch (operationValue)
			{
				case 1:					// union()
					returnValue= evaluateUnion(prefixValue, paramsValue);
					break;
				case 2:					// intersection()
					returnValue= evaluateIntersection(prefixValue, paramsValue);
					break;
				case 6:					// forAll()
					returnValue= evaluateForAll(prefixValue, paramsValue);
					break;
				case 7:					// exists()
					// exists ignores both arguments. It reads expEvaluationResult, whose value
					// must be another EvaluationReturnedValue holding a Vector.
					returnValue= evaluateExists();
					break;
				case 8:					// oclAsType()
					returnValue= evaluateOclAsType(prefixValue, paramsValue);
					break;
				case 9:					// oclIsTypeOf()
					returnValue= evaluateOclIsTypeOf(prefixValue, paramsValue);
					break;
				case 10:				// select()
					returnValue= evaluateSelect(prefixValue, paramsValue);
					break;
				case 11:				// reject()
					returnValue= evaluateReject(prefixValue, paramsValue);
					break;
				default:
					returnValue= null;
					break;
			}
		}
	
		return returnValue;
	}
	
	// Size of the set of elements
	// EVALUATECOLLECTION OPERATION
	// 
	private static EvaluationReturnedValue evaluateSize(EvaluationReturnedValue prefixValue)
	{
		// The returned value will be an EvaluationReturnedValue with the type as "Integer"
		// and the returnedValue as an "Integer"
		
		// Check first if the prefixValue is a Vector or not
		if (prefixValue.returnedValueType.equals("Vector") 
			|| prefixValue.returnedValueType.equals("VectorSubElem")
			|| prefixValue.returnedValueType.equals("VectorAttr")
			|| prefixValue.returnedValueType.equals("VectorString"))
		{
			return new EvaluationReturnedValue("Integer", new Integer(((Vector)prefixValue.returnedValue).size()));
		}
		// The prefixValue is not a Vector, so it counts as a single element
		else
		{
			return new EvaluationReturnedValue("Integer", new Integer(1));
		}
	}
	
	// Return the Set structure of a Vector parameter
	// EVALUATECOLLECTION OPERATION
	// 
	private static EvaluationReturnedValue evaluateAsSet(EvaluationReturnedValue prefixValue)
	{
		EvaluationReturnedValue returnedValue;		// To return
		Element element;	// to get an element of the Vector
		Attr attribute;		// to get an element of the Vector
		Vector setVector;	// a temporary Vector where filter the Vector elements without repetitions
		
		setVector= new Vector();
		for (int i=0; i<((Vector)prefixValue.returnedValue).size(); i++)
		{
			Object vectorElement= ((Vector)prefixValue.returnedValue).elementAt(i);
			setVector.add(vectorElement);
			// Check the type of the elements of the Vector
			if (vectorElement instanceof Element)
			{
				element= (Element)vectorElement;
				
				// check if exists other equal elements to be added to the new Vector
				for (int j=i+1; j<((Vector)prefixValue.returnedValue).size(); j++)
				{
					Object vectorElementIt= ((Vector)prefixValue.returnedValue).elementAt(j);
					if (vectorElementIt instanceof Element)
					{
						Element elementIt= (Element)vectorElementIt;
						
						if (sameNodes(element, elementIt))
						{
							// there are still elements to be compared, if not return the original Vector 
							if (i > 0)
							{
								// this is a sequence of identical elements. Just add the first one, 
								// which is added by default
								setVector.remove(element);
							}
							else
							{
								// i == 0
							}
						}
					}
				}
				// check if we have more than 2 repetitions
				for (int k=0; k<setVector.size()-1; k++)
				{
					Object vectorElementIt= setVector.elementAt(k);
					if (vectorElementIt instanceof Element)
					{
						Element elementIt= (Element)vectorElementIt;
						
						if (sameNodes(element, elementIt))
						{
							// This is a sequence of identical elements with more than 2 repetitions
							setVector.remove(element);
						}
					}
				}
			}	// check if it is an Attribute type
			else if (vectorElement instanceof Attr)
			{
				attribute= (Attr)vectorElement;
				
				// check if exists other equal elements to be added to the new Vector
				for (int j=i+1; j<((Vector)prefixValue.returnedValue).size(); j++)
				{
					Object vectorElementIt= ((Vector)prefixValue.returnedValue).elementAt(j);
					if (((org.w3c.dom.Node)vectorElementIt).getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE)
					{
						Attr attributeIt= (Attr)vectorElementIt;
						
						if (sameNodes(attribute, attributeIt))
						{
							// there are still elements to be compared, if not return the original Vector 
							if (i > 0)
							{
								// this is a sequence of identical attributes. Just add the first one, 
								// which is added by default
								setVector.remove(attribute);
							}
							else
							{
								// i == 0
							}
						}
					}
				}
				// check if we have more than 2 repetitions
				for (int k=0; k<setVector.size()-1; k++)
				{
					Object vectorNodeIt= setVector.elementAt(k);	// Object
					if (vectorNodeIt instanceof Attr)
					{
						Attr attributeIt= (Attr)vectorNodeIt;		// Attribute
						
						if (sameNodes(attribute, attributeIt))
						{
							// This is a sequence of identical attributes with more than 2 repetitions
							setVector.remove(attribute);
						}
					}
				}
			}	// other values (strings, booleans) are kept once
			else if (setVector.indexOf(vectorElement) != setVector.size()-1)
				setVector.remove(setVector.size()-1);
		}
		// Construct the new Vector
		returnedValue= new EvaluationReturnedValue(vectorType(setVector), setVector.clone());
		// We know for certain that this is of type "Set"
		returnedValue.vectorType= new String("Set");
		
		return returnedValue;
	}

	// Return the Bag structure of a Vector parameter
	// EVALUATECOLLECTION OPERATION
	// 
	private static EvaluationReturnedValue evaluateAsBag(EvaluationReturnedValue prefixValue)
	{
		EvaluationReturnedValue returnedValue;		// To return
		
		// Shallow copy with the same tag; only vectorType changes. The prefix must hold a Vector.
		returnedValue= new EvaluationReturnedValue(new String(prefixValue.returnedValueType), ((Vector)prefixValue.returnedValue).clone());
		// We know for certain that this is of type "Bag"
		returnedValue.vectorType= new String("Bag");
		
		return returnedValue;
	}
	
	// Return the Sequence structure of a Vector parameter
	// EVALUATECOLLECTION OPERATION
	// 
	private static EvaluationReturnedValue evaluateAsSequence(EvaluationReturnedValue prefixValue)
	{
		EvaluationReturnedValue returnedValue;		// To return
		
		// Return the same EvaluationReturnedValue but different in the "vectorType"
		returnedValue= new EvaluationReturnedValue(new String(prefixValue.returnedValueType), ((Vector)prefixValue.returnedValue).clone());
		// We know for certain that this is of type "Sequence"
		returnedValue.vectorType= new String("Sequence");
		
		return returnedValue;
	}

	// Return a Vector which contains the elements of the prefix Vector and the params Vector
	// EVALUATECOLLECTION OPERATION 
	// 
	private static EvaluationReturnedValue evaluateUnion(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		Vector prefixVector, paramsVector;
		Vector unionVector= null;
		EvaluationReturnedValue returnValue;
		
		prefixVector= ((Vector)prefixValue.returnedValue);
		paramsVector= ((Vector)paramsValue.returnedValue);
		
		// A null or empty prefix counts as empty.
		if (prefixVector == null || prefixVector.size() == 0)
			unionVector= new Vector();
		else
			unionVector= new Vector(prefixVector); 
			
		// A null vectorType (a navigation result) is neither Set nor Bag. The tag comes from the
		// parameters, and Set with Set is deduplicated. Example: Set [a,b] union Set [b,c] gives
		// [a,b,b,c], then asSet.
		if (paramsVector == null || paramsVector.size() == 0);
		else if (unionVector.addAll(paramsVector))
		{
			// Recalculate the type of the union resulted Vector
			returnValue= new EvaluationReturnedValue(new String(paramsValue.returnedValueType), unionVector);
			
			if ("Set".equals(prefixValue.vectorType) && "Set".equals(paramsValue.vectorType))
			{
				returnValue= evaluateAsSet(returnValue);
				returnValue.returnedValueType= vectorType((Vector)returnValue.returnedValue);
			}

			return returnValue;
		}
		else
			return null;

		
		// Only the prefixVector remains
		if (unionVector.size() != 0)
		{
			return new EvaluationReturnedValue(new String(prefixValue.returnedValueType), unionVector);
		}
		else	// both are empty
			return new EvaluationReturnedValue(vectorType(unionVector), unionVector);
	}

	// Return a Vector which contains the same elements of the prefix Vector and the params Vector
	// EVALUATECOLLECTION OPERATION 
	private static EvaluationReturnedValue evaluateIntersection(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		Vector intersectionVector=new Vector();
		Object element1, element2;
		Vector prefixVector, paramsVector;
		EvaluationReturnedValue intersectionReturnedValue;
		
		prefixVector= ((Vector)prefixValue.returnedValue);
		paramsVector= ((Vector)paramsValue.returnedValue);
		
		// Iterate through all the elements of the prefix Vector and check if they are in
		// the Params Vector
		for (int i=0; i<prefixVector.size(); i++)
		{
			element1= prefixVector.elementAt(i);
			
			for (int j=0; j<paramsVector.size(); j++)
			{
				element2= paramsVector.elementAt(j);
				
				if (sameNodes(element1, element2))
				{
					intersectionVector.add(element1);
					break;
				}
			}
		}
		
		intersectionReturnedValue= new EvaluationReturnedValue(vectorType(intersectionVector), intersectionVector.clone());
		
		
		// Only Set/Set, Set/Bag and Bag/Set combinations are deduplicated. Otherwise the result
		// has no vectorType; a null vectorType (a navigation result) is neither Set nor Bag.
		if (("Set".equals(prefixValue.vectorType) && "Set".equals(paramsValue.vectorType))
			|| ("Set".equals(prefixValue.vectorType) && "Bag".equals(paramsValue.vectorType))
			|| ("Bag".equals(prefixValue.vectorType) && "Set".equals(paramsValue.vectorType)))
		{
			intersectionReturnedValue= evaluateAsSet(intersectionReturnedValue);
		}
		
		return intersectionReturnedValue;
	}
	
	// Verify if every element in expEvaluationResult fits the expression in the PostFixExpression
	// EVALUATECOLLECTION OPERATION 
	private static EvaluationReturnedValue evaluateForAll(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		// Veriffy if the number of elements in the prefix Vector is equal with the number of the elements
		// in the params Vector. If there wasn't a match, the next expression would return an empty Vector
		if (((Vector)prefixValue.returnedValue).size() == ((Vector)paramsValue.returnedValue).size())
			return new EvaluationReturnedValue("Boolean", new Boolean(true));
		else
			return new EvaluationReturnedValue("Boolean", new Boolean(false));
	}
	
	// Verify if there exists any element in expEvaluationResult that fits the expression in the PostFixExpression
	// EVALUATECOLLECTION OPERATION 
	private static EvaluationReturnedValue evaluateExists()
	{
		if (((Vector)((EvaluationReturnedValue)expEvaluationResult.returnedValue).returnedValue).size() != 0)
			return new EvaluationReturnedValue("Boolean", new Boolean(true));
		else
			return new EvaluationReturnedValue("Boolean", new Boolean(false));
	}
	
	// Pass the type given in the paramsValue to the introspection agent and return a copy of the prefixValue
	private static EvaluationReturnedValue evaluateOclAsType(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		// The first parameter must be a String. It is handed to PIntrospectionAgent before an
		// unchanged copy of the prefix is returned.
		if ((Vector)paramsValue.returnedValue == null || ((Vector)paramsValue.returnedValue).size() == 0);
		else
		{
			PIntrospectionAgent.setPrevIntroResultType(new String((String)((Vector)paramsValue.returnedValue).elementAt(0)));
		}

		try
		{
			return (EvaluationReturnedValue)prefixValue.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			cnse.printStackTrace();
			
			return null;
		}
	}
	
	// Verify if the prefix supporting element has the specified type in the paramsValue
	// EVALUATECOLLECTION OPERATION
	private static EvaluationReturnedValue evaluateOclIsTypeOf(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		// paramsValue is RequiredI, ProvidedI, Composite or Primitive
		String paramType= (String)((Vector)paramsValue.returnedValue).elementAt(0);
		// The prefixValue should return an Element
		Element element= (Element)prefixValue.returnedValue;
		
		if (element.getNodeName().equals("interface"))
		{
			if ((paramType.equals("RequiredI") && element.getAttribute("role").equals("client"))
					|| (paramType.equals("ProvidedI") && element.getAttribute("role").equals("server")))
				return new EvaluationReturnedValue("Boolean", new Boolean(true));
			else
				return new EvaluationReturnedValue("Boolean", new Boolean(false));
		}
		else if (element.getNodeName().equals("component"))
		{
			if ((paramType.equals("Composite") && PIntrospectionAgent.isCompositeComponent(element)) 
					|| (paramType.equals("Primitive") && !PIntrospectionAgent.isCompositeComponent(element)))
				return new EvaluationReturnedValue("Boolean", new Boolean(true));
			else
				return new EvaluationReturnedValue("Boolean", new Boolean(false));
		}
		else
			throw new RuntimeException("Invalid Prefix Expression : was expected elements of type 'interface' or 'component'");
	}
	
	// Return elements from the Parameters Vector
	private static EvaluationReturnedValue evaluateSelect(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		try
		{
			// The prefix is ignored; the parameters already hold the selected elements, and a copy
			// of them is returned.
			return (EvaluationReturnedValue)paramsValue.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			cnse.printStackTrace();
			
			return null;
		}
	}
	
	// Return the elements of the prefix that are not in the parameters (those the body held for)
	private static EvaluationReturnedValue evaluateReject(EvaluationReturnedValue prefixValue, EvaluationReturnedValue paramsValue)
	{
		Vector rejected= new Vector((Vector)prefixValue.returnedValue);
		rejected.removeAll((Vector)paramsValue.returnedValue);
		return new EvaluationReturnedValue(prefixValue.returnedValueType, rejected);
	}


	// Utility methods
	private static boolean sameNodes(Object node1, Object node2)
	{
		if (node1 instanceof Element && node2 instanceof Element)
		{
			// Two element nodes are considered to be identical regarding to their ID attribute:
			// They must have the same name and the same ID attribute.
			// We relay the element nodes have the attribute ID. We have to implement this during the XML transformations.
			Element element1= (Element)node1;
			String element1Name= element1.getNodeName();
			Element element2= (Element)node2;
			String element2Name= element2.getNodeName();
			
			if (element1Name.equals(element2Name))
			{
				// Check if it has the ID attribute specified
				if (element1.hasAttribute("id") && element2.hasAttribute("id"))
				{
					String element1Id= element1.getAttribute("id");
					String element2Id= element2.getAttribute("id");
					
					if (element1Id.equals(element2Id))
					{
						return true;
					}
					else
						return false;
				}
				else
				{
					throw new RuntimeException("Uncomparable elements : <" + element1Name + "> and <" + element2Name + ">");
				}
			}
			else
				return false;
		}
		// Check if they're both Attribute type nodes. If they are, are identical if they have the same value
		else if (node1 instanceof Attr && node2 instanceof Attr)
		{
			Attr attribute1= (Attr)node1;
			Attr attribute2= (Attr)node2;
			
			if (attribute1.getValue().equals(attribute2.getValue()))
			{
				return true;
			}
			else
				return false;
		}
		else
		{
			throw new RuntimeException("Uncomparable parameters");
		}
	}
	
	/**
	 * A mixed or empty Vector gives "Vector", Elements only give "VectorSubElem" and Attrs only
	 * give "VectorAttr". Other objects are ignored.
	 */
	private static String vectorType(Vector aVector)
	{
		boolean ofElementType= false;
		boolean ofAttrType= false;
		Object elem;
		
		// Scroll through the Vector, and see what type of elements it contains
		for (Iterator it= aVector.iterator(); it.hasNext(); )
		{
			elem= it.next();
			if (elem instanceof Element)
			{
				ofElementType= true;
			}
			else if (elem instanceof Attr)
			{
				ofAttrType= true;
			}
		}
		if (ofElementType)
		{
			if (ofAttrType)
				return "Vector";
			else
				return "VectorSubElem";
		}
		else if (ofAttrType)
			return "VectorAttr";
		else
			return "Vector";
	}
}
