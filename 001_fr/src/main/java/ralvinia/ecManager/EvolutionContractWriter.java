package ralvinia.ecManager;

import valvivio.engine.EvolutionContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Cette classe permet l'écriture des evolutions contracts
 * dans le fichier xml précisé.
 * 
 * On associe à chaque composant son evolution contract via une
 * double correspondance :
 * - chaque composant possède un nom "t23" (ou ID)
 * - l'evolution contract est de la forme xml
 * 
 * Structure du fichier ec.xml :
 * 	
 * < root-tag > 
 * 	  <t23><![CDATA[
 * 	  	<EvolutionContract>
 * 			...
 *	  	</EvolutionContract>
 * 	  ]]></t23>
 * 	  
 * 	  < ... peut contenir d'autres composants ... >
 * </root-tag>
 *
 */
public class EvolutionContractWriter {
	
	/**
	 * Cette méthode permet l'écriture du contrat
	 * d'evolution fourni. Cette écriture s'éffectue
	 * directement sur le fichier associé au composant.
	 * 
	 * @param componentId l'id du composant qui reçoit le contrat d'evolution
	 * @param ec l'object d'evolution contract à sauvegarder dans le fichier xml
	 * @throws IOException si le fichier ne peut être lu ou écrit
	 * @throws JDOMException si le fichier existant n'est pas un document xml
	 */
	public static void write(File file, EvolutionContract ec, String componentId) throws IOException, JDOMException {
		try {
			/* Crée le fichier s'il n'existe pas */
			if(!file.exists()){
				// Seeds an empty root so the build below succeeds on a new file.
				PrintWriter pw = new PrintWriter(file);
				pw.println("<evolutionContracts />");
				pw.flush();
				pw.close();
			}
			
			/* Initialisation de la lecture du document xml */
			SAXBuilder sxb = new SAXBuilder();
			/* Refuse les DOCTYPE pour empêcher la résolution d'entités externes */
			sxb.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = sxb.build(file);
			
			/* Acces à la racine */
			Element root = document.getRootElement();
			
			// Matches by tag name. With duplicates, only the first element is replaced.
			Element componentElement = EvolutionContractExtractor.getComponentElement(root, componentId);
			
			/*
			 * L'élément n'existe pas, on le crée.
			 * 
			 * Puis crée le composant component dans le fichier xml.
			 * 	<component> 
			 * 		EvolutionContractString
			 * 	</component>
			 */
			if(componentElement == null){
				// The id becomes a tag name, so it must be a legal XML element name for JDOM to
				// accept it.
				componentElement = new Element(componentId);
				root.addContent(componentElement);
			} 
			
			/*
			 * Le contenu de l'élément est remplacé par l'objet ec.
			 * Puis écriture des nouvelles élément de document dans le fichier de sauvegarde.
			 */
			componentElement.setContent(new CDATA(EvolutionContractConverter.getString(ec)));
			
			// The element's whole content was just replaced by a single CDATA block holding the
			// serialized contract.
			XMLOutputter output = new XMLOutputter(Format.getPrettyFormat());
			// Rewrites the entire file from the in-memory document.
			FileOutputStream out = new FileOutputStream(file);
			output.output(document, out);
			out.close();
		} catch (IOException e) {
			System.err.println(e.toString());
			throw e;
		} catch (JDOMException e) {
			System.err.println(e.toString());
			throw e;
		}
	}
	
	/**
	 * Supprime l'EC associé au composant componentId
	 * 
	 * @param componentId l'id du composant à traiter
	 * @throws IOException si le fichier ne peut être lu ou écrit
	 * @throws JDOMException si le fichier n'est pas un document xml
	 */
	public static void removeEC(File file, String componentId) throws IOException, JDOMException {
		try {
			/* Initialisation de la lecture du document xml */
			SAXBuilder sxb = new SAXBuilder();
			/* Refuse les DOCTYPE pour empêcher la résolution d'entités externes */
			sxb.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// A missing file ends in the IOException branch.
			Document document = sxb.build(file);
			
			/* Acces à la racine */
			Element root = document.getRootElement();
			
			Element componentElement = EvolutionContractExtractor.getComponentElement(root, componentId);
			
			/*
			 * L'élément existe on l'enleve effectivement.
			 */
			if(componentElement != null){
				root.removeContent(componentElement);
				
				XMLOutputter output = new XMLOutputter(Format.getPrettyFormat());
				FileOutputStream out = new FileOutputStream(file);
				output.output(document, out);
				out.close();
			}
		} catch (IOException e) {
			System.err.println(e.toString());
			throw e;
		} catch (JDOMException e) {
			System.err.println(e.toString());
			throw e;
		}
	}
}
