package ixnelin.ocl.check.types.xmifacade;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ixnelin.ocl.check.types.Basic;
import ixnelin.ocl.check.types.Collection;
import ixnelin.ocl.check.types.Type;

/**
 * Reads a metamodel from an XMI 1.x file of a UML class model: its classes (Class, Interface), data
 * types, attributes, query operations, generalizations and associations. Tags are recognised by
 * their last part, so both "Foundation.Core.Class" and "UML:Class" style files are read; names,
 * types and multiplicities may be child elements or attributes. The far end of an association is
 * an attribute of the class at the near end; a multiplicity above one gives a Set, or a Sequence
 * when the end is ordered.
 */
public class XmiParser
{
	public static Model getModel(File file, String description) throws SAXException, IOException
	{
		Document doc;
		try
		{
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		}
		catch (ParserConfigurationException pce)
		{
			throw new SAXException(pce);
		}
		List elements = new ArrayList();
		collect(doc.getDocumentElement(), elements);
		Model model = null;
		Map types = new HashMap();
		for (Iterator it = elements.iterator(); it.hasNext();)
		{
			Element e = (Element) it.next();
			String kind = e.hasAttribute("xmi.idref") ? null : kind(e);
			if ("Model".equals(kind) && model == null)
				model = new Model(nameOf(e), description);
			else if ("Class".equals(kind) || "Interface".equals(kind))
			{
				types.put(e.getAttribute("xmi.id"), new ModelClass(nameOf(e)));
			}
			else if ("DataType".equals(kind) || "Enumeration".equals(kind) || "Primitive".equals(kind))
			{
				Type t = basicType(nameOf(e));
				types.put(e.getAttribute("xmi.id"), t != null ? t : new Basic(nameOf(e)));
			}
		}
		if (model == null)
			model = new Model(file.getName(), description);
		for (Iterator it = elements.iterator(); it.hasNext();)
		{
			Element e = (Element) it.next();
			String kind = kind(e);
			if (types.get(e.getAttribute("xmi.id")) instanceof ModelClass)
				model.classes.put(nameOf(e), types.get(e.getAttribute("xmi.id")));
			else if ("Attribute".equals(kind))
				owner(e, types).ownAttributes.put(nameOf(e), new ModelAttribute(nameOf(e), multiple(e, ref(e, "type", types))));
			else if ("Operation".equals(kind))
			{
				Type result = null;
				NodeList params = e.getElementsByTagName("*");
				for (int i = 0; i < params.getLength(); i++)
				{
					Element param = (Element) params.item(i);
					if ("Parameter".equals(kind(param)) && "return".equals(value(param, "kind")))
						result = ref(param, "type", types);
				}
				owner(e, types).ownOperations.put(nameOf(e), result);
			}
			else if ("Generalization".equals(kind))
			{
				ModelClass sub = (ModelClass) (ref(e, "child", types) != null ? ref(e, "child", types) : ref(e, "subtype", types));
				ModelClass sup = (ModelClass) (ref(e, "parent", types) != null ? ref(e, "parent", types) : ref(e, "supertype", types));
				sub.supertypes.add(sup);
			}
			else if ("Association".equals(kind) || "AssociationClass".equals(kind))
			{
				List ends = new ArrayList();
				for (Iterator c = elements.iterator(); c.hasNext();)
				{
					Element end = (Element) c.next();
					if ("AssociationEnd".equals(kind(end)) && isAncestor(e, end))
						ends.add(end);
				}
				for (int i = 0; i < ends.size() && ends.size() == 2; i++)
				{
					Element end = (Element) ends.get(i);
					ModelClass near = (ModelClass) ref((Element) ends.get(1 - i), "type", types);
					if (nameOf(end).length() > 0 && !"false".equals(value(end, "isNavigable")))
						near.ownAttributes.put(nameOf(end), new ModelAttribute(nameOf(end), multiple(end, ref(end, "type", types))));
				}
			}
		}
		return model;
	}

	/**
	 * @return the OCL basic type that a data type of that name stands for, or null
	 */
	static Type basicType(String name)
	{
		if (name.equals("String"))
			return Basic.STRING;
		if (name.equals("Integer") || name.equals("int") || name.equals("long") || name.equals("short") || name.equals("byte"))
			return Basic.INTEGER;
		if (name.equals("Real") || name.equals("float") || name.equals("double"))
			return Basic.REAL;
		if (name.equals("Boolean") || name.equals("boolean"))
			return Basic.BOOLEAN;
		return null;
	}

