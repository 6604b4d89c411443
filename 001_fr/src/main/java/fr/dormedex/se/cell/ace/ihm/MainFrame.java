/*
 * Runs the main Swing window where a user picks an XMI metamodel, then an architectural
 * descriptor, then an evolution contract, and edits the last two in text areas. Evaluating parses
 * the contract text into an OclTree against the metamodel, passes it through a
 * ConstraintTransformer, and evaluates it against the first descriptor file or, once one is
 * loaded, an evolved descriptor. The result appears as an icon and as text in the error report.
 * All button and menu events go through actionPerformed, and the text areas report keys and clicks
 * back to this frame. The paths, the current text area (actual), the shared reader and writer, and
 * the undo history in listModifs/listModifsJPanels are fields that these handlers read and change
 * in turn. The rest of the frame is snapshot-based undo/redo, a completion popup opened by typing
 * a point in the contract area, a graph view of the descriptor, and text colours saved to and
 * loaded from images/colorParam.
 */
package fr.dormedex.se.cell.ace.ihm;

import fr.dormedex.se.cell.ace.PIntrospectionAgent;
import fr.dormedex.se.cell.ace.graphTheory.AGraph;
import fr.dormedex.se.cell.ace.graphTheory.AGraphFractalParser;
import fr.dormedex.se.cell.ace.graphTheory.IGraph;
import fr.dormedex.se.cell.valvivio.ConstraintTransformer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.List;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;

import org.xml.sax.SAXException;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.xmifacade.XmiParser;
import ixnelin.ocl.parser.OclParserException;
import ixnelin.ocl.parser.node.OperationEvaluation;

/**
	* <b>MainFrame</b> is the main frame of the ACE project.
	*/


public class MainFrame 
	extends JFrame
	implements ActionListener, KeyListener, MouseListener {
		
		
/***************************************************************
*                         ATTRIBUTES                          *
***************************************************************/
		
/********************************************************************************************
*                                      JButton                                              *
********************************************************************************************/

		private JButton saveArchi, saveEvolContract, evaluateEvolContract, seeMM, okColor, resetError, validateArchi;
		
		
/********************************************************************************************
*                                      JLabel                                               *
********************************************************************************************/
		
		private JLabel labEvolContractPath, labMMPath, labArchiPath, labTitle, labValidation, labValidation2, labValidation1;
		
		
/********************************************************************************************
*                                      JTextArea                                            *
********************************************************************************************/
		
		private JTextArea textAreaArchi, textAreaEvolContract, errorDescription;
	
/********************************************************************************************
*                              int                                                          *
********************************************************************************************/
		
		private int indexListMethods = 0;
		/**
		 * caretPosition is set by keyTyped to one past the caret when a point is typed in the
		 * contract area, and keyPressed inserts the chosen completion there. indexListMethods is
		 * the selected popup row; getMethods resets it to 0 each time the popup opens, and Up/Down
		 * keep it between 0 and the last item.
		 */
		private int caretPosition;
		
/********************************************************************************************
*                              Panels                                                       *
********************************************************************************************/
		
		private JPanel panelFrame, panelNorth, panelCenter, panelSouth;
		private JPanel panButtonEvolContract;
	
	
/********************************************************************************************
*                              ImageIcon                                                    *
********************************************************************************************/
		
		private ImageIcon imageOK, imageFailed, imageQuestion;
		
		
/********************************************************************************************
*                              Strings                                                      *
********************************************************************************************/
		
		private String mmPath = "", archiPath = "", evolContractPath = "", newArchiPath = "";

		
		
/********************************************************************************************
*                              Images                                                       *
********************************************************************************************/
		
		private Image img = Toolkit.getDefaultToolkit().getImage("images/logo.jpg");
		
		
/********************************************************************************************
*                              booleans                                                     *
********************************************************************************************/
		
		private boolean listMethodsOpen = false;
		
		
/********************************************************************************************
*                              Files                                                        *
********************************************************************************************/
		
		private File actualEvolContract, actualArchi, actualMM;
	
/********************************************************************************************
*                              Readers and Writers                                          *
********************************************************************************************/
		
		private BufferedReader br;
		/**
		 * br and bw are shared by every load and save method. Each call opens a new stream in the
		 * field and closes it itself, so no method relies on a stream left over from another.
		 */
		private BufferedWriter bw;
		
/********************************************************************************************
*                              Menus                                                        *
********************************************************************************************/
		
		private JMenuBar menuBar;
		
		private JMenu open, save, saveAs, tips, view;
		/**
		 * pop holds the current completion list. getMethods swaps that list, and keyPressed
		 * removes it on Escape or Enter.
		 */
		private JPopupMenu pop;
		private JMenuItem 	openMM, openArchiDescriptor, openEvolutionContract, openNewArchiDescriptor, 
							helpMenu;
		private JMenuItem 	undo, redo, cut, copy, paste, selectAll, viewMM, viewGraph, teamMenu;
		private JMenu file, edit, preferences;
		private JMenuItem quit;
		private JMenuItem 	setArchiBackground, setArchiForeground, setEvolBackground, setEvolForeground, 
							setInfBackground, setInfForeground, saveConfig;
		private JMenuItem saveArchiMenuBar, saveAsArchi, saveEvolContractMenuBar, saveAsEvolContract;
		
		/**
		* actual is the JTextArea currently edited by the user (several JTextareas can be edited
		* within the ACE interface).
		*/
		private JTextArea actual, cible;
		
		/**
		 *  used for the "Undo" and "Redo" features : 
		 *  each time the user types a "space" or a "point", this feature adds within listModifs the
		 *  modified contents of the currently edited text area (note that there exist only two
		 *  possible text areas that can be edited ; one JTextArea for the architectural
		 *  descriptor and one other for the evolution contract).
		 *  The position in which this edited text area is stored is given by the index indexModifs.
		 *  Software designer can thus go "undo" and "redo" the stored versions of the JTextAreas, using
		 *  the "Undo" and "Redo" items provided in the "Edit" menu of the
		 *  menubar.
		 *  The position within listModifsJPanels gives the reference to the text area edited by the user
		 *  (a vector is used in order to handle "undo/redo" features even if the user modifies
		 *  several times the JTextAreas of both the architectural descriptor and the evolution
		 *  contract).
		 */
		private Vector listModifs, listModifsJPanels;
		
		
		/**
		 * current position within the undo/redo history (listModifs and listModifsJPanels).
		 */
		private int indexModifs = 0;	
		
/********************************************************************************************
*                              Colors                                                       *
********************************************************************************************/
		
		private JColorChooser choose;
		
/********************************************************************************************
*                              Frames                                                       *
********************************************************************************************/
		
		private JFrame colorFrame;
		
/********************************************************************************************
*                              ImageIcons                                                   *
********************************************************************************************/
		
		private ImageIcon imgMM;
		
/********************************************************************************************
*                              List                                                         *
********************************************************************************************/
		
		private List listMethods;
		
/********************************************************************************************
*                              Editor                                                       *
********************************************************************************************/
		
		private SyntaxConstraintChecker scc;

		
/**
 * Constructs the Architecture Contract Evaluator (ACE) "Main Frame".
 */
		
public MainFrame() {
	// The frame starts hidden and is shown only at the end of the constructor, once every part
	// exists.
	super("          A.C.E : Architectural Contract Evaluation");
	
	// getMethods places the completion popup using this width and height, offsetting by half the
	// width and a seventh of the height.
	setSize(1100, 710);
	setVisible(false);
	setIconImage(img);
	
	// construction du MainFrame
	build();
	// Order matters here. build creates the text areas and menu items; param then puts both areas
	// into the undo history and colours them; addToListener registers all of them. Running param
	// or addToListener first would meet null fields.
	param();
	addToListener();
	
	// on construit le panel principal (1 pour les boutons, 2 pour les zones de texte, 3 pour l'évaluation).
	panelFrame = new JPanel(new BorderLayout());
	// Buttons and title go North, the two editing areas scroll in the centre, and the error report
	// and result icon go South.
	panelFrame.add("North", panelNorth);
	panelFrame.add("Center", new JScrollPane(panelCenter));
	panelFrame.add("South", new JScrollPane(panelSouth));
	
	// Ajout du panelFrame et de la menuBar à la frame
	getContentPane().setLayout(new BorderLayout());
	getContentPane().add("North", menuBar);
	getContentPane().add("Center", new JScrollPane(panelFrame));
	
	// Closing the window ends the whole JVM, the same as the Quit menu item.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			System.exit(0);
		}
	});

	int x = 50, y = 50;
	setLocation(x, y);
	
	//Editor
	scc = new SyntaxConstraintChecker(new File("archMM.xmi"));
	
	// The frame is made visible only after scc exists, because typing a point in the contract area
	// reaches getVector, which uses scc.
	setVisible(true);
}
			
