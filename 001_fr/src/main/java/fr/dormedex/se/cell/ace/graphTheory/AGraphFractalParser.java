/*
 * Reads an XML description file through DOM and turns its component and binding elements into a
 * square matrix of binding counts. getComponentName lists "this" followed by the name attribute of
 * each component element, and that list's order gives the matrix indices, so index 0 stands for
 * "this". getBindingMatrix adds one at the row of each binding's client and the column of its
 * server. No parsed state is kept: each helper call parses the file again, so a single
 * getBindingMatrix call reads it several times.
 */
package fr.dormedex.se.cell.ace.graphTheory;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.vecmath.GMatrix;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AGraphFractalParser{

	private String fileName;

	/*
	 * fileName : the Fractal description file to parse
	 */
	public AGraphFractalParser( String fileName ){
		this.fileName = fileName;
	}

	public GMatrix getBindingMatrix( ){
		// The side is the number of component elements plus one for "this"; with two components
		// the matrix is 3 by 3, all zero before the bindings are counted.
		GMatrix matrix = new GMatrix( getMatrixSize(), getMatrixSize());
		matrix.setZero();		
		Vector bindingNode = getBindingNode();
		Enumeration e = bindingNode.elements();

		while(e.hasMoreElements()){
			Node binding = (Node) e.nextElement();
			//we want to know the index of the component		
			int i = getComponentPosition(getBindingClient(binding));
			int j = getComponentPosition(getBindingServer(binding));
			//Since it is not boolean arithmetic, there can be 2 bindings from component1 to component2
			double value = matrix.getElement(i,j);
			// Each binding adds one, so two identical bindings leave 2 in that entry.
			value++; 
			matrix.setElement(i,j,value);
		}

		return matrix;
	}

	/**
	 * Data Structure : all component names.
	 * @return
	 */
	public Vector getComponentName(  ){
		Vector componentNameTable = new Vector();
		// Put first so that "this" gets index 0, matching the extra row and column of the matrix.
		componentNameTable.addElement("this");
		Enumeration e = getComponentNode().elements();
		while(e.hasMoreElements()){
			NamedNodeMap map = ((Node) e.nextElement()).getAttributes();
			Node nameAttribute = map.getNamedItem("name");
			// A component element without a name attribute makes getNamedItem return null and this
			// line throw a NullPointerException.
			componentNameTable.addElement(nameAttribute.getNodeValue());
		}


		return componentNameTable;
	}

	private String getBindingClient( Node bindingNode){			
		return getBindingName(bindingNode, "client"); 
	}

	private String getBindingServer( Node bindingNode){		
		return getBindingName(bindingNode, "server"); 
	}

	private String getBindingName(Node bindingNode, String attribute){	
		String bindingName = new String();

		NamedNodeMap map = bindingNode.getAttributes();
		Node attributeNode = map.getNamedItem(attribute);
		String name = attributeNode.getNodeValue();

		// Only the text before the first dot is kept: "c1.s" gives "c1", and a value with no dot
		// is returned whole. A value that is empty or only dots leaves the empty string.
		StringTokenizer token = new StringTokenizer(name,".");
		if(token.hasMoreTokens()){						
			bindingName = token.nextToken();
		}

		return bindingName;
	}


	private int getComponentPosition(String componentName){
		int index = 0;

		// A name missing from the list gives 0, the same index as "this". Each of these calls
		// parses the file again.
		if(getComponentName().contains(componentName)){
			index = getComponentName().indexOf(componentName);
		}

		return index;

	}

	private Vector getComponentNode( ){
		Document doc = getDocument(fileName);
		Vector componentVector = new Vector();
		getReferedNode("component", doc, componentVector);
		return componentVector;
	}

	private Vector getBindingNode( ){
		Document doc = getDocument(fileName);
		Vector bindingVector = new Vector();
		getReferedNode("binding", doc, bindingVector);
		return bindingVector;
	}


	private int getMatrixSize( ){
		return getComponentNode().size()+1;

	}

	private void getReferedNode(String tagName, Document doc, Vector nodes){

		// getElementsByTagName finds matching elements at any depth, in document order, which
		// fixes the order of components and bindings.
		NodeList taggedNodes = doc.getElementsByTagName(tagName);

		if(taggedNodes!=null){

			for(int i = 0; i< taggedNodes.getLength(); i++){
				nodes.addElement(taggedNodes.item(i)); 
			}
		}
	}




	private Document getDocument(String fileName){
		Document doc = null; 

		try {
			//fabrique de document DOM
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// These features stop the parser from loading external entities and external DTDs
			// while it reads the file.
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			File file = new File(fileName);

			DocumentBuilder builder = f.newDocumentBuilder();
			doc = builder.parse(file);
		}
		catch(DOMException dome){
			throw new IllegalArgumentException(dome);
		}
		catch(ParserConfigurationException pce){
			throw new IllegalArgumentException(pce);
		}
		catch(IOException ioe){
			throw new IllegalArgumentException(ioe);
		}
		catch(SAXException saxe){
			throw new IllegalArgumentException(saxe);
		}

		// A failure to read or parse the file reaches the caller of the public method as an
		// IllegalArgumentException, with the failure as its cause.
		return doc;

	}

	public String debug(){

		String debug = new String();


		debug += "\nLes binding : \n";
		//Just to debug
		Enumeration e = getBindingNode().elements();

		while(e.hasMoreElements()){
			Node binding = (Node) e.nextElement();
			debug += getBindingName(binding, "client") + " --> ";
			debug +=getBindingName(binding, "server");

			int i = getComponentPosition(getBindingClient(binding));
			int j = getComponentPosition(getBindingServer(binding));
			debug += " ligne : " +i + ", colonne : " + j; 

			debug += "\n";
		}

		//Just to debug		
		debug += "\nLa matrice : \n";
		// Builds the matrix again, so the file is parsed once more.
		debug += getBindingMatrix().toString();


		//Just to debug		
		debug += "\nLe nom des composants : \n";
		e = getComponentName().elements();
		while(e.hasMoreElements()){
			debug += e.nextElement() + "\n";
		}

		return debug;
	}
}
