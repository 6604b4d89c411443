package fr.dormedex.se.cell.ace;

import fr.dormedex.se.cell.ace.graphTheory.AGraph;
import fr.dormedex.se.cell.ace.graphTheory.AGraphFractalParser;
import fr.dormedex.se.cell.ace.graphTheory.AGraphMethods;
import fr.dormedex.se.cell.ace.graphTheory.IGraph;
import fr.dormedex.se.cell.ace.graphTheory.IGraphMethods;
import fr.dormedex.se.cell.ace.ihm.IhmPivot;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ixnelin.ocl.parser.node.EvaluationReturnedValue;

/**
 * An introspection agent specific to the Fractal ADL
 */
public class FractalIntrospectionAgent extends PIntrospectionAgent {

	/**
	 * The context of the OCL constraint.
	 */
    private String context;
    
    /** The type of context for the OCL constraint. 
     * the different types supported are component, interface and binding. 
     */
    private String contextType;
    
    /**
     * The type of context in fractal adl language.
     */
    private String fractalContextType;
    
    /**
     * The node corresponding to the context in the ADL File
     */
    private Node contextNode;
    
    /**
     * The ADL file 
     */
    private File adlFile;
    
    /**
     * A document object (from org.w3c.dom package) that will be created from the ADL File
     */
    private Document doc;
    
    /**
     * The root of the adl file
     */
    private static Element root;
    
    /**
     * An element to introspect (i.e. the one before the <.>) returned by the agent.
     */
    private String elementToIntrospect;
    
    /**
     * Pairs the ADL tag name with an optional property such as a role or an attribute name. It is
     * set by setElementToIntrospect and replaced as a side effect by getInterfaces.
     */
    private FractalAdlElement fractalAdlElementToIntrospect;
 
	/**
	 * Used when the OCL constraint contains an iterator-based expression. This is for that iterator.
	 */
    private Object expEvalIterator;
    
  
    /**
     * The node type.
     */
    private String nodeType;
    
    /**
     * Set the Context in OCL i.e. the element considered in the OCL constraints.
	 * @param context the name of the concerned element context.
	 * @param contextType the type of context. There are three possible types :
	 * 1: component, 2: binding, 3: interface.
	 */
	@Override
	public void setConstraintContext(String context, String contextType) {
		// Values are copied and null is accepted. parse, however, calls equals on contextType.
		if (context != null){
			this.context = new String(context) ;
		}
		else{
			this.context = null;
		}
		if (contextType != null) {
			this.contextType = new String(contextType) ;
		}
		else{
			this.contextType = null;
		}
		
	}

	/**
	 * Get the context of the constraint
	 * @return returns the context of the contraint
	 * 
	 */
	public String getConstraintContext() {
		if ( context != null ){
			return new String(context);
		}
		return null;
	}


    /**
     * Get the type of context of the currently evaluated OCL constraint.
     *
     * @return the type of context.
     */
	public String getConstraintContextType(){
		
		if ( contextType != null){
			return new String(contextType);
		}
		return null;
	}
	
	/**
	 * Set the file against which Introspection occurs : here the Adl File.
	 * @param file the parameter model file 
	 */
	@Override
	public void setModelFile(File file){
		// A null file is rejected, so adlFile is non-null once this has been called.
		if ( file != null ){
			adlFile = new File (file.getPath());
		}
		else{
			throw new RuntimeException("Cannot set ADL file to null");
		}
	}
	/**
	 * Get the file that is used for the introspection.
	 * @return the ADL file
	 */
	protected File getAdlFile(){
		return new File (adlFile.getPath());
	}
    /**
     * Set an element from the model. This is a helping method.
     * This establishes the element(s) work for ulterior expressions
     * connected to it.
     *
     * @param anElement the found element.
     */
    @Override
    public void setElementToIntrospect(String anElement) {
    	
    	if (anElement != null) {
    		
    		// Set elementToInstrospect to a new value from the one given in the parameter
    		elementToIntrospect = new String(anElement.trim());
    		
    		
    		// elem2IntrospectHT maps introspected names to the codes used here and in parse. Names
    		// with no code, and codes with no case, leave fractalAdlElementToIntrospect unchanged
    		// from the previous call.
    		Integer elem2IntrospectValue = ( Integer ) elem2IntrospectHT.get (elementToIntrospect);
    		
    		// If elem2IntrospectValue is not null
    		if ( elem2IntrospectValue != null) {
    			switch (elem2IntrospectValue.intValue()) {
    			
    			case 0 :
    			case 18 :
    			case 19 :
    				fractalAdlElementToIntrospect = new FractalAdlElement("component", "component");
    				
    				break;
    			
    			case 2 :
    				fractalAdlElementToIntrospect = new FractalAdlElement("component", "composite");
    				
    				
    				break;
    				
    			case 4  :
    				fractalAdlElementToIntrospect = new FractalAdlElement("component", "primitive");
    				
    				break;
    			
    			case 6 :
    			case 7 :
    				fractalAdlElementToIntrospect = new FractalAdlElement("binding", "binding");
    				break;
    			
    			case 8 :
    				fractalAdlElementToIntrospect = new FractalAdlElement("interface", "server");
    				break;
    			
    			case 10 :
    				fractalAdlElementToIntrospect = new FractalAdlElement("interface", "client");
    				break;
    				
    			case 12 :
    			case 13 :
    				// The case of the role will be handled in the getSubElements method.
    				fractalAdlElementToIntrospect = new FractalAdlElement("interface", null);
    				
    			// Codes 12 and 13 fall into default, which only breaks, so the interface element
    			// with a null property is kept.
    			default :
    				
    				break;
		
    		
    			}
    		
    		}

    	}
    	
    	else {
    		throw new RuntimeException ("Cannot set the element to introspect to null.");
    	}
    }

    
    /**
     * Gets the element to introspect.
     *
     * @return Returns the elementToIntrospect.
     */
    private String getElementToIntrospect() {
    	
    	if (elementToIntrospect != null ){
        	return new String(elementToIntrospect);
    	}
		return null;
    }
   
