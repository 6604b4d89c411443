package fr.dormedex.se.cell.ace.graphTheory;

import java.util.Vector;

import javax.vecmath.GMatrix;

/**
 * Graph with named apexes and a GMatrix structure. IhmDebug fills both from a parsed fractal file.
 */
public interface IGraph {
	public Vector getApexesName();
	public void setApexesName(Vector pXmlName);

	/**
	 * Getter of the property Structure<br>
	 * 
	 * @return GMatrix Returns the Structure. <br>
	 */
	public GMatrix getStructure();

	/**
	 * Setter of the property Structure<br>
	 * 
	 * @param GMatrix
	 *            the Structure to set. <br>
	 */
	public void setStructure(GMatrix pStructure);

	public int size();

	/**
	 * Getter of the property Name<br>
	 * 
	 * @return String Returns the Name. <br>
	 */
	public String getName();

	/**
	 * Setter of the property Name<br>
	 * 
	 * @param String
	 *            the Name to set. <br>
	 */
	public void setName(String pName);
	public String toString();
}
