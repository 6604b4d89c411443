/*
 * Declares the graph queries offered by the debug window, whose names are read by reflection to
 * fill its method list. Each query takes an IGraph, then optionally up to two vertex names and an
 * integer.
 */
package fr.dormedex.se.cell.ace.graphTheory;

public interface IGraphMethods {
	
	public boolean isConnected(IGraph graph);
	public boolean isStronglyConnected(IGraph graph);
	public int outDegree(IGraph graph,String vertexName);
	public int inDegree(IGraph graph, String vertexName);
	public int degree(IGraph graph, String vertexName);
	public boolean isRegular(IGraph graph);
	public boolean isSimple(IGraph graph);
	public boolean hasDoubleEdges(IGraph graph);
	/**
	 * Arguments are filled by position from graph, first name, second name, integer, so a query
	 * needs its parameters in that order.
	 */
	public boolean hasPathOf(IGraph graph, String departure,String arrival, int k);
	public boolean existsPath(IGraph graph, String departure,String arrival);
	public boolean existsCircuit(IGraph graph);
	public boolean existsCycle(IGraph graph);
	public boolean hasBasicPath(IGraph graph, String departure,String arrival);
	public boolean hasSimplePath(IGraph graph, String departure,String arrival);
	public boolean hasSimpleChain(IGraph graph);
	public boolean hasBasicChain(IGraph graph);
}
