package valvivio.engine;

public class ArchitectureConstraint {

	private int idAC;
	private String body;

	/**
	 * Create a new Architecture Constraint
	 */
	public ArchitectureConstraint(int _idAc, String _body){
	    setIdAC(_idAc);
		setBody(_body);
	}
	
	/**
	 * Create a new Architecture Constraint with default value
	 */
	public ArchitectureConstraint(){
	  this(0, "Body of constraint");
	}
  
	public String getText(){
	    // Returns a copy of body, unlike getBody; a null body throws NullPointerException here.
	    return new String(body);
	}
	
    public String getBody() {
        return body;
    }

    public void setBody(String _body) {
        body = _body;
    }

    public int getIdAC() {
        return idAC;
    }

    public void setIdAC(int _idAC) {
        idAC = _idAC;
    }



}
