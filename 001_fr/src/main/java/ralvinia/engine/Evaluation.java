package ralvinia.engine;

import valvivio.engine.ArchitectureConstraint;
import valvivio.engine.ArchitectureDecision;
import valvivio.engine.ArchitectureTactic;
import valvivio.engine.EvolutionContract;
import valvivio.engine.QualityAttribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ocl.expressions.OCLExpression;
import org.eclipse.emf.ocl.helper.HelperUtil;
import org.eclipse.emf.ocl.helper.IOCLHelper;
import org.eclipse.emf.ocl.helper.OCLParsingException;

/**
 * Runs the OCL constraints of an evolution contract against one component and keeps failures and
 * errors apart.
 */
public class Evaluation {

	/** Une hashtable stockant les ar-tac en echec */
	private Hashtable<ArchitectureConstraint, QualityAttribute> fail;
	/** Une hashtable stockant les ar-tac en erreur */
	private Hashtable<ArchitectureConstraint, QualityAttribute> error;
	private ArrayList<String> errorMessages;
	/** Les contraintes en erreur, dans l'ordre de leurs messages */
	private ArrayList<ArchitectureConstraint> errorConstraints = new ArrayList<ArchitectureConstraint>();
	
	/** L'evolution contract à évaluer */
	private EvolutionContract contract;
	/** Le composant sur lequel évaluer les contraintes */
	private EObject context;
	/** Indicateur d'évaluation */
	private boolean evaluated;
	
	/**
	 * Constructeur pour la classe Evaluation.
	 * 
	 * @param context le composant à évaluer
	 * @param ec l'evolution contract à appliquer
	 */
	public Evaluation(EObject context, EvolutionContract ec) {
		contract = ec;
		this.context = context;
		fail = new Hashtable<ArchitectureConstraint, QualityAttribute>();
		error = new Hashtable<ArchitectureConstraint, QualityAttribute>();
		errorMessages = new ArrayList<String>();
		evaluated = false;
	}
	
	//////////////////////////////////////////////
	//             Accesseurs element           //
	//////////////////////////////////////////////
	/** @return true si l'évaluation a été éffectuée. */
	public boolean isEvaluated(){ return evaluated; }
	
	/**
	 * Null when the component has no name set.
	 */
	public String getContextName() { return (String) context.eGet(Alk_compPackage.Literals.ABSTRACT_COMPONENT__NAME); }
	
	/**
	 * @return true si l'évaluation à échouées
	 * false sinon ou si elle n'a pas encore été éffectuée
	 */
	public boolean hasFailed() {
		// False before evaluate(), since the table starts empty.
		return !fail.isEmpty();
	}

	/** @return la hashtable contenant tous les ar-tac qui n'ont pas été validé */
	public Hashtable<ArchitectureConstraint, QualityAttribute> getFails() {
		return fail;
	}
	
	/**
	 * @return true si au moins une erreur est survenue durant l'évaluation
	 * false si l'évaluation n'a pas encore été éffectuée où si elle a réussie sans erreur.
	 */
	public boolean containsError() {
		return !error.isEmpty();
	}

	/** @return la hashtable contenant tous les ar-tac ayant provoqué une erreur */
	public Hashtable<ArchitectureConstraint, QualityAttribute> getErrors() {
		return error;
	}
	
	/**
	 * @return la liste des messages d'erreur correspondant aux erreurs rencontrés durant l'évaluation
	 */
	public ArrayList<String> getErrorMessages() {
		return errorMessages;
	}
	
	/** @return les contraintes en erreur, dans l'ordre de la liste des messages d'erreur */
	public ArrayList<ArchitectureConstraint> getErrorConstraints() { return errorConstraints; }
	