/**
 * Creates the "Main Frame" (the menuBar, the panelNorth, the panelCenter, the panelSouth and the menuItems)
 */
			
/******************************************************************
*                     Debut de l'affichage                        *
******************************************************************/
			
private void build() {
	
	// construction des image icon
	imageOK = new ImageIcon("images/ok.gif");
	imageFailed = new ImageIcon("images/bad.gif");
	imageQuestion = new ImageIcon("images/interro.gif");
	// Unlike the other icons, this image is read from the working directory itself. popupMM shows
	// it only when its load status is COMPLETE.
	imgMM = new ImageIcon("img_mm.png");
	
	// On construit la menuBar...
	menuBar = new JMenuBar();
	file = new JMenu("File");
	edit = new JMenu("Edit");
	view = new JMenu("View");
	tips = new JMenu("?");
	open = new JMenu("Open a file");
	quit = new JMenuItem("Quit ACE");
	save = new JMenu("Save");
	saveAs = new JMenu("Save As...");
	saveArchiMenuBar = new JMenuItem("Archi Descriptor", new ImageIcon("images/save.gif"));
	saveAsArchi = new JMenuItem("Archi Descriptor", new ImageIcon("images/save.gif"));
	saveEvolContractMenuBar = new JMenuItem("Evolution Contract", new ImageIcon("images/save.gif"));
	saveAsEvolContract = new JMenuItem("Evolution Contract", new ImageIcon("images/save.gif"));
	
	file.add(open);
	file.add(new JSeparator());
	file.add(save);
	file.add(new JSeparator());
	file.add(saveAs);
	file.add(new JSeparator());
	file.add(quit);
	
	save.add(saveArchiMenuBar);
	save.add(saveEvolContractMenuBar);
	saveAs.add(saveAsArchi);
	saveAs.add(saveAsEvolContract);

	// edit menu
	undo = new JMenuItem("Undo");
	redo = new JMenuItem("Redo");
	cut = new JMenuItem("Cut");
	copy = new JMenuItem("Copy");
	paste = new JMenuItem("Paste");
	selectAll = new JMenuItem("Select All");
	
	preferences = new JMenu("Preferences");
	setArchiBackground = new JMenuItem("Set Archi Background");
	setArchiForeground = new JMenuItem("Set Archi Foreground");
	setEvolBackground = new JMenuItem("Set Evol  Background");
	setEvolForeground = new JMenuItem("Set Evol  Foreground");
	setInfBackground = new JMenuItem("Set Info  Background");
	setInfForeground = new JMenuItem("Set Info  Foreground");
	saveConfig = new JMenuItem("Save color configuration");
	
	preferences.add(setArchiBackground);
	preferences.add(setArchiForeground);
	preferences.add(new JSeparator());
	preferences.add(setEvolBackground);
	preferences.add(setEvolForeground);
	preferences.add(new JSeparator());
	preferences.add(setInfBackground);
	preferences.add(setInfForeground);
	preferences.add(new JSeparator());
	preferences.add(saveConfig);
	
	edit.add(undo);
	edit.add(redo);
	edit.add(new JSeparator());
	edit.add(copy);
	edit.add(cut);
	edit.add(paste);
	edit.add(new JSeparator());
	edit.add(selectAll);
	edit.add(new JSeparator());
	edit.add(preferences);
	
	// Undo stays off until openFile or a typed point or space adds a snapshot. Redo stays off
	// until undo has stepped back at least once.
	undo.setEnabled(false);
	redo.setEnabled(false);
	
	// view menu
	viewMM = new JMenuItem("Meta-Model");
	viewGraph = new JMenuItem("Graph");
	view.add(viewMM);
	view.add(viewGraph);
	
	openMM = new JMenuItem("Meta-Model", new ImageIcon("images/open.gif"));
	openArchiDescriptor = new JMenuItem("Architectural Descriptor", new ImageIcon("images/open.gif"));
	openEvolutionContract = new JMenuItem("Evolution Contract", new ImageIcon("images/open.gif"));
	openNewArchiDescriptor = new JMenuItem("New ArchiDescriptor", new ImageIcon("images/open.gif"));
	helpMenu = new JMenuItem(new ImageIcon("images/help.gif"));
	teamMenu = new JMenuItem(new ImageIcon("images/info.gif"));
		
	open.add(openMM);
	open.add(openArchiDescriptor);
	open.add(openEvolutionContract);
	open.add(openNewArchiDescriptor);
	// Only actionEvaluateContract enables this, after a contract evaluates true, and at the same
	// moment it disables opening a first descriptor.
	openNewArchiDescriptor.setEnabled(false);
	
	tips.add(helpMenu);
	tips.add(teamMenu);		
	
	menuBar.add(file);
	menuBar.add(edit);
	menuBar.add(view);
	menuBar.add(tips);
	
	// The constructor later adds this same bar to the North of the content pane. A component has
	// one parent, so that second add replaces this placement.
	getContentPane().add(menuBar);
	
/******************************************************************
*                             PanelNorth                          *
******************************************************************/

	labMMPath = new JLabel("Selected MM :");
	labTitle = new JLabel(new ImageIcon("images/title.gif"));
	
	seeMM = new JButton("Meta-Model", new ImageIcon("images/mm.gif"));
	// actionSelectMM enables this once a metamodel file has been chosen.
	seeMM.setEnabled(false);
	
	JPanel pan = new JPanel(new BorderLayout());
	pan.add("North", seeMM);
	pan.add("South", labMMPath);
	
	panelNorth = new JPanel(new FlowLayout());
	panelNorth.add(pan);
	panelNorth.add(labTitle);

/******************************************************************
*                             PanelCenter                         *
******************************************************************/
// panneau pour l'architecture actuelle
	labArchiPath = new JLabel("Name : ");
	textAreaArchi = new JTextArea(15, 40);
	textAreaArchi.setBackground(Color.black);
	textAreaArchi.setForeground(Color.yellow);
	textAreaArchi.setFont(new Font("Arial gras",15, 12));
	textAreaArchi.setCaretColor(Color.green);
	
	saveArchi = new JButton("Save", new ImageIcon("images/save.gif"));
	validateArchi = new JButton("Validate", new ImageIcon("images/ok.gif"));
	// Enabled only when an evaluation succeeds with an evolved descriptor loaded (see
	// actionEvaluateContract), and disabled again by validateArchi.
	validateArchi.setEnabled(false);
	JPanel panButtonArchi = new JPanel(new FlowLayout());
	panButtonArchi.add(validateArchi);
	panButtonArchi.add(saveArchi);
	
	
// panneau pour le contrat d'évolution
	labEvolContractPath = new JLabel("Name : ");
	textAreaEvolContract = new JTextArea(15, 40);
	textAreaEvolContract.setBackground(Color.black);
	textAreaEvolContract.setForeground(Color.yellow);
	textAreaEvolContract.setCaretColor(Color.green);
	textAreaEvolContract.setFont(new Font("Arial gras",15, 12));
	
	saveEvolContract = new JButton("Save", new ImageIcon("images/save.gif"));
	evaluateEvolContract = new JButton("Evaluate contract", new ImageIcon("images/evaluate.gif"));
	panButtonEvolContract = new JPanel(new FlowLayout());
	panButtonEvolContract.add(saveEvolContract);
	panButtonEvolContract.add(evaluateEvolContract);
	
// On ajoute le tout au CENTER
	JPanel panArchi = new JPanel(new BorderLayout());
	panArchi.setBorder(BorderFactory.createTitledBorder("Architectural Descriptor"));
	panArchi.add("North", labArchiPath);
	panArchi.add("Center", new JScrollPane(textAreaArchi));
	panArchi.add("South", panButtonArchi);
	
	JPanel panEvolContract = new JPanel(new BorderLayout());
	panEvolContract.setBorder(BorderFactory.createTitledBorder("Evolution Contract"));
	panEvolContract.add("North", labEvolContractPath);
	panEvolContract.add("Center", new JScrollPane(textAreaEvolContract));
	panEvolContract.add("South", panButtonEvolContract);
	
	
	panelCenter = new JPanel(new FlowLayout());
	panelCenter.add(panArchi);
	panelCenter.add(panEvolContract);
	panelCenter.setBorder(BorderFactory.createLineBorder(Color.black, 1));
	
/******************************************************************
*                             PanelSouth                          *
******************************************************************/
// Panel d'affichage de l'évaluation
	labValidation = new JLabel("Evaluation", SwingConstants.CENTER);
	labValidation1 = new JLabel("result :", SwingConstants.CENTER);

	// actionEvaluateContract sets this icon to imageQuestion while it works, then to imageOK,
	// imageFailed, or back to imageQuestion, depending on the outcome.
	labValidation2 = new JLabel(imageQuestion);
	
	JPanel panelValidation = new JPanel(new GridLayout(3, 1));
	panelValidation.add(labValidation);
	panelValidation.add(labValidation1);
	panelValidation.add(labValidation2);

// Text Area pour imprimer les description des erreurs
	errorDescription = new JTextArea(11, 70);
	errorDescription.setBackground(Color.black);
	errorDescription.setForeground(Color.green);
	errorDescription.setFont(new Font("Arial ",15, 12));
	// The user cannot edit the report; only the code writes to it, mostly by putting new text in
	// front of what is already there.
	errorDescription.setEditable(false);	
	resetError = new JButton("Clear");
	
// Ajout au panelSouth
	JPanel p = new JPanel();
	p.add(resetError);
	p.add(errorDescription);
	p.setBorder(BorderFactory.createTitledBorder("Error Report"));
	
	panelSouth = new JPanel(new FlowLayout());
	panelSouth.setBorder(BorderFactory.createLineBorder(Color.black, 1));
	panelSouth.add(p);
	panelSouth.add(new JLabel("        "));
	panelSouth.add(panelValidation);		
}
		
