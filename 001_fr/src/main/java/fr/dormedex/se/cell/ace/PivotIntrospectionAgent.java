/*
 * Evaluates one navigation step of a constraint expression against an architecture description
 * stored as XML. The caller first sets the context name and type, the model file and the element
 * to introspect, and then calls parse. parse reads the file into a Xerces DOM, finds the context
 * element with findNode, and maps the element name through the inherited elem2IntrospectHT table
 * to a step code. Most steps take the previous result (introspectionResult) and its type
 * (prevIntroResultType), pass them to per-kind introspection agents, and then replace both. The
 * graph-property steps ignore the previous result and instead rebuild a binding graph from the
 * same file.
 */
package fr.dormedex.se.cell.ace;

import fr.dormedex.se.cell.ace.graphTheory.AGraph;
import fr.dormedex.se.cell.ace.graphTheory.AGraphFractalParser;
import fr.dormedex.se.cell.ace.graphTheory.AGraphMethods;
import fr.dormedex.se.cell.ace.graphTheory.IGraph;
import fr.dormedex.se.cell.ace.graphTheory.IGraphMethods;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ixnelin.ocl.parser.node.EvaluationReturnedValue;

/**
 * Each instance carries the chain state of one expression. The inherited introspectionResult holds
 * the value from the previous step, and prevIntroResultType names its architectural kind. Most
 * helpers cast the value to a Vector or to a single Node according to its returnedValueType, then
 * dispatch on prevIntroResultType.
 */
public class PivotIntrospectionAgent extends PIntrospectionAgent {
	// Reflective information
	private String context;
	/**
	 * Matched against DOM element names in findNode. parse may replace it with
	 * "CompositeComponent" or "CompositeConnector" when the first lookup fails, so
	 * getConstraintContextType can then return something other than what was set.
	 */
	private String contextType;
	/**
	 * Set by parse. The self step returns it, and it can stay null when a Component or Connector
	 * context is not found.
	 */
	private Node contextNode;
	// The model to introspect
	private File adlFile;
	/**
	 * The parsed model, passed to every per-kind introspection agent that the helper methods
	 * build.
	 */
	private Document doc;
	/**
	 * Static, so all instances share it and each parse call overwrites it with the latest document
	 * element.
	 */
	private static Element root;
	/**
	 * Kept trimmed because it is looked up as an exact key in elem2IntrospectHT and compared with
	 * equals against the first declaration entry after the switch.
	 */
	private String elementToIntrospect;
	// The element of the expression to evaluate
	private Object expEvalIterator;

	/**
	 * Copies both strings and keeps null as null. parse still needs both to be non-null: it
	 * capitalises the context and calls endsWith on the type.
	 */
	public void setConstraintContext(String context, String contextType) {
		if (context != null)
			this.context = new String(context);
		else
			this.context = null;

		if (contextType != null)
			this.contextType = new String(contextType);
		else
			this.contextType = null;
	}

	public String getConstraintContext() {
		if (context != null)
			return (new String(context));
		return (null);
	}

	public String getConstraintContextType() {
		if (contextType != null)
			return (new String(contextType));
		return (null);
	}

	/**
	 * Null is rejected here, so parse, getAdlFile and the graph steps can read adlFile without a
	 * null check of their own.
	 */
	public void setModelFile(File file) {
		if (file != null) {
			this.adlFile = new File(file.getPath());
		} else {
			throw new RuntimeException("Cannot set ADL file to null");
		}
	}

	/**
	 * Reads adlFile directly, so it throws NullPointerException if setModelFile was never called.
	 */
	protected File getAdlFile() {
		return new File(adlFile.getPath());
	}

	/**
	 * Trimming makes, for example, " port " and "port" the same lookup key. Null is refused
	 * because parse both looks the value up and calls equals on it.
	 */
	public void setElementToIntrospect(String anElement) {
		if (anElement != null) {
			this.elementToIntrospect = new String(anElement.trim());
		} else {
			throw new RuntimeException("Cannot set the element to introspect to null.");
		}
	}

	public String getElementToIntrospect() {
		if (elementToIntrospect != null) {
			return (new String(this.elementToIntrospect));
		} else {
			return null;
		}
	}

	/**
	 * Holds whatever the caller sets as the current iteration value. parse reads it only when the
	 * element to introspect equals the first entry of the expression declaration.
	 */
	public Object getExpEvalIterator() {
		return this.expEvalIterator;
	}

