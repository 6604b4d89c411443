package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Introspection tool kit for a component in an architecture
 **/
public class ComponentIntrospectionAgent {
	
    ///// Attributes /////
    protected Element component;
    private String id;
    private String name;
	private Vector ports;
    private Node superComponent;
    private Vector properties;
    boolean isPrimitive;
    boolean isRoot;
    protected Document doc;
	
    ///// Constructors /////
	
    /**
     * Immunization constructor
     * @param component Component to introspect
     * @param doc Document in which is the component defined
     **/
    ComponentIntrospectionAgent(Node component, Document doc) {
    	// Works on deep copies of the component and the document. isRoot stays false unless
    	// introspectSuperComponent finds no parent, so getSuperComponent depends on that step
    	// having run.
    	this.component = (Element) component.cloneNode(true);
    	this.doc = (Document) doc.cloneNode(true);
        introspectId();
        introspectName();
        introspectPorts();
        introspectProperties();
        introspectSuperComponent();
        if(this.component.getNodeName().equals("PrimitiveComponent"))
            isPrimitive = true;
        else
            isPrimitive = false;
    }
	
    ///// Methods /////
	
    /**
     * Get the Name of the component
     * @return Name of the component
     **/
    String getName(){
    	return name;
    }
	
    /**
     * Get the Id of the component
     * @return Id of the component
     **/
    String getId(){
    	return id;
    }
	
    /**
     * Get The Ports of the component
     * @return Vector of XML nodes representing all the ports of the component
     **/
    Vector getPorts(){
    	return (Vector)ports.clone();
    }
	
    /**
     * Get the XML Node representing the SuperComponent of the component
     * @return XML Node representing the SuperComponent of the component
     **/
    Node getSuperComponent(){
    	// Returns null for the root component.
    	if (!isRoot)
            return superComponent.cloneNode(true);
    	else
            return null;
    }
	
    Vector getProperties(){
    	return (Vector)properties.clone();
    }
	
    /**
     * Introspect the Id attribute of the component
     **/
    private void introspectId(){
	id = new String(component.getAttribute("id"));
    }
	
    /**
     * Introspect the name of the component
     **/
    private void introspectName(){
	// The id wins over the name attribute, so getName and getId return the same value whenever an
	// id is present.
	if (component.hasAttribute("id"))
            name = new String(component.getAttribute("id"));
	else
            name = new String(component.getAttribute("name"));
    }
	
    /**
     * Introspect the ports of the component
     **/
    private void introspectPorts(){
	ports = ArchMMElement.getChildrenElementsByName(component, "Port");
    }
	
    /**
     * Introspect the supercomponent of the component
     **/
    private void introspectSuperComponent(){
	XMLDocument xmlDoc = new XMLDocument(doc);
	// The component is a detached copy, so its parent is found through the document copy. A null
	// result marks the component as the root of the architecture.
	Node parent = xmlDoc.getParentElementOf(component);
	if(parent != null)
            this.superComponent = parent.cloneNode(true);
	else
	    isRoot = true;
    }
	
    /**
     * Introspect the properties of the component
     **/
    private void introspectProperties(){
	properties =  ArchMMElement.getChildrenElementsByName(component, "Property");
    }
}
