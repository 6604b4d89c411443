package fr.dormedex.se.cell.ace.ihm;

import fr.dormedex.se.cell.ace.graphTheory.AGraph;
import fr.dormedex.se.cell.ace.graphTheory.AGraphFractalParser;
import fr.dormedex.se.cell.ace.graphTheory.AIntrospection;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Debug frame: loads a fractal file, then runs a chosen IGraphMethods method on the graph with two
 * component names and an integer, and shows the result.
 */
public class IhmDebug extends JFrame implements ActionListener{	
	// Used to process the fractal file name
	// The fileName used
	private String fileName;
	// The four arguments used
	private String[] arguments;
	// The part of the String to process
	private final String beginFileName ="File name to evaluate : ";
	private final String result ="Result : ";
	private final String noResult ="no result";
	// The parser used to parse the file
	private AGraphFractalParser parser;
	// The graph used to represent the fractal file
	private AGraph graph;
	
	//////////////////////////////////////////////
	////////// Declare the Gui////////////////////
	//////////////////////////////////////////////

	// Menu
	// The menu bar
	private JMenuBar barreDeMenus;
	// The menu named fichier
	private JMenu fichier;
	private JMenuItem charger;
	private JMenuItem quitter;
	
	// Tabs 
	private JTabbedPane tab;
	// the main tab
	private JPanel mainTab;
	// the text of the matrix tab
	private JTextArea editorMatrice;
	// the text of the component tab
	private JTextArea editorComponantName;
	// the debug text
	private JTextArea editorDebug;
	// the text which show the name of the file to evaluate
	private JLabel textNomFichier;
	// the label showing the result
	private JLabel textResult;
	// the pannel for selecting the methods name and the components and integer number
	private JPanel pSelect;
	// the comboboxes for the choices
	private JComboBox comboMethods;
	private JComboBox comboComponant;
	private Button valider;
	private JComboBox comboComponant2;
	private JComboBox comboInteger;
	// the graph viewer
	private AGraphViewer graphViewer;

	/**
	 * fileName starts empty, and selectFichier treats empty as no file chosen. setTitle is
	 * overridden to add a label, so the window title keeps the string passed to super.
	 */
	public IhmDebug(){
		// Initialization of the frame
		super("Théorie des graphes");
		// Initialization of the file to empty
		fileName = new String();
		// Initialization of the gui
		init();
	}
	
	
	/*
	 * <p>
	 * This method initialize the gui <br>
	 *  <br>
	 */
	public void init(){
		// the four arguments
		arguments = new String[4];
		// Set the fonction, appearance
		setFeatures();
		// initialisation du menu
		setMenuBar();
		// initialisation du titre
		setTitle("Ihm de debogage");
		// initialisation des tabulations
		setTab();
	}
	
	/* 
	 * <p>
	 * This method set the features of the frame <br>
	 *  <br>
	 */
	private void setFeatures(){
		// On définit les actions quant à l'affichage (taille, couleur)
		setSize(600,500);
		setBackground(Color.LIGHT_GRAY);
		// La fermeture de la fenêtre par la croix
		this.addWindowListener(new FermeFrame());
    // On définit le layout utilisé
		this.getContentPane().setLayout(new BorderLayout());
	}
	
	/*
	 * <p>
	 * This method set the title of the frame <br>
	 *  <br>
	 */
	public void setTitle(String title){
		// On définit le titre
		getContentPane().add(new JLabel(title, SwingConstants.CENTER),BorderLayout.NORTH);
	}
	
	/*
	 * <p>
	 * This method set the tab  of the frame <br>
	 *  <br>
	 */
	private void setTab(){
		// tab must exist before the set*Tab calls add to it. Their call order sets the tab order.
		tab = new JTabbedPane(JTabbedPane.TOP);
		// add the different tab
		setMainTab();
		setComponantTab();
		setMatrixTab();
		setGraphTab();
		
		// we show the tab
		getContentPane().add(tab, BorderLayout.CENTER);
	}