    /**
     * Gets the iterator for expressions that begin with :
     * <p><code>self.&lt;element&gt;-><xsl:text> </xsl:text>iterate()</code></p>
     *
     * @return Object the iterator in the OCL Evaluator
     */
    @Override
    public Object getExpEvalIterator() {

        return expEvalIterator;
    }

    /**
     * Set the iterator for the expressions that begin with:
     * <p><code>self.&lt;element&gt;-><xsl:text> </xsl:text>iterate()</code></p>
     *
     * @param object The elt var in the OCL Eval (the var after expression who is a '|')
     */
    @Override
    public void setExpEvalIterator(Object object) {
        expEvalIterator = object;

    }
   
 
    /**
     * Parses the ADL file into doc and root.
     */
    private void parseAdlFile() {

    	try {
        // Set the Document and the root of the file.
        DOMParser parser = new DOMParser();
     	parser.parse(adlFile.getPath());
     	doc = parser.getDocument();  
     	
     	
     	// root is static, so every instance of this agent shares it and the latest parse from any
     	// instance replaces it. On a DOMException, SAXException or IOException the failure is
     	// printed and thrown as a RuntimeException naming the file, so no step runs on the doc
     	// and root of an earlier parse.
     	root = doc.getDocumentElement();
     	
     	      	
     	

     	} catch (DOMException dome) {

			System.out.println(dome.getMessage());
			throw new RuntimeException("Cannot read the ADL file " + adlFile + " : " + dome.getMessage(), dome);

		
   	} catch (SAXException saxe) {

			System.out.println(saxe.getMessage());
			throw new RuntimeException("Cannot read the ADL file " + adlFile + " : " + saxe.getMessage(), saxe);

	}catch (IOException ioe) {

		System.out.println(ioe.getMessage());
		throw new RuntimeException("Cannot read the ADL file " + adlFile + " : " + ioe.getMessage(), ioe);

}
    }

