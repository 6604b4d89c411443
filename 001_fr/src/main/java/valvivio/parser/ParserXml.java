package valvivio.parser;

import valvivio.engine.EvolutionContract;

import ralvinia.ResourceManager;

import java.io.File;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 * This class is used to parse an xml document to create each objects necessary
 * for the Evolution Contract
 * 
 */
public class ParserXml {

    /**
     * Shared by all callers. It holds the last document built successfully, since a failed build
     * leaves it unchanged.
     */
    private static Document document;

    private ParserXml() {

    }

    public static Document getTheDoc() {
        return document;
    }

    public static void setTheDoc(Document docu) {
        document = docu;
    }

    /**
     * Parse a xml document from a path, resolved through the ResourceManager
     * 
     * @param path
     *            The path to the xml file
     * @return the Evolution Contract, or null if the document can't be built
     */
    public static EvolutionContract getEvolutionContract(String path) {
        // The path is passed to ResourceManager.getFile before parsing.
        return getEvolutionContract(ResourceManager.getFile(path));
    }

    /**
     * Parse a xml document from file
     * 
     * @param file
     *            The xml file
     * @return the Evolution Contract, or null if the document can't be built
     */
    public static EvolutionContract getEvolutionContract(File file) {

        SAXBuilder sxb = new SAXBuilder();

        try {
            // Do not resolve external entities or DTDs
            sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sxb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            document = sxb.build(file); 
        } catch (Exception e) {
            // Any failure here, including an unsupported parser feature, returns null.
            System.err
                    .println("Error in ParserXML.getEvolutionContract : "
                            + e.toString());
            return null;
        }

        // Errors while building the objects, such as a non-numeric id, are not caught here and
        // reach the caller.
        ObjectCreator oc = new ObjectCreator(document);
        return oc.getEvolutioncontract();

    }

}