	public void setExpEvalIterator(Object object) {
		this.expEvalIterator = object;
	}

	/**
	 * If parsing fails, a RuntimeException naming the file is thrown, so no step runs on the doc
	 * and root of an earlier parse.
	 */
	public EvaluationReturnedValue parse() {
		// The DOM is rebuilt from the file on every call, so doc, root and
		// ArchMMElement.rootElement always refer to the newest parse.
		DOMParser parser;
		try {
			parser = new DOMParser();
			parser.parse(this.adlFile.getPath());
			doc = parser.getDocument();
			root = doc.getDocumentElement();
			// ArchMMElement gets a deep copy, so changes made through it do not alter the tree
			// held in doc.
			ArchMMElement.rootElement = (Element) root.cloneNode(true);
		} catch (DOMException dome) {
			dome.printStackTrace();
			throw new RuntimeException("Cannot read the architectural descriptor " + this.adlFile + " : " + dome.getMessage(), dome);
		} catch (SAXException saxe) {
			saxe.printStackTrace();
			throw new RuntimeException("Cannot read the architectural descriptor " + this.adlFile + " : " + saxe.getMessage(), saxe);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new RuntimeException("Cannot read the architectural descriptor " + this.adlFile + " : " + ioe.getMessage(), ioe);
		}

		// Upper-cases only the first letter; for example "client" becomes "Client". An empty or
		// null context throws here, so a non-empty context must be set first.
		this.context = this.context.substring(0, 1).toUpperCase() + this.context.substring(1);
		System.out.println("Context : " + this.context);

		// Find the context architectural element.
		this.contextNode = findNode(this.context, this.contextType, root);

		// Fallback lookup: a context typed, for example, "PrimitiveComponent" that is not found is
		// searched again as "CompositeComponent". contextType keeps that new value for the rest of
		// the evaluation.
		if ((this.contextNode == null) && this.contextType.endsWith("Component")) {
			this.contextType = "CompositeComponent";
			this.contextNode = findNode(this.context, this.contextType, root);
		}

		if ((this.contextNode == null) && this.contextType.endsWith("Connector")) {
			this.contextType = "CompositeConnector";
			this.contextNode = findNode(this.context, this.contextType, root);
		}

		// Only a type ending in neither Component nor Connector throws. A Component or Connector
		// context still missing after the fallback leaves contextNode null without an error.
		if ((this.contextNode == null) && (!this.contextType.endsWith("Component") && !this.contextType.endsWith("Connector"))) {
			throw new RuntimeException("The constraint context does not exist in the architecture description");
		}

		// Get the element the expression navigates to
		Integer elem2IntrospectValue;

		// A name with no entry in the table skips the switch, so introspectionResult stays as the
		// previous step left it.
		elem2IntrospectValue = (Integer) elem2IntrospectHT.get(elementToIntrospect);
		System.out.println("Element to introspect : " + elementToIntrospect);
		if (elem2IntrospectValue != null) {
			switch (elem2IntrospectValue.intValue()) {
			case 0:
				// interface for vector : Must be final or recursive
				if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
					System.out.println(
							"#########-> Size of vector before .interface : " + ((Vector) this.introspectionResult.returnedValue).size());
				}

				// getInterfaces reads introspectionResult and prevIntroResultType before this line
				// replaces them, so the new value is built from the old one. The size prints are
				// diagnostics only.
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getInterfaces());
				prevIntroResultType = "Interface";
				System.out.println(
						"----------> Size of vector after .interface : " + ((Vector) this.introspectionResult.returnedValue).size());
				break;

			case 1:
				// port
				if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
					System.out.println("#########-> Size of vector before .port : " + ((Vector) this.introspectionResult.returnedValue).size());
				}