/**
 * Sets up the undo history and the completion list, and applies saved colours. It must run after
 * build, because it uses both text areas.
 */
private void param() {
	listModifs = new Vector();
	listModifsJPanels = new Vector();
	
	// Both inserts go to index 0, so the history starts as [empty contract snapshot, empty
	// descriptor snapshot] with size 2. The last entry is the oldest, and undo stops there.
	listModifs.insertElementAt("", indexModifs);
	listModifsJPanels.insertElementAt(textAreaArchi, indexModifs);
	listModifs.insertElementAt("", indexModifs);
	listModifsJPanels.insertElementAt(textAreaEvolContract, indexModifs);
	
	// Gives getMethods a non-null list to style and remove before the first real completion list
	// is built.
	listMethods = new List(5);
	pop = new JPopupMenu();
	
	// loadColors catches its own failures, so a missing images/colorParam leaves the colours set
	// in build.
	try {
		loadColors();
	} catch(Exception e) {
		
	}
}

/**
 * Loads a metamodel file. For this, the chooseFile method is used to be able to identify the path
 * of the metamodel file.
 */

private void actionSelectMM() {
	// chooseFile returns null on cancel. The NullPointerException from getName then lands in the
	// empty catch, so a cancelled choice keeps the previous metamodel.
	try {
		File file = chooseFile("xmi","Choose ");
		labMMPath.setText("Name : " + file.getName());
		// isMetamodelSelected tests this path for being non-blank. The absolute form lets
		// actionEvaluateContract rebuild the same File with new File(mmPath).
		mmPath = file.getAbsolutePath();	
		actualMM = file;
		seeMM.setEnabled(true);
	} catch(Exception e) {
			
	}
}
			
/**
 * Loads an architectural descriptor (.xml file) into the architecture text area.
 * A metamodel must have been selected before.
 */
			
private void actionSelectArchi() {
	// A descriptor may be opened only after a metamodel. The warning replaces the whole report
	// text.
	if(!isMetamodelSelected())
		errorDescription.setText("You must choose a meta-model (.xmi file) before!");
	else
		try {
			File file = chooseFile("xml", "Choose ");
			labArchiPath.setText("Name : " + file.getName());
			// The path is stored as given, not made absolute. isFirstArchiSelected and the exists
			// test in actionSaveArchi read it.
			archiPath = file.getPath();
			// openFile also records the loaded text as an undo snapshot and makes this area the
			// current one.
			openFile(file, textAreaArchi);
			actualArchi = file;
		} catch(Exception e) {
			
		}
}
				
/**
 * Saves the evolution contract written by the user in the evolution contract text area.
 * Asks for a file when no evolution contract file is opened yet.
 * @see #actionSaveAsEvolContract
 */
			
