package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Introspection tool kit for a composite component in an architecture
 **/
public class CompositeComponentIntrospectionAgent extends ComponentIntrospectionAgent{

    ///// Attributes /////
    private Vector subComponents;
    private Vector primitiveSubComponents;
    private Vector compositeSubComponents;
    private Vector connectors;
    private Node configuration;
    
    ///// Constructors /////

    /**
     * Immunization contructor
     * @param compositeComponent Composite component to be introspected
     * @param doc XML document in which is defined the composite component
     */
    CompositeComponentIntrospectionAgent(Node compositeComponent, Document doc) {
	// The superclass constructor runs first, so component and doc are already set when the
	// subcomponents and the configuration are read.
	super(compositeComponent, doc);
	introspectSubComponents();
	introspectConfiguration();
	introspectConnectors();
    }
	
    ///// Methods /////
	
    /**
     * Get a reference to the subcomponents of the component
     * @return A Vector of XML Nodes representing the subcomponents of the component
     **/
    Vector getSubComponents(){
	return (Vector)subComponents.clone();
    }

    /**
     * Get a reference to the primitive subcomponents of the component
     * @return A Vector of XML Nodes representing the primitive subcomponents of the component
     **/
    Vector getPrimitiveSubComponents(){
	return (Vector)primitiveSubComponents.clone();
    }
	
    /**
     * Get a reference to the composite subcomponents of the component
     * @return A Vector of XML Nodes representing the composite subcomponents of the component
     **/
    Vector getCompositeSubComponents(){
	return (Vector)compositeSubComponents.clone();
    }
	
    /**
     * Get a reference to the component's configuration
     * @return XML Node representing the configuration of the component
     **/
    Node getConfiguration(){
	return configuration.cloneNode(true);
    }
	
    /**
     * Get a reference to the component's connectors
     * @return A Vector of XML Nodes representing the connectors of the component
     **/
    Vector getConnectors(){
	return (Vector)connectors.clone();
    }
	
    /**
     * Introspect the subcomponents contained in the composite component
     **/
    private void introspectSubComponents(){
	introspectPrimitiveSubComponents();
	introspectCompositeSubComponents();
	// Primitive subcomponents come first, then composite ones, so the order follows kind and not
	// document order. Only direct children are counted; nested ones stay inside their own
	// composite.
	subComponents = new Vector();
	if(primitiveSubComponents != null && primitiveSubComponents.size() != 0)
	    subComponents.addAll(primitiveSubComponents);
	if(compositeSubComponents != null && compositeSubComponents.size() != 0)
	    subComponents.addAll(compositeSubComponents);
    }
	
    /**
     * Introspect the primitive subcomponents contained in the composite component
     **/
    private void introspectPrimitiveSubComponents(){
	NodeList children = component.getChildNodes();
	primitiveSubComponents = new Vector();	
	for(int i=0; i<children.getLength(); i++){
            Node aChild = children.item(i);
            if(aChild.getNodeName().equals("PrimitiveComponent"))
		primitiveSubComponents.add(aChild.cloneNode(true));
	}
    }

    /**
     * Introspect the composite subcomponents contained in the composite component
     **/
    private void introspectCompositeSubComponents(){
	NodeList children = component.getChildNodes();
	compositeSubComponents = new Vector();	
	for(int i=0; i<children.getLength(); i++){
            Node aChild = children.item(i);
            if(aChild.getNodeName().equals("CompositeComponent"))
		compositeSubComponents.add(aChild.cloneNode(true));
	}
    }
	
    /**
     * Introspect the configuration of the composite component
     **/
    private void introspectConfiguration(){
	XMLDocument xmlDoc = new XMLDocument(doc);
	// The Configuration element is looked up by an id equal to getName(), which is the component's
	// id when it has one. A component without such a configuration makes the constructor throw.
	Element config = xmlDoc.getElementById("Configuration", getName());
    	if(config != null)
            this.configuration = config.cloneNode(true);
    	else
            throw new RuntimeException("No configuration element for component <"+
                                            this.component+"> in description");
    }

    /**
     * Introspect the connectors of the composite component
     **/
    private void introspectConnectors(){
	// Only direct children are collected, primitive connectors first and then composite ones, each
	// as a deep copy.
	connectors = new Vector();
	connectors.addAll(ArchMMElement.getChildrenElementsByName(this.component, "PrimitiveConnector"));
	connectors.addAll(ArchMMElement.getChildrenElementsByName(this.component, "CompositeConnector"));
    }
}