    /**
     * Parses the ADL file and introspects the current element to introspect.
     */
    @Override
    public EvaluationReturnedValue parse() {

    	parseAdlFile();
 
     	// Transform the contextType to a one corresponding to the ADL file Language
     	if ( contextType.equals("Component") || contextType.equals("Composite") || contextType.equals("Primitive") ) {
     		fractalContextType = "component" ;
     	}
     	else if ( contextType.equals("providedI") || contextType.equals("requiredI") || contextType.equals("interface")){
     		fractalContextType = "interface";
     	}
     	else if ( contextType.equals("bind") ){
     		fractalContextType = "binding";
     	}
     	// findNode turns "this" into context and upper-cases the first letter, so "myComp" is
     	// searched as "MyComp".
     	contextNode = findNode(context, fractalContextType, root);
     	
     	if ( contextType.equals("Composite")) {
     		// Runs before the role switch below. It throws if the context is missing from the ADL
     		// file or is not a composite.
     		verifyCompositeComponent();
     	}
     	
     	// Set the internal interfaces of composite compoents to external interfaces
     	setCompositeExtInterfaces();

    	Integer elem2IntrospectValue = ( Integer ) elem2IntrospectHT.get (elementToIntrospect);
    		    		
    	// If elem2IntrospectValue is not null
		if ( elem2IntrospectValue != null)  {
			switch (elem2IntrospectValue.intValue()) {
			
				// Maps the interfaces from the previous step to their owning components. In the
				// Vector case, interfaces with no owner are dropped. Any "Vector…" type is
				// accepted, since startsWith is used.
				case (1) :
					// Collect the components owning the interfaces found
					Vector compsVector = new Vector();
					if ( introspectionResult.returnedValueType.startsWith("Vector") ) {
						Vector intfsVector = (Vector) introspectionResult.returnedValue;
						Iterator it = intfsVector.iterator();
						while ( it.hasNext() ) {
							Element intf = (Element) it.next();
							Element comp = getIntfComponent(intf, prevIntroResultType);
							if ( comp != null ) {
								compsVector.add(comp);
							}
						}
						introspectionResult = new EvaluationReturnedValue("VectorSubElem", compsVector.clone());
					}
					else if ( introspectionResult.returnedValueType.equals("Element") ) {
						Element intf = (Element) introspectionResult.returnedValue;
						Element comp = getIntfComponent(intf, prevIntroResultType);
						introspectionResult = new EvaluationReturnedValue("Element", comp.cloneNode(true));
					}
					else {
						throw new RuntimeException("Unexpected introspection result type : <" + introspectionResult.returnedValueType + ">");
					}
					// prevIntroResultType records what the last step produced, so the next chained
					// step can dispatch on it, as codes 7, 13 and 1 do.
					prevIntroResultType = "Component";
					break;

				case (8) :
					introspectionResult = new EvaluationReturnedValue("String", new String (elementToIntrospect));
					prevIntroResultType = new String( elementToIntrospect );		
					break;
				
				case (10) :
					introspectionResult = new EvaluationReturnedValue("String", new String (elementToIntrospect));
					prevIntroResultType = new String( elementToIntrospect );		
					break;
					
				case (2) :
				case (4) :
					
					// These codes return the element name itself as a String, which becomes the
					// prefix type for the next step.
					introspectionResult = new EvaluationReturnedValue("String", new String (elementToIntrospect));
					prevIntroResultType = new String( elementToIntrospect );		
					break;	
					
				case (17) :
					// expEvalIterator must be an Element at this point. Its name attribute is
					// returned.
					introspectionResult = new EvaluationReturnedValue("String", ( (Element) (expEvalIterator) ).getAttribute("name") );
					prevIntroResultType = new String ( elementToIntrospect );
					break;
					
				case (7) : 					
						// Bindings are chosen according to the prefix. After a composite they are
						// the binding children. After a provided or required interface they are
						// the bindings in which that interface is the server or the client.
						Integer prevIntroResultTypeValue = ( Integer )  elem2IntrospectHT.get (prevIntroResultType);
						if ( prevIntroResultTypeValue != null) {
							
							switch ( prevIntroResultTypeValue.intValue() ) {
					 																					
								case (2) :
									// Collect the names of nodes
									introspectionResult = getNodes();
									break;																						
								case (8) :
									// Collect the binds. The interface that has the role server, i.e. "this" in binding.
									introspectionResult = getBinds("Provided");
									break;
								case (10) :
									// Collect the binds. The interface that has the role client, i.e. "this" in binding.
									introspectionResult = getBinds("Required");
									break;									
								default :

									throw new RuntimeException("Expected <Composite>, <ProvidedI> or <RequiredI> as a type for the prefix expression, found <" + prevIntroResultType + ">");
							
							}
							prevIntroResultType = new String ( elementToIntrospect );
						}
						else{
							throw new RuntimeException("Expected <Composite>, <ProvidedI> or <RequiredI> as a type for the prefix expression, found <" + prevIntroResultType + ">");
						}
					 					 
					break;
					
				case (9) :
					
					introspectionResult = getInterfaces("server");
					prevIntroResultType = new String("ProvidedI");		
						
					break;

				case (11) :
					introspectionResult = getInterfaces("client");
					prevIntroResultType = new String("RequiredI");		
					
					break;
					
				// Both allowed prefixes run the same lookup. prevIntroResultType is then reset to
				// the introspected name.
				case (13) :
					// Get the interfaces of the primitive or composite components found before
					if ( prevIntroResultType.equals("Primitive") ){
						
						introspectionResult = getNodes();
						prevIntroResultType = new String("Primitive");  
					}
					else if ( prevIntroResultType.equals("Composite") ){
						
						introspectionResult = getNodes();
						prevIntroResultType = new String("Composite");  
						
					}
					else{
						throw new RuntimeException("Expected <Composite> or <Primitive> Components as a type for the prefix expression");
					}
					prevIntroResultType = new String(elementToIntrospect);
					
					break;
					
				case ( 14 ) :
					
					// Resets the result to the context node itself, as found in the current tree.
					introspectionResult = new EvaluationReturnedValue ("Element", findNode(context, fractalContextType, root));
					prevIntroResultType = new String(contextType);
   					
					break;
				case ( 16 ) :
					// Returns the current result directly: no clone, and no iterator-declaration
					// check.
					return introspectionResult;
				case ( 18 ) :
					
					prevIntroResultType = new String (elementToIntrospect);
					
					break;
				
				case ( 19 ) :
					introspectionResult = getNodes();
					prevIntroResultType = new String (elementToIntrospect); 
					
					break;
				case ( 20 ) : // new In modelFile
					if (IhmPivot.archDescEvoFile != null) {

						// newInConstraint is set to False
						IhmPivot.newInConstraints = false;

						adlFile = new File (IhmPivot.archDescEvoFile.getPath()); 
						parseAdlFile();
						introspectionResult = new EvaluationReturnedValue("Element", findNode(context, fractalContextType, root) );
						prevIntroResultType = new String (contextType);
					}
					
					else {
						IhmPivot.newInConstraints = true;
						IhmPivot.message.setText("One or more constraints in the evolution contract cannot be checked until a new architectural descriptor is introduced.");
						// Fall back to the current architectural descriptor
						adlFile = new File (IhmPivot.archDescFile.getPath());
						introspectionResult = new EvaluationReturnedValue("Element", findNode(context, fractalContextType, root) );
						prevIntroResultType = new String (contextType);
					}
					
					
					
					break;
				case ( 21 ) :
					adlFile = new File (IhmPivot.archDescFile.getPath());
					parseAdlFile();
					introspectionResult = new EvaluationReturnedValue("Element", findNode(context, fractalContextType, root) );
					prevIntroResultType = new String (contextType);
					
					break;
				case ( 22 ) : // isConnected()
					// The graph is built from the path in adlFile, not from doc, and reflects the
					// file last set by cases 20 or 21.
					AGraphFractalParser agfp = new AGraphFractalParser (adlFile.getAbsolutePath());
					IGraph ig = new AGraph();
					ig.setStructure (agfp.getBindingMatrix ());
					ig.setApexesName (agfp.getComponentName());
					IGraphMethods igm = new AGraphMethods();
				
					introspectionResult = new EvaluationReturnedValue ("Boolean", new Boolean(igm.isConnected(ig)));
					prevIntroResultType = new String (contextType);
					break;
				case ( 23 ) : // isStronglyConnected()
					agfp = new AGraphFractalParser (adlFile.getAbsolutePath());
					ig = new AGraph();
					ig.setStructure (agfp.getBindingMatrix ());
					ig.setApexesName (agfp.getComponentName());
					igm = new AGraphMethods();
		
					introspectionResult = new EvaluationReturnedValue ("Boolean", new Boolean(igm.isStronglyConnected(ig)));
					prevIntroResultType = new String (contextType);
					
					break;
				case ( 24 ) : //isSimple()
					agfp = new AGraphFractalParser (adlFile.getAbsolutePath());
					ig = new AGraph();
					ig.setStructure (agfp.getBindingMatrix ());
					ig.setApexesName (agfp.getComponentName());
					igm = new AGraphMethods();

					introspectionResult = new EvaluationReturnedValue ("Boolean", new Boolean(igm.isSimple(ig)));
					prevIntroResultType = new String (contextType);
					
					break;
				case ( 25 ) : // isRegular()
					agfp = new AGraphFractalParser (adlFile.getAbsolutePath());
					ig = new AGraph();
					ig.setStructure (agfp.getBindingMatrix ());
					ig.setApexesName (agfp.getComponentName());
					igm = new AGraphMethods();
					introspectionResult = new EvaluationReturnedValue ("Boolean", new Boolean(igm.isRegular(ig)));
					prevIntroResultType = new String (contextType);
					
					break;
					
			}					
			
		}
		
		

		// When the expression declares an iterator variable whose name equals the element being
		// introspected, the iterator's current value is returned as an "Element" in place of the
		// introspection result. That value is unwrapped first if it is itself an
		// EvaluationReturnedValue.
		if ( this.getIntrospectionResult().getExpDeclaration() != null ){
		
    	if ( introspectionResult.getExpDeclaration().returnedValue != null &&
        										elementToIntrospect.equals( ( String ) ((Vector) introspectionResult.getExpDeclaration().returnedValue).elementAt(0) ) )
    	{
    	
    		EvaluationReturnedValue iteratorValue;
    		if ( expEvalIterator instanceof EvaluationReturnedValue ){
	    		iteratorValue = new EvaluationReturnedValue ("Element", ( ( (EvaluationReturnedValue) expEvalIterator).returnedValue) );
    		}
    		else{
    			iteratorValue = new EvaluationReturnedValue ("Element", expEvalIterator);
    		}
    		    	    				 
    		    return iteratorValue;
    		
    	}
		}    	
    		try {
    			// A clone is returned, while introspectionResult itself stays as the prefix input
    			// for the next call. If clone throws CloneNotSupportedException, the caller
    			// receives null.
    			return (EvaluationReturnedValue) introspectionResult.clone(); 
				} catch (CloneNotSupportedException cnse){
					cnse.printStackTrace();
					
					return null;					
				}      
    }		    	   		
    		
