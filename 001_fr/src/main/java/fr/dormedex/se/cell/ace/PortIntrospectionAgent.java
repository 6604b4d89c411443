package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *		This class models a port introspector. It introspects a ArchMM
 *		port element in order to provide the following informations to a design model introspection agent:</br>
 *		<ul>
 *			<li>id</li>
 *			<li>name</li>
 *			<li>kind</li>
 *			<li>component owning it</li>
 *			<li>set of interfaces it is bound to</li>
 *			<li>set of bindings associating it to another role</li>
 *		</ul>
 */
public class PortIntrospectionAgent
{
    /**
     *		A representation of the port being introspected.
     */
    private Node port;
    /**
     *		It holds the port id.
     */
    private String id;
    /**
     *		It holds port's name
     */
    private String name;
    /**
     *		It holds port's kind (i.e. monary or polyary).
     */
    private String kind;
    /**
     *		It holds the component containing the port.
     */
    private Node component;
    /**
     *		It holds all interfaces the introspected port is bound to.
     */
    private Vector interfaces;
    /**
     *		It holds all bindings between the introspected port and roles.
     */
    private Vector bindings;
    /**
     *		The &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the introspected port.
     */
    private Document doc;

    /**
     *		Constructs a <b>PortIntrospectionAgent</b>.
     *		@param port	the port to introspect
     *		@param doc	the &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing tths port
     */
    PortIntrospectionAgent(Node port, Document doc)
    {
        // The agent keeps deep copies of both the port and the whole document, so later changes to
        // the caller's DOM are not seen and nothing here alters it.
        this.port = port.cloneNode(true);
        this.doc = (Document) doc.cloneNode(true);

        //recursively introspest the port

        introspectId();
        // Order matters: introspectBindings reads both id and component, so it must stay after
        // introspectId and introspectComponent.
        introspectName();
        introspectKind();
        introspectComponent();
        introspectInterfaces();
        introspectBindings();
    }

    /**
     *		This method returns the port id.
     *		@return	the port id
     */
    String getId()
    {
        // DOM getAttribute yields an empty string for a missing attribute, so id is never null
        // here.
        return new String(id);
    }

    /**
     *		This method returns the port name.
     *		@return	the port name
     */
    String getName()
    {
        return new String(name);
    }

    /**
     *		This method returns the port kind.
     *		@return	the port kind
     */
    String getKind()
    {
        return new String(kind);
    }

    /**
     *		This method returns the component containing the port.
     *		@return	the component containing the port
     */
    Node getComponent()
    {
        // Each call returns a new deep copy, so callers may modify it without affecting the agent.
        return component.cloneNode(true);
    }

    /**
     *		This method gets a copy of the interfaces the port is bound to.
     *		@return	a vector of the interfaces the port is bound to
     */
    Vector getInterfaces()
    {
        // The vector is a new copy but its Node elements are the same objects the agent holds.
        return (Vector) interfaces.clone();
    }

    /**
     *		This method gets the bindings between the port and roles.
     *		@return	a vector of bindings
     */
    Vector getBindings()
    {
        return (Vector) bindings.clone();
    }

    /**
     *		This method introspects, through "id" attribute, for port id and set the id attribute.
     */
    private void introspectId()
    {
        this.id = new String(((Element) port).getAttribute("id"));
    }

    /**
     *		This method introspects, through "name" attribute, for port name and set the name attribute.
     */
    private void introspectName()
    {
        name = ((Element) port).getAttribute("name");
    }

    /**
     *		This method introspects, through "kind" attribute, for port kind and set the kind attribute.
     */
    private void introspectKind()
    {
        kind = ((Element) port).getAttribute("kind");
    }

    /**
     *		This method introspects  ArchMM XML document to find the component owning the port. And set the component attribute.
     */
    private void introspectComponent()
    {
        //introspect the document to find the parent element of this port
        XMLDocument xmlDoc = new XMLDocument(doc);
        // The parent is looked up in the agent's cloned document, then cloned again, so the stored
        // component has no parent of its own.
        component = xmlDoc.getParentElementOf((Element) port).cloneNode(true);
    }

    /**
     *		This method introspects ArchMM XML document to find if the port is bound to interfaces. And fill the interfaces attribute with it.
     */
    private void introspectInterfaces()
    {
        //introspect the document to find interface childs of port
        interfaces = (Vector) ArchMMElement.getChildrenElementsByName((Element) port, "Interface").clone();
    }

    /**
     *		This method introspects ArchMM XML document to find bindings between the port and roles. And fill the bindings attribute with it.
     */
    private void introspectBindings()
    {
        CompositeComponentIntrospectionAgent compositeCompIA;
        // For a primitive component the configuration comes from its super component; any other
        // node name is used directly as the composite.
        if (component.getNodeName().equals("PrimitiveComponent"))
        {
            ComponentIntrospectionAgent compIA = new ComponentIntrospectionAgent(component, doc);
            compositeCompIA = new CompositeComponentIntrospectionAgent(compIA.getSuperComponent(), doc);
        }
        else
            compositeCompIA = new CompositeComponentIntrospectionAgent(component, doc);
        ConfigurationIntrospectionAgent configIA = new ConfigurationIntrospectionAgent(compositeCompIA.getConfiguration(), doc);
        Vector allBindings = configIA.getBindings();
        // Rebuilt from scratch each time; stays empty when no binding has a matching Side.
        bindings = new Vector();
        bindings.addAll(filterBindingsById(allBindings, this.id));
    }

    /**
     *		This method looks for bindings having a side with "id" attribute of a given id.
     *		@return a vector of bindings matching the id
     */
    private Vector filterBindingsById(Vector allBindings, String id)
    {
        // Keeps only bindings having a "Side" child whose "id" attribute equals the port id.
        return (Vector) ArchMMElement.filterChildrenElementsByAttribute(allBindings, "Side", "id", this.id).clone();
    }
}
