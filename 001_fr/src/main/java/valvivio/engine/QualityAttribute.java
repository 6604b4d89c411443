/*
 * Names a quality attribute, describes it and holds the architecture decisions taken for it; an
 * ArchitectureTactic points to one of these, and both EvolutionContract.getContracts and
 * DocumentCreator read its decision list.
 */
package valvivio.engine;

import java.util.ArrayList;

public class QualityAttribute {

    private String name;
    private String description;

    private ArrayList<ArchitectureDecision> architectureDecisionList;


    public QualityAttribute(String name, String description,
            ArrayList<ArchitectureDecision> architectureDecisionList) {
        super();
        this.name = name;
        this.description = description;
        // The caller's list is stored as is, so later changes to it show through
        // getArchitectureDecisionList.
        this.architectureDecisionList = architectureDecisionList;
    }
    
    public QualityAttribute(){
      name="A quality attribute";
      description="Quality Attribute description";
      architectureDecisionList = new ArrayList<ArchitectureDecision>();
      // One default decision, which in turn holds one default constraint with id 0.
      architectureDecisionList.add(new ArchitectureDecision());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String _description) {
        description = _description;
    }

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        name = _name;
    }

    public ArrayList<ArchitectureDecision> getArchitectureDecisionList() {
        return architectureDecisionList;
    }

    public void setArchitectureDecisionList(
            ArrayList<ArchitectureDecision> architectureDecisionList) {
        this.architectureDecisionList = architectureDecisionList;
    }

}