    private void verifyCompositeComponent(){
    	if ( contextNode != null ) {
    		// If the element is a composite component, return otherwise with a Runtime Exception
    		if (! isCompositeComponent(contextNode) ){
    			throw new RuntimeException ("Composite component " + context + " expected in ADL File");
    		}
    	}
    	else {
    		throw new RuntimeException("No element in the ADL File corresponds to the context.");
    	}
    }
        	
	/**
	 * Parse for the Nodes of the given Context Type
	 * Supported nodeTypes :
	 * 1. Composite Components
	 * 2. Primitive Components
	 * 
	 */
	private EvaluationReturnedValue getNodes() {

		// The properties name, signature, role, class, client and server are read as attributes. A
		// null or other property is read as child elements instead.
		if (isAttributeInAdl(fractalAdlElementToIntrospect)) {
			return getElementAttributes();
		}
		else {
			return getSubElements();
		}

	}
    
	private boolean isAttributeInAdl (FractalAdlElement anElement){
	
		String node = anElement.getElementProperty();
		
		if ( node == null ) {
			return false;			
		} 
		else if ( (node.equals("name")) ||
				  (node.equals("signature")) ||
				  (node.equals("role")) ||
				  (node.equals("class") ) ||
				  (node.equals("client")) ||
				  (node.equals("server")) 
				){
			return true;
		}
		return false;
	}
	
