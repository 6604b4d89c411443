/*
 * Turns an EvolutionContract object tree into a JDOM Document whose root EC element mirrors the
 * layout that ObjectCreator reads back. The constructor stores the contract and builds the
 * document at once, and getTheDoc then returns it. Calling setEvolutionContract alone leaves the
 * old document in place until createDocumentEC runs again.
 */
package valvivio.parser;

import valvivio.engine.ArchitectureConstraint;
import valvivio.engine.ArchitectureDecision;
import valvivio.engine.ArchitectureTactic;
import valvivio.engine.EvolutionContract;
import valvivio.engine.QualityAttribute;

import java.util.ArrayList;
import java.util.Iterator;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Class used to create a XML document for an evolution contract in a xml file
 * from an Object Evolution Contract
 */
public class DocumentCreator {

	private EvolutionContract evolutioncontract ;
	
	private Document theDoc;
	
	/**
	 * Construct a Object which convert an EvolutionContract Object in a XML
	 * document use an .xml file
	 * 
	 * @param ec
	 *            The evolution contract which we need to create a .xml file
	 */
	public DocumentCreator(EvolutionContract ec) {
		setEvolutionContract(ec);	
		createDocumentEC();
	}
	
	public void setEvolutionContract(EvolutionContract ec){
		evolutioncontract = ec;
	}

	public Document getTheDoc() {
		return theDoc;
	}
	
	/**
	 * To create the XML document of the Evolution Contract,
	 * available afterwards through getTheDoc()
	 */
	public void createDocumentEC(){
		// Elements are built bottom-up: each level first collects its children's elements in a
		// list, then appends them after its own description child, so description comes first
		// inside EC, QA and AD.
		ArrayList baliseat = new ArrayList();
		ArrayList at = evolutioncontract.getArchitectureTacticList();
		Iterator iat = at.iterator();
		while (iat.hasNext()) {
			ArchitectureTactic tactic = (ArchitectureTactic) iat.next();
			QualityAttribute qa = tactic.getQualityAttribute();
			ArrayList balisead = new ArrayList();
			ArrayList ad = qa.getArchitectureDecisionList();
			Iterator iad = ad.iterator();
			while (iad.hasNext()) {
				ArrayList baliseac = new ArrayList();
				ArchitectureDecision decision = (ArchitectureDecision) iad.next();
				ArrayList ac = decision.getArchitectureConstraintList();
				Iterator iac = ac.iterator();
				while (iac.hasNext()) {
					ArchitectureConstraint constraint = (ArchitectureConstraint) iac.next();
					// Each constraint becomes an AC element with no content, only id and body
					// attributes; for id 3 the id attribute is the string "3".
					Attribute body = new Attribute("body", constraint.getBody());
					Element _ac = new Element("AC");
					Attribute id = new Attribute("id", Integer.toString(constraint.getIdAC()));
					_ac.setAttribute(id);
					_ac.setAttribute(body);
					baliseac.add(_ac);
				}
				Element description = new Element("description");
				description.setText(decision.getDescription());
				Element _ad = new Element("AD");
				Attribute id = new Attribute("id", Integer.toString(decision.getId()));
				_ad.setAttribute(id);
				_ad.addContent(description);
				Iterator it = baliseac.iterator();
				while (it.hasNext()) {
					_ad.addContent((Element) it.next());
				}
				balisead.add(_ad);
			}
			// Each tactic gets exactly one QA child for the single quality attribute it holds;
			// ObjectCreator reads back the last QA under an AT.
			Element description = new Element("description");
			description.setText(qa.getDescription());
			Attribute name = new Attribute("name", qa.getName());
			Element _qa = new Element("QA");
			_qa.addContent(description);
			_qa.setAttribute(name);
			Iterator it = balisead.iterator();
			while (it.hasNext()) {
				_qa.addContent((Element) it.next());
			}
			Element _at = new Element("AT");
			Attribute id = new Attribute("id", Integer.toString(tactic.getIdAT()));
			_at.setAttribute(id);
			_at.addContent(_qa);
			baliseat.add(_at);
		}
		Element description = new Element("description");
		description.setText(evolutioncontract.getDescription());
		Element _ec = new Element("EC");
		// The profile is written as an attribute of the root, while the contract description is a
		// child element, the same split that ObjectCreator reads with getAttributeValue and
		// getChild.
		Attribute profile = new Attribute("profile", evolutioncontract.getProfile());
		_ec.setAttribute(profile);
		_ec.addContent(description);
		Iterator it = baliseat.iterator();
		while (it.hasNext()) {
			_ec.addContent((Element) it.next());
		}
		// Each call builds a fresh Document around the new root, replacing any previous one.
		theDoc = new Document(_ec);
	}
}
