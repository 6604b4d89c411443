package fr.dormedex.se.cell.ace.ihm;

import fr.dormedex.se.cell.ace.graphTheory.IGraph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Draws a graph: its vertices (getApexesName) on a circle, and one arrow from row to column
 * for each non-zero entry of its structure, labelled with the entry when it counts more than one
 * edge.
 */
public class AGraphViewer extends JPanel {

	// the graph shown, null until init is called
	private IGraph graph;

	// the radius of a vertex
	private static final int RADIUS = 6;

	/**
	 * <p>
	 * Sets the graph to show and the size of the drawing <br>
	 *  <br>
	 */
	public void init(IGraph g, int width, int height) {
		graph = g;
		setPreferredSize(new Dimension(width, height));
		setSize(width, height);
		revalidate();
		repaint();
	}

	protected void paintComponent(Graphics gr) {
		super.paintComponent(gr);
		if (graph == null || graph.getStructure() == null || graph.getApexesName() == null) {
			return;
		}
		Vector names = graph.getApexesName();
		int n = names.size();
		int[] x = new int[n];
		int[] y = new int[n];
		int cx = getWidth() / 2;
		int cy = getHeight() / 2;
		int r = Math.max(10, Math.min(cx, cy) - 40);
		for (int i = 0; i < n; i++) {
			double angle = 2 * Math.PI * i / n - Math.PI / 2;
			x[i] = cx + (int) (r * Math.cos(angle));
			y[i] = cy + (int) (r * Math.sin(angle));
		}
		// the edges
		gr.setColor(Color.BLUE);
		for (int i = 0; i < n && i < graph.getStructure().getNumRow(); i++) {
			for (int j = 0; j < n && j < graph.getStructure().getNumCol(); j++) {
				int count = (int) graph.getStructure().getElement(i, j);
				if (count <= 0) {
					continue;
				}
				int lx, ly;
				if (i == j) {
					gr.drawOval(x[i], y[i] - 3 * RADIUS, 3 * RADIUS, 3 * RADIUS);
					lx = x[i] + 3 * RADIUS;
					ly = y[i] - 3 * RADIUS;
				} else {
					drawArrow(gr, x[i], y[i], x[j], y[j]);
					lx = (x[i] + x[j]) / 2;
					ly = (y[i] + y[j]) / 2;
				}
				if (count > 1) {
					gr.drawString(String.valueOf(count), lx, ly);
				}
			}
		}
		// the vertices and their names
		for (int i = 0; i < n; i++) {
			gr.setColor(Color.RED);
			gr.fillOval(x[i] - RADIUS, y[i] - RADIUS, 2 * RADIUS, 2 * RADIUS);
			gr.setColor(Color.BLACK);
			gr.drawString(String.valueOf(names.elementAt(i)), x[i] + RADIUS, y[i] - RADIUS);
		}
	}

	/*
	 * Draws a line from (x1,y1) to the border of the vertex at (x2,y2), with an arrow head there.
	 */
	private void drawArrow(Graphics gr, int x1, int y1, int x2, int y2) {
		double angle = Math.atan2(y2 - y1, x2 - x1);
		int ex = x2 - (int) (RADIUS * Math.cos(angle));
		int ey = y2 - (int) (RADIUS * Math.sin(angle));
		gr.drawLine(x1, y1, ex, ey);
		for (int side = -1; side <= 1; side += 2) {
			double a = angle + Math.PI - side * Math.PI / 8;
			gr.drawLine(ex, ey, ex + (int) (10 * Math.cos(a)), ey + (int) (10 * Math.sin(a)));
		}
	}
}