	private static void collect(Element e, List all)
	{
		all.add(e);
		for (Iterator it = children(e, null).iterator(); it.hasNext();)
			collect((Element) it.next(), all);
	}

	// Element children, all of them or those whose tag ends with "." + property (or is property)
	private static List children(Element e, String property)
	{
		List result = new ArrayList();
		NodeList nodes = e.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node n = nodes.item(i);
			if (n instanceof Element && (property == null || n.getNodeName().endsWith("." + property) || n.getNodeName().equals(property)))
				result.add(n);
		}
		return result;
	}

	// "Class" for "Foundation.Core.Class" or "UML:Class"; null for property tags such as "...ModelElement.name"
	private static String kind(Element e)
	{
		String tag = e.getTagName();
		tag = tag.substring(Math.max(tag.lastIndexOf('.'), tag.lastIndexOf(':')) + 1);
		return tag.length() > 0 && Character.isUpperCase(tag.charAt(0)) ? tag : null;
	}

	private static String nameOf(Element e)
	{
		if (e.hasAttribute("name"))
			return e.getAttribute("name");
		List names = children(e, "name");
		return names.isEmpty() ? "" : ((Element) names.get(0)).getTextContent().trim();
	}

	// The value of a property given as an attribute, as <...property xmi.value="v"/> or as its text
	private static String value(Element e, String property)
	{
		if (e.hasAttribute(property))
			return e.getAttribute(property);
		List props = children(e, property);
		if (props.isEmpty())
			return null;
		Element prop = (Element) props.get(0);
		return prop.hasAttribute("xmi.value") ? prop.getAttribute("xmi.value") : prop.getTextContent().trim();
	}

	// The type that a reference property names: an attribute holding an id, or a child element with an xmi.idref
	private static Type ref(Element e, String property, Map types)
	{
		if (e.hasAttribute(property))
			return (Type) types.get(e.getAttribute(property));
		for (Iterator it = children(e, property).iterator(); it.hasNext();)
			for (Iterator r = children((Element) it.next(), null).iterator(); r.hasNext();)
			{
				Element target = (Element) r.next();
				if (target.hasAttribute("xmi.idref"))
					return (Type) types.get(target.getAttribute("xmi.idref"));
			}
		return null;
	}

	private static ModelClass owner(Element e, Map types)
	{
		Node n = e.getParentNode();
		while (n instanceof Element && !(types.get(((Element) n).getAttribute("xmi.id")) instanceof ModelClass))
			n = n.getParentNode();
		return (ModelClass) types.get(((Element) n).getAttribute("xmi.id"));
	}

	private static boolean isAncestor(Node ancestor, Node n)
	{
		for (Node p = n.getParentNode(); p != null; p = p.getParentNode())
			if (p == ancestor)
				return true;
		return false;
	}

	// A feature whose multiplicity goes above one holds a collection of its type
	private static Type multiple(Element e, Type type)
	{
		List mult = children(e, "multiplicity");
		if (mult.isEmpty())
			return type;
		String upper = ((Element) mult.get(0)).getTextContent().trim();
		if (((Element) mult.get(0)).getElementsByTagName("*").getLength() > 0)
		{
			NodeList all = ((Element) mult.get(0)).getElementsByTagName("*");
			for (int i = 0; i < all.getLength(); i++)
			{
				Element r = (Element) all.item(i);
				if (r.getTagName().endsWith(".upper"))
					upper = r.getTextContent().trim();
				else if (r.hasAttribute("upper"))
					upper = r.getAttribute("upper");
			}
		}
		upper = upper.substring(upper.indexOf("..") < 0 ? 0 : upper.indexOf("..") + 2).trim();
		if (!(upper.equals("*") || upper.equals("-1") || (upper.matches("[0-9]+") && Integer.parseInt(upper) > 1)))
			return type;
		boolean ordered = "ordered".equals(value(e, "ordering")) || "true".equals(value(e, "isOrdered"));
		return new Collection(ordered ? Collection.SEQUENCE : Collection.SET, type);
	}
}
