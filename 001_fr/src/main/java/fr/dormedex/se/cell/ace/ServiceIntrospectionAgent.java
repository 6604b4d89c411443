package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *		This class models a service introspector. It introspects a ArchMM
 *		service element in order to provide the following informations to a design model introspection agent:</br>
 *		<ul>
 *			<li>id</li>
 *			<li>name</li>
 *			<li>interface owning it</li>
 *		</ul>
 */
public class ServiceIntrospectionAgent
{
    /**
     *		A representation of the service being introspected.
     */
    private Node service;
    /**
     *		It holds the service's id
     */
    private String id;
    /**
     *		It holds the service's name.
     */
    private String name;
    /**
     *		It holds the interface containing the service.
     */
    private Node interfaceNode;
    /**
     *		The &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the introspected service.
     */
    private Document doc;

    /**
     *		Constructs a <b>ServiceIntrospectionAgent</b>.
     *		@param service	the service to introspect
     *		@param doc	the &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the service
     */
    ServiceIntrospectionAgent(Node service, Document doc)
    {
        // The document is cloned first because introspectInterface searches this copy.
        this.doc = (Document) doc.cloneNode(true);
        this.service = service.cloneNode(true);

        //recursively introspest the service

        introspectId();
        introspectName();
        // Runs last since it needs doc set; id and name read only the service clone.
        introspectInterface();
    }

    /**
     *		This method returns the service id.
     *		@return	the service id
     */
    String getId()
    {
        return new String(id);
    }

    /**
     *		This method returns the service name.
     *		@return	the service name
     */
    String getName()
    {
        return new String(name);
    }

    /**
     *		This method gets the interface containing the service.
     *		@return	the interface containing the service
     */
    Node getInterface()
    {
        // Each call returns a new deep copy of the owning interface.
        return interfaceNode.cloneNode(true);
    }

    /**
     *		This method introspects, through "id" attribute, for service id and set the id attribute.
     */
    private void introspectId()
    {
        id = new String(((Element) service).getAttribute("id"));
    }

    /**
     *		This method introspects, through "name" attribute, for service name and set the name attribute.
     */
    private void introspectName()
    {
        name = new String(((Element) service).getAttribute("name"));
    }

    /**
     *		This method introspects ArchMM XML document to find the interface owning the service. And set the interfaceNode attribute.
     */
    private void introspectInterface()
    {
        // The cloned service has no parent, so its matching element is found in the document
        // before walking up.
        Node serviceN = ArchMMElement.getElementInDocument(doc.getDocumentElement(), (Element) service);
        // The first ancestor is taken as the owning interface; an empty list throws
        // NoSuchElementException.
        interfaceNode = ((Node) ArchMMElement.getElementAncestorsList(doc, (Element) serviceN).firstElement()).cloneNode(true);
    }
}
