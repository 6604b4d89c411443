package fr.dormedex.se.cell.ace;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Introspection tool kit for a composite connector in an architecture
 **/
public class CompositeConnectorIntrospectionAgent extends ConnectorIntrospectionAgent{

    ///// Attributes /////
    private Vector subConnectors;
    private Vector primitiveSubConnectors;
    private Vector compositeSubConnectors;
    private Node configuration;
    private Document doc;
    
    ///// Constructors /////

    /**
     * Immunization contructor
     * @param compositeConnector Composite connector to be introspected
     * @param doc XML document in which is defined the composite connector
     */
    CompositeConnectorIntrospectionAgent(Node compositeConnector, Document doc) {
	// The superclass constructor runs first and sets connector, which introspectConfiguration
	// reads.
	super(compositeConnector, doc);
	introspectSubConnectors();
	introspectConfiguration();
	// This copy is separate from the document kept by the superclass. It is stored only after the
	// introspection steps, which do not use it.
	this.doc = (Document)doc.cloneNode(true); 
    }
	
    ///// Methods /////
	
    /**
     * Get a reference to the subconnectors of the connector
     * @return A Vector of XML Nodes representing the subconnectors of the connector
     **/
    Vector getSubConnectors(){
	return (Vector)subConnectors.clone();
    }

    /**
     * Get a reference to the primitive subconnectors of the connector
     * @return A Vector of XML Nodes representing the primitive subconnectors of the connectors
     **/
    Vector getPrimitiveSubConnectors(){
	return (Vector)primitiveSubConnectors.clone();
    }
	
    /**
     * Get a reference to the composite subconnectors of the connector
     * @return A Vector of XML Nodes representing the composite subconnectors of the connectors
     **/
    Vector getCompositeSubConnectors(){
	return (Vector)compositeSubConnectors.clone();
    }
	
    /**
     * Get a reference to the connector's configuration
     * @return XML Node representing the configuration of the connector
     **/
    Node getConfiguration(){
	return configuration.cloneNode(true);
    }
	
    /**
     * Introspect the subconnectors contained in the composite connector
     **/
    private void introspectSubConnectors(){
	primitiveSubConnectors = ArchMMElement.getChildrenElementsByName(super.connector, "PrimitiveConnector");
	compositeSubConnectors = ArchMMElement.getChildrenElementsByName(super.connector, "CompositeConnector");
	subConnectors = new Vector();
	subConnectors.addAll(primitiveSubConnectors);
	subConnectors.addAll(compositeSubConnectors);
    }
	
    /**
     * Introspect the configuration of the composite connector
     **/
    private void introspectConfiguration(){
    	// Only direct children are searched. The connector needs a Configuration child, because
    	// the result is cloned without a null check.
    	configuration = ArchMMElement.getFirstChildElementByName(super.connector, "Configuration").cloneNode(true);
    }
}
