/*
 * Pairs an integer tactic id with the quality attribute it addresses; EvolutionContract keeps a
 * list of these and DocumentCreator writes each one as an AT element.
 */
package valvivio.engine;

public class ArchitectureTactic {

	private int idAT;
	private QualityAttribute qualityAttribute;

	/**
	 * Create a Architecture Tactic
	 */	
	public ArchitectureTactic(int _idAt, QualityAttribute qa){
        setIdAT(_idAt);
        setQualityAttribute(qa);	  
	}
	
	/**
	 * Create a new Architecture Tactic with default value
	 */ 
	public ArchitectureTactic(){
	  // Id 0 plus a default quality attribute that holds one default decision.
	  this(0, new QualityAttribute());
	}
	

    public int getIdAT() {
        return idAT;
    }

    public void setIdAT(int _idAT) {
        idAT = _idAT;
    }


    public QualityAttribute getQualityAttribute() {
        return qualityAttribute;
    }

    public void setQualityAttribute(QualityAttribute _qa) {
        qualityAttribute = _qa;
    }

}
