package fr.dormedex.se.cell.ace.graphTheory;

import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.GMatrix;
import javax.vecmath.GVector;

/**
 * Queries over an IGraph matrix. Vertex names resolve to indices through getApexesName.
 */
public class AGraphMethods implements IGraphMethods {

	
	/* ***********************************************************
	 * ******************* Specification Methods *****************    
	 * ***********************************************************/
	/**
	 * This graph is simply connected.
	 * @param g
	 * @return
	 */
	public boolean isConnected(IGraph g){
		// Adding the transpose makes the matrix symmetric, so the strong test on it ignores
		// direction. For example, a single edge 0->1 sets both (0,1) and (1,0).
		GMatrix matUnoriented = new GMatrix(g.getStructure());
		matUnoriented.transpose(); 
		matUnoriented.add(g.getStructure());
		
		return isConnex_basic(matUnoriented);
	}
	
	/**
	 * if graph is oriented, return true if the necessarry and sufficient
	 * condition is validate, false otherwise.
	 * @param g
	 * @return
	 */
	public boolean isStronglyConnected(IGraph g){
		GMatrix matr = new GMatrix(g.getStructure()); //needed to leave g unchanged
		return isConnex_basic(matr);
	}
	
	/**
	 * @param g
	 * @param component1 can be either the name of the source (if known) 
	 * or one of the extreme component of the path.
	 * @param component2
	 * @return
	 */
	public boolean hasPathOf(IGraph g, String component1, String component2, int number){
		boolean hasPath = false;
		int exp = 1;
		// The copy keeps g unchanged. After the loop it holds A^number, whose (i,j) entry counts
		// walks of exactly number edges. For example, number 3 multiplies twice, number 1 leaves A
		// and number 0 gives the identity: a path of no edge only from a component to itself.
		GMatrix matrTmp = new GMatrix(g.getStructure());
		if(number == 0)
			matrTmp.setIdentity();
		// Both names must be in getApexesName, since indexOf gives -1 otherwise.
		int indxSrc  = getComponentPosition(g, component1);
		int indxDest = getComponentPosition(g, component2);
				
		for(exp=1; exp<number; exp++)
			matrTmp.mul(g.getStructure());
		
		hasPath = (matrTmp.getElement(indxSrc, indxDest) != 0); 
		
		return hasPath;
	}
	
	
	/**
	 * @param g
	 * @param compSrc can be either the name of the source (if known) 
	 * or one of the extreme component of the path.
	 * @param compDest
	 * @return
	 */
	public boolean existsPath(IGraph g, String compSrc, String compDest){
		int indxCompSrc  = g.getApexesName().indexOf(compSrc);
		int indxCompDest = g.getApexesName().indexOf(compDest);
		
		// Nonzero when getConexityMatrix found a walk of length one or more from source to
		// destination.
		return (getConexityMatrix(g.getStructure()).getElement(indxCompSrc, indxCompDest) != 0);
	}

	
	/**
	 * @param g
	 * @return
	 */
	public boolean existsCircuit(IGraph g){		
		// Each vertex is tried in turn as the origin of a closed walk.
		GMatrix mat = g.getStructure();
		int graphSize = g.size();
		
		for (int i = 0; i<graphSize; i++){
			int origine = i;
			int chemin = origine;
			if(link(origine, chemin, 0, mat))
				return true;
		}		
		return false;
	}
	
	
	/**
	 * Follows every outgoing edge of each vertex. It returns true when one points back to
	 * indexOrigine, and false after more than n steps, which bounds the recursion.
	 */
	private boolean link(int indexOrigine, int chemin, int compteur, GMatrix mat){		
		GVector listeAretes = new GVector(mat.getNumCol());
		mat.getRow(chemin, listeAretes);		
		if (compteur > mat.getNumCol())
				return false;		
		else{			
			for(int j = 0; j<listeAretes.getSize(); j++){				
				if (listeAretes.getElement(j) > 0){					
					if(indexOrigine != j){						
							if(link(indexOrigine, j, compteur + 1, mat))
								return true;
						}									
					else
						return true;
				}											
			}					
		}				
		return false;
	}
	
	/**
	 * @param g
	 * @return
	 */
	public boolean existsCycle(IGraph g){		
		//on regarde au préalable si il y a un circuit
		if(existsCircuit(g))
			return true;			
		// puis une chaîne fermée sans tenir compte de l'orientation
		GMatrix matUnoriented = new GMatrix(g.getStructure());
		matUnoriented.transpose(); 
		matUnoriented.add(g.getStructure());
		boolean[] vus = new boolean[g.size()];
		for (int i = 0; i<g.size(); i++)
			if(!vus[i] && cycle(i, -1, vus, matUnoriented))
				return true;
		return false;
	}
	
