package ralvinia.ecManager;

import valvivio.engine.EvolutionContract;
import valvivio.parser.ParserXml;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Extrait du fichier xml les évolutions contracts (EC) pour un composant donné.
 *
 */
public class EvolutionContractExtractor {
	
	public static final String TAG = "{EVOLUTION_CONTRACT_TAG}";
	
	/**
	 * Extrait le potentiel evolutionContract associé au composant componentId
	 * dans le fichier xml file.
	 * Cette méthode ne fait que récuperer la chaine de carcatères qui correspond à l'evolution
	 * contract. Cette String est ensuite parser via la classe statique ParserXml.
	 * 
	 * @param file le fichier xml contenant les EC crées
	 * 				   ce fichier est généralement le fichier compagnon du digramme alkComp
	 * @param componentId l'id du composant pour lequel l'evolution contract est recherchée
	 * 
	 * @return l'objet EvolutionContract si une évolution contract correspond au composant programmé
	 * 		   null sinon ou si le fichier n'existe pas
	 */
	public static EvolutionContract getContract(File file, String componentId) {
		/* Le fichier peut ne pas exister */
		if(file == null || !file.exists())return null;
		
		/* On récupère l'evolution contract associée au composant */
		String ecString = getECString(file, componentId);
		
		/* Pas de contrat pour ce compoisant */
		if(ecString == null)return null;
		
		/* Conversion de la chaine en EvolutionContract via le parser XML */
		try {
			/* Ecriture dans un fichier temporaire du document xml */
			File ecFile = File.createTempFile(componentId+"EC", ".tmp");
			// Same temporary-file route as the converter, since the parser only reads files.
			PrintWriter out = new PrintWriter(ecFile, "UTF-8");
			out.println(ecString);
			out.flush();
			out.close();
			EvolutionContract ec = ParserXml.getEvolutionContract(ecFile);
			ecFile.delete();
			return ec;
		} catch (IOException e) {	
			System.err.println(e.toString());
			return null;
		}
	}
	
	/**
	 * Retourne la chaine de caractère qui représente le composant Evolution Contract
	 * du composant componentId
	 * 
	 * @param file le fichier xml
	 * @param componentId l'id du composant
	 * 
	 * @return la chaine de caractère qui représente le composant Evolution Contract
	 * du composant componentId
	 * null si pas de composant ou en cas de problème
	 */
	private static String getECString(File file, String componentId) {
		try {
			/* Initialisation de la lecture du document xml */
			SAXBuilder sxb = new SAXBuilder();
			/* Refuse les DOCTYPE pour empêcher la résolution d'entités externes */
			sxb.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = sxb.build(file);
			
			/* Acces à la racine */
			Element root = document.getRootElement();
			
			/* On récupère le component selon l'ID */ 
			Element componentElement = getComponentElement(root, componentId);
			
			/* Si ce composant n'existe pas, alors il ne possède pas de contrat */
			if(componentElement == null)return null;
			
			/* On récupère le texte de ce composant, qui décrit le contrat d'évolution. */
			return componentElement.getText();
			
		} catch (JDOMException e) {
			// A DOCTYPE, malformed XML or unreadable file all end here and give null, the same as
			// "no contract".
			System.err.println(e.toString());
		} catch (IOException e) {
			System.err.println(e.toString());
		}
		return null;
	}
	
	/**
	 * Retourne l'element correspondant au composant componentId
	 * sous la racine root.
	 * 
	 * @param root la racine du document contenant l'ensemble des evolutions contracts xml décrivant les
	 * 		  évolutions contracts associées aux composants.
	 * @param componentId l'id du composant recherché
	 * 
	 * @return l'élément correspondant au composant si existe,
	 * 		   null sinon
	 */
	protected static Element getComponentElement(Element root, String componentId) {
		// Only direct children of the root are searched. The component id is used as the element's
		// tag name.
		List<Element> components = root.getChildren();
		
		/* On parcourt l'ensemble des componentes */
		for (int i = 0; i < components.size(); i++) {
			Element component = components.get(i);
			
			/* On recherche le composant avec le bon nom */
			if(component.getName().equals(componentId))return component;
		}
		return null;
	}
	
}
