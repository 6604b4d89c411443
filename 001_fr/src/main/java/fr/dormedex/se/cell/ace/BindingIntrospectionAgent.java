package fr.dormedex.se.cell.ace;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Introspection tool to get references to the entities linked with
 * a binding
 **/
public class BindingIntrospectionAgent {
	
    ///// Attributes /////
    private Node binding;
    private String side1Id;
    private String side2Id;
    private Node configuration;
    private Node side1Node;
    private Node side2Node;
    private Document doc;

    ///// Constructors /////
	
    /**
     * Immunization constructor
     * @param binding XML Node representing a binding
     * @param doc XML document defining the entities contained in the binding
     **/
    BindingIntrospectionAgent(Node binding, Document doc){
	// Both the document and the binding are deep copies, so later lookups never see changes the
	// caller makes. The three steps below read only these two copies.
	this.doc = (Document)doc.cloneNode(true);
	this.binding =binding.cloneNode(true);
		
	//get the ids of both sides
	introspectSides();
		
	//get the binding's configuration (component or connector)
	introspectConfiguration();
		
	//get the side nodes
	introspectSideNodes();
    }
	
    ///// Methods /////
	
    /**
     * Get the configuration of the binding
     * @return XML Node representing the configuration of the component containing the binding
     **/
    Node getConfiguration(){
	return configuration.cloneNode(true);
    }
	
    /**
     * Get the id of the side-1 of the binding
     * @return Id of the first side of the binding
     **/
    String getSide1Id(){
	return new String (side1Id);
    }

    /**
     * Get the id of the side-2 of the binding
     * @return Id of the second side of the binding
     **/
    String getSide2Id(){
	return new String (side2Id);
    }
	
    /**
     * Get the side-1 node of the binding
     * @return XML Node representing the side 1 of the binding
     **/
    Node getSide1Node(){
	return side1Node.cloneNode(true);
    }
	
    /**
     * Get the side-2 node of the binding
     * @return XML Node representing the side 2 of the binding
     **/
    Node getSide2Node(){
	return side2Node.cloneNode(true);
    }
	
    /**
     * Get the interfaces bound by the binding
     * @return A Vector containing the XML Nodes corresponding to the interfaces bound by the binding
     **/
    Vector getInterfaces(){
	Vector interfaces = new Vector();
	Vector sideIds = new Vector();
	String sideId;
	NodeList listSides = binding.getChildNodes();
	//gets the interface id from the sides
	for(int i=0;i<listSides.getLength();i++) {
	    // The id of every element child is collected, not only that of Side elements.
	    Node aNode = listSides.item(i);
            if (aNode.getNodeType() == Node.ELEMENT_NODE) 
            	sideIds.add(((Element)aNode).getAttribute("id")); 
	}
			
	//gets the interface node from the document's interfaces
	Iterator it = sideIds.iterator();
	while(it.hasNext()) {
            sideId = (String)it.next();
            //get the interfaces
	    XMLDocument xmlDoc = new XMLDocument(doc);
	    Element intf = null;
			
	    // A dotted id is treated as a composed path and resolved by getElementByComposedId. Ids
	    // with no matching Interface are skipped, so the result can hold fewer entries than the
	    // binding has sides.
	    if(sideId.indexOf('.') == -1)//Interface is directly associated to a sub Component.
            	intf = xmlDoc.getElementById("Interface", sideId);
            else
		intf = xmlDoc.getElementByComposedId("Interface",sideId);
			
            if(intf != null)
		interfaces.add(intf.cloneNode(true));
	}
		
	return (Vector)interfaces.clone();
    }

    /**
     * Get the ports bound by the binding
     * @return A Vector containing the XML Nodes corresponding to the bound ports of the binding
     **/
    Vector getPorts(){
	// Holds zero, one or two copies, with side 1 first.
	Vector ports = new Vector();
			
	if(side1Node != null && side1Node.getNodeName().equals("Port"))
            ports.add(side1Node.cloneNode(true));
			
	if(side2Node != null && side2Node.getNodeName().equals("Port"))
            ports.add(side2Node.cloneNode(true));

	return (Vector)ports.clone();
    }
	
    /**
     * Get the roles bound by the binding
     * @return A Vector containing the XML Nodes corresponding to the bound roles of the binding
     **/
    Vector getRoles(){
	// Same rule as getPorts, applied to Role nodes.
	Vector roles = new Vector();
			
	if(side1Node != null && side1Node.getNodeName().equals("Role"))
            roles.add(side1Node.cloneNode(true));

	if(side2Node != null && side2Node.getNodeName().equals("Role"))
            roles.add(side2Node.cloneNode(true));
			
	return (Vector)roles.clone();
    }
	
    /**
     * Introspect the sides of the binding
     * First of them is side1 and second is side2
     **/
    private void introspectSides(){
	// Side children are kept in document order: the first is side 1 and the second is side 2. At
	// least two Side children are required, otherwise elementAt throws; any further ones are
	// ignored.
	NodeList bindingChildren = binding.getChildNodes();
	Vector sides = new Vector();
	for(int i=0; i<bindingChildren.getLength(); i++){
            Node aChild = bindingChildren.item(i);
            if(aChild.getNodeName().equals("Side"))
		sides.add(aChild);
	}
	introspectSide1Id((Node)sides.elementAt(0));
	introspectSide2Id((Node)sides.elementAt(1));
    }

    /**
     * Introspect the Id attribute of the first side
     * @param side Side to introspect
     **/
    private void introspectSide1Id(Node side){
	side1Id = new String( ((Element)side).getAttribute("id") );
    }
	
    /**
     * Introspect the Id attribute of the second side
     * @param side Side to introspect
     **/
    private void introspectSide2Id(Node side){
	side2Id = new String( ((Element)side).getAttribute("id") );
    }
	
    /**
     * Introspect the configuration of the binding
     **/
    private void introspectConfiguration(){
	configuration = ((Element)binding).getParentNode();
	XMLDocument xmlDocument = new XMLDocument(doc);
	// The binding is a detached copy, so the element containing it is found by a lookup in the
	// document copy and not through its own parent.
	configuration = xmlDocument.getParentElementOf((Element)binding);
    }
	
    /**
     * Introspect the nodes liked with the binding
     **/
    private void introspectSideNodes(){
	// Each side holds the id of the port, or else of the role, it binds; a dotted id is a
	// composed path, as in getInterfaces. A side naming neither is left null.
	XMLDocument xmlDoc = new XMLDocument(doc);
	side1Node = introspectSideNode(xmlDoc, side1Id);
	side2Node = introspectSideNode(xmlDoc, side2Id);
    }

    /**
     * Get the port, or else the role, whose id a side holds
     * @param xmlDoc Document in which the port or role is defined
     * @param sideId Id held by the side
     * @return XML Node of the port or role, null if none has that id
     **/
    private Node introspectSideNode(XMLDocument xmlDoc, String sideId){
	if(sideId.indexOf('.') == -1) {
	    Element sideNode = xmlDoc.getElementById("Port", sideId);
	    return (sideNode != null) ? sideNode : xmlDoc.getElementById("Role", sideId);
	}
	Element sideNode = xmlDoc.getElementByComposedId("Port", sideId);
	return (sideNode != null) ? sideNode : xmlDoc.getElementByComposedId("Role", sideId);
    }
}
