package fr.dormedex.se.cell.ace.graphTheory;

import java.util.Vector;

import javax.vecmath.GMatrix;

/**
 * Graph held as a square matrix: row and column i belong to the name at index i of apexesNames,
 * and entry (i,j) counts the edges from i to j.
 */
public class AGraph implements IGraph {
	
	private String name;
	private GMatrix structure;
	private Vector apexesNames;
	

	/**
	 * return the name of the different component (return by this order : this./
	 * @return
	 */
	public Vector getApexesName() {
		return apexesNames;
	}

	/**
	 * @param tApexesName
	 *            The apexesName to set.
	 */
	public void setApexesName(Vector tApexesName) {
		apexesNames = tApexesName;
	}

	/**
	 * @return Returns the structure.
	 */
	public GMatrix getStructure() {
		return structure;
	}

	/**
	 * @param struct
	 *            The structure to set.
	 */
	public void setStructure(GMatrix struct) {
		structure = struct;
	}

	/**
	 * return the number of component of this graph
	 * @return
	 */
	public int size() {
		// Vertex count is the column count, so the structure must be set before this is called.
		return getStructure().getNumCol();
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return new String();
	}

	private boolean isAValidMatrix(GMatrix argMatr) {
		boolean valid = argMatr!=null;
		
		GMatrix matr = new GMatrix( argMatr );
		//sa taille
		valid = valid && (matr.getNumCol()==matr.getNumRow());

		//ses valeurs
		if( valid ){
			for(int i=0; i<matr.getNumRow() && valid; i++){
				for(int j = 0; j< matr.getNumCol() && valid; j++){
					valid = valid && (matr.getElement(i, j) >= 0);
					//les valeurs doivent etre entieres
					valid = valid && (matr.getElement(i, j) == (int)matr.getElement(i, j));
				}
			}
		}
		return valid;
	}	
}
