package ralvinia.ecManager;

import valvivio.engine.EvolutionContract;
import valvivio.parser.DocumentCreator;
import valvivio.parser.ParserXml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class EvolutionContractConverter {
	
	/**
	 * Fait le chemin inverse du parser.
	 * Cette méthode génère une chaine de caractères correspondant au
	 * fichier xml d'evolution contract généré depuis le EvolutionContract.
	 * 
	 * @param ec le EvolutionContract à convertir en textString
	 */
	public static String getString(EvolutionContract ec) {
		try {
			/* Instanciation du Document */
			Document document = new DocumentCreator(ec).getTheDoc();
			
			/* Ecriture dans un fichier temporaire du document xml */
			File tempFile = File.createTempFile("evolutionContract", ".tmp");
			// Pretty format, so the returned text is indented and spans several lines.
			XMLOutputter output = new XMLOutputter(Format.getPrettyFormat());
			FileOutputStream out = new FileOutputStream(tempFile);
			output.output(document, out);
			out.close();
			
			/* Extraction du contenu du fichier */
			BufferedReader br;
			// Reads back as UTF-8, the outputter's encoding.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), "UTF-8"));
			String ret = "";
			String line;
			while ((line = br.readLine()) != null) {
				// Every line, including the last, ends with "\r\n", whatever separator the
				// outputter used.
				ret += line + "\r\n";
			}
			br.close();
			tempFile.delete();
			
			/* Retourne le string du fichier */
			return ret;
		} catch (IOException e) {
			System.err.println(e.toString());
			// Callers get null, not an empty string, on I/O failure.
			return null;
		}
		
	}
	
	/**
	 * Retourne l'objet EvolutionContract correspondant à la chaine de caractère donnée.
	 * EvolutionContract correspondant au document :
	 * 
	 * String str = "< ..xml.. />
	 * 
	 * @param str la String précisant l'ec
	 * 
	 * @return l'objet EvolutionContract correspondant.
	 */
	public static EvolutionContract getEvolutionContract(String str) {
		try {
			/* Création d'un fichier temporaire */
			File ecFile = File.createTempFile("evolutionContract", ".tmp");
			/* Ecriture dans un fichier du string correspondant à l'evolution contract */
			PrintWriter out = new PrintWriter(ecFile, "UTF-8");
			// println adds a line separator after the XML text.
			out.println(str);
			out.flush();
			out.close();
			// The parser reads from a file, hence the temporary file, deleted once read.
			EvolutionContract ec = ParserXml.getEvolutionContract(ecFile);
			ecFile.delete();
			return ec;
		} catch (IOException e) {
			System.err.println(e.toString());
			return null;
		}
	}
	
}
