/*
 * Parses MACS.xml into a DOM document, picks one nested node, looks it up with ArchMMElement and
 * prints its name, the first and last entries of its ancestor list and the list size. Parse, DOM
 * and I/O failures print only their message and end main normally.
 */
package fr.dormedex.se.cell.ace;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *		This class is only used for test purpose.
 */
public class Test
{
    private static File aFile;
    private static Document doc;
    private static Element root;
    public static Vector ancestors;

    public static void main(String[] args)
    {
        aFile = new File("MACS.xml");
        try
        {
            DOMParser parser = new DOMParser();
            parser.parse(aFile.getPath());

            doc = parser.getDocument();
            root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            // Child lists count text nodes too, so index 1 is the second child of any type; the
            // Element casts below fail if it is not an element.
            Node aNode = children.item(1).getChildNodes().item(1);
            Node result = ArchMMElement.getElementInDocument(doc.getDocumentElement(), (Element) aNode);
            ArchMMElement.rootElement = (Element) root.cloneNode(true);
            Vector ancestors = ArchMMElement.getElementAncestorsList(doc, (Element) result);
            System.out.println("The node: " + aNode.getNodeName() + ". It's name is: " + ((Element) aNode).getAttribute("name"));
            // firstElement and lastElement throw NoSuchElementException on an empty list, which
            // none of the catch blocks handle.
            System.out.println("First ancestor: " + ((Node) ancestors.firstElement()).getNodeName());

            System.out.println("Last ancestor: " + ((Node) ancestors.lastElement()).getNodeName());
            System.out.println("Size of the ancestors List: " + ancestors.size());

        }
        catch (DOMException dome)
        {
            System.out.println(dome.getMessage());
        }
        catch (SAXException saxe)
        {
            System.out.println(saxe.getMessage());
        }
        catch (IOException ioe)
        {
            System.out.println(ioe.getMessage());
        }
    }
}
