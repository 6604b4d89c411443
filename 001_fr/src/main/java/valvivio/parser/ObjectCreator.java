package valvivio.parser;

import valvivio.engine.ArchitectureConstraint;
import valvivio.engine.ArchitectureDecision;
import valvivio.engine.ArchitectureTactic;
import valvivio.engine.EvolutionContract;
import valvivio.engine.QualityAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Class used to create the objects Evolution Contract, Architectural Tactic,
 * Quality Attribute, Architectural Decision and Architectural Contract from a
 * .xml file
 */
public class ObjectCreator {

    private Document document;
    private Element root;

    /**
     * Holds the AT children from the last getArchitectureTacticList call.
     */
    private List tacticElements;

    /**
     * Construct an Object Creator with the document we need to create objects
     * 
     * @param doc
     *            the document used to create objects
     */
    public ObjectCreator(Document doc) {
        setTheDocument(doc);
    }

    public void setTheDocument(Document doc) {
        document = doc;
        // The objects are built from the root of the document now held.
        root = document.getRootElement();
    }

    public Document getTheDocument() {
        return document;
    }

    /**
     * Create and return the Object Evolution contract
     * 
     * @return the object Evolution Contract created
     */
    public EvolutionContract getEvolutioncontract() {

        ArrayList at = null;

        // A missing description child throws NullPointerException; a missing profile attribute
        // gives a null profile.
        Element desc = root.getChild("description");
        String description = desc.getText();

        String profile = root.getAttributeValue("profile");

        at = getArchitectureTacticList();

        return new EvolutionContract(description, profile, at);

    }

    /**
     * Create and return the Object Architectural Tactic list from the root
     * Element
     * 
     * @return An arrayList of Architectural Tactic
     */
    private ArrayList getArchitectureTacticList() {
        ArrayList tactics = new ArrayList();

        // Only direct AT children of the root are read, in document order.
        tacticElements = root.getChildren("AT");

        Iterator i = tacticElements.iterator();

        while (i.hasNext()) {

            Element courrant = (Element) i.next();

            // A missing or non-numeric id throws NumberFormatException; the same holds for AD and
            // AC ids.
            int id = Integer.parseInt(courrant.getAttributeValue("id"));

            QualityAttribute qa = getQualityAttribute(courrant);

            ArchitectureTactic tactic = new ArchitectureTactic(id, qa);

            tactics.add(tactic);
        }

        return tactics;
    }

    /**
     * Create and return the Object Quality Attribute from a Element
     * 
     * @param courrant
     *            the Element with theAttribute to create
     * @return A Quality Attribute
     */
    private QualityAttribute getQualityAttribute(Element courrant) {

        // Stays null when the AT has no QA child, and that null later makes
        // EvolutionContract.getContracts throw NullPointerException.
        QualityAttribute qa = null;

        List liste = courrant.getChildren("QA");

        Iterator i = liste.iterator();

        // With several QA children each one replaces the previous, so only the last is kept.
        while (i.hasNext()) {

            Element qacour = (Element) i.next();
            String name = qacour.getAttributeValue("name");
            String description = qacour.getChild("description").getText();

            ArrayList ad = getArchitectureDecision(qacour);

            qa = new QualityAttribute(name, description, ad);

        }
        return qa;
    }

    /**
     * Create and return the Object Architectural Decision list from a Element
     * 
     * @param courrant
     *            the Element with theAttribute to create
     * @return An arrayList of Architectural Decision
     */
    private ArrayList getArchitectureDecision(Element courrant) {

        ArrayList decisions = new ArrayList();

        List liste = courrant.getChildren("AD");

        Iterator i = liste.iterator();

        while (i.hasNext()) {

            Element adcour = (Element) i.next();

            int id = Integer.parseInt(adcour.getAttributeValue("id"));

            // Every AD needs a description child, or NullPointerException is thrown.
            String description = adcour.getChild("description").getText();

            ArrayList ac = getConstraintList(adcour);

            ArchitectureDecision decision = new ArchitectureDecision(id,
                    description, ac);

            decisions.add(decision);
        }
        return decisions;
    }

    /**
     * Create and return the Object Architectural Constraint list from a Element
     * 
     * @param courrant
     *            the Element with theAttribute to create
     * @return A arrayList of Architectural Constraint
     */
    private ArrayList getConstraintList(Element courrant) {
        ArrayList constraints = new ArrayList();

        List liste = courrant.getChildren("AC");

        Iterator i = liste.iterator();

        while (i.hasNext()) {

            Element accour = (Element) i.next();

            int id = Integer.parseInt(accour.getAttributeValue("id"));

            // A missing body attribute gives a null body, which ArchitectureConstraint.getText
            // cannot copy.
            String body = accour.getAttributeValue("body");

            accour.getAttributeValue("context");

            accour.getAttributeValue("contexttype");

            ArchitectureConstraint constraint = new ArchitectureConstraint(id,
                    body);

            constraints.add(constraint);
        }
        return constraints;
    }
}
