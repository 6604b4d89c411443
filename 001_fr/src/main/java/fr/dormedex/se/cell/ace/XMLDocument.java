package fr.dormedex.se.cell.ace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * The class entirely dedicated for handling only the ace xml file document.
 */
public class XMLDocument
{
	/** Content of the file. */
	private Document doc;
	/** Root of the document. */
	private Element root;

	/**
	 * Constructor.
	 *
	 * @param aDoc Document content of the file to work
	 */
	public XMLDocument(Document aDoc)
	{
		doc = aDoc;
		root = doc.getDocumentElement();
	}

	/**
	 * Getter for the parent element node of the argument node.
	 *
	 * @param anElement Element what will looked for the parent node
	 * @return Element Parent node of the parameter node.
	 */
	public Element getParentElementOf(Element anElement)
	{
		Element parent;

		if (anElement == null)
		{
			throw new RuntimeException("Null Element Parameter");
		}

		if (doc == null)
		{
			throw new RuntimeException("Document is null");
		}

		String anElementName = anElement.getNodeName();
		Node aChild;
		String aChildName;
		String aChildId;
		String anElementId;

		// The walk runs over a deep copy of the root. The returned parent is therefore always a
		// copy, and changing it does not alter the document.
		parent = (Element) root.cloneNode(true);

		NodeList children = parent.getChildNodes();

		boolean elementFound = false;

		// recherche directe sur les enfants
		for (int i = 0; (i < children.getLength()) && (!elementFound); i++)
		{
			aChild = children.item(i).cloneNode(true);
			if (aChild.getNodeType() == Node.ELEMENT_NODE)
			{
				aChildName = aChild.getNodeName();
				if (aChildName.equals(anElementName))
				{
					// A child matches when its node name is equal and, if both carry "id", the ids
					// are equal. Otherwise, if both carry "name", the names are equal. Matching is
					// by these values, not by node identity, so the first equal element in
					// document order wins.
					if (((Element) aChild).hasAttribute("id") && (anElement.hasAttribute("id")))
					{
						aChildId = ((Element) aChild).getAttribute("id");
						anElementId = anElement.getAttribute("id");
						if (aChildId.equals(anElementId))
						{
							elementFound = true;
							parent = root;
							return (Element) parent.cloneNode(true);
						}
					}
					else if (((Element) aChild).hasAttribute("name") && (anElement.hasAttribute("name")))
					{
						aChildId = ((Element) aChild).getAttribute("name");
						anElementId = anElement.getAttribute("name");
						if (aChildId.equals(anElementId))
						{
							elementFound = true;
							parent = root;
							return (Element) parent.cloneNode(true);
						}
					}

				}

				if (!elementFound)
				{
					parent = this.getInChildrenParentElementOf(anElement, (Element) aChild.cloneNode(true), elementFound);
					if (parent != null)
					{
						return (Element) parent.cloneNode(true);
					}
				}
			}
		}

		// Also reached when anElement is the root itself, since the root is never compared.
		if (!elementFound)
		{
			return null;
		}

		return (Element) parent.cloneNode(true);
	}

	/**
	 * Recursive part of the getParentElementOf method.
	 * @param anElement Element what will looked for the parent node
	 * @param root Element Root of every child
	 * @param elementFound is the aChild element found in the children
	 * @return Element parent of aChild element
	 */
	private Element getInChildrenParentElementOf(Element anElement, Element root, boolean elementFound)
	{
		Element parent;

		if (anElement == null)
		{
			throw new RuntimeException("Element parameter null");
		}

		if (root == null)
		{
			throw new RuntimeException("Root element parameter null");
		}

		// When a direct child matches, the root argument itself is returned, and the public caller
		// clones it. A match found deeper comes back from the recursion already copied.
		parent = (Element) root.cloneNode(true);

		String anElementName = anElement.getNodeName();
		String aChildName;
		String aChildId;
		String anElementId;
		Node aChild;

		// recherche directe sur les enfants
		NodeList children = parent.getChildNodes();

		for (int i = 0; (i < children.getLength()) && (!elementFound); i++)
		{
			aChild = children.item(i);

			if (aChild.getNodeType() == Node.ELEMENT_NODE)
			{
				aChildName = aChild.getNodeName();
				if (aChildName.equals(anElementName))
				{
					if (((Element) aChild).hasAttribute("id") && (anElement.hasAttribute("id")))
					{
						aChildId = ((Element) aChild).getAttribute("id");
						anElementId = anElement.getAttribute("id");
						if (aChildId.equals(anElementId))
						{
							elementFound = true;
							parent = root;
							return parent;
						}
					}
					else if (((Element) aChild).hasAttribute("name") && (anElement.hasAttribute("name")))
					{
						aChildId = ((Element) aChild).getAttribute("name");
						anElementId = anElement.getAttribute("name");
						if (aChildId.equals(anElementId))
						{
							elementFound = true;
							parent = root;
							return parent;
						}
					}

				}

				if (!elementFound)
				{
					parent = this.getInChildrenParentElementOf(anElement, (Element) aChild, false);
					if (parent != null)
					{
						// Setting the flag ends the loop, so the first subtree that holds a match
						// decides the parent.
						elementFound = true;
					}
				}
			}
		}

		if (elementFound && (parent != null))
		{
			return (Element) parent.cloneNode(true);
		}

		return null;
	}