	/** 
	 * Applique les contraintes du contrat d'évolution en paramètre sur le modèle considéré.
	 */
	public void evaluate() {
		
		// Unchecked because the contract's lists are raw.
		@SuppressWarnings("unchecked")
		Iterator<ArchitectureTactic> itAT = contract.getArchitectureTacticList().iterator();
		
		/* Pour tous les ar-tac d'un ec, on les applique. Si l'un d'eux n'est pas respecté alors
		 * le modèle ne correspond pas aux exigences requise, l'EC ne peut pas être appliqué */
		while(itAT.hasNext()) {
			ArchitectureTactic at = itAT.next();
			QualityAttribute qa = at.getQualityAttribute();
			@SuppressWarnings("unchecked")
			Iterator<ArchitectureDecision> itAD = qa.getArchitectureDecisionList().iterator();

			/* Pour une at donné, on récupère les ad correspondantes et ont récupère leurs contraintes */
			while(itAD.hasNext()) {
				ArchitectureDecision ad = itAD.next();
				ArrayList<ArchitectureConstraint> constraints = ad.getArchitectureConstraintList();
				
				/* On applique les contraintes */
				Iterator<ArchitectureConstraint> itAC = constraints.iterator();
				while(itAC.hasNext()) {
					ArchitectureConstraint ac = itAC.next();
					
					try {
						/* Travaille sur le modèle en contexte context*/
						IOCLHelper helper = HelperUtil.createOCLHelper();
						helper.setContext(context);
						
						/* OCL sur l'arbre instancié du composant
						 * Chaque instance représente un composant imbriqué.
						 * Créer un expression (requête OCL) */
						OCLExpression constraint = helper.createQuery(ac.getText());
						
						/* Evaluation de la contrainte et ajout dans la bonne HashTable 
						 * si le resultat de la contrainte est false */
						boolean result = helper.check(context, constraint);
						// Only a false result counts as a failure. A true result records nothing.
						if(!result) this.fail.put(ac, qa);
					} catch (IllegalArgumentException e) {
						manageError(ac, qa, e.getMessage());
					} catch (OCLParsingException e) {
						manageError(ac, qa, e.getMessage());
					} catch (Exception e) {
						// Any other exception is an error of this constraint too, reported with
						// its class and message.
						System.err.println("Error during evaluation : "+e.toString());
						manageError(ac, qa, e.toString());
					}
				}
			}
		}
	
		// Also set when the contract has no tactics, which then reports success.
		this.evaluated = true;
	}
	
	/**
	 * En cas d'erreur, cette methode permet de l'encapsuler
	 * correctement dans les différentes hashtable et listes de message.
	 * @param ac la contrainte ayant provoquée lerreur
	 * @param qa la qualité associée à la contrainte
	 * @param msg le message d'erreur
	 */
	private void manageError(ArchitectureConstraint ac, QualityAttribute qa, String msg) {
		error.put(ac, qa);
		errorMessages.add(msg);
		errorConstraints.add(ac);
		this.evaluated = true;
	}
	
	/**
	 * Permet d'afficher le rapport d'évaluation correctement
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if(!isEvaluated()) sb.append("Please, evaluate before print the evaluation report.");
		else if(containsError()) {
			// Errors take precedence: when there are both errors and failures, only the errors are
			// reported.
			printBadEvaluationReport(sb, "Constraints Contains Errors", "Error", getErrors());
		} else if(hasFailed()) {
			printBadEvaluationReport(sb, "Evaluation Failed", "Failure", getFails());
		} else sb.append("/----------------- Evaluation Succeded ! -----------------/\n");
			
		return sb.toString();
	}
	
	private void printBadEvaluationReport(StringBuffer sb, String title, String actionText, Hashtable<ArchitectureConstraint, QualityAttribute> hashtable) {
		sb.append("/----------------- "+title+" ! -----------------/\n");
		// Hashtable key order is unspecified, so the numbering does not follow the order of the
		// contract.
		Enumeration<ArchitectureConstraint> enumeration = hashtable.keys();
		// Incremented before use, so numbering starts at 1.
		int compt = 0;
		while(enumeration.hasMoreElements()) {
			compt++;
			ArchitectureConstraint ac = enumeration.nextElement();
			QualityAttribute q = hashtable.get(ac);
			sb.append("/-- "+actionText+" "+compt+" : --/\n");
			sb.append("Architecture Constraint : \n"+ac.getText()+"\n");
			// Prints the EObject's toString, not its name.
			sb.append("Affected Component : \t"+context);
			sb.append("\nAffected Quality Attribute : \t"+q.getName()+"\n("+q.getDescription()+")\n\n");
		}
	}
	
}
