package fr.dormedex.se.cell.ace;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Low-level functions on the XML elements of an ArchMM description document,
 * shared by the introspection agents.
 **/

public class ArchMMElement{

    ////// Attributes /////
    static Element rootElement;

    ////// Methods ///////

    /**
     * Get the Vector containing all ancestors of a passed Element object.
     * The element is supposed to always have an ancestor's end, that is, an ancestor which has a
     * namespace declaration. Upstairs this level, none of the ancestors is taken into account.
     * @param doc XML document in which the //anElement// is defined.
     * @param anElement Element for which an ancestor's list is needed.
     * @return The ancestors' list of the element.
     **/
    static Vector getElementAncestorsList(Document doc, Element anElement){
	// Builds the chain nearest first: the direct parent, then its parent, up to and including the
	// first ancestor that carries an xmlns:xsi attribute. A shallow copy is returned, so the
	// caller can change the list but shares the Element objects.
	Vector ancestors = new Vector();
	Element parent;
	// The element is first looked up by tag name and id in doc, so a detached copy still gets its
	// parent from the document tree. If it cannot be matched by id, the element passed in is used
	// as is.
	Node anElementN = getElementInDocument(doc.getDocumentElement(), anElement);
	if (anElementN == null)
	    anElementN = anElement;
	// The document element has the Document as its parent; in that case the document element
	// stands as its own parent. A node with no parent at all falls back to its owner document's
	// root element.
	if (anElementN.getParentNode() instanceof Document)
		parent = ((Document)anElementN.getParentNode()).getDocumentElement();
	else if (anElementN.getParentNode() != null)
		parent = (Element)anElementN.getParentNode();
	else
		parent = anElementN.getOwnerDocument().getDocumentElement();
	// Recursion continues only while no namespace declaration is met. The ancestor holding it is
	// added and ends the chain, and nothing above it is included.
	if (!parent.hasAttribute("xmlns:xsi")) {//stop condition
            ancestors.add(parent);
            ancestors.addAll(getElementAncestorsList(doc, parent));
            return (Vector)ancestors.clone();
	}
	else {
            ancestors.add(parent);
            return (Vector)ancestors.clone();
	}
    }

    /**
     * Find, under //docElem//, the element with the same name and id as //anElement//.
     * @param docElem Element from which the searching begins.
     * @param anElement Element to find.
     * @return The matching element, null if none was found, or //anElement// itself if one of both elements has no id.
     **/
    static Node getElementInDocument(Element docElem, Element anElement) {
	// Both docElem and anElement need an id for the search to run. A match requires the same tag
	// name and the same id value. The search is depth-first in document order and visits element
	// children only.
	if (docElem.hasAttribute("id") && anElement.hasAttribute("id"))
            if (docElem.getNodeName().equals(anElement.getNodeName()) && docElem.getAttribute("id").equals(anElement.getAttribute("id")))
            	return docElem;
            else if (docElem.hasChildNodes()) {
            	NodeList children = docElem.getChildNodes();
		for (int i=0; i < children.getLength(); i++) {
                    Node aChild = children.item(i);
                    if (aChild instanceof Element) {
                    	// A child element without an id makes this call return anElement, which is
                    	// non-null, so the search ends there with anElement as the result.
                    	Node returnedNode = getElementInDocument((Element)aChild, anElement);
                    	if (returnedNode != null)
                            return returnedNode;
                    }
                }
		// No element child matched anywhere below docElem.
		return null;
            }
            else
		return null;
        return anElement;
    }

    /**
     * Get the Vector of all the Nodes associated to the tag //subElementName// in the //archMMElement//.
     * @param archMMElement ArchMM element in XML format supposed to have sub elements of the sepcified type.
     * @param subElementsName Name of the type of sub element we want to get.
     * @return A Vector of copies of the found Elements, empty if none was found.
     **/
    static Vector getChildrenElementsByName(Element archMMElement, String subElementsName){
	// Only direct children are examined. Each match is added as a deep copy with no parent node,
	// so changes to the result never reach archMMElement.
	Vector subElements = new Vector();

	NodeList childrenNodes = archMMElement.getChildNodes();

	for (int i = 0; i < childrenNodes.getLength(); i++)  {
            Node aChild = childrenNodes.item(i);
            // Matching uses the exact, case-sensitive node name, including any prefix.
            if (aChild.getNodeName().equals(subElementsName))
            	subElements.add(aChild.cloneNode(true));
	}
	return (Vector)subElements.clone();
    }

    /**
     * Get the first Element object associated to the tag //subElementName// in the //archMMElement//.
     * @param archMMElement ArchMM element in XML format supposed to have sub elements of the specified type.
     * @param subElementName Name of the type of sub element we want to get.
     * @return The first found Element object if at least one was found, null otherwise
     **/
    static Element getFirstChildElementByName(Element archMMElement, String subElementName){
	// Direct children only. The first element child with that name is returned as a deep copy, and
	// later ones are ignored.
	NodeList children = archMMElement.getChildNodes();
	for (int i = 0; i < children.getLength(); i++)  {
            Node aChild = children.item(i);
            if (aChild instanceof Element)
		if (aChild.getNodeName().equals(subElementName))
                    return (Element)aChild.cloneNode(true);
	}
	return null;
    }