	private EvaluationReturnedValue getSubElements(){
		
			
		
		Vector vectorOfSubElements = new Vector();
		// With no prior result the search starts at root. With an "Element" or "Node" result it
		// starts at that element. With "Vector" or "VectorSubElem" results, the matching children
		// of every element are gathered into one vector. Any other type throws.
		if ( introspectionResult != null &&
			 ((! introspectionResult.returnedValueType.equals("Element")) &&
				  ((! introspectionResult.returnedValueType.equals("Node"))) ) ) {
			if ( introspectionResult.returnedValueType.equals("Vector") || introspectionResult.returnedValueType.equals("VectorSubElem")) {
				
				Iterator it1 = ( ( Vector)  introspectionResult.returnedValue ).iterator();
				while ( it1.hasNext() ) {					
					Element rootElement = (Element) it1.next();
					// When the element being introspected is the declared iterator variable and
					// the collected elements have the same node name as the first one, the current
					// result is returned unchanged instead of descending one level.
					if (introspectionResult.getExpDeclaration() != null && elementToIntrospect.equals( ( String ) ((Vector) introspectionResult.getExpDeclaration().returnedValue).elementAt(0) )
							 && ( ( Element ) ( ( Vector) introspectionResult.returnedValue ).elementAt(0) ).getNodeName().equals( rootElement.getNodeName() ) ) {
						return introspectionResult;
					}
					else{					
						Vector subElements = returnSubElementsForARoot ( rootElement );
						Iterator it2 = subElements.iterator();
						while ( it2.hasNext() ){
							
							vectorOfSubElements.add( (Element) it2.next() );
						}
					}
				}
				return new EvaluationReturnedValue ("VectorSubElem",vectorOfSubElements);
					
			}	
		
			else {
				throw new RuntimeException ("Introspection Result of the expression before <" + elementToIntrospect + "> has an invalid type." );
			}
			
		}
		Element rootElement ;
		if ( introspectionResult == null){
		 	rootElement = root;						
		}		
		else{
			rootElement = ( Element ) introspectionResult.returnedValue;			
		}
		vectorOfSubElements = returnSubElementsForARoot (rootElement);
		return new EvaluationReturnedValue ("VectorSubElem",vectorOfSubElements);
		
	}
	
	
	
	// The actual value returned is a Vector of Attr
	private EvaluationReturnedValue getElementAttributes(){
		
		Vector returnedValue = new Vector();
		
		if (introspectionResult.returnedValueType.equals("Node")) {
			
			Element element = (Element) introspectionResult.returnedValue;
			Attr attribute = element.getAttributeNode(fractalAdlElementToIntrospect.getElementProperty());
			return new EvaluationReturnedValue ("Attribute", attribute.cloneNode(true));

		}
		
		else if ((introspectionResult.returnedValueType.equals("Vector"))
				|| (introspectionResult.returnedValueType.equals("VectorSubElem"))) {
			Vector prefixElements = (Vector) introspectionResult.returnedValue;
			Iterator it = prefixElements.iterator();
			while ( it.hasNext() ) {
				Element element = (Element) it .next();
				// getAttributeNode gives null when the attribute is absent, so the vector may hold
				// null entries. The Attr nodes are live nodes of doc.
				Attr attribute = element.getAttributeNode(fractalAdlElementToIntrospect.getElementProperty());
				returnedValue.add(attribute);
			}
			
			return new EvaluationReturnedValue ("VectorAttr", returnedValue.clone());
		}
		else {
			throw new RuntimeException ("Introspection Result of the expression before <" + elementToIntrospect + "> has an invalid type." );
		}

	}

	private Vector returnSubElementsForARoot (Element rootElement) {
		
		if ( rootElement != null) {
			
			NodeList children = rootElement.getChildNodes();
			Vector subElements = new Vector(); 	
	    	for (int i = 0; i < children.getLength(); i++) {
	    		Node aChild = children.item(i);	    		
	    		// Only direct children whose node name equals the element name (for example
	    		// "interface") are collected. The property part of fractalAdlElementToIntrospect
	    		// plays no part here.
	    		if ( aChild.getNodeName().equals(fractalAdlElementToIntrospect.getElementName()) ) {
	    			subElements.add(aChild); 
	    			
	    		}
	    	}
	    	return (Vector) ( subElements.clone() );
		}
		else {
			
			return null;
		}
		
	}
	
