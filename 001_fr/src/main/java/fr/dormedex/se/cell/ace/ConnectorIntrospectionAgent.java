package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Introspection tool kit for a connector in an architecture
 **/
public class ConnectorIntrospectionAgent {
	
	///// Attributes /////
    protected Element connector;
    private String id;
    private String name;
    private Vector roles;
    private Node superConnector;
    private Vector properties;
    boolean isPrimitive;
	private Document doc;
	
	///// Constructors /////
	
    /**
     * Immunization constructor
     * @param connector Connector to introspect
     * @param doc Document in which is the connector defined
     **/
    ConnectorIntrospectionAgent(Node connector, Document doc) {
		this.connector= (Element)connector.cloneNode(true);
		// Unlike the other agents, this one keeps the document without copying it, so the
		// superconnector lookup walks the caller's document.
		this.doc = doc;
        introspectId();
        introspectName();
        introspectRoles();
        introspectSuperConnector();
        introspectProperties();
        if(this.connector.getNodeName().equals("PrimitiveConnector"))
            isPrimitive = true;
        else
            isPrimitive = false;
    }
	
	///// Methods /////
	
    /**
     * Get the Name of the connector
     * @return Name of the connector
     **/
    String getName(){
    	return name;
    }
	
    /**
     * Get the Id of the connector
     * @return Id of the connector
     **/
    String getId(){
    	return id;
    }
	
    /**
     * Get The roles of the connector
     * @return Vector of XML nodes representing all the roles of the connector
     **/
    Vector getRoles(){
    	return (Vector)roles.clone();
    }

    /**
     * Get the XML Node representing the SuperConnector of the connector
     * @return XML Node representing the SuperConnector of the connector
     **/
    Node getSuperConnector(){
    	return superConnector.cloneNode(true);
    }
		
    Vector getProperties(){
    	return (Vector)properties.clone();
    }
	
    /**
     * Introspect the Id attribute of the connector
     **/
    private void introspectId(){
		this.id = new String(this.connector.getAttribute("id"));
	}
	
    /**
     * Introspect the Name attribute of the connector
     **/
    private void introspectName(){
		// The name comes from the name attribute only, with no fallback to the id as in
		// ComponentIntrospectionAgent.
		this.name = new String(this.connector.getAttribute("name"));	    
	}

	private void introspectRoles(){
		// Direct Role children only, as deep copies.
		this.roles = ArchMMElement.getChildrenElementsByName(this.connector, "Role");
	}
	
    /**
     * Introspect the superconnector of the connector
     **/
    private void introspectSuperConnector(){
    	// The connector copy is located in the document by tag name and id, and its nearest
    	// ancestor is taken as the superconnector. For the document element itself, the
    	// superconnector is that same element.
    	Node connectorN = ArchMMElement.getElementInDocument(doc.getDocumentElement(), this.connector);
        this.superConnector = ((Node)ArchMMElement.getElementAncestorsList(doc, (Element)connectorN).firstElement()).cloneNode(true);
    }
	
    /**
     * Introspect the properties of the connector
     **/
    private void introspectProperties(){
		this.properties = ArchMMElement.getChildrenElementsByName(this.connector, "Property");
    }
}
