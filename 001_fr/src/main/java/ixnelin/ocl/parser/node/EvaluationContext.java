package ixnelin.ocl.parser.node;

import fr.dormedex.se.cell.ace.IntrospectionAgent;
import fr.dormedex.se.cell.ace.PIntrospectionAgent;

import java.io.File;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * What the evaluate/serialize methods of the nodes share: the variables in scope (let variables
 * and iterators), navigation through the introspection agent, and value conversions.
 */
final class EvaluationContext
{
	// Innermost last: {name (null for an implicit iterator), value, prevIntroResultType when bound, Boolean iterator}
	private static final LinkedList variables = new LinkedList();

	private EvaluationContext()
	{
	}

	static void clear()
	{
		variables.clear();
	}

	static void push(String name, EvaluationReturnedValue value, boolean iterator)
	{
		variables.add(new Object[] { name, value, PIntrospectionAgent.getPrevIntroResultType(), Boolean.valueOf(iterator) });
	}

	static void pop()
	{
		variables.removeLast();
	}

	/**
	 * The value of a name at the start of a postfix expression: a let variable's value; an
	 * iterator, which the agent hands back as its current element; self; else a feature navigated
	 * from the innermost implicit iterator or, outside any, from self.
	 */
	static EvaluationReturnedValue name(String name, IntrospectionAgent agent)
	{
		Object[] variable = lookup(name);
		if (variable == null && !name.equals("self"))
		{
			variable = lookup(null);
			if (variable == null)
				navigate(agent, "self");
		}
		if (variable != null)
		{
			EvaluationReturnedValue value = (EvaluationReturnedValue) variable[1];
			PIntrospectionAgent.setPrevIntroResultType((String) variable[2]);
			if (!((Boolean) variable[3]).booleanValue())
				return copy(value);
			PIntrospectionAgent.setIntrospectionResult(value);
			agent.setExpEvalIterator(value.returnedValue);
			if (variable[0] != null)
			{
				Vector declaration = new Vector();
				declaration.add(name);
				value.setExpDeclaration(new EvaluationReturnedValue("VectorString", declaration));
			}
		}
		return navigate(agent, name);
	}

	// The innermost variable of that name, or with null the innermost implicit iterator
	private static Object[] lookup(String name)
	{
		for (ListIterator it = variables.listIterator(variables.size()); it.hasPrevious();)
		{
			Object[] variable = (Object[]) it.previous();
			if (name == null ? variable[0] == null : name.equals(variable[0]))
				return variable;
		}
		return null;
	}

	/**
	 * One navigation step: the agent introspects the named element from its current result.
	 */
	static EvaluationReturnedValue navigate(IntrospectionAgent agent, String name)
	{
		agent.setElementToIntrospect(name);
		EvaluationReturnedValue value = agent.parse();
		if (value == null)
		{
			throw new RuntimeException("The introspection of <" + name + "> gave no value");
		}
		return value;
	}

	/**
	 * @return an element of a collection as a value of its own
	 */
	static EvaluationReturnedValue element(Object element)
	{
		if (element instanceof Element)
			return new EvaluationReturnedValue("Element", element);
		if (element instanceof Attr)
			return new EvaluationReturnedValue("Attr", element);
		return new EvaluationReturnedValue(element.getClass().getName().substring("java.lang.".length()), element);
	}

	/**
	 * @return the value itself if it is a collection, else a collection holding it alone
	 */
	static EvaluationReturnedValue asCollection(EvaluationReturnedValue value)
	{
		if (value.returnedValueType.startsWith("Vector"))
			return value;
		Vector single = new Vector();
		single.add(value.returnedValue);
		if (value.returnedValue instanceof Element)
			return new EvaluationReturnedValue("VectorSubElem", single);
		if (value.returnedValue instanceof Attr)
			return new EvaluationReturnedValue("VectorAttr", single);
		if (value.returnedValue instanceof String || value.returnedValue instanceof Boolean)
			return new EvaluationReturnedValue("Vector" + value.returnedValueType, single);
		return new EvaluationReturnedValue("Vector", single);
	}

	static boolean bool(EvaluationReturnedValue value)
	{
		if (!(value.returnedValue instanceof Boolean))
			throw new RuntimeException("Boolean value expected, found <" + value.returnedValueType + ">");
		return ((Boolean) value.returnedValue).booleanValue();
	}

	static double number(EvaluationReturnedValue value)
	{
		if (!(value.returnedValue instanceof Number))
			throw new RuntimeException("Integer or Real value expected, found <" + value.returnedValueType + ">");
		return ((Number) value.returnedValue).doubleValue();
	}

	static EvaluationReturnedValue copy(EvaluationReturnedValue value)
	{
		try
		{
			return (EvaluationReturnedValue) value.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			throw new RuntimeException(cnse);
		}
	}

	/**
	 * Appends one serialized node, as the hand-written nodes do: &lt;node value=".." type=".."/&gt;
	 */
	static Element node(Document doc, Element constraint, String value, String type)
	{
		Element node = doc.createElement("node");
		node.setAttribute("value", value);
		node.setAttribute("type", type);
		constraint.appendChild(node);
		return constraint;
	}

	/**
	 * @return true for a Fractal ADL descriptor (root "definition" or "component"), false for an
	 *         ArchMM (pivot) one
	 */
	static boolean isFractalAdl(File descriptor)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			String root = factory.newDocumentBuilder().parse(descriptor).getDocumentElement().getNodeName();
			return root.equals("definition") || root.equals("component");
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot read the architectural descriptor " + descriptor + " : " + e.getMessage(), e);
		}
	}
}