	/** Find a node in the adl File.
	 * 
	 * @param nodeName : the name of the node to search for
	 * @param fractalNodeType : the type of node : component, interface, binding
	 * @param rootForParse : the node from which the search starts
	 * @return the node (Node) found, otherwise null.
	 */
	private Node findNode(String nodeName, String fractalNodeType, Node rootForParse) {
		
		if ( nodeName.equals ("this") ) {
			nodeName = new String(context);
		}
		nodeName = nodeName.substring(0,1).toUpperCase() + nodeName.substring(1);
		
		NodeList children = rootForParse.getChildNodes();
		Node returnedNode = null;
		
		rootForParse.getClass().getName();
		
		// The self-match test is skipped only for Xerces deferred text nodes, identified by
		// implementation class name. The cast to Element is reached only after the node name has
		// matched one of the listed tags.
		if ( ! rootForParse.getClass().getName().equals("org.apache.xerces.dom.DeferredTextImpl") ) {
	
			// A match on the start node itself returns a deep clone detached from doc. A match
			// among its children, below, returns the live node, so edits to it change doc.
			if	( ( (rootForParse.getNodeName().equals("interface")) ||
				  (rootForParse.getNodeName().equals("binding")) ||
				  (rootForParse.getNodeName().equals("component")) ||
				  (rootForParse.getNodeName().equals("definition")) ) &&
				  ( ((Element) rootForParse).getAttribute("name").equals(nodeName) )
				){
				
				return  rootForParse.cloneNode(true);
			}
		}
		
		// Direct children of this level are tried first. Only if none match does the search
		// recurse into each child in document order, so the shallowest match is returned.
		for (int i = 0; i < children.getLength(); i++) {
	   		Node aChild = children.item(i);
	   		if ( aChild.getNodeName().equals(fractalNodeType) && ( ( (Element) aChild).getAttribute("name").equals(nodeName) ) ) {
	   			
	   			return aChild;		// return the node
	   		}
    	}		
		// i.e. the for loop has not found the searched element at the level in the onion
		for (int i = 0; i < children.getLength(); i++) {
			Node aChild = children.item(i);
			returnedNode = findNode(nodeName, fractalNodeType, aChild);
			if ( returnedNode != null ) {
				return returnedNode;
			}
		}
		return returnedNode;
		
	}
	
