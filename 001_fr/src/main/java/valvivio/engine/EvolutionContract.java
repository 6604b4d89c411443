/*
 * Represents an evolution contract as a description, a profile string and an ordered list of
 * architecture tactics; each tactic leads through its quality attribute to decisions and their
 * constraints. DocumentCreator walks this tree to write XML, and ObjectCreator rebuilds it from
 * XML.
 */
package valvivio.engine;

import java.util.ArrayList;
import java.util.Iterator;

public class EvolutionContract {

	private String description;

	private String profile;
	
	public ArrayList<ArchitectureTactic> architectureTacticList;

	/**
	 * Create an Evolution Contract  
	 */
	public EvolutionContract(String desc, String pro, ArrayList<ArchitectureTactic> at) {
		setDescription(desc);
		profile = pro;
		architectureTacticList = at;
	}
	
	/**
	 * Create a new Evolution Contract  with default value
	 */
	public EvolutionContract(String profile){
	  // Builds a one-tactic tree from default objects, so getContracts on it returns a single
	  // constraint with id 0.
	  ArrayList<ArchitectureTactic> ats = new ArrayList<ArchitectureTactic>();
	  ats.add(new ArchitectureTactic());
	  
	  this.setDescription("Evolution contract description");
	  this.profile=profile;
	  this.architectureTacticList=ats;
	}

	
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String s) {
      profile=s;
    }

    public ArrayList<ArchitectureTactic> getArchitectureTacticList() {
        return architectureTacticList;
    }

    public void setArchitectureTacticList(ArrayList<ArchitectureTactic> l) {
        architectureTacticList = l;
    }
    
    /**
     * Walks the tactics and then each one's decisions, in list order. Duplicate constraints are
     * kept, and an empty tactic list gives an empty result. A null quality attribute or decision
     * list throws NullPointerException.
     */
    public ArrayList<ArchitectureConstraint> getContracts(){
      ArrayList<ArchitectureConstraint> list = new ArrayList<ArchitectureConstraint>();
      Iterator<ArchitectureTactic> itAT = architectureTacticList.iterator();
      while(itAT.hasNext()){
        ArchitectureTactic at = itAT.next();
        QualityAttribute qa = at.getQualityAttribute();
        Iterator<ArchitectureDecision> itAD =qa.getArchitectureDecisionList().iterator();
        while(itAD.hasNext()){
          ArchitectureDecision ad = itAD.next();
          list.addAll(ad.getArchitectureConstraintList());
        }
      }
      
      return list;
    }


}
