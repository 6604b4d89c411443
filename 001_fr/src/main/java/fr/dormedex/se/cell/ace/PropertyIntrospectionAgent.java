package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *		This class models a property introspector. It introspects a ArchMM
 *		property element in order to provide the following informations to a design model introspection agent:</br>
 *		<ul>
 *			<li>id</li>
 *			<li>name</li>
 *			<li>type</li>
 *			<li>value</li>
 *			<li>component owning it</li>
 *		</ul>
 */
public class PropertyIntrospectionAgent
{
    /**
     *		A representation of the property being introspected.
     */
    private Node property;
    /**
     *		It holds the property's id.
     */
    private String id;
    /**
     *		It holds the property's name.
     */
    private String name;
    /**
     *		It holds the property's type.
     */
    private String type;
    /**
     *		It holds the property's value.
     */
    private String value;
    /**
     *		The property owner kind (i.e. component, interface or connector)
     */
    int isComIntfOrCon;
    /**
     *		It holds the component containing the property.
     */
    private Node component;
    /**
     *		It holds the interface containing the property.
     */
    private Node interfaceNode;
    /**
     *		It holds the connector containing the property.
     */
    private Node connector;
    /**
     *		The &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the introspected property.
     */
    private Document doc;

    /**
     *		Constructs a <b>PropertyIntrospectionAgent</b>.
     *		@param property	the property to introspect
     *		@param doc	the &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the property to introspect
     */
    PropertyIntrospectionAgent(Node property, Document doc)
    {
        // The property is cloned first because the four introspect calls below read attributes
        // from this copy.
        this.property = property.cloneNode(true);

        //recursively introspest the property
        introspectId();
        introspectName();
        introspectType();
        introspectValue();
        this.doc = (Document) doc.cloneNode(true);
        // The cloned property has no parent, so its matching element is found in the document
        // before walking up to the owner.
        Node propertyN = ArchMMElement.getElementInDocument(doc.getDocumentElement(), (Element) this.property);
        // The first entry of the ancestor list is taken as the direct owner; an empty list throws
        // NoSuchElementException.
        Node parentNode = ((Node) ArchMMElement.getElementAncestorsList(this.doc, (Element) propertyN).firstElement()).cloneNode(true);
        // endsWith accepts any node name ending in "Component", e.g. PrimitiveComponent.
        if (parentNode.getNodeName().endsWith("Component"))
        {
            // Exactly one of component, interfaceNode and connector is non-null, matching
            // isComIntfOrCon 0, 1 or 2.
            isComIntfOrCon = 0;
            component = parentNode.cloneNode(true);
            interfaceNode = null;
            connector = null;
        }
        else if (parentNode.getNodeName().equals("Interface"))
        {
            isComIntfOrCon = 1;
            component = null;
            interfaceNode = parentNode.cloneNode(true);
            connector = null;
        }
        else
        {
            // Any parent that is neither a component nor an Interface lands here, so 2 means
            // "anything else", not only a connector.
            isComIntfOrCon = 2;
            component = null;
            interfaceNode = null;
            connector = parentNode.cloneNode(true);
        }
    }

    /**
     *		This method returns the property id.
     *		@return	the property id
     */
    String getId()
    {
        return new String(id);
    }

    /**
     *		This method returns the property name.
     *		@return	the property name
     */
    String getName()
    {
        return new String(name);
    }

    /**
     *		This method returns the property type.
     *		@return	the property type
     */
    String getType()
    {
        return new String(type);
    }

    /**
     *		This method returns the property value.
     *		@return	the property value
     */
    String getValue()
    {
        return new String(value);
    }

    /**
     *		This method returns the component containing the property.
     *		@return	the component containing the property
     */
    Node getComponent()
    {
        // Returns null when the owner is not a component; callers must check isComIntfOrCon or the
        // result.
        if (component != null)
            return component.cloneNode(true);
        return null;
    }

    /**
     *		This method gets the interface containing the property.
     *		@return	the interface containing the property
     */
    Node getInterface()
    {
        if (interfaceNode != null)
            return interfaceNode.cloneNode(true);
        return null;
    }

    /**
     *		This method gets the connector containing the property.
     *		@return	the connector containing the property
     */
    Node getConnector()
    {
        if (connector != null)
            return connector.cloneNode(true);
        return null;
    }

    /**
     *		This method introspects, through "id" attribute, for property id and set the id attribute.
     */
    private void introspectId()
    {
        id = new String(((Element) property).getAttribute("id"));
    }

    /**
     *		This method introspects, through "name" attribute, for property name and set the name attribute.
     */
    private void introspectName()
    {
        name = new String(((Element) property).getAttribute("name"));
    }

    /**
     *		This method introspects, through "type" attribute, for property type and set the type attribute.
     */
    private void introspectType()
    {
        type = new String(((Element) property).getAttribute("type"));
    }

    /**
     *		This method introspects, through "value" attribute, for property value and set the value attribute.
     */
    private void introspectValue()
    {
        value = new String(((Element) property).getAttribute("value"));
    }
}