	/*
	 * <p>
	 * This method set the main tab of the frame which is show when we launch the application<br>
	 *  <br>
	 */
	private void setMainTab(){
		mainTab = new JPanel();
		mainTab.setLayout(new BorderLayout());
		// on cree un panneau intermediaire JPanel qui contiendra le bouton et le label
		JPanel pMainTab = new JPanel();
		pMainTab.setLayout(new GridLayout(0,1));
		// we set the file waiting label
		textNomFichier = new JLabel(beginFileName+"no file selected",SwingConstants.CENTER);
		pMainTab.add(textNomFichier);
		pMainTab.add(new JLabel("choose parameters : "));
		// we set the combo box menu
		pSelect = new JPanel();
		// Four columns, so the label row lines up above the combo row: method, component 1,
		// component 2, integer.
		pSelect.setLayout(new GridLayout(0,4));
		pSelect.add(new JLabel("Methods :"));
		pSelect.add(new JLabel("Componant 1 :"));
		pSelect.add(new JLabel("Componant 2 :"));
		pSelect.add(new JLabel("integer :"));
		// set the choose menu with  differents components
		// list for the times box
		Vector lesInteger = new Vector();
		// Integer choices run from 0 to 1000 inclusive.
		for(int i=0; i<1001;i++){
			lesInteger.addElement(new Integer(i));
		}
		// add the combo boxes
		comboComponant = new JComboBox();
		// Filled once at construction. The list stays empty if IGraphMethods cannot be loaded.
		comboMethods = new JComboBox(AIntrospection.getMethodsName());
		pSelect.add(comboMethods);
		pSelect.add(comboComponant);
		comboComponant2 = new JComboBox();
		comboInteger = new JComboBox(lesInteger);
		pSelect.add(comboComponant2);
		pSelect.add(comboInteger);
		
		pMainTab.add(pSelect);
		// we set a little space
		pMainTab.add(new JLabel(""));
		textResult = new JLabel(result+noResult,SwingConstants.CENTER);
		pMainTab.add(textResult);
		
		
		JPanel pBouton = new JPanel();
		pBouton.setLayout(new GridLayout(1,3));
		pBouton.add(new JLabel(""));
		valider = new Button("valider");
		valider.addActionListener(this);
		// Enabled only after a file is loaded, so afficheResultat always has a graph and filled
		// component combos.
		valider.setEnabled(false);
		pBouton.add(valider);
		pBouton.add(new JLabel(""));
		
		// we add the button in the panel of the main tab
		mainTab.add(pBouton, BorderLayout.SOUTH);
		
		mainTab.add(pMainTab, BorderLayout.CENTER);
		// Add of the main tab
		tab.addTab("main frame",mainTab); 	
	}

	/*
	 * <p>
	 * This method set the matrix tab of the frame <br>
	 *  <br>
	 */
	private void setMatrixTab(){
		// we set the panel for the matrix tab
		JPanel matrixTab = new JPanel();
		// we set the panel for the text showing the bindings matrix (B)
		editorMatrice = new JTextArea(noResult);
		// Copies the frame background set in setFeatures, so setFeatures must run before setTab.
		editorMatrice.setBackground(getBackground());
		editorMatrice.setAlignmentY((float) 0.5);
		matrixTab.add(editorMatrice);
	
		// we show the tab
		tab.addTab("Les Bindings",matrixTab);
	}
	
	/*
	 * <p>
	 * This method reset the  tab of the frame <br>
	 *  <br>
	 */
	private void reset(){
		comboComponant.removeAllItems();
		comboComponant2.removeAllItems();
		textNomFichier.setText(beginFileName+fileName);
		textResult.setText(result+noResult);
		editorMatrice.setText("");
		editorComponantName.setText("");
		editorDebug.setText("");
		// Clears the viewer before selectFichier calls init on it again.
		graphViewer.removeAll();
	}
	/*
	 * <p>
	 * This method set the component tab of the frame <br>
	 *  <br>
	 */
	private void setComponantTab(){
		// we set the panel for the componant tab
		JPanel componantTab = new JPanel();
		// we set the panel for the text showing the componant name (Componants)
		editorComponantName = new JTextArea(noResult);
		editorComponantName.setBackground(getBackground());
		componantTab.add(editorComponantName);
	
		// we show the tab
		tab.addTab("Les componants",componantTab);
	}
	/*
	 * <p>
	 * This method set the  tab of the frame <br>
	 *  <br>
	 */
	private void setGraphTab(){
		// we set the panel for the tab
		JPanel graphTab = new JPanel();
		// we set the panel for the text showing the debug information
		editorDebug = new JTextArea();
		editorDebug.setBackground(getBackground());
		editorDebug.setText(noResult);
		// we set the graph viewer
		graphViewer = new AGraphViewer();
		
		graphTab.add(graphViewer);
		// we show the tab
		tab.addTab("Le graph (Debug)",graphTab);
	}
	
