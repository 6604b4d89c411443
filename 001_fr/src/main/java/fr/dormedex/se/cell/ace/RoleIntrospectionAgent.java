package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *		This class models a role introspector. It introspects a ArchMM
 *		role element in order to provide the following informations to a design model introspection agent:</br>
 *		<ul>
 *			<li>id</li>
 *			<li>name</li>
 *			<li>kind</li>
 *			<li>connector owning it</li>
 *			<li>set of bindings associating it to another role</li>
 *		</ul>
 */
public class RoleIntrospectionAgent
{
    /**
     *		A representation of the role being introspected.
     */
    private Node role;
    /**
     *		It hold the role id.
     */
    private String id;
    /**
     *		It hold the role name
     */
    private String name;
    /**
     *		It hold the role kind (i.e. monadic or polyadic).
     */
    private String kind;
    /**
     *		It hold the connector containing the role.
     */
    private Node connector;
    /**
     *		It hold all bindings between the introspected role and other roles
     */
    private Vector bindings;
    /**
     *		The &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the introspected role.
     */
    private Document doc;

    /**
     *		Constructs a <b>RoleIntrospectionAgent</b>.
     *		@param roleNode	 the role to introspect
     *		@param doc	the &lt;^^a href="http://www.xml.org/"&gt;XML&lt;/^^a&gt; document containing the role
     */
    RoleIntrospectionAgent(Node roleNode, Document doc)
    {
        // The document is cloned before introspectConnector, which searches this copy.
        this.doc = (Document) doc.cloneNode(true);
        role = roleNode.cloneNode(true);

        //recursively introspest the role

        introspectId();
        introspectName();
        introspectKind();
        // introspectConnector must precede introspectBindings, which reads connector; introspectId
        // must too, since the filtering uses id.
        introspectConnector();
        introspectBindings();
    }

    /**
     *		This method returns the role id.
     *		@return	the role id
     */
    String getId()
    {
        return new String(id);
    }

    /**
     *		This method returns the role name.
     *		@return	the role name
     */
    String getName()
    {
        return new String(name);
    }

    /**
     *		This method returns the role kind.
     *		@return	the role kind
     */
    String getKind()
    {
        return new String(kind);
    }

    /**
     *		This method returns the connector containing the role.
     *		@return the connector containing the role
     */
    Node getConnector()
    {
        // Each call returns a new deep copy of the stored connector.
        return connector.cloneNode(true);
    }

    /**
     *		This method gets the bindings between the role and other roles.
     *		@return a vector of bindings
     */
    Vector getBindings()
    {
        // The vector is new, but the binding nodes in it are shared with the agent.
        return (Vector) bindings.clone();
    }

    /**
     *		This method introspects, through "id" attribute, for role id and set the id attribute.
     */
    private void introspectId()
    {
        id = new String(((Element) role).getAttribute("id"));
    }

    /**
     *		This method introspects, through "name" attribute, for role name and set the name attribute.
     */
    private void introspectName()
    {
        name = new String(((Element) role).getAttribute("name"));
    }

    /**
     *		This method introspects, through "kind" attribute, for role kind and set the kind attribute.
     */
    private void introspectKind()
    {
        kind = new String(((Element) role).getAttribute("kind"));
    }

    /**
     *		This method introspects ArchMM XML document to find the connector owning the role. And set the connector attribute.
     */
    private void introspectConnector()
    {
        // The role clone has no parent, so its counterpart in the document is found before the
        // ancestors can be walked.
        Node roleN = ArchMMElement.getElementInDocument(doc.getDocumentElement(), (Element) role);
        // The first ancestor is taken as the owning connector; an empty list throws
        // NoSuchElementException.
        connector = ((Node) ArchMMElement.getElementAncestorsList(doc, (Element) roleN).firstElement()).cloneNode(true);
    }

    /**
     *		This method introspects ArchMM XML document to find bindings between the role and others. And fill the bindings attribute with it.
     */
    private void introspectBindings()
    {
        CompositeConnectorIntrospectionAgent compositeConIA;
        // For a primitive connector the configuration comes from its super connector; any other
        // node name is used directly as the composite.
        if (connector.getNodeName().equals("PrimitiveConnector"))
        {
            ConnectorIntrospectionAgent conIA = new ConnectorIntrospectionAgent(connector, doc);
            compositeConIA = new CompositeConnectorIntrospectionAgent(conIA.getSuperConnector(), doc);
        }
        else
            compositeConIA = new CompositeConnectorIntrospectionAgent(connector, doc);
        ConfigurationIntrospectionAgent configIA = new ConfigurationIntrospectionAgent(compositeConIA.getConfiguration(), doc);
        Vector allBindings = configIA.getBindings();
        bindings = new Vector();
        bindings.addAll(filterBindingsById(allBindings, this.id));
    }

    /**
     *		This method looks for bindings having a side with "id" attribute of a given id.
     *		@return a vector of bindings matching the id
     */
    private Vector filterBindingsById(Vector allBindings, String id)
    {
        // Keeps only bindings having a "Side" child whose "id" attribute equals the role id.
        return (Vector) ArchMMElement.filterChildrenElementsByAttribute(allBindings, "Side", "id", this.id).clone();
    }
}