				// Like the interface step, this reads the prefix before replacing it. The result
				// is one flat vector of port nodes, whether the prefix was a single element or a
				// vector.
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getPorts());
				prevIntroResultType = "Port";
				System.out.println("----------> Size of vector after .port : " + ((Vector) this.introspectionResult.returnedValue).size());
				break;

			case 2:
				// kind of role, port or interface

				if (this.introspectionResult.returnedValueType.equals("Element")) {
					Node anInterface = (Node) introspectionResult.returnedValue;
					introspectionResult = new EvaluationReturnedValue("String", this.getKind(anInterface));
				}
				break;

			case 3:
				// name for component, port, interface, connector, role, property,
				// service

				if (!this.introspectionResult.returnedValueType.equals("String")) {
					Node anElement = (Node) introspectionResult.returnedValue;
					introspectionResult = new EvaluationReturnedValue("String", this.getName(anElement));
				}

				break;

			case 4:
				// subcomponent for compositecomponent
				if (!(this.prevIntroResultType.equals("CompositeComponent") || this.prevIntroResultType.equals("Component"))) {
					throw new RuntimeException("Expected <CompositeComponent> as a type for the prefix expression");
				}

				introspectionResult = new EvaluationReturnedValue("VectorSubElem", getSubComponent());
				prevIntroResultType = "Component";
				break;

			case 5:
				// supercomponent for compositecomponent and primitive comp
				if (!(this.prevIntroResultType.equals("CompositeComponent") || this.prevIntroResultType.equals("PrimitiveComponent"))) {
					throw new RuntimeException("Expected <CompositeComponent> or <PrimitiveComponent> as a type for the prefix expression");
				}

				introspectionResult = new EvaluationReturnedValue("Element", getSuperComponent());
				break;

			case 6:
				// self
				introspectionResult = new EvaluationReturnedValue("Element", this.contextNode);
				prevIntroResultType = new String(this.contextType);
				break;

			case 7:
				// configuration
				introspectionResult = new EvaluationReturnedValue("Element", this.getConfiguration());
				prevIntroResultType = new String("Configuration");
				break;

			case 8:
				// roles from connector or binding
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getRoles());
				prevIntroResultType = new String("Role");
				break;

			case 9:
				// services from interface
				if (this.prevIntroResultType.equals("Interface")) {
					introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getServices());
					prevIntroResultType = new String("Service");
				}

				break;

			case 10:
				// connectors for composite component or property
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getConnectors());
				prevIntroResultType = new String("Connector");
				break;

			case 11:
				// properties for component, connector, interface
				Node node = (Node) this.introspectionResult.returnedValue;
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getProperties(node));
				prevIntroResultType = new String("Property");
				break;

			case 12:
				// bindings for configuration, interface,
				// port, role
				if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
					System.out.println("#########-> Size of vector before .binding : " + ((Vector) this.introspectionResult.returnedValue).size());
				}

				// getBindings accepts a single element only when the prefix type is Configuration.
				// Any other single element gives an empty vector.
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", this.getBindings());
				prevIntroResultType = new String("Binding");
				System.out.println("----------> Size of vector after .binding : " + ((Vector) this.introspectionResult.returnedValue).size());
				break;

			case 13:
				// connected, computed on the binding graph of the ADL file
				AGraphFractalParser agfp = new AGraphFractalParser(this.adlFile.getAbsolutePath());
				IGraph ig = new AGraph();
				ig.setStructure(agfp.getBindingMatrix());
				ig.setApexesName(agfp.getComponentName());

				IGraphMethods igm = new AGraphMethods();

				introspectionResult = new EvaluationReturnedValue("Boolean", new Boolean(igm.isConnected(ig)));
				prevIntroResultType = new String(this.contextType);
				break;

			case 14:
				// stronglyconnected, computed on the binding graph of the ADL file
				agfp = new AGraphFractalParser(this.adlFile.getAbsolutePath());
				ig = new AGraph();
				ig.setStructure(agfp.getBindingMatrix());
				ig.setApexesName(agfp.getComponentName());

				igm = new AGraphMethods();

				introspectionResult = new EvaluationReturnedValue("Boolean", new Boolean(igm.isStronglyConnected(ig)));
				prevIntroResultType = new String(this.contextType);
				break;

			case 15:
				// simple, computed on the binding graph of the ADL file
				agfp = new AGraphFractalParser(this.adlFile.getAbsolutePath());
				ig = new AGraph();
				ig.setStructure(agfp.getBindingMatrix());
				ig.setApexesName(agfp.getComponentName());

				igm = new AGraphMethods();

				introspectionResult = new EvaluationReturnedValue("Boolean", new Boolean(igm.isSimple(ig)));
				prevIntroResultType = new String(this.contextType);
				break;

			case 16:
				// regular, computed on the binding graph of the ADL file
				agfp = new AGraphFractalParser(this.adlFile.getAbsolutePath());
				ig = new AGraph();
				ig.setStructure(agfp.getBindingMatrix());
				ig.setApexesName(agfp.getComponentName());

				igm = new AGraphMethods();

				introspectionResult = new EvaluationReturnedValue("Boolean", new Boolean(igm.isRegular(ig)));
				prevIntroResultType = new String(this.contextType);
				break;

			case 17:
				// subcomponent name

				if (!this.introspectionResult.returnedValueType.equals("String")) {
					// Same handling as the name step: a String passes through, and anything else
					// is named by getName according to prevIntroResultType.
					Node anElement = (Node) introspectionResult.returnedValue;
					introspectionResult = new EvaluationReturnedValue("String", this.getName(anElement));
				}

				break;

			case 18:
				// components owning the ports of the prefix expression
				introspectionResult = new EvaluationReturnedValue("VectorSubElem", getComponents());
				prevIntroResultType = "Component";
				System.out.println("----------> Size of vector after .component : " + ((Vector) this.introspectionResult.returnedValue).size());
				break;

			// Unknown codes leave the result unchanged.
			default:
				;
			}
		}

		// Runs after the switch and overrides its result. When the first entry of the declaration
		// vector equals elementToIntrospect, the step returns the current iteration value instead.
		// For example, with first entry "p" and element "p", the result is expEvalIterator wrapped
		// as an Element.
		if ((getIntrospectionResult().getExpDeclaration() != null)
				&& (introspectionResult.getExpDeclaration().returnedValue != null)
				&& this.elementToIntrospect.equals(((Vector) introspectionResult.getExpDeclaration().returnedValue).elementAt(0))) {
			EvaluationReturnedValue iteratorValue;

			// An iterator that is already an EvaluationReturnedValue is unwrapped first, so
			// wrappers do not nest. Both branches also store the value in introspectionResult, so
			// the next step starts from it.
			if (this.expEvalIterator instanceof EvaluationReturnedValue) {
				iteratorValue = new EvaluationReturnedValue("Element", ((EvaluationReturnedValue) this.expEvalIterator).returnedValue);
				introspectionResult = iteratorValue;
				return iteratorValue;
			} else {
				iteratorValue = new EvaluationReturnedValue("Element", this.expEvalIterator);
				introspectionResult = iteratorValue;
				return iteratorValue;
			}

		}
		// The caller gets a clone rather than the field itself. If cloning is refused, the trace
		// is printed and null is returned.
		try {
			return ((EvaluationReturnedValue) introspectionResult.clone());
		} catch (CloneNotSupportedException cnse) {
			cnse.printStackTrace();
			return null;
		}
	}

	private Node findNode(String nodeName, String nodeType, Node root) {
		// "this" stands for the constraint context, so it is replaced before the first letter is
		// capitalised.
		if (nodeName.equals("this")) {
			nodeName = new String(this.context);
		}

		nodeName = nodeName.substring(0, 1).toUpperCase() + nodeName.substring(1);
		// First test is the node itself: its element name equals nodeType and its id attribute
		// equals the name. On a match it is returned as is, not copied.
		if (root.getNodeName().equals(nodeType)) {
			if (root.hasAttributes()) {
				Element elem = (Element) root;
				if (elem.hasAttribute("id") && (elem.getAttribute("id").equals(nodeName))) {
					return root;
				}
			}
		}
		// => root is not the needed node => look in its children
		NodeList children = root.getChildNodes();
		Node returnedNode = null;
		// Second test ignores nodeType: a connector, component or Role element whose name
		// attribute equals the name is returned as a deep copy. The class and element-name checks
		// come before the cast, so only those five element names reach it.
		if (!root.getClass().getName().equals("org.apache.xerces.dom.DeferredTextImpl")
				&& ((root.getNodeName().equals("CompositeConnector")) || (root.getNodeName().equals("PrimitiveConnector"))
						|| (root.getNodeName().equals("CompositeComponent")) || (root.getNodeName().equals("PrimitiveComponent"))
						|| (root.getNodeName().equals("Role"))) && ((Element) root).getAttribute("name").equals(nodeName)) {
			return root.cloneNode(true);
		}
		{
			// Third test covers direct children whose element name equals nodeType and whose name
			// attribute matches. Non-element children have names such as "#text", fail the first
			// comparison and are never cast.
			for (int i = 0; i < children.getLength(); i++) {
				Node aChild = children.item(i);
				if (aChild.getNodeName().equals(nodeType) && ((Element) aChild).getAttribute("name").equals(nodeName)) {
					return aChild;
				}
			}
		}
		// => no child is the needed node
		// => look in the children of each child
		for (int i = 0; i < children.getLength(); i++) {
			Node aChild = children.item(i);
			returnedNode = findNode(this.context, nodeType, aChild);
			if (returnedNode != null) {
				break;
			}
		}
		// => if no descendant is the needed node, return null
		return returnedNode;
	}

	private Vector getComponents() {
		Vector components = new Vector();

		if (introspectionResult.returnedValueType.startsWith("Vector")) {
			Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			if (this.prevIntroResultType.endsWith("Port")) {
				while (enumElem.hasMoreElements()) {
					Node aPortNode = (Node) enumElem.nextElement();
					PortIntrospectionAgent pia = new PortIntrospectionAgent(aPortNode, doc);
					components.add(pia.getComponent());
				}
			} else {
				throw new RuntimeException("Cannot get component nodes starting from nodes other than ports");
			}

		} else {
			throw new RuntimeException("Cannot get component nodes starting from a non-vector of ports");
		}

		return components;
	}

	private Vector getPorts() {
		Vector ports = new Vector();

		if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
			Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			// Component is matched by suffix, so CompositeComponent, PrimitiveComponent and
			// Component all use the component agent; Binding and Interface must match exactly.
			if (this.prevIntroResultType.endsWith("Component")) {
				while (enumElem.hasMoreElements()) {
					Node aComponentNode = (Node) enumElem.nextElement();
					ComponentIntrospectionAgent cia = new ComponentIntrospectionAgent(aComponentNode, doc);
					ports.addAll(cia.getPorts());
				}
			} else if (this.prevIntroResultType.equals("Binding")) {
				while (enumElem.hasMoreElements()) {
					Node aBindingNode = (Node) enumElem.nextElement();
					BindingIntrospectionAgent bia = new BindingIntrospectionAgent(aBindingNode, doc);
					ports.addAll(bia.getPorts());
				}
			} else if (this.prevIntroResultType.equals("Interface")) {
				while (enumElem.hasMoreElements()) {
					Node anInterfaceNode = (Node) enumElem.nextElement();
					InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(anInterfaceNode, doc);
					// Each interface adds a single port with add, while components and bindings
					// add whole collections with addAll.
					ports.add(iia.getPort());
				}
			} else {
				throw new RuntimeException("Expected <Component, Binding or Interface> as a type for the prefix expression");
			}
		} else {
			// A non-vector prefix is cast to Element, so a String or Boolean result from an
			// earlier step fails here with ClassCastException.
			Element prefixElement = (Element) this.introspectionResult.returnedValue;

			if (this.prevIntroResultType.endsWith("Component")) {
				ComponentIntrospectionAgent cia = new ComponentIntrospectionAgent(prefixElement, doc);
				ports.addAll(cia.getPorts());
			} else if (this.prevIntroResultType.equals("Binding")) {
				BindingIntrospectionAgent bia = new BindingIntrospectionAgent(prefixElement, doc);
				ports.addAll(bia.getPorts());
			} else if (this.prevIntroResultType.equals("Interface")) {
				InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(prefixElement, doc);
				ports.add(iia.getPort());
			} else {
				throw new RuntimeException("Expected <Component, Binding or Interface> as a type for the prefix expression");
			}
		}

		return ports;
	}

	private Vector getRoles() {
		Vector roles = new Vector();
		if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
			Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			if (this.prevIntroResultType.endsWith("Connector")) {
				while (enumElem.hasMoreElements()) {
					Node aConnectorNode = (Node) enumElem.nextElement();
					ConnectorIntrospectionAgent cia = new ConnectorIntrospectionAgent(aConnectorNode, doc);
					roles.addAll(cia.getRoles());
				}
			} else if (this.prevIntroResultType.equals("Binding")) {
				while (enumElem.hasMoreElements()) {
					Node aBindingNode = (Node) enumElem.nextElement();
					BindingIntrospectionAgent bia = new BindingIntrospectionAgent(aBindingNode, doc);
					roles.addAll(bia.getRoles());
				}
			} else {
				throw new RuntimeException("Expected <Connector or Binding> as a type for the prefix expression");
			}
		}
		return roles;
	}

	private Vector getServices() {
		Vector services = new Vector();

		if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
			Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			// A non-vector prefix skips this block and yields an empty vector.
			if (this.prevIntroResultType.endsWith("Interface")) {
				while (enumElem.hasMoreElements()) {
					Node anInterfaceNode = (Node) enumElem.nextElement();
					InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(anInterfaceNode, doc);
					services.addAll(iia.getServices());
				}
			} else {
				throw new RuntimeException("Expected <Interface> as a type for the prefix expression");
			}
		}

		return services;
	}

	private Vector getBindings() {
		Vector bindings = new Vector();

		// A single Configuration element is handled first. Other single elements fall through both
		// branches and give an empty vector.
		if (!this.introspectionResult.returnedValueType.startsWith("Vector") && this.prevIntroResultType.endsWith("Configuration")) {
			ConfigurationIntrospectionAgent cia = new ConfigurationIntrospectionAgent((Node) this.introspectionResult.returnedValue, doc);
			bindings.addAll(cia.getBindings());
		} else if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
			Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			if (this.prevIntroResultType.endsWith("Configuration")) {
				while (enumElem.hasMoreElements()) {
					Node aConfigurationNode = (Node) enumElem.nextElement();
					ConfigurationIntrospectionAgent cia = new ConfigurationIntrospectionAgent(aConfigurationNode, doc);
					bindings.addAll(cia.getBindings());
				}
			} else if (this.prevIntroResultType.endsWith("Interface")) {
				while (enumElem.hasMoreElements()) {
					Node anInterfaceNode = (Node) enumElem.nextElement();
					InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(anInterfaceNode, doc);
					bindings.addAll(iia.getBindings());
				}
			} else if (this.prevIntroResultType.endsWith("Port")) {
				while (enumElem.hasMoreElements()) {
					Node aPortNode = (Node) enumElem.nextElement();
					PortIntrospectionAgent pia = new PortIntrospectionAgent(aPortNode, doc);
					bindings.addAll(pia.getBindings());
				}
			} else if (this.prevIntroResultType.endsWith("Role")) {
				while (enumElem.hasMoreElements()) {
					Node aRoleNode = (Node) enumElem.nextElement();
					RoleIntrospectionAgent ria = new RoleIntrospectionAgent(aRoleNode, doc);
					bindings.addAll(ria.getBindings());
				}
			} else {
				throw new RuntimeException("Expected <Configuration, Interface, Port or Role> as a type for the prefix expression");
			}
		}

		return bindings;
	}

	private Vector getConnectors() {
		Vector connectors = new Vector();

		if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
			Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			// Only types ending in CompositeComponent or Property qualify. A vector typed plain
			// Component, as set by the subcomponent and component steps, reaches the exception.
			if (this.prevIntroResultType.endsWith("CompositeComponent")) {
				while (enumElem.hasMoreElements()) {
					Node aComponentNode = (Node) enumElem.nextElement();
					CompositeComponentIntrospectionAgent ccia = new CompositeComponentIntrospectionAgent(aComponentNode, doc);
					connectors.addAll(ccia.getConnectors());
				}
			} else if (this.prevIntroResultType.endsWith("Property")) {
				while (enumElem.hasMoreElements()) {
					Node aPropertyNode = (Node) enumElem.nextElement();
					PropertyIntrospectionAgent pia = new PropertyIntrospectionAgent(aPropertyNode, doc);
					connectors.add(pia.getConnector());
				}
			} else {
				throw new RuntimeException("Expected <CompositeComponent or Property> as a type for the prefix expression");
			}
		}

		return connectors;
	}

	/**
	 * Exact type matches are required, so "Service" or "Property" prefixes throw.
	 */
	private String getKind(Node aNode) {
		if (this.prevIntroResultType.equals("Port")) {
			PortIntrospectionAgent pia = new PortIntrospectionAgent(aNode, doc);
			return pia.getKind();
		} else if (this.prevIntroResultType.equals("Interface")) {
			InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(aNode, doc);
			return iia.getKind();
		} else if (this.prevIntroResultType.equals("Role")) {
			RoleIntrospectionAgent ria = new RoleIntrospectionAgent(aNode, doc);
			return ria.getKind();
		} else {
			throw new RuntimeException("Expected <Port, Interface or Role> as a type for the prefix expression");
		}
	}

	private String getName(Node aNode) {
		// Component is matched by suffix; the other six kinds need an exact type. For example,
		// "CompositeConnector" from the self step throws.
		if (this.prevIntroResultType.endsWith("Component")) {
			ComponentIntrospectionAgent cia = new ComponentIntrospectionAgent(aNode, doc);
			return cia.getName();
		} else if (this.prevIntroResultType.equals("Port")) {
			PortIntrospectionAgent pia = new PortIntrospectionAgent(aNode, doc);
			return pia.getName();
		} else if (this.prevIntroResultType.equals("Interface")) {
			InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(aNode, doc);
			return iia.getName();
		} else if (this.prevIntroResultType.equals("Connector")) {
			ConnectorIntrospectionAgent cia = new ConnectorIntrospectionAgent(aNode, doc);
			return cia.getName();
		} else if (this.prevIntroResultType.equals("Role")) {
			RoleIntrospectionAgent ria = new RoleIntrospectionAgent(aNode, doc);
			return ria.getName();
		} else if (this.prevIntroResultType.equals("Property")) {
			PropertyIntrospectionAgent pia = new PropertyIntrospectionAgent(aNode, doc);
			return pia.getName();
		} else if (this.prevIntroResultType.equals("Service")) {
			ServiceIntrospectionAgent sia = new ServiceIntrospectionAgent(aNode, doc);
			return sia.getName();
		} else {
			throw new RuntimeException(
					"Expected <Component, Port, Interface, Connector, Role , Property or Service> as a type for the prefix expression");
		}
	}

	private Vector getInterfaces() {
		Vector interfaces = new Vector();

		if (!this.introspectionResult.returnedValueType.startsWith("Vector") && this.prevIntroResultType.endsWith("Binding")) {
			BindingIntrospectionAgent bia = new BindingIntrospectionAgent((Node) this.introspectionResult.returnedValue, doc);
			interfaces.addAll(bia.getInterfaces());
		} else {
			if (this.introspectionResult.returnedValueType.startsWith("Vector")) {
				Vector prefixElements = (Vector) this.introspectionResult.returnedValue;
				Enumeration enumElem = prefixElements.elements();

				if (this.prevIntroResultType.equals("Port")) {
					while (enumElem.hasMoreElements()) {
						Node aPortNode = (Node) enumElem.nextElement();
						PortIntrospectionAgent pia = new PortIntrospectionAgent(aPortNode, doc);
						interfaces.addAll(pia.getInterfaces());
					}
				} else if (this.prevIntroResultType.equals("Binding")) {
					while (enumElem.hasMoreElements()) {
						Node aBindingNode = (Node) enumElem.nextElement();
						BindingIntrospectionAgent bia = new BindingIntrospectionAgent(aBindingNode, doc);
						interfaces.addAll(bia.getInterfaces());
					}
					// Diagnostic only: prints the id attribute of each collected interface and
					// leaves the vector unchanged.
					Iterator it = interfaces.iterator();
					while (it.hasNext()) {
						Element elem = (Element) it.next();
						System.out.println("====== > <Interface id=\"" + elem.getAttribute("id") + "\"/>");
					}
				} else if (this.prevIntroResultType.equals("Property")) {
					while (enumElem.hasMoreElements()) {
						Node aPropertyNode = (Node) enumElem.nextElement();
						PropertyIntrospectionAgent pia = new PropertyIntrospectionAgent(aPropertyNode, doc);
						interfaces.add(pia.getInterface());
					}
				} else if (this.prevIntroResultType.equals("Service")) {
					while (enumElem.hasMoreElements()) {
						Node aServiceNode = (Node) enumElem.nextElement();
						ServiceIntrospectionAgent sia = new ServiceIntrospectionAgent(aServiceNode, doc);
						interfaces.add(sia.getInterface());
					}
				} else {
					throw new RuntimeException("Expected <Port, Binding, Property or Service> as a type for the prefix expression");
				}

			} else {
				Element prefixElement = (Element) this.introspectionResult.returnedValue;

				if (this.prevIntroResultType.equals("Port")) {
					PortIntrospectionAgent pia = new PortIntrospectionAgent(prefixElement, doc);
					interfaces.addAll(pia.getInterfaces());
				} else if (this.prevIntroResultType.equals("Binding")) {
					BindingIntrospectionAgent bia = new BindingIntrospectionAgent(prefixElement, doc);
					interfaces.addAll(bia.getInterfaces());
				} else if (this.prevIntroResultType.equals("Property")) {
					PropertyIntrospectionAgent pia = new PropertyIntrospectionAgent(prefixElement, doc);
					interfaces.add(pia.getInterface());
				} else if (this.prevIntroResultType.equals("Service")) {
					ServiceIntrospectionAgent sia = new ServiceIntrospectionAgent(prefixElement, doc);
					interfaces.add(sia.getInterface());
				} else {
					throw new RuntimeException("Expected <Port, Binding, Property or Service> as a type for the prefix expression");
				}
			}
		}

		return (Vector) interfaces.clone();
	}

	private Vector getSubComponent() {
		CompositeComponentIntrospectionAgent ccia = new CompositeComponentIntrospectionAgent((Node) this.introspectionResult.returnedValue,
				doc);
		// The agent's list is copied with Vector.clone, which gives a new vector holding the same
		// nodes, before it becomes the step result.
		return (Vector) ccia.getSubComponents().clone();
	}

	private Element getSuperComponent() {
		ComponentIntrospectionAgent ccia = new ComponentIntrospectionAgent((Node) this.introspectionResult.returnedValue, doc);

		// A root component has no enclosing component, so the step throws rather than returning
		// null.
		if (ccia.isRoot) {
			throw new RuntimeException(
					"The component <" + ccia.getName() + ">  is a root component. It does not have an enclosing component");
		}

		// The enclosing component is returned as a deep copy, not as the node inside doc.
		return (Element) ccia.getSuperComponent().cloneNode(true);

	}

	private Node getConfiguration() {
		// A single prefix is dispatched on its DOM element name, so primitive components and
		// connectors are rejected here.
		if (!this.introspectionResult.returnedValueType.startsWith("Vector")) {
			Node composite = (Node) introspectionResult.returnedValue;
			if (composite.getNodeName().equals("CompositeComponent")) {
				CompositeComponentIntrospectionAgent ccia = new CompositeComponentIntrospectionAgent(composite, doc);
				return ccia.getConfiguration();
			} else if (composite.getNodeName().equals("CompositeConnector")) {
				CompositeConnectorIntrospectionAgent ccnia = new CompositeConnectorIntrospectionAgent(composite, doc);
				return ccnia.getConfiguration();
			} else {
				throw new RuntimeException("Expected <CompositeComponent or CompositeConnector> as a type for the prefix expression");
			}
		} else {
			Vector prefixElements = (Vector) introspectionResult.returnedValue;
			Enumeration enumElem = prefixElements.elements();

			// From a vector only Binding is accepted, and only its first element is used. An empty
			// vector makes nextElement throw NoSuchElementException.
			if (this.prevIntroResultType.equals("Binding")) {
				Node aBindingNode = (Node) enumElem.nextElement();
				BindingIntrospectionAgent bia = new BindingIntrospectionAgent(aBindingNode, doc);

				return bia.getConfiguration();
			} else {
				throw new RuntimeException("Expected <Binding> as a type for the prefix expression");
			}
		}
	}

	private Vector getProperties(Node aNode) {
		Vector properties = new Vector();

		// Names ending in Component or Connector go to those agents; Interface must match exactly.
		if (aNode.getNodeName().endsWith("Component")) {
			ComponentIntrospectionAgent cia = new ComponentIntrospectionAgent(aNode, doc);
			properties.addAll(cia.getProperties());
		} else if (aNode.getNodeName().endsWith("Connector")) {
			ConnectorIntrospectionAgent cia = new ConnectorIntrospectionAgent(aNode, doc);
			properties.addAll(cia.getProperties());
		} else if (aNode.getNodeName().equals("Interface")) {
			InterfaceIntrospectionAgent iia = new InterfaceIntrospectionAgent(aNode, doc);
			properties.addAll(iia.getProperties());
		} else {
			throw new RuntimeException("Expected <Component, Connector or Interface> as a type for the prefix expression");
		}

		return (Vector) properties.clone();
	}

}