	/**
	 * Getter for the Element Node with name of nodeName and attribute id of id.
	 *
	 * @param nodeName the name of Node looked for
	 * @param id Id of the Node looked for
	 * @return Element The expected Node
	 */
	public Element getElementById(String nodeName, String id)
	{

		Element element = null;

		// An empty id is rejected here, so it never reaches the attribute comparisons.
		if ((id == null) || (id.length() == 0))
		{
			throw new RuntimeException("Id is null or is empty");
		}

		if (doc == null)
		{
			throw new RuntimeException("Document is null");
		}

		if (nodeName != null)
		{
			Node aChild;

			String aChildName;

			String aChildId;

			NodeList children = root.getChildNodes();

			boolean elementFound = false;

			// iterative search on the children
			for (int i = 0; (i < children.getLength()) && (!elementFound); i++)
			{
				aChild = children.item(i);

				if (aChild.getNodeType() == Node.ELEMENT_NODE)
				{
					aChildName = aChild.getNodeName();
					if (aChildName.equals(nodeName))
					{
						// When the node name matches, an element carrying "id" is compared only by
						// id, and its "name" is ignored.
						if ((((Element) aChild).hasAttribute("id")))
						{
							aChildId = ((Element) aChild).getAttribute("id");
							if (aChildId.equals(id))
							{
								elementFound = true;
								element = (Element) aChild;
								return element;
							}
						}
						else if ((((Element) aChild).hasAttribute("name")))
						{
							aChildId = ((Element) aChild).getAttribute("name");
							if (aChildId.equals(id))
							{
								elementFound = true;
								element = (Element) aChild;
								return element;
							}
						}

					} // end if (aChildName.equals(nodeName))

					if (!elementFound)
					{
						// recursive search on the children
						root = (Element) aChild;
						element = getElementById(nodeName, id);
						root = (Element) aChild.getParentNode();
						if (element != null)
						{
							return element;
						}
					}
				}
			}

			if (!elementFound)
			{
				return null;
			}

			return element;
		}

		// With no node name, any element whose id or name equals the given id matches, whatever
		// its tag.
		Node aChild;

		String aChildId;

		NodeList children = root.getChildNodes();

		boolean elementFound = false;

		// direct search on the children
		for (int i = 0; (i < children.getLength()) && (!elementFound); i++)
		{
			aChild = children.item(i);

			if (aChild.getNodeType() == Node.ELEMENT_NODE)
			{
				if ((((Element) aChild).hasAttribute("id")))
				{
					aChildId = ((Element) aChild).getAttribute("id");
					if (aChildId.equals(id))
					{
						elementFound = true;
						element = (Element) aChild;
						return element;
					}
				}
				else if ((((Element) aChild).hasAttribute("name")))
				{
					aChildId = ((Element) aChild).getAttribute("name");
					if (aChildId.equals(id))
					{
						elementFound = true;
						element = (Element) aChild;
						return element;
					}
				}

				if (!elementFound)
				{

					// recursive search on the children
					root = (Element) aChild;
					element = getElementById(null, id);
					root = (Element) aChild.getParentNode();
					if (element != null)
					{
						return element;
					}
				}
			}
		}

		if (!elementFound)
		{
			return null;
		}

		return element;
	}

	/**
	 * Getter for the Element Node with a the Element Node whith a combined label of Element name and the label of
	 * described element by , example: getElementByComposedId("Connected Socket", "binding_A.facepiece_B") will return
	 * the Element Connected Socket whith attribute id equal name to FacePiece_B of Binding Element whith attribute id
	 * equal name to Binding_A. To process the Socket of "this" object, use the combination of "this" with the Socket id,
	 * example: getElementByComposedId("Connected Socket", "this.facepiece_B") will return the Element Connected Socket
	 * whith attribute id equal name to FacePiece_B of Configuration Element whith attribute id equal name to
	 * nameConfiguration.
	 *
	 * @param nodeName the name of Node looked for
	 * @param id Composed id of the Node looked for
	 * @return Element The expected Node
	 */
	public Element getElementByComposedId(String nodeName, String id)
	{
		if (nodeName == null)
		{
			throw new RuntimeException("Node name is null");
		}
		if (id == null)
		{
			throw new RuntimeException("Id is null");
		}

		if (id.indexOf('.') == -1)
		{
			throw new RuntimeException("The id <" + id + "> is not composed of a prefix and a suffix part separated by a dot");
		}

		// The id is split at the first dot only. For example, "binding_A.facepiece_B" gives prefix
		// "binding_A" and suffix "facepiece_B", while "a.b.c" gives prefix "a" and suffix "b.c".
		String prefix = id.substring(0, id.indexOf('.'));

		String suffix = id.substring(id.indexOf('.') + 1);

		Element ancestorElement;

		Element returnedElement;

		if (prefix.equals("this"))
		{
			// The full composed id is looked up as a Side, then three parent steps lead to the
			// element whose id, or else name, replaces "this". If any step finds nothing, the next
			// getParentElementOf receives null and throws.
			Element sideElement = getElementById("Side", id);
			// Root is reset before each parent lookup.
			root = doc.getDocumentElement();
			Element bindingElement = getParentElementOf(sideElement);
			root = doc.getDocumentElement();
			Element configurationElement = getParentElementOf(bindingElement);
			root = doc.getDocumentElement();
			Element thisElement = getParentElementOf(configurationElement);
			root = doc.getDocumentElement();
			if (thisElement != null)
			{
				if (thisElement.hasAttribute("id"))
				{
					prefix = thisElement.getAttribute("id");
				}
				else if (thisElement.hasAttribute("name"))
				{
					prefix = thisElement.getAttribute("name");
				}
			}
		}

		ancestorElement = getElementById(null, prefix);

		if (ancestorElement == null)
		{
			return null;
		}

		// The suffix search is confined to a copy of the ancestor, so only nodes under that
		// ancestor can match.
		root = (Element) ancestorElement.cloneNode(true);

		returnedElement = getElementById(nodeName, suffix);

		// Restores root so that later searches start from the document element again.
		root = doc.getDocumentElement();

		if (returnedElement == null)
		{
			return null;
		}
		else
		{
			return (Element) returnedElement.cloneNode(true);
		}
	}