private void actionSaveEvolContract() {
	try {
		// When evolContractPath names an existing file, the text is written over
		// actualEvolContract. Otherwise (nothing opened or saved yet, or the file is gone) the
		// user picks a target, which then becomes the current contract.
		if(new File(evolContractPath).exists()) {
			bw = new BufferedWriter(new FileWriter(actualEvolContract));
			bw.write(textAreaEvolContract.getText());
			bw.close();
		} else  {
			File file = chooseFile("", "Where?");
			bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
			bw.write(textAreaEvolContract.getText());
			bw.close();
			actualEvolContract = file;
			evolContractPath = file.getAbsolutePath();
			labEvolContractPath.setText("Name : " + file.getName());									
		}	
	} catch(Exception e) {
		// Any failure, including a cancelled dialog in the else branch, is only printed to
		// standard output; the text area keeps its content.
		System.out.println(e);
	}
}
			
/**
 * Saves the evolution contract under a file chosen by the user.
 */
			
private void actionSaveAsEvolContract() {
	// Like the second branch of actionSaveEvolContract, but it always asks for a file. Afterwards
	// the chosen file is what plain saves write to.
	try {
		File file = chooseFile("", "Where?");
		bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
		bw.write(textAreaEvolContract.getText());
		bw.close();
		actualEvolContract = file;
		evolContractPath = file.getAbsolutePath();
		labEvolContractPath.setText("Name : " + file.getName());											
	} catch(Exception e) {
		System.out.println(e);
	}
}
			
/**
 * Saves the architectural descriptor under a file chosen by the user.
 * @see #actionSaveArchi
 */
			
private void actionSaveAsArchi() {
	// After this, archiPath points to the chosen file, which changes what isFirstArchiSelected and
	// later evaluations of the first descriptor use.
	try {
		File file = chooseFile("", "Where?");
		bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
		bw.write(textAreaArchi.getText());
		bw.close();
		actualArchi = file;
		archiPath = file.getAbsolutePath();
		labArchiPath.setText("Name : " + file.getName());									
	} catch(Exception e) {
		System.out.println(e);
	}
}
			
/**
 * Saves the architectural descriptor written in the architecture text area.
 * Asks for a file when no architectural descriptor file is opened yet.
 */
			
private void actionSaveArchi() {
	try {
		// The existence test reads archiPath, while the write goes to actualArchi. After
		// actionOpenNewArchiDescriptor these two name different files.
		if(new File(archiPath).exists()) {
			bw = new BufferedWriter(new FileWriter(actualArchi));
			bw.write(textAreaArchi.getText());
			bw.close();
		} else  {
			File file = chooseFile("", "Where?");
			bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
			bw.write(textAreaArchi.getText());
			bw.close();
			actualArchi = file;
			archiPath = file.getAbsolutePath();
			labArchiPath.setText("Name : " + file.getName());									
		} 	
	} catch(Exception e) {
		System.out.println(e);
	}
}
			
/**
 * Loads an evolution contract (.eco file) into the evolution contract text area.
 * A metamodel and an architectural descriptor must have been selected before.
 */
			
private void actionSelectEvolContract() {
	// There are two guards, checked in order: metamodel first, then a first descriptor. Each
	// warning replaces the report text.
	if (!isMetamodelSelected())
		errorDescription.setText("You must choose a meta-model (.xmi file) before!");
	else {if (!isFirstArchiSelected()) 
		errorDescription.setText("You must choose an architectural descriptor (.fractal file) before!");
	else  {
		// This call is not inside a try, so a cancelled dialog is handled by the explicit null
		// check below.
		File file = chooseFile("eco", "Choose ");
		if(file == null)
			return;
		labEvolContractPath.setText("Name : " + file.getName());
		evolContractPath = file.getPath();
		// Loading also snapshots the contract text into the undo history and makes the contract
		// area the current one.
		openFile(file, textAreaEvolContract);
		actualEvolContract = file;
	}}
}
			
/**
 *  Tells whether an architectural descriptor has been selected by the user.
 */
			
private boolean isFirstArchiSelected() {
	// A null, empty or whitespace-only path such as " " counts as not selected.
	if(archiPath == null || archiPath.trim().equals(""))
		return false;
	else 
		return true;
}
				
/**
 *  Tells whether a metamodel has been selected by the user. Used by actionSelectEvolContract and
 *  actionSelectArchi methods.
 *  @see #actionSelectMM
 */
			
private boolean isMetamodelSelected() {
	// Same rule as isFirstArchiSelected: a blank or whitespace-only path means no metamodel.
	if(mmPath == null || mmPath.trim().equals(""))
		return false;
	else 
		return true;
}
						
/**
 *  Makes the evolved architectural descriptor the current one.
 */
			
private void validateArchi() {
	// After validation, archiPath names the evolved file, and newArchiPath is rebuilt from
	// actualArchi, which is that same file unless a Save As changed it. isNewArchiSelected
	// therefore stays true, and later evaluations keep using this path.
	if(isNewArchiSelected()) {
		archiPath = newArchiPath;
		newArchiPath = actualArchi.getAbsolutePath();
	}
	// Validation works once per successful evaluation; the button waits for the next one.
	validateArchi.setEnabled(false);
}
				
/**
 *  Loads an evolved architectural descriptor (.fractal file) into the architecture text area.
 *  This evolved architectural description is used for the evaluation of the newly evolved architecture.
 */
			
private void actionOpenNewArchiDescriptor() {
	// Evaluation and the graph take the evolved file, saves go to it (actualArchi); archiPath
	// keeps the original descriptor until validateArchi.
	try {
		File file = chooseFile("fractal", "Choose ");
		labArchiPath.setText("Name : " + file.getName());
		// A non-blank newArchiPath makes isNewArchiSelected true, which switches getLastArchi, the
		// graph and evaluation over to this file.
		newArchiPath = file.getAbsolutePath();
		openFile(file, textAreaArchi);
		actualArchi = file;
	} catch(Exception e) {
		
	}
}
			
/**
 *  Get the last selected architecture (the first one or the architecture obtained from an architecture evolution).
 *  Used by the popupGraph method.
 */
			
private String getLastArchi() {
	// Before any evolved descriptor is loaded this returns archiPath; afterwards it returns
	// newArchiPath.
	if(!isNewArchiSelected())
		return archiPath;
	else
		return newArchiPath;
}
			
/**
 *  Tells whether an evolved architectural descriptor has been selected by the user.
 *  Mainly used by the actionEvaluateContract method.
 */
			
private boolean isNewArchiSelected() {
	// Blank or whitespace-only paths mean no evolved descriptor, the same rule as the other two
	// checks.
	if(newArchiPath == null || newArchiPath.trim().equals(""))
		return false;
	else 
		return true;
}

/**
* Evaluates the evolution contract type-setting.
*/
					