  private EvaluationReturnedValue getBinds(String interfaceRole){
	  	
      Vector bindsVector = new Vector ();
      Vector validBindsVector = new  Vector();
      Vector intfsVector  = new Vector( );
      
      // Verify that the type of the introspectionResult is an Element.
      // This is to select only the bindings from that element.
      if (introspectionResult.returnedValueType.equals("Element")
    		  || introspectionResult.returnedValueType.equals("Node")) {
    	  Element intf  = (Element) ((Element) introspectionResult.returnedValue).cloneNode(true);
    	  Element component = getIntfComponent(intf, prevIntroResultType);
    	  // introspectionResult is changed in place to the owning component so that getSubElements
    	  // returns that component's bindings.
    	  introspectionResult.returnedValueType = "Element";
    	  introspectionResult.returnedValue = component.cloneNode(true);
    	  
    	  bindsVector =  ( (Vector) getSubElements().returnedValue);
    	  
    	  Iterator it = bindsVector.iterator();  
    	  while ( it.hasNext() ) {
    		  // for each binding, identify if the interface of type <interfaceRole>
    		  // name is equal to the attribute name in introspectionResult
    		  Element bind = ( Element) it.next();
    		  if ( interfaceRole.equals("Provided")  ) {
    			  // Only the interface-name suffix after the dot is compared, so a binding from
    			  // any component whose endpoint ends in ".s" matches interface "s".
    			  if ( ( bind.getAttribute("server")).endsWith("." + intf.getAttribute("name")) ){
    				  validBindsVector.add( ( Element) bind.cloneNode(true) );
    			  }  
    		  }
    		  else if ( interfaceRole.equals("Required") ){
    			  
    			  if ( ( bind.getAttribute("client")).endsWith ("." + intf.getAttribute("name")) ){
    				  validBindsVector.add( ( Element) bind.cloneNode(true) );
    			  }    			  
    		  }
    		  else{
    			  throw new RuntimeException("Expected interface role <Required> or <Provided>");
    		  }
    	  }
    	  
      }
      else if ( introspectionResult.returnedValueType.startsWith("Vector") ){
    	  // This is a copy of the vector, because introspectionResult.returnedValue is replaced a
    	  // few lines below. The copy is shallow: it holds the same elements.
    	  intfsVector = ( (Vector) ( (Vector) introspectionResult.returnedValue).clone() );
          
    	  Vector componentsVector  = new Vector();
    	  Iterator it = intfsVector.iterator();
    	  while ( it.hasNext() ) {
    		Element component = getIntfComponentSuperComponent( (Element) it.next() );
    		componentsVector.add(component.cloneNode(true));
    	  }  	  
    	  introspectionResult.returnedValueType = "VectorSubElem";
    	  introspectionResult.returnedValue = componentsVector.clone();
    	  bindsVector =  ( (Vector) getSubElements().returnedValue);
    	  
    	  it = intfsVector.iterator();  
    	  while ( it.hasNext() ) {
    		  // for each binding, identify if the interface of type <interfaceRole>
    		  // name is equal to the attribute name in introspectionResult
    		  
    		  Element intf = ( Element) it.next();
    		  
    		  Iterator it2 = bindsVector.iterator();
    		  while ( it2.hasNext() ) {    	  
    			  
    			  Element bind = ( Element) it2.next();
    			  if ( interfaceRole.equals("Provided")  ) {
    				  if ( ( bind.getAttribute("server")).endsWith("." + intf.getAttribute("name")) ){
    					  validBindsVector.add( ( Element) bind.cloneNode(true) );
    				  }		  
    			  }
    			  
    			  else if ( interfaceRole.equals("Required") ) {
    				  if ( ( bind.getAttribute("client")).endsWith ("." + intf.getAttribute("name")) ){
    					  // A binding is added once for each interface it matches, so interfaces
    					  // that share a name can add the same binding more than once.
    					  validBindsVector.add( ( Element) bind.cloneNode(true) );
    				  }
    			  }
    			  else {
    				  throw new RuntimeException("Expected interface role <Required> or <Provided>");
    			  }
    		  }
    	  }      	  
      }
      else{
    	  throw new RuntimeException ( "Unexpected type : <" + introspectionResult.returnedValueType + ">" );
      }
      
      return new EvaluationReturnedValue("VectorSubElem", ( validBindsVector.clone() ));
	
  }
  
  
  private Element getIntfComponentSuperComponent( Element intf) {
	  
	  // Takes the first element with the same tag and name, without regard to role, and returns
	  // that element's grandparent.
	  NodeList elements = doc.getElementsByTagName( intf.getNodeName() );
	  Element anElement = null;
	  
	  boolean elementFound = false;
	  for (int i =0; i < elements.getLength() && (! elementFound); i++) {
		  anElement = (Element) elements.item(i);
		  if (anElement.getAttribute("name").equals(intf.getAttribute("name")))  {
	
			  elementFound = true;  
		  }
	  }
	  return  (anElement != null ? 
			  	 (Element) ( (anElement.getParentNode()).getParentNode() ) :
			  	null);
	  
  }
  private Element getIntfComponent(Element intf, String prevIntroResultType) {
	  
	  NodeList elements = doc.getElementsByTagName( intf.getNodeName() );
	  Element anElement = null;
	  
	  boolean elementFound = false;
	  for (int i =0; i < elements.getLength() && (! elementFound); i++) {
		  anElement = (Element) elements.item(i);
		// Both name and role must match, and the role reflects the switch made by
		// setCompositeExtInterfaces. After any prefix type other than RequiredI or ProvidedI the
		// role is the interface's own.
		if ( prevIntroResultType.equals("RequiredI") ) {
		
		  	if (anElement.getAttribute("name").equals(intf.getAttribute("name")) 
		  			&&  anElement.getAttribute("role").equals("client") )  {
	
		  		elementFound = true;
		  	}
		}
		else if ( prevIntroResultType.equals("ProvidedI") ) {
			if (anElement.getAttribute("name").equals(intf.getAttribute("name")) 
		  			&&  anElement.getAttribute("role").equals("server") )  {
	
		  		elementFound = true;
		  	}	
		}
		else if (anElement.getAttribute("name").equals(intf.getAttribute("name")) 
		  			&&  anElement.getAttribute("role").equals(intf.getAttribute("role")) )  {
	
			elementFound = true;
		}
	  }
	  // No matching interface: no owner
	  return  (elementFound ? 
			  	((Element) anElement.getParentNode() ) :
			  	null);
	  
  }
 