	/**
	 * Visits the vertices reached from sommet without going back along the edge taken from pere.
	 * Meeting a vertex already visited closes a cycle.
	 */
	private boolean cycle(int sommet, int pere, boolean[] vus, GMatrix mat){
		vus[sommet] = true;
		for(int j = 0; j<mat.getNumCol(); j++)
			if(mat.getElement(sommet, j) > (j == pere ? 1 : 0) && (vus[j] || cycle(j, sommet, vus, mat)))
				return true;
		return false;
	}
	
	/**
	 * @param compo1
	 * @param compo2
	 * @return
	 */
	public boolean hasBasicPath(IGraph g, String compo1, String compo2){
		return existsPath(g, compo1, compo2);
	}
	
	
	/**
	 * @param g
	 * @param component1
	 * @param component2
	 * @return
	 */
	public boolean hasSimplePath(IGraph g, String component1, String component2){
		return existsPath(g, component1, component2);
	};
	
	/**
	 * This method must be public, since parsing the description is hard
	 * when doing dynamic reconfiguration, but simply checking the chain must be simple...
	 * if there is at least one chain, then it returns true. Once component are linked,
	 * chain will be helpfull to understand which component has to be connected with zhich other on...
	 * @param g
	 * @return
	 */
	public boolean hasSimpleChain(IGraph g){
		boolean ret = false;
		
		// True as soon as any entry is positive, meaning at least one edge. An empty matrix gives
		// false.
		for(int i=0; i<g.getStructure().getNumRow() && !ret; i++)
			for(int j=0; j<g.getStructure().getNumCol() && !ret; j++)
				ret = (g.getStructure().getElement(i,j) > 0);
		
		return ret;
	}
	
	/**
	 * This method must be public, since parsing the description is hard
	 * when doing dynamic reconfiguration, but simply checking the chain must be simple...
	 * @param g
	 * @return
	 */
	public boolean hasBasicChain(IGraph g){
		// True as soon as an edge joins two distinct vertices.
		for(int i=0; i<g.size(); i++)
			for(int j=0; j<g.size(); j++)
				if(i != j && g.getStructure().getElement(i,j) > 0)
					return true;
		
		return false;
	};
	
	/**
	 * This method must be public, since parsing the description is hard
	 * when doing dynamic reconfiguration, but simply checking the chain must be simple...
	 * @param g
	 * @return
	 */	
	public boolean isSimple(IGraph g){
		boolean isSimple = true;
		
		int numComp = g.getStructure().getNumCol();
		
		for(int i=0; i< numComp && isSimple; i++)
			for(int j=0; j< numComp && isSimple; j++)
				if(g.getStructure().getElement(i,j)>1)
					isSimple = false;
		
		return isSimple;
	};


	public boolean hasDoubleEdges(IGraph g){
		return ! isSimple(g);
	};
	
	
	public boolean isRegular(IGraph g){
		boolean ret = true;
		Vector compNames = g.getApexesName();
		Enumeration en = compNames.elements();
		// Throws on an empty name list. The enumeration starts at the same first name, so it is
		// compared with itself first.
		int deg = degree(g,(String)compNames.firstElement());
		
		while(en.hasMoreElements() && ret){
			ret = (deg == degree(g,(String)en.nextElement()));
		}
		return ret;
	}

	/**
	 * DO NOT use this metod between two specification method. It is stocked like that only
	 * to prevent from repeated calculation when collecting informtaion concerning connexity
	 * 
	 * if G is oriented, this method is easiest to use and ensure that both connexity definition
	 * are treated. In that case, it as much simplier to prove G is non connexe
	 * By the way, the code is duplicate in order to keep use of methods independant.
	 * @param matr
	 * @return true if the necessarry and sufficient condition is validate, false otherwise.
	 */
	private boolean isConnex_basic(GMatrix matr){
		GMatrix matrTmp = getConexityMatrix(matr);		
		return ! containZero(matrTmp);
	}
	