private void actionEvaluateContract() {
		// A null tree marks a parse failure and ends the evaluation before transformation.
		OclTree tree = null;
		// This stays false if evaluate throws, which leads to the failed icon below.
		boolean isCorrectArchi = false;
		
		File metamodelFile = new File(mmPath);
		
		// These are static fields of IhmPivot, so whatever reads them sees this evaluation's
		// descriptor files and report area until the next evaluation sets them again.
		IhmPivot.archDescFile = new File(archiPath);
		// The evolved file is null when no evolved descriptor is loaded.
		IhmPivot.archDescEvoFile = isNewArchiSelected() ? new File(newArchiPath) : null;
		IhmPivot.message = this.errorDescription;	
		
		labValidation2.setIcon(imageQuestion);
		IhmPivot.message.setText("\n\nevaluating ...\n\n");
		// Lays out the frame again after the icon and message change.
		validate();
		
		
		try {	
			// Parses the contract text against the model read from the XMI metamodel. Each of the
			// three failures puts its message in front of the report and stops the evaluation.
			tree = OclTree.createTree(textAreaEvolContract.getText(), XmiParser.getModel(metamodelFile, metamodelFile.getAbsolutePath()));
		}
		catch (OclParserException e) {
			// errorDescription and IhmPivot.message are the same area here, since it was assigned
			// just above.
			IhmPivot.message.setText(e.getMessage() + errorDescription.getText());
			e.printStackTrace();
			tree = null;
		} catch (IOException e) {
			IhmPivot.message.setText(e.getMessage() + IhmPivot.message.getText());
			e.printStackTrace();
			tree = null;
		} catch (SAXException e) {
			IhmPivot.message.setText(e.getMessage() + IhmPivot.message.getText());
			e.printStackTrace();
			tree = null;
		}		
		if(tree == null)
			return;
				 
		// Constraint Transformation
		String sourceMM="FractalMM";
		String targetMM="archMM";
		// The transformer runs on the parsed tree before evaluation, with fixed source and target
		// metamodel names.
		ConstraintTransformer ct=new ConstraintTransformer (sourceMM, targetMM);
		ct.transform(tree);
		
		// Constraint Evaluation
		OperationEvaluation.init();
		// Initializes the introspection of model elements
		PIntrospectionAgent.initElem2IntrospectHT();
		// The evolved descriptor is evaluated when one is loaded; otherwise the first one is.
		// Catching Throwable also covers Errors, and in every caught case isCorrectArchi stays
		// false.
		try {
			if(!isNewArchiSelected())
				isCorrectArchi = tree.ast.evaluate(tree, IhmPivot.archDescFile);
			else 
				isCorrectArchi = tree.ast.evaluate(tree, IhmPivot.archDescEvoFile);
		} catch (Throwable th) {
			IhmPivot.message.setText(th.getMessage() + IhmPivot.message.getText());
			th.printStackTrace();
		}
		
		// Validate is disabled first and turned back on only in the one success case below.
		validateArchi.setEnabled(false);
		
		// For example: true, with newInConstraints false and an evolved file loaded, gives the OK
		// icon and enables Validate. True with newInConstraints set gives the question icon. False
		// gives the failed icon and a "Failed" note in front of the report.
		if(isCorrectArchi) {
			// After a true result, the user can load an evolved descriptor but no longer a first
			// one.
			openNewArchiDescriptor.setEnabled(true);
			openArchiDescriptor.setEnabled(false);
			if(!IhmPivot.newInConstraints) {
				labValidation2.setIcon(imageOK);
				// The evolved architecture can be validated if it complies with the constraints
				if(isNewArchiSelected()) {
					validateArchi.setEnabled(true);
				}
			} else {
				labValidation2.setIcon(imageQuestion);
				validateArchi.setEnabled(false);
			}
		} else {
			labValidation2.setIcon(imageFailed);
			IhmPivot.message.setText("\n\nFailed... TODO : explain\n\n" + IhmPivot.message.getText());
			validateArchi.setEnabled(false);
		}
		

}
			
/**
 * Opens a new help window on each call. Closing it only hides it, which is the default for a
 * JFrame.
 */
private void popupHelp() {
	JFrame popup = new JFrame("...Help...");
	popup.setSize(400, 600);
	popup.setIconImage(img);

	JLabel metaModel = new JLabel("Aide de A.C.E.   (pas encore!)");
	JPanel p = new JPanel(new BorderLayout());
	p.add("Center", metaModel);
		
	popup.getContentPane().add(p);
	popup.setVisible(true);	
}
			
/**
 * Opens a file within a textArea.
 */
			
private void openFile(File file, JTextArea cible) {
	// The text is built one line at a time, and every line gets "\n". A file holding "a\nb" with
	// no final newline loads as "a\nb\n".
	String code = "";
	try {
		br = new BufferedReader(new FileReader(file));
		String line = br.readLine();
		while(line != null) {
			code += line + "\n";
			line = br.readLine();
		}
		cible.setText(code);
		br.close();
		// The loaded area becomes the target of copy, cut, paste, select-all and addModifs.
		actual = cible;
		// The snapshot goes in at indexModifs, so entries from that index on move up one place.
		listModifs.insertElementAt(cible.getText(), indexModifs);
		listModifsJPanels.insertElementAt(cible,  indexModifs);
		undo.setEnabled(true);
		setVisible(true);
	} catch(Exception e) {
		
	}
}
			
/**
 * Opens a file dialog box (instance of JFileChooser used to allow only some extensions to be chosen).
 */
			
private File chooseFile(String extension, String action) {
	// The dialog opens in the working directory. Its title is the action followed by the
	// extension, for example "Choose xml". Unless a file is approved, the result is null.
	JFileChooser chooser = new JFileChooser(".");
	// With extension "" the filter accepts every file, because every path ends with "".
	chooser.addChoosableFileFilter(new FiltreExtension(action, extension));
	chooser.setDialogTitle(action + extension);
	// An open dialog is used for saves too. The returned File may name a file that does not exist
	// yet; FileWriter then creates it.
	if(chooser.showOpenDialog(MainFrame.this) != JFileChooser.APPROVE_OPTION)
		return null;
	return chooser.getSelectedFile();
}
			
/**
 * Returns the completions proposed for arg, given the contract text before the caret.
 */
	private Vector getVector(String arg){
		// Completions come back as a fresh Vector of Strings, one per entry that
		// scc.getCompletions returns for arg.
		Vector vResult=new Vector();
		try {
			// The checker sees only the text from the start of the contract up to the caret, so
			// the completions depend on what comes before the typed point.
			scc.initCheck(textAreaEvolContract.getText(0, textAreaEvolContract.getCaretPosition()));
		}  catch(BadLocationException blEx){
			// On a bad offset the trace is printed, and completions are still asked for from
			// whatever state scc is in.
			blEx.printStackTrace();
		}
		// Each completion is cast to String while it is copied.
		for (Enumeration en=scc.getCompletions(arg).elements();en.
		hasMoreElements();){
			vResult.add((String)en.nextElement());
		}
		return vResult;
	}
			
/**
 * Builds the completion list shown in the popup.
 */
	
	private List getMethodsList(String arg) {
		// Each call builds a new List and stores it in listMethods, so getMethods and keyPressed
		// work on this latest list.
		Vector vec = getVector(arg);
		listMethods = new List();
		for(int j = 0; j < vec.size(); j++) {
			listMethods.add((String)vec.elementAt(j));
		}
		listMethods.setBackground(Color.darkGray);
		listMethods.setForeground(Color.white);
		listMethods.setFont(new Font("Arial", 15, 12));
		return listMethods;
	}
			