	//DEBUT DU MENU
	/*
	 * <p>
	 * This method set the menu bar of the frame <br>
	 *  <br>
	 */
	private void setMenuBar(){
	// on creer notre barre de menus
		barreDeMenus = new JMenuBar();
	// on creer les menus 
		fichier = new JMenu("fichier");
	// on ajoute au menu "fichier" l'option "charger"
		charger = new JMenuItem("charger");
		charger.addActionListener(this);
	// on ajoute au menu "fichier" l'option quitter
		quitter = new JMenuItem("quitter");
		quitter.addActionListener(this);
	// on ajoute l'ensemble a notre barre
		fichier.add(charger);
		fichier.add(quitter);
		barreDeMenus.add(fichier);
	// on attribut a notre fenetre notre barre de menu
		setJMenuBar(barreDeMenus);
	}
	
	/*
	 * <p>
	 * This method manage the button <br>
	 *  <br>
	 */
	public void actionPerformed(ActionEvent e){
		// we can see if the selected object is the button used to process the fractal file name
		if(e.getSource()==charger){
			// Listeners are told apart by source identity.
			selectFichier();
		}
		else if (e.getSource()==valider){
			// we show what the selected method gives
			textResult.setText(result+afficheResultat().toString());
		}
		// quit the button
		else if(e.getSource()==quitter){
			quitter();
		}
	}
	
	/*
	 * <p>
	 * Leave the program <br>
	 *  <br>
	 */
	private void quitter(){
		// on quite l'application
		System.exit(0);
	}
	/*
	 * <p>
	 * show the result<br>
	 *  <br>
	 */
	private Object afficheResultat(){
		Vector fourParameters = new Vector(4);
		// we add the parameters
		fourParameters.addElement(graph);
		// The order must match the IGraphMethods signatures: graph, component 1, component 2, then
		// the Integer, which reflection unboxes to int.
		fourParameters.addElement(comboComponant.getSelectedItem().toString());
		fourParameters.addElement(comboComponant2.getSelectedItem().toString());
		fourParameters.addElement(comboInteger.getSelectedItem());
		String methodName = comboMethods.getSelectedItem().toString();
		// Returns "no result" if reflection fails.
		return AIntrospection.useMethod(methodName, fourParameters );
	}
	/*
	 * <p>
	 * This method show the selecting file choice <br>
	 *  <br>
	 */
	private void selectFichier(){
		// we open the selecting file menu 
		JFileChooser chooser = new JFileChooser();
		// add the filter
		chooser.setFileFilter(new FractalFilter());
		chooser.setAcceptAllFileFilterUsed(false);
	  // we show the selected file
	int returnVal = chooser.showOpenDialog(this);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
	  	// On cancel, fileName keeps its last value, so a previously loaded file is parsed and
	  	// shown again.
	  	fileName= chooser.getSelectedFile().getAbsolutePath();
		}
		// if the file name is not empty
		if(!fileName.equals("")){
			parser = new AGraphFractalParser(fileName);
			graph = new AGraph();
			// give the parser name and the adjacencyMatrix parsed to a graph
			try {
				graph.setApexesName(parser.getComponentName());
			} catch(IllegalArgumentException iae) {
				// the file can't be read or parsed: its cause is shown in place of its name
				textNomFichier.setText(beginFileName+iae.getMessage());
				valider.setEnabled(false);
				return;
			}
			graph.setStructure(parser.getBindingMatrix());
			
			// show the new name of the file
			textNomFichier.setText(beginFileName+fileName);
			textResult.setText(result+noResult);
			// we reset the parameters
			reset();
			// Filled after reset emptied the combos, so names from an earlier file do not stay.
			Vector components =parser.getComponentName();
			Enumeration e = components.elements();
			// add the components name to the combo box
			while(e.hasMoreElements()){
				String componantName =(String) e.nextElement();
				comboComponant.addItem(componantName);
				comboComponant2.addItem(componantName);
				// Each name is prefixed with a newline, so the text starts with an empty line.
				editorComponantName.setText(editorComponantName.getText()+"\n"+componantName);
			}
			// put the bindings of the fractal in the matrix tab
			editorMatrice.setText("\n\n\n"+graph.getStructure().toString());
			editorMatrice.setAlignmentY((float) 0.5);
			
			editorDebug.setText(parser.debug());
			// The viewer is 200 px smaller than the frame in each dimension. For example, 600x500
			// gives 400x300.
			graphViewer.init(graph,(this.getWidth()-200),(this.getHeight()-200));
			// we enable the validate button
			valider.setEnabled(true);
		} else{
			// Reached only when no file has ever been chosen.
			textNomFichier.setText(beginFileName+"no one");
		}
	}
	
	/*
	 * <p>
	 * the main function <br>
	 *  <br>
	 */
	public static void main(String[] args){
	// on cree une instance de IhmDebug
		IhmDebug ihmDebug = new IhmDebug();
		// on affiche notre frame
		ihmDebug.setVisible(true);
	}
}