	/**
	 * Starts with S = A + A^2, which covers walks of length 1..2. Each pass adds S^2, doubling the
	 * covered length: after k passes it covers 1..2^(k+1). It stops early once no entry is zero.
	 * For example, with n = 5, maxIteration is 3, allowing up to 4 passes. Only zero versus
	 * nonzero matters. A zero on the diagonal also counts, so isConnex_basic needs every vertex on
	 * a closed walk.
	 */
	private GMatrix getConexityMatrix(GMatrix matr){		
		// matr passée en paramêtre représente la matrice de contingence (matrice adjacence?)
		int maxIteration = nextIntOf(Math.sqrt(matr.getNumCol())); //square root of the matrix size	
		GMatrix matrTmp = new GMatrix(matr);
		matrTmp.mul(matrTmp);
		matrTmp.add(matr);
		// boucle qui s'arrête dès qu'il n'y a plus de 0 ou que le nombre
		// d'itération au dessus duquel on est certain que nous n'en trouverons pas est dépassé.
		while(containZero(matrTmp) && maxIteration>=0){						
			GMatrix matrTmpSquare = new GMatrix(matrTmp);
			matrTmpSquare.mul(matrTmpSquare);
			// addition de matr^... +matr
			matrTmp.add(matrTmpSquare);
			maxIteration--;
		}

		return matrTmp;		
	}
	
	/**
	 * This method has been made private since there can be no assumption on the column we want to check,
	 * since there is no assumption concerning the connexity of the component.
	 * @param matr
	 * @return true if this matrix contains at least one integer equals to zero.
	 */
	private boolean containZero(GMatrix matr){
		int j;
		boolean containZero = false;

		for(int i=0; !containZero && i<matr.getNumRow(); i++)
			for(j=0; !containZero && j<matr.getNumCol(); j++)
				if (matr.getElement(i,j) == 0)
					containZero=true;

		return containZero;
	}
	
	private int nextIntOf(double value){
		int res = (int)value;

		if(value-res!=0)
			res++;

		return res;	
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
	
	/* ***********************************************************
	 * ***************** Affectation Space Methods ***************    
	 * ***********************************************************/

	public int outDegree(IGraph g, String componantName){
		// Row i lists the edges leaving i. Parallel edges add their multiplicity to the count.
		int numLigne = getComponentPosition(g, componantName);		
		double[] depart = new double[g.getStructure().getNumCol()];
		g.getStructure().getRow(numLigne, depart);
		
		int outdegree = 0;
		
		for(int i=0; i<depart.length; i++)
			if(depart[i]!=0)
				outdegree += depart[i];
		
		return outdegree;
	}
	
	/**
	 * Returns -1 for an unknown name, unlike the parser's lookup, which returns 0.
	 */
	private int getComponentPosition(IGraph g , String componentName){
		return g.getApexesName().indexOf(componentName);
	
	}
	
	
	public int inDegree(IGraph g, String componantName){
		int numLigne = getComponentPosition(g, componantName);		
		double[] depart = new double[g.getStructure().getNumCol()];
		// Column i lists the edges entering i.
		g.getStructure().getColumn(numLigne, depart);
		
		int indegree = 0;
		
		for(int i=0; i<depart.length; i++)
			if(depart[i]!=0)
				indegree += depart[i];
		
		return indegree;
	}
	
	public int degree(IGraph g, String componantName){
		// A self-loop is counted once in each direction, so twice in total.
		return inDegree(g, componantName) + outDegree(g, componantName);
	}

	/* ********************* TRASH ************************ */
	public static void main(String args[]){
		// The file path is resolved against the working directory.
		AGraphFractalParser parser = new AGraphFractalParser("MuCASEvo.fractal");		
		AGraph g = new AGraph();
		//we set the structure and component name
		g.setStructure(parser.getBindingMatrix());
		g.setApexesName(parser.getComponentName());
		
		AGraphMethods method = new AGraphMethods();
		/*
		 * On traite d'abord le cas d'un graphe oriente
		 */
		System.out.println("degré sortant :");
		System.out.println(method.outDegree(g, "this"));
		System.out.println("degré entrant :");
		System.out.println(method.inDegree(g, "this"));

		AIntrospection.getMethodsName();
		//fortement connexe
		System.out.println("fortement connexe :");
		System.out.println(method.isStronglyConnected(g));
		//simplement connexe
		System.out.println("simplement connexe :");
		System.out.println(method.isConnected(g));
		
		System.out.println("---- NEW TEST ----");
		Vector param = new Vector(4);
		param.addElement(g);
		param.addElement("this");
		param.addElement("this");
		param.addElement(new Integer(4));
		Object o = AIntrospection.useMethod("outDegree", param);
		
		System.out.println( "debug main : " + o );
	}
	
}
