/*
 * Holds one architecture decision: an integer id, a description and the list of architecture
 * constraints it carries, which EvolutionContract.getContracts and DocumentCreator read through
 * the list getter.
 */
package valvivio.engine;

import java.util.ArrayList;

public class ArchitectureDecision {

	private int id;

	private String description;

	public ArrayList<ArchitectureConstraint> architectureConstraintList;

	public ArchitectureDecision(int _id, String _description,
		ArrayList<ArchitectureConstraint> ac) {		
		setid(_id);
		setDescription(_description);
		setArchitectureConstraintList(ac);
	}
	
	/**
	 *  Create a Archictecture Decision with default values
	 */
	public ArchitectureDecision(){

	  // A default decision gets id 0 and exactly one default constraint, so a default tree built
	  // from EvolutionContract(String) has one constraint per decision.
	  setid(0);
	  setDescription("Architecture Decision description");
	  setArchitectureConstraintList(new ArrayList<ArchitectureConstraint>());
	  getArchitectureConstraintList().add(new ArchitectureConstraint());
	}
		
    public String getDescription() {
        return description;
    }

    public void setDescription(String _description) {
        description = _description;
    }

    public ArrayList getArchitectureConstraintList() {
        return architectureConstraintList;
    }

    public void setArchitectureConstraintList(ArrayList l) {
        architectureConstraintList = l;
    }

    public int getId() {
        return id;
    }

    public void setid(int _id) {
        id = _id;
    }


}