/**
 * Reads back from the caret the expression preceding the typed point and shows
 * the completion popup for it.
 */
				
	private void getMethods() {
		// The characters read backwards from the caret are put in front of target one by one, so
		// target ends up in normal reading order.
		String target = "";
		String suiv = "";
		// nbParenth counts ')' seen while scanning left and not yet matched. Separators stop the
		// scan only at depth 0, so "a b" inside brackets is kept.
		int nbParenth = 0;
		int x = 0;
		int y = 0;
		// If modelToView2D throws, caretView stays null and target stays "", so the popup code
		// that reads caretView is skipped.
		Rectangle2D caretView = null;
		try {
			// The caret's place in the contract area, where the popup is shown.
			caretView = textAreaEvolContract.modelToView2D(textAreaEvolContract.getCaretPosition());
			// Example: for "self.size()" before the caret, ')' raises the depth to 1, '(' right
			// after it lowers it to 0 and is kept, and the scan runs back to the start, giving
			// "self.size()".
			for(int i = textAreaEvolContract.getCaretPosition(); i > 0; i--) {
				String a = textAreaEvolContract.getText(i-1, 1);
				// At depth 0, a space, newline, brace, + - / * or a |/& stops the scan. For
				// "x->select(c|c" it stops at '|' and yields "c".
				if((a.equals(" ") || a.equals("\n") || a.equals("{") || a.equals("}") || a.equals("+") || a.equals("-") || a.equals("/") || a.equals("*") || a.equals("|") || a.equals("&")) && (nbParenth == 0)) break;
				else {
					if(a.equals(")") || a.equals("(")) {
						if(a.equals(")")) {
							nbParenth++;
							suiv = a;
							target = textAreaEvolContract.getText(i-1, 1) + target;
						} else if(a.equals("(") && (nbParenth == 0 || nbParenth == 1) && !suiv.equals(")")) {
							if(nbParenth == 1) {
								suiv = a;
								target = textAreaEvolContract.getText(i-1, 1) + target;
							}
							break;
						} else {
							nbParenth--;
							suiv = a;
							target = textAreaEvolContract.getText(i-1, 1) + target;
						}
					} else {
						suiv = a;
						target = textAreaEvolContract.getText(i-1, 1) + target;
					}
				}
			}
		} catch(Exception e) {
			
		}			
		
		listMethods.setFont(new Font("Arial gras", 15, 10));
		listMethods.setBackground(Color.DARK_GRAY);
		listMethods.setForeground(Color.white);
					
		try {
			// The previous list is taken out of the popup before the new one is added, so only one
			// list is ever in it.
			pop.remove(listMethods);
		} catch(Exception e) {
			
		}
		
		pop.add(getMethodsList(target));

					
		// The popup is shown only when the scan read something. A scan that stops at once on a
		// separator gives an empty target and no popup.
		if(!target.equals("")) {
			// Example: the frame is 1100x710 at (50,50), so x = 550 + caret x + 50 and y = 101 +
			// caret y + 50 (710*1/7 is 101 in integer arithmetic).
			x = getWidth()*1/2  + (int) caretView.getX() + (int) getLocation().getX();
			y = getHeight()*1/7 + (int) caretView.getY() + (int) getLocation().getY();
			pop.setLocation(x, y);
			pop.setVisible(true);
			// Each opening starts with the first row selected, and the keyboard index is reset to
			// match it.
			indexListMethods = 0;
			listMethods.select(0);
			listMethodsOpen = true;
			// The listener goes on each new list, so Up, Down, Enter and Escape pressed while the
			// list has focus reach keyPressed.
			listMethods.addKeyListener(this);
		}
	}
					
	private void popupTeam() {
		JFrame popup = new JFrame("A . C . E .");
		popup.setSize(300, 300);
		popup.setIconImage(img);

		JLabel team = new JLabel(new ImageIcon("images/litletitle.gif"));
		JPanel p = new JPanel(new BorderLayout());
		p.add("Center", team);
		
		popup.getContentPane().add(p);
		popup.setVisible(true);	
	}
							
		private void popupMM() {
			// The window is opened only when img_mm.png loaded fully; otherwise an error line is
			// added to the report.
			if(imgMM.getImageLoadStatus() == MediaTracker.COMPLETE) {
				JFrame popup = new JFrame("A . C . E .   metamodel");
				popup.setIconImage(img);
				JLabel lab = new JLabel(imgMM);
				
				// The window takes the exact size of the image.
				popup.setSize(imgMM.getIconWidth(), imgMM.getIconHeight());
				popup.getContentPane().add(lab);
				popup.setVisible(true);		
			}
			else {
				// append keeps the earlier report text and adds this line after it.
				errorDescription.append("\nERREUR loading métamodel image file (img_mm.png)");
			}
		}
		
		/**
		 * Moves to the next older (higher-index) snapshot and writes it back into the area it was
		 * taken from. Example: at start the size is 2; after one snapshot it is 3 with index 0.
		 * Undo goes to 1, then to 2 = size-1, and undo is turned off.
		 */
		private void undo() {
			indexModifs++;
			((JTextArea)listModifsJPanels.elementAt(indexModifs)).setText((String)listModifs.elementAt(indexModifs));
			redo.setEnabled(true);
			if(indexModifs == listModifs.size()-1) undo.setEnabled(false);
		}
		
		/**
		 * Moves back toward index 0, the newest snapshot, and restores it. Reaching 0 turns redo
		 * off.
		 */
		private void redo() {
			indexModifs--;
			((JTextArea)listModifsJPanels.elementAt(indexModifs)).setText((String)listModifs.elementAt(indexModifs));
			undo.setEnabled(true);
			if(indexModifs == 0) redo.setEnabled(false);
		}
		
		private void copy() {
			try {
				// actual is null until a click, a typed key or a file load sets it. The
				// NullPointerException is caught, so the command then does nothing.
				actual.copy();
			} catch(Exception e) {
				
			}
		}
		
		private void paste() {
			try {
				actual.paste();
			} catch(Exception e) {
				
			}
		}
		
		private void cut() {
			try {
				actual.cut();
			} catch(Exception e) {
				
			}
		}
		
		private void selectAll() {
			try {
				actual.selectAll();
			} catch(Exception e) {
				
			}
		}
		
		/**
		 * Opens a color chooser to set the background or foreground color of the given text area.
		 */
		
		private void preferences(String arg, JTextArea ta) {
			// Each call builds a new colour window and a new OK button.
			colorFrame = new JFrame();
			colorFrame.getContentPane().setLayout(new FlowLayout());
			
			choose = new JColorChooser();
			
			// The button text is also its action command, for example "Set the background", which
			// setColor reads to choose the property.
			okColor = new JButton("Set the " + arg);
			okColor.addActionListener(this);
			
			JLabel lab = new JLabel("Choose the " + arg + " color :");
			lab.setForeground(Color.white);
			
			// The content pane uses FlowLayout, so the position names are ignored and label,
			// chooser and button flow in the order added.
			colorFrame.getContentPane().add("North", lab);
			colorFrame.getContentPane().add("Center", choose);
			colorFrame.getContentPane().add("South", okColor);
			
			colorFrame.getContentPane().setBackground(Color.darkGray);
			
			colorFrame.setSize(500, 450);
			colorFrame.setVisible(true);
			
			// The target area is kept here until the OK button is pressed.
			cible = ta;
		}
		
		/**
		 * arg is the button's action command "Set the background" or "Set the foreground".
		 */
		
		private void setColor(String arg, JTextArea target, Color col) {		
			// substring(8) drops the eight characters of "Set the ", so "Set the foreground" gives
			// "foreground". Any other text changes nothing.
			if(arg.substring(8, arg.length()).equals("background"))
				target.setBackground(col);
			else if(arg.substring(8, arg.length()).equals("foreground"))
				target.setForeground(col);
		}
		
		/**
		 * Writes the colors of the text areas to images/colorParam, one "r,g,b" line each.
		 */
		
		private void saveColorConfig() {
			// Six lines are written in a fixed order (descriptor, contract, report; background
			// then foreground), and loadColors reads them back in that same order. Color.yellow,
			// for example, is written as "255,255,0".
			String text = "";
			Color col = textAreaArchi.getBackground();
			text += col.getRed() + "," + col.getGreen() + "," + col.getBlue() + "\n";
			col = textAreaArchi.getForeground();
			text += col.getRed() + "," + col.getGreen() + "," + col.getBlue() + "\n";
			col = textAreaEvolContract.getBackground();
			text += col.getRed() + "," + col.getGreen() + "," + col.getBlue() + "\n";
			col = textAreaEvolContract.getForeground();
			text += col.getRed() + "," + col.getGreen() + "," + col.getBlue() + "\n";
			col = errorDescription.getBackground();
			text += col.getRed() + "," + col.getGreen() + "," + col.getBlue() + "\n";
			col = errorDescription.getForeground();
			text += col.getRed() + "," + col.getGreen() + "," + col.getBlue() + "\n";
			
			
			try {
				// The path is relative to the working directory. If the images folder is missing,
				// FileWriter fails and the exception is only printed.
				bw = new BufferedWriter(new FileWriter("images/colorParam"));
				bw.write(text);
				bw.close();
			} catch(Exception e) {
				System.out.println(e);
			}
		}
		
		private void loadColors() {
			try {
				// A missing file throws at once, so the colours from build stay. A file with fewer
				// than six lines gives null lines, getInt returns {0,0,0}, and those areas turn
				// black. A component above 255 makes the Color constructor throw, and the
				// remaining lines are skipped.
				br = new BufferedReader(new FileReader("images/colorParam"));
				String line = br.readLine();
				int[] a = getInt(line);
				textAreaArchi.setBackground(new Color(a[0], a[1], a[2]));
				line = br.readLine();
				a = getInt(line);
				textAreaArchi.setForeground(new Color(a[0], a[1], a[2]));
				line = br.readLine();
				a = getInt(line);
				textAreaEvolContract.setBackground(new Color(a[0], a[1], a[2]));
				line = br.readLine();
				a = getInt(line);
				textAreaEvolContract.setForeground(new Color(a[0], a[1], a[2]));
				line = br.readLine();
				a = getInt(line);
				errorDescription.setBackground(new Color(a[0], a[1], a[2]));
				line = br.readLine();
				a = getInt(line);
				errorDescription.setForeground(new Color(a[0], a[1], a[2]));
			} catch(Exception e) {}
		}
		
		/**
		 * Fields are read from the right. For "12,34,56": a[2]=56, the rest is "12,34", a[1]=34,
		 * the rest is "12", and with no comma left lastIndexOf gives -1, so the whole "12" goes to
		 * a[0]. On any failure, the entries not yet filled stay 0.
		 */
		private int[] getInt(String arg) {
			int[] a =  new int[3];
			try {
				a[3-1] = Integer.parseInt(arg.substring(arg.lastIndexOf(",")+1, arg.length()));
				arg = arg.substring(0, arg.lastIndexOf(","));
				a[3-2] = Integer.parseInt(arg.substring(arg.lastIndexOf(",")+1, arg.length()));
				arg = arg.substring(0, arg.lastIndexOf(","));
				a[3-3] = Integer.parseInt(arg.substring(arg.lastIndexOf(",")+1, arg.length()));
				arg = arg.substring(0, arg.length());
			} catch(Exception e) {
			}
			return a;
		}
		
		private void popupGraph() {
			// The graph needs a first descriptor; otherwise a note is appended without a leading
			// newline.
			if(isFirstArchiSelected()) {
				JFrame popup = new JFrame("A.C.E.  <Graph>");
				popup.setSize(300, 300);
				popup.setIconImage(img);
				// The parser reads the last selected descriptor, which is the evolved one once
				// loaded.
				AGraphFractalParser agfp = new AGraphFractalParser(getLastArchi());
				IGraph ig = new AGraph();
				try {
					ig.setStructure(agfp.getBindingMatrix());
				} catch(IllegalArgumentException e) {
					// The descriptor can't be read or parsed: its cause goes to the report.
					errorDescription.append("\n" + e.getMessage());
					return;
				}
				// Vertex names are set only after the structure has been accepted.
				ig.setApexesName(agfp.getComponentName());
				AGraphViewer p = new AGraphViewer();
				// The viewer is sized to the 300x300 window before init, so it lays out for that
				// area.
				p.setSize(popup.getWidth(), popup.getHeight());
				p.init(ig, p.getWidth(), p.getHeight());
				popup.getContentPane().add(p);
				popup.setVisible(true);	
			} else {
				errorDescription.append("NO archi selected");
			}
		}
		
		private void resetErrors() {
			errorDescription.setText("");
		}
		
		/**
		 * Snapshots the area last clicked, typed in or opened, inserting at indexModifs so the
		 * entries from there on shift one place up.
		 */
		private void addModifs() {	
			// keyTyped sets actual before calling this, so typing in either area always snapshots
			// that area.
			listModifs.insertElementAt(actual.getText(), indexModifs);
			listModifsJPanels.insertElementAt(actual, indexModifs);
		}
		
		public void mouseReleased(MouseEvent e) {
			
		}
		
		public void mousePressed(MouseEvent e) {
			
		}
		
		public void mouseExited(MouseEvent e)  {
			
		}
		
		public void mouseEntered(MouseEvent e) {
			
		}
		
		public void mouseClicked(MouseEvent e) {
			// Only the two text areas register this listener, so the cast holds.
			actual = (JTextArea)e.getComponent();
		}
		
		private void addToListener(){
			
			// Every source registered here is told apart in actionPerformed by object identity.
			saveArchi.addActionListener(this);
			saveEvolContract.addActionListener(this);
			evaluateEvolContract.addActionListener(this);
			validateArchi.addActionListener(this);
			resetError.addActionListener(this);
			openMM.addActionListener(this);
			openArchiDescriptor.addActionListener(this);
			openEvolutionContract.addActionListener(this);
			openNewArchiDescriptor.addActionListener(this);
			quit.addActionListener(this);
			seeMM.addActionListener(this);
			helpMenu.addActionListener(this);
			teamMenu.addActionListener(this);
			
			undo.addActionListener(this);
			redo.addActionListener(this);
			cut.addActionListener(this);
			copy.addActionListener(this);
			paste.addActionListener(this);
			selectAll.addActionListener(this);
			preferences.addActionListener(this);
			viewMM.addActionListener(this);
			viewGraph.addActionListener(this);
			
			setArchiBackground.addActionListener(this);
			setArchiForeground.addActionListener(this);
			setEvolBackground.addActionListener(this);
			setEvolForeground.addActionListener(this);
			setInfBackground.addActionListener(this);
			setInfForeground.addActionListener(this);
			
			saveConfig.addActionListener(this);
			
			saveArchiMenuBar.addActionListener(this);
			saveAsArchi.addActionListener(this);
			saveEvolContractMenuBar.addActionListener(this);
			saveAsEvolContract.addActionListener(this);
			
			// Key events from both areas drive undo snapshots, and events from the contract area
			// also drive completion.
			textAreaEvolContract.addKeyListener(this);
			textAreaArchi.addKeyListener(this);
			
			// Clicks choose which area the edit commands act on.
			textAreaArchi.addMouseListener(this);
			textAreaEvolContract.addMouseListener(this);
		}
			
			
			
			/******************************************************************
			*                      actionPerformed                            *
			******************************************************************/
		
		public void actionPerformed(ActionEvent e) {
			// Sources are compared by identity. okColor is rebuilt by each preferences call, so
			// only the latest colour button matches.
			Object source=e.getSource();
			
			if (source==saveArchi)
				actionSaveArchi();
			else if (source==saveEvolContract)
				actionSaveEvolContract();
			else if (source==evaluateEvolContract)
				actionEvaluateContract();
			else if (source==quit)
				System.exit(0);
			else if (source==seeMM)
				popupMM();
			else if (source==teamMenu)
				popupTeam();
			else if (source==helpMenu)
				popupHelp();
			else if (source==openNewArchiDescriptor) 
				actionOpenNewArchiDescriptor();
			else if (source==openEvolutionContract)	
				actionSelectEvolContract();
			else if (source==openArchiDescriptor)
				actionSelectArchi(); 
			else if (source==openMM)
				actionSelectMM();
			else if (source==undo)
				undo();
			else if (source==redo)
				redo();
			else if (source==copy)
				copy();
			else if (source==cut)
				cut();
			else if (source==paste)
				paste();
			else if (source==selectAll)
				selectAll();
			else if (source==setArchiBackground)
				preferences("background", textAreaArchi);
			else if (source==setArchiForeground)
				preferences("foreground", textAreaArchi);
			else if (source==setEvolBackground)
				preferences("background", textAreaEvolContract);
			else if (source==setEvolForeground)
				preferences("foreground", textAreaEvolContract);
			else if (source==setInfBackground)
				preferences("background", errorDescription);
			else if (source==setInfForeground)
				preferences("foreground", errorDescription);
			else if (source==okColor) {
					// The action command is the button text, so setColor receives "Set the
					// background" or "Set the foreground".
					setColor(e.getActionCommand(), cible, choose.getColor());
				// The colour window is only hidden, and the next preferences call builds a new
				// one.
				colorFrame.setVisible(false);
			} else if (source==saveConfig)
				saveColorConfig();
			else if (source==viewMM)
				popupMM();
			else if (source==viewGraph)
				popupGraph();
			else if (source==validateArchi)
				validateArchi();
			else if (source==resetError)
				resetErrors();
			else if (source==saveEvolContractMenuBar)
				actionSaveEvolContract();
			else if (source==saveArchiMenuBar)
				actionSaveArchi();
			else if (source==saveAsEvolContract)
				actionSaveAsEvolContract();
			else if (source==saveAsArchi)
				actionSaveAsArchi(); 
		}
		
		/*************************************************************
		 *                  Filtre sur les fichiers ouverts           *
		 ************************************************************/
		
		public class FiltreExtension extends FileFilter {
			private String description;
			private String[] extensions;
		
			public FiltreExtension(String description, String[] extensions) {
				this.description = description;
				// Cloning keeps later changes to the caller's array from changing the filter.
				this.extensions = extensions.clone();
			}
		
			public FiltreExtension(String description, String extension) {
				this(description, new String[] { extension });
			}
		
			/**
			 * Directories always pass so the user can navigate. Files pass on a suffix test of the
			 * lower-cased path: "Model.XMI" matches "xmi", "notaxml" matches "xml" since no dot is
			 * required, and "" matches everything.
			 */
			public boolean accept(File file) {
				if (file.isDirectory())
					return true;
				String nomFichier = file.getPath().toLowerCase();
				int n = extensions.length;
				for (int i = 0; i < n; i++)
					if (nomFichier.endsWith(extensions[i]))
						return true;
				return false;
			}
		
			/**
			 * The label is built from the extensions alone: {"xml"} gives ".xml", and
			 * {"xml","xmi"} gives ".xmlxmi".
			 */
			public String getDescription() {
				String ret = "";
				for (int i = 0; i < extensions.length; i++) 
					ret += extensions[i];
				return "." + ret;
			}
		
		}
		
	/**
	 * A typed point or space records an undo snapshot of the current area. A point typed in the
	 * contract area also opens the completion popup.
	 */
	public void keyTyped(KeyEvent e) {
			// The area typed in is the current one, also before any click in it.
			if(e.getSource() instanceof JTextArea)
				actual = (JTextArea)e.getSource();
			// Both a point and a space snapshot the current area; only a point in the contract
			// area also opens the completion popup.
			if(String.valueOf(e.getKeyChar()).equals(".")) {
				addModifs();
				undo.setEnabled(true);
				if(e.getSource() == textAreaEvolContract) {
					// One past the caret is where keyPressed later inserts the chosen completion.
					caretPosition = textAreaEvolContract.getCaretPosition()+1;
					getMethods();
				}
			} else if(String.valueOf(e.getKeyChar()).equals(" ")) {
				addModifs();
				undo.setEnabled(true);
			}		
		}
		
		public void keyReleased(KeyEvent e) {
		}
		
		/**
		 * Handles the navigation within the completion popup.
		 */
		
		public void keyPressed(KeyEvent e) {
			
			
			// Escape closes the popup, takes its list out, and gives focus back to the contract
			// area.
			if((e.getKeyCode() == KeyEvent.VK_ESCAPE) && listMethodsOpen) {
				textAreaEvolContract.requestFocus();
				pop.remove(listMethods);
				pop.setVisible(false);
				listMethodsOpen = false;
				setVisible(true);
			} else if(listMethodsOpen && e.getKeyCode() == KeyEvent.VK_DOWN) {
				// Down moves the selection only while a row remains below it, so the index never
				// passes the last item.
				if(indexListMethods < listMethods.getItemCount() - 1) {
					listMethods.requestFocus();
					indexListMethods++;
					listMethods.select(indexListMethods);
				}
			} else if(listMethodsOpen && e.getKeyCode() == KeyEvent.VK_UP) {
				// Up stops at row 0.
				if(indexListMethods != 0) {
					listMethods.requestFocus();
					indexListMethods--;
					listMethods.select(indexListMethods);
				}
			} else if(listMethodsOpen && e.getKeyCode() == KeyEvent.VK_ENTER && listMethods.getItemCount() > 0) {
				pop.remove(listMethods);
				pop.setVisible(false);
				listMethodsOpen = false;
				// The chosen text is inserted at caretPosition, and the caret is then moved past
				// it.
				textAreaEvolContract.insert(listMethods.getSelectedItem(), caretPosition);
				textAreaEvolContract.requestFocus();
				textAreaEvolContract.setCaretPosition(caretPosition + listMethods.getSelectedItem().length());
				setVisible(true);
				// The event is consumed, so no other handler acts on the same Enter.
				e.consume();
			}
		}
		
		public static void main(String[] args) {
			// The constructor builds the frame and shows it; nothing else is needed here.
			new MainFrame();
		}
}