	/**
	 * Getter for the first found subelement of the parameter element in the Node Element children.
	 *
	 * @param anElement Node Element which is looked in
	 * @param subElementName Name of the subelement which is looked for
	 * @return Element The subelement if found, null otherwise
	 */
	public Element getSubElementByItsName(Element anElement, String subElementName)
	{
		if (anElement == null)
		{
			throw new RuntimeException("Element parameter is null");
		}
		if ((subElementName == null) || (subElementName.length() == 0))
		{
			throw new RuntimeException("Subelement name parameter is null or its size equals 0");
		}

		Element subElement = null;

		NodeList children = anElement.getChildNodes();

		boolean elementFound = false;

		// direct search on the children
		for (int i = 0; (i < children.getLength()) && (!elementFound); i++)
		{
			Node aChild = children.item(i);

			if (aChild.getNodeType() == Node.ELEMENT_NODE)
			{
				if (aChild.getNodeName().equals(subElementName))
				{
					subElement = (Element) aChild;

					elementFound = true;
				}
			}
		}

		if (elementFound)
		{
			return (Element) subElement.cloneNode(true);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Getter for the first found subelement of the parameter element in the Node Element children, depending on an
	 * other parameter, for example if element is of type Configuration and the parameters are "FacePiece" and "A" : the
	 * result is the face piece named "A".
	 *
	 * @param anElement Node Element which is looked in
	 * @param subElementName Name of the subelement which is looked for
	 * @param subElementId Id of the subelement which is looked for
	 * @return Element The subelement if its found, null otherwise
	 */
	public Element getSubElementByItsName(Element anElement, String subElementName, String subElementId)
	{
		if (anElement == null)
		{
			throw new RuntimeException("Element is null");
		}

		if ((subElementName == null) || (subElementName.length() == 0))
		{
			throw new RuntimeException("Subelement name is null or empty");
		}

		if ((subElementId == null) || (subElementId.length() == 0))
		{
			throw new RuntimeException("Subelement id is null or empty");
		}

		Element subElement = null;

		NodeList children = anElement.getChildNodes();

		boolean elementFound = false;

		// direct search on the children
		for (int i = 0; (i < children.getLength()) && (!elementFound); i++)
		{
			Node aChild = children.item(i);

			if (aChild.getNodeType() == Node.ELEMENT_NODE)
			{
				Element childElement = (Element) aChild;
				if (childElement.getNodeName().equals(subElementName))
				{
					if (childElement.hasAttribute("id"))
					{
						if (childElement.getAttribute("id").equals(subElementId))
						{
							subElement = (Element) childElement.cloneNode(true);
							elementFound = true;
						}
					}
					else if (childElement.hasAttribute("name"))
					{
						if (childElement.getAttribute("name").equals(subElementId))
						{
							subElement = (Element) childElement.cloneNode(true);
							elementFound = true;
						}
					}
				}
			}
		}

		if (elementFound)
		{
			return subElement;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Getter for the value on the Element, the value is a String
	 *
	 * @param anElement Element getted to read
	 * @return The String value on the Node Element
	 */
	public String getElementText(Element anElement)
	{
		Node aChild;

		Text aValue;

		String text = null;

		if (anElement == null)
		{
			throw new RuntimeException("Element parameter is null");
		}

		NodeList children = anElement.getChildNodes();

		boolean elementFound = false;

		// direct search on the children
		for (int i = 0; i < children.getLength(); i++)
		{
			aChild = children.item(i);

			if (aChild.getNodeType() == Node.TEXT_NODE)
			{
				aValue = (Text) aChild;

				text = aValue.getData();
			}

		}

		return text;
	}
}
