package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Introspection tool for a configuration element in an architecture
 * belonging to a component or a connector
 **/
 public class ConfigurationIntrospectionAgent{
	
 	///// Attributes /////
 	private Node configuration;
 	private String id;
 	private Vector bindings;
 	boolean isComponentConfiguration;
 	private Node component;
 	private Node connector;

 	private Document doc;

 	///// Constructors /////
 	/**
 	 * Immunization constructor
 	 * @param configuration XML Node representing a configuration in an architecture
 	 * @param doc document in which is defined the configuration
 	 **/

   	ConfigurationIntrospectionAgent(Node configuration, Document doc) { 
 		// The id and the bindings come from the copy. The parent is resolved in the caller's doc,
 		// matched by tag name and id, and the doc copy is stored last.
 		this.configuration = configuration.cloneNode(true);
        introspectId();
        introspectBindings();
        //determine if the parent is a Component or a Connector	
        Node configurationN = ArchMMElement.getElementInDocument(doc.getDocumentElement(), (Element)configuration);
        Vector ancestors = ArchMMElement.getElementAncestorsList(doc, (Element)configurationN);
		
        // The first entry of the ancestor list is the nearest ancestor, which is the element that
        // directly contains the configuration.
        Node parent = ((Node)ancestors.firstElement()).cloneNode(true);

		// Only a CompositeComponent parent counts as a component. Any other parent tag is stored
		// as the connector, so exactly one of component and connector is non-null.
		if(parent.getNodeName().equals("CompositeComponent")){
			this.isComponentConfiguration = true;
                   	this.connector = null;
                   	this.component = parent.cloneNode(true);
		}
		else {
			this.isComponentConfiguration = false;
			this.component = null;
                   	this.connector = parent.cloneNode(true);
		}
			
     	this.doc = (Document)doc.cloneNode(true);			
     }

   	///// Methods /////
     	
   	/**
   	 * Get the Id value of the configuration
   	 * @return Value of the Id attribute of the configuration
   	 **/
   	String getId(){
   		return new String(id);
	}

   	/**
   	 * Get the bindings listed in the configuration
   	 * @return A Vector containing the XML Nodes corresponding to the bindings found in the configuration
   	 **/
   	Vector getBindings(){
   		return (Vector)bindings.clone();
	}

   	/**
   	 * Get the component containing the configuration, null if there is no component containing it
   	 * @return XML Node representing the component containing a configuration, null if there is no component containing it
   	 **/
   	Node getComponent(){
   		if(this.component != null)
   			return this.component.cloneNode(true);		
   		else return null;
	}
   	/**
   	 * Get the connector containing the configuration, null if there is no connector containing it
   	 * @return XML Node representing the connector containing a configuration, null if there is no connector containing it
   	 **/
   	Node getConnector(){
   		if(this.connector != null)
   			return this.connector.cloneNode(true);
   		else return null;

	}

	//Introspection methods

   	/**
   	 * Introspect the Id attribute of the configuration
   	 **/
   	private void introspectId(){
   		this.id = new String(((Element)configuration).getAttribute("id"));		
	}

   	/**
   	 * Introspect the bindings listed in the configuration
   	 **/
   	private void introspectBindings(){
   		// Only direct Binding children are collected, as deep copies.
   		this.bindings = (Vector)ArchMMElement.getChildrenElementsByName( ((Element)configuration), "Binding").clone();
	}
}