    /**
     * Filters a Vector of Node objects according to the specified attribute name and value in the xml representation of the node.
     * For example : filterElementsByAttribute(components, "name", "comp2") will return
     * all the elements which name is "comp2".
     * @param allElements Vector of Nodes to filter.
     * @param attributeName Name of the attribute of the desired archMMElement to filter for, for example "name" or "id".
     * @param attributeValue Value of the attribute of the desired archMMElement to filter for.
     * @return A Vector of tag Elements possibly containing all the nodes which have an attribute with the specified value
     **/
    static Vector filterElementsByAttribute(Vector allElements, String attributeName, String attributeValue ){
	// Nodes that are not Elements (text, comments) are skipped. Matching is exact string
	// equality, and the kept nodes are the same objects as in the input, not copies.
	Vector filteredElements = new Vector();

	Iterator it = allElements.iterator();
	while(it.hasNext()) {
            Node aNode = (Node)it.next();
            if (aNode instanceof Element && ((Element)aNode).getAttribute(attributeName).equals(attributeValue))
            	filteredElements.add(aNode);
	}
	return (Vector)filteredElements.clone();
    }

    /**
     * Filters a Vector of Node objects according to the specified attribute name and value in the xml representation of the node's children.
     * This is like getChildrenElementsByName() which uses the same parametrisation but here the filtering is made on more than the Node name.
     * The filtering does not garantee that all the children are coherent, just that at least one of all is coherent with the specified attribute name and content.
     * A node is added once for each of its matching children.
     * @param allElements Vector of Nodes to filter.
     * @param childrenElementsName Name of the children elements to look at.
     * @param attributeName Name of an attribute of a children element to filter for, for example "name" or "id".
     * @param attributeValue Value that the attribute of a children element must contain.
     * @return A Vector of Elements possibly containing all the Nodes of which at least one child has the specified attribute-content couple.
     **/
    static Vector filterChildrenElementsByAttribute(Vector allElements, String childrenElementsName, String attributeName, String attributeValue){
	// Matching uses contains, so it is a substring test: the value c1 also matches the ids c10 and
	// a.c1. Only direct children are examined.
	Vector filteredChildrenElements = new Vector();

	Iterator it1 = allElements.iterator();
	while(it1.hasNext()) {
            Node aNode = (Node)it1.next();
            Vector childrenNodes = getChildrenElementsByName((Element)aNode,childrenElementsName);

            Iterator it2 = childrenNodes.iterator();
            while(it2.hasNext()) {
		Node aChild = (Node)it2.next();
		if (((Element)aChild).getAttribute(attributeName).contains(attributeValue))
                    filteredChildrenElements.add(aNode);
            }
	}
	return (Vector)filteredChildrenElements.clone();
    }

    /**
     * Recursive treatment for getting any nodes described by an id possibly composed
     * @param rootNode Node from which the searching begins.
     * @param nodeId String describing the id of the Node searched
     * @return The first matching element for a simple id, null for a composed id
     **/
    static Node getNodeByComplexId(Node rootNode, String nodeId){
	// An id without a dot is resolved by getNodeById, null if it is not under rootNode. A
	// composed id is split on dots into its parts, one per entry of IdsArray, and the method
	// then returns null for it.
	int indexOfDot = nodeId.indexOf('.');
	String [] IdsArray = new String[new StringTokenizer(nodeId, ".").countTokens()];
	if (indexOfDot == -1) {
	    Node aNode = getNodeById(rootNode, nodeId);
            return ( aNode != null ? aNode.cloneNode(true) : null );
	}
	else {
	    StringTokenizer st = new StringTokenizer(nodeId, ".");
	    int i=0;
            while (st.hasMoreTokens()) {
            	IdsArray[i] = new String(st.nextToken());
            	i++;
            }
            Node firstNode = getNodeById(rootNode, IdsArray[0]);
            if (firstNode == null)
            	return null;
            for (i=0; i<IdsArray.length; i++) {
            	StringBuffer remainingIds = new StringBuffer();
		for (int j=i+1; j<IdsArray.length; j++) {
                    remainingIds.insert(remainingIds.length(), new StringBuilder(".").append(IdsArray[j]).toString());
                    getNodeByComplexId(firstNode, new String(remainingIds) );
		}
            }
	}
	return null;
    }

    /**
     * Gets the Node from a root node having the id passed in parameter
     * @param rootNode root node to search from.
     * @param nodeId id of the searched node.
     * @return A copy of the first found node which id match the nodeId param, null if none was found.
     **/
    static Node getNodeById(Node rootNode, String nodeId){
	// All descendants are searched, not just direct children. The first match in document order
	// wins, and the result is a deep copy.
	Vector allChildrenNodes = getDescendantNodes(rootNode);
	Vector childrenById = filterElementsByAttribute(allChildrenNodes, "id", nodeId);
	if (childrenById == null || childrenById.size() ==0)
            return null;
	else
            return ((Node)childrenById.elementAt(0)).cloneNode(true);
    }

    /**
     * Get the Vector containing all nodes of an XML Node.
     * @param aNode Node for which we get the descendant nodes.
     * @return Vector of descendant nodes.
     **/
    static Vector getDescendantNodes(Node aNode){
	// Depth-first pre-order walk: each child comes right before its own descendants. All node
	// types are included, text and comments too, and the nodes are the live ones, not copies. A
	// node with no children gives an empty Vector.
	Vector descendantNodes = new Vector();

	if (aNode.hasChildNodes()){
            NodeList children = aNode.getChildNodes();

            for (int i = 0; i < children.getLength(); i++)  {
		Node aChild = children.item(i);
		descendantNodes.add(aChild);
		descendantNodes.addAll(getDescendantNodes(aChild));
            }
            return descendantNodes;
	}
	else
            return descendantNodes;
    }


}