  private EvaluationReturnedValue getInterfaces(String interfaceRole) { 

      Vector intfsVector  = new Vector();
      String intfName;
      String compName;
      String endpoint;
      Element component;
      
      if ( introspectionResult.returnedValueType.startsWith("Vector") ) {
    	  
    	  // Get the interfs and binds corresponding to them from the vector
    	  Vector bindsVector = (Vector) introspectionResult.returnedValue;
    	  Iterator it1 = bindsVector.iterator();

    	while ( it1.hasNext() ) {
    		Element bind = (Element) it1.next();
    		endpoint = bind.getAttribute(interfaceRole);

            // An endpoint has the form "component.interface", split at the first dot. For example,
            // "c1.s" gives component "c1" and interface "s". A value with no dot makes
            // substring(0, -1) throw StringIndexOutOfBoundsException.
            compName = endpoint.substring(0, endpoint.indexOf('.') );
            
            // Endpoints whose component part is "this" add nothing when requiredI or providedI is
            // introspected after a bind.
            if ( prevIntroResultType.equals("bind") && (elementToIntrospect.equals("requiredI") || elementToIntrospect.equals("providedI")) && (compName.equals("this"))) {
          	  	// don't do anything
      		}
            else {
            	intfName = endpoint.substring(endpoint.indexOf('.') + 1 );

            	component = (Element) findNode(compName, "component", root);

            	// introspectionResult and fractalAdlElementToIntrospect are overwritten so that
            	// getSubElements reads the named component's interfaces. Iteration continues
            	// safely because bindsVector still refers to the original vector.
            	introspectionResult.returnedValueType =  "Element";
            	introspectionResult.returnedValue = component;
            	fractalAdlElementToIntrospect = new FractalAdlElement("interface", interfaceRole);
            	Vector componentInterfaces = (Vector) this.getSubElements().returnedValue;

            	Iterator it2 = componentInterfaces.iterator();        
            	while ( it2.hasNext() ) {
            		Element interf = (Element) it2.next();
            		if ( interf.getAttribute("name").equals(intfName) ) {
            			intfsVector.add(interf.cloneNode(true));
            		}
            	}
            }
    	} 		
      } 		
      else if ( introspectionResult.returnedValueType.equals("Element") ) {
    	  
    	  // Get the interfs corresponding to the single bind
    	  Element bind = (Element) introspectionResult.returnedValue;
    	  endpoint = bind.getAttribute(interfaceRole);

    	  compName = endpoint.substring(0, endpoint.indexOf('.') );
    	  
    	  if ( prevIntroResultType.equals("bind") && (elementToIntrospect.equals("requiredI") || elementToIntrospect.equals("providedI")) && (compName.equals("this"))) {
    		  // don't do anything
    	  }
    	  else {
    		  intfName = endpoint.substring(endpoint.indexOf('.') + 1 );

    		  component = (Element) findNode(compName, "component", root);

    		  introspectionResult.returnedValueType =  "Element";
    		  introspectionResult.returnedValue = component;
    		  fractalAdlElementToIntrospect = new FractalAdlElement("interface", interfaceRole);
    		  Vector componentInterfaces = (Vector) this.getSubElements().returnedValue;

    		  Iterator it = componentInterfaces.iterator();        
    		  while ( it.hasNext() ) {
    			  Element interf = (Element) it.next();
    			  if ( interf.getAttribute("name").equals(intfName) ) {
    				  intfsVector.add(interf.cloneNode(true));
    			  }
    		  }
    	  }
      }
	
	// A result of any type other than Vector* or "Element" yields an empty "VectorSubElem".
	return new EvaluationReturnedValue ("VectorSubElem", ( intfsVector.clone() ) );
  }
	
	/**
	 * Set the roles of the interfaces of the composite components to the inverse of what they were
	 */
   	private void setCompositeExtInterfaces() {
   	
   		Vector compositeComps = getCompositeComponents();

   		Iterator it1 = compositeComps.iterator();
   		Element aComponent;
   		Vector interfaces;
   		
   		while ( it1.hasNext() ){
   			aComponent = (Element) it1.next();
   			 			
   			
   			NodeList subElements = aComponent.getChildNodes();
   			interfaces = new Vector();
   			for (int i = 0; i < subElements.getLength(); i++) {
   				Node elem = subElements.item(i);
   				
   				if ( elem.getNodeName().equals("interface") ) {    					
   					interfaces.add(elem);	    				
   				}
   			}
   			   			
   			Iterator it2 = interfaces.iterator();
   			Element anInterface;
   			while ( it2.hasNext() ) {
   				
   				anInterface = (Element) it2.next();
   				
   				if (anInterface.getAttribute("role").equals("client")) {
   					    					
   					anInterface.setAttribute("role","server");
   					
   				}

   				else{
   					
   					anInterface.setAttribute("role","client");
   				}
   			}
   			
   		}
    }

   	/**
   	 * A root named component or definition is checked on its own. All other component elements
   	 * in doc are then scanned. The returned vector is a copy, but its elements are live, so edits
   	 * reach doc.
   	 */
   	private Vector getCompositeComponents() {
		
		Vector compositeComps = new Vector();
		
		// See if the root of the current .adl File is a composite component
		if ( (root.getNodeName().equals("component")) || (root.getNodeName().equals("definition")) ) {
			
			if ( isCompositeComponent ( root ) ) {
				
				compositeComps.add(root);
			}
		
			
		}
		
		// Get all components elements from the document
	    NodeList components = doc.getElementsByTagName("component");
		Element aComponent;
	    
		// go through each one 
	    for (int i = 0; i < components.getLength(); i++) {
    		aComponent = (Element) components.item(i);
	    	
	    	//see if it's a composite component	    			
    		if (aComponent != root && isCompositeComponent(aComponent) ) {
	   
    			compositeComps.add(aComponent);
	        }
	    }
	    
	
	
	return (Vector) compositeComps.clone();
}
  
}
