package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Introspection tool kit for an interface in an architecture
 **/
public class InterfaceIntrospectionAgent {
	
    ///// Attributes /////
    private Node interfaceNode;
    private String id;
    private String name;
    private String kind;
    private Vector properties;
    private Node port;
    private Vector bindings;
    private Vector services;
	private Document doc;
	
    ///// Constructors /////

    /**
     * Immunization constructor
     * @param interfaceNode Interface to be introspected
     * @param doc XML document in which is defined the interface
     */
    InterfaceIntrospectionAgent(Node interfaceNode, Document doc){
	// The order below matters: introspectPort reads the id through getId, and introspectBindings
	// needs the port.
	this.interfaceNode = interfaceNode.cloneNode(true);
	this.doc = (Document)doc.cloneNode(true);
	introspectId();
	introspectName();
	introspectKind();
	introspectProperties();
	introspectPort();
	introspectBindings();
	introspectServices();
    }

    ///// Methods /////

    /**
     * Get a reference to the id attribute of the interface
     * @return the id of the interface
     **/
    String getId(){
	return new String(id);
    }

    /**
     * Get a reference to the name of the interface
     * @return the name of the interface
     **/
    String getName(){
	return new String(name);
    }

    /**
     * Get a reference to the kind of the interface
     * @return the kind of the interface
     **/
    String getKind(){
	return new String(kind);
    }

    /**
     * Get a reference to the properties of the interface
     * @return a Vector of XML Nodes representing the properties of the interface
     **/
    Vector getProperties(){
	return (Vector)properties.clone();
    }

    /**
     * Get a reference to the port linked to the interface
     * @return the XML Node representing the port linked to the interface
     **/
    Node getPort(){
	return port.cloneNode(true);
    }

    /**
     * Get a reference to the bindings linked to the interface
     * @return a Vector of XML Nodes representing the bindings linked to the interface
     **/
    Vector getBindings(){
	return (Vector)bindings.clone();
    }

    /**
     * Get a reference to the services of the interface
     * @return a Vector of XML Nodes representing the services of the interface
     **/
    Vector getServices(){
	return (Vector)services.clone();
    }
	
    /**
     * Introspect the Id attribute of the interface
     **/
    private void introspectId(){
	this.id = new String(((Element)interfaceNode).getAttribute("id"));
    }
	
    /**
     * Introspect the name of the interface
     **/
    private void introspectName(){
	// Expects a direct name child whose first child node is text; a name element holding only the
	// text x yields x. An empty element, a missing child or a leading comment makes this step
	// throw.
	Element nameNode = (Element)ArchMMElement.getChildrenElementsByName((Element)interfaceNode, "name").firstElement();
	this.name = ((Text)nameNode.getFirstChild()).getData();
    }
	
    /**
     * Introspect the kind of the interface
     **/
    private void introspectKind(){
	// Same rule as for the name: the first kind child must start with a text node.
	Element kindNode = (Element)ArchMMElement.getChildrenElementsByName((Element)interfaceNode, "kind").firstElement();
	this.kind = ((Text)kindNode.getFirstChild()).getData();
    }
	
    /**
     * Introspect the properties of the interface
     **/
    private void introspectProperties(){
	this.properties = (Vector)ArchMMElement.getChildrenElementsByName((Element)interfaceNode, "Property").clone();
    }
	
    /**
     * Introspect the port of the interface
     **/
    private void introspectPort(){
	XMLDocument xmlDoc = new XMLDocument(doc);
	// The interface and its port share the same id, and the port is looked up by that id under the
	// tag Port.
	this.port = xmlDoc.getElementById("Port", getId());
    }
	
    /**
     * Introspect the bindings of the interface
     **/
    private void introspectBindings(){
	ConfigurationIntrospectionAgent configIA;
	CompositeComponentIntrospectionAgent compositeCompIA;
	//introspect the port to get down in the architecture to the component which could have a configuration
	PortIntrospectionAgent portIA = new PortIntrospectionAgent(port, doc);
	// Bindings live in the configuration of a composite component. A primitive owner has none, so
	// its super component is used instead; a composite owner is used directly.
	if (portIA.getComponent().getNodeName().equals("PrimitiveComponent")){
            //introspect the secondary Component to get the super composite component in which is contained the configuration
            ComponentIntrospectionAgent compIA = new ComponentIntrospectionAgent(portIA.getComponent(), doc);
            compositeCompIA = new CompositeComponentIntrospectionAgent(compIA.getSuperComponent(), doc);
	}
	else
            compositeCompIA = new CompositeComponentIntrospectionAgent(portIA.getComponent(), doc);
        // The configuration must exist, because CompositeComponentIntrospectionAgent throws when
        // it is missing.
        configIA = new ConfigurationIntrospectionAgent(compositeCompIA.getConfiguration(), doc);
        Vector allBindings = configIA.getBindings();
        this.bindings = new Vector();
	this.bindings.addAll(filterBindingsById(allBindings, this.id)); 
    }
	 
    /**
     * Introspect the services of the interface
     **/
    private void introspectServices(){
	services = new Vector();
	NodeList children = interfaceNode.getChildNodes();
	for(int i=0; i<children.getLength(); i++){
            Node aChild = children.item(i);
            if(aChild.getNodeName().equals("Service"))
		services.add(aChild.cloneNode(true));
	}
    }

    /**
     * Filter all the bindings retrieved in the configuration to keep only the one related to the interface of this agent
     * @param allBindings Vector of XML Nodes representing bindings associated to the interface
     * @param id id of the interface to introspect
     * @return a Vector of XML Nodes representing the necessary bindings linked with the interface
     */
    private Vector filterBindingsById(Vector allBindings, String id){
	// A binding is kept when one of its Side children has an id containing this.id as a substring,
	// so the id i1 also keeps bindings on i10. A binding whose two sides both match is kept twice.
	return (Vector)ArchMMElement.filterChildrenElementsByAttribute(allBindings, "Side", "id", this.id).clone();
    }
}
