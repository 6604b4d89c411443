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
import javax.swing.text.BadLocationException;

import org.xml.sax.SAXException;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.xmifacade.XmiParser;
import ixnelin.ocl.parser.OclParserException;
import ixnelin.ocl.parser.node.OperationEvaluation;

public class MainFrame extends JFrame implements ActionListener,
		KeyListener, MouseListener {

	// Declaration
	private JButton saveArchi, saveEvolContract, evaluateEvolContract, seeMM,
			okColor, resetError, validateArchi;

	private JLabel labEvolContractPath, labMMPath, labArchiPath, labTitle,
			labValidation, labValidation2, labValidation1;

	private JTextArea textAreaArchi, textAreaEvolContract, errorDescription;

	private int indexListMethods = 0, caretPosition;

	private JPanel panelFrame, panelNorth, panelCenter, panelSouth,
			panButtonEvolContract;

	private ImageIcon imageOK, imageFailed, imageQuestion;

	private String mmPath = "", archiPath = "", evolContractPath = "",
			newArchiPath = "";

	private Image img = Toolkit.getDefaultToolkit().getImage(
			"images/logo.jpg");

	private boolean listMethodsOpen = false;

	// declare files
	private File actualEvolContract, actualArchi, actualMM;

	private BufferedReader br;

	private BufferedWriter bw;

	// menuBar
	private JMenuBar menuBar;

	private JMenu open, save, saveAs, tips, view;

	// PopupList
	private List listMethods;

	private JPopupMenu pop;

	private JMenuItem openMM, openArchiDescriptor, openEvolutionContract,
			openNewArchiDescriptor, helpMenu, undo, redo, cut, copy, paste,
			selectAll, viewMM, viewGraph, teamMenu;

	private JMenu file, edit, preferences;

	private JMenuItem quit, setArchiBackground, setArchiForeground,
			setEvolBackground, setEvolForeground, setInfBackground,
			setInfForeground, saveConfig, saveArchiMenuBar, saveAsArchi,
			saveEvolContractMenuBar, saveAsEvolContract;

	private JTextArea actual, cible;

	private Vector listModifs, listModifsJPanels;

	private int indexModifs = 0;

	private JColorChooser choose;

	private JFrame fr_2;

	private ImageIcon imgMM;

	private SyntaxConstraintChecker scc;

	public MainFrame() {
		super("          A.C.E : Architectural Contract Evaluation");
		setSize(1100, 710);
		setVisible(false);
		setIconImage(img);
		// build must run before param and addToListener, which use the text areas and menu items
		// it creates.
		build();
		param();
		addToListener();
		panelFrame = new JPanel(new BorderLayout());
		panelFrame.add("North", panelNorth);
		panelFrame.add("Center", new JScrollPane(panelCenter));
		panelFrame.add("South", new JScrollPane(panelSouth));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("North", menuBar);
		getContentPane().add("Center", new JScrollPane(panelFrame));

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				// Closing the window ends the whole JVM, including any help, graph or colour
				// windows still open.
				System.exit(0);
			}
		});

		setLocation(50, 50);
		// The checker reads archMM.xmi from the working directory. It is created before the frame
		// is shown because typing a dot queries it for completions.
		scc = new SyntaxConstraintChecker(new File("archMM.xmi"));
		setVisible(true);
	}

	private void build() {

		imageOK = new ImageIcon("images/ok.gif");
		imageFailed = new ImageIcon("images/bad.gif");
		imageQuestion = new ImageIcon("images/interro.gif");
		imgMM = new ImageIcon("img_mm.png");
		menuBar = new JMenuBar();
		file = new JMenu("File");
		edit = new JMenu("Edit");
		view = new JMenu("View");
		tips = new JMenu("?");
		open = new JMenu("Open a file");
		quit = new JMenuItem("Quit ACE");
		save = new JMenu("Save");
		saveAs = new JMenu("Save As...");
		saveArchiMenuBar = new JMenuItem("Archi Descriptor", new ImageIcon(
				"images/save.gif"));
		saveAsArchi = new JMenuItem("Archi Descriptor", new ImageIcon(
				"images/save.gif"));
		saveEvolContractMenuBar = new JMenuItem("Evolution Contract",
				new ImageIcon("images/save.gif"));
		saveAsEvolContract = new JMenuItem("Evolution Contract", new ImageIcon(
				"images/save.gif"));

		// Add menu items in the different menu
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

		undo.setEnabled(false);
		redo.setEnabled(false);

		viewMM = new JMenuItem("Meta-Model");
		viewGraph = new JMenuItem("Graph");
		view.add(viewMM);
		view.add(viewGraph);

		openMM = new JMenuItem("Meta-Model", new ImageIcon("images/open.gif"));
		openArchiDescriptor = new JMenuItem("Architectural Descriptor",
				new ImageIcon("images/open.gif"));
		openEvolutionContract = new JMenuItem("Evolution Contract",
				new ImageIcon("images/open.gif"));
		openNewArchiDescriptor = new JMenuItem("New ArchiDescriptor",
				new ImageIcon("images/open.gif"));

		helpMenu = new JMenuItem(new ImageIcon("images/help.gif"));
		teamMenu = new JMenuItem(new ImageIcon("images/info.gif"));

		open.add(openMM);
		open.add(openArchiDescriptor);
		open.add(openEvolutionContract);
		open.add(openNewArchiDescriptor);
		openNewArchiDescriptor.setEnabled(false);

		tips.add(helpMenu);
		tips.add(teamMenu);

		menuBar.add(file);
		menuBar.add(edit);
		menuBar.add(view);
		menuBar.add(tips);

		getContentPane().add(menuBar);

		// NORTH
		labMMPath = new JLabel("Selected MM :");
		labTitle = new JLabel(new ImageIcon("images/title.gif"));

		seeMM = new JButton("Meta-Model", new ImageIcon("images/mm.gif"));
		seeMM.setEnabled(false);
		JPanel pan = new JPanel(new BorderLayout());
		pan.add("North", seeMM);
		pan.add("South", labMMPath);
		panelNorth = new JPanel(new FlowLayout());
		panelNorth.add(pan);
		panelNorth.add(labTitle);

		// CENTER
		labArchiPath = new JLabel("Name : ");
		textAreaArchi = new JTextArea(15, 40);
		textAreaArchi.setBackground(Color.black);
		textAreaArchi.setForeground(Color.yellow);
		textAreaArchi.setFont(new Font("Arial gras", 15, 12));
		textAreaArchi.setCaretColor(Color.green);
		saveArchi = new JButton("Save", new ImageIcon("images/save.gif"));
		validateArchi = new JButton("Validate", new ImageIcon(
				"images/ok.gif"));
		validateArchi.setEnabled(false);

		JPanel pd = new JPanel(new FlowLayout());
		pd.add(validateArchi);
		pd.add(saveArchi);

		labEvolContractPath = new JLabel("Name : ");
		textAreaEvolContract = new JTextArea(15, 40);
		textAreaEvolContract.setBackground(Color.black);
		textAreaEvolContract.setForeground(Color.yellow);
		textAreaEvolContract.setCaretColor(Color.green);
		textAreaEvolContract.setFont(new Font("Arial gras", 15, 12));
		saveEvolContract = new JButton("Save", new ImageIcon("images/save.gif"));
		evaluateEvolContract = new JButton("Evaluate contract", new ImageIcon(
				"images/evaluate.gif"));

		panButtonEvolContract = new JPanel(new FlowLayout());
		panButtonEvolContract.add(saveEvolContract);
		panButtonEvolContract.add(evaluateEvolContract);

		JPanel p2 = new JPanel(new BorderLayout());
		p2.setBorder(BorderFactory.createTitledBorder("Architectural Descriptor"));
		p2.add("North", labArchiPath);
		p2.add("Center", new JScrollPane(textAreaArchi));
		p2.add("South", pd);

		JPanel p3 = new JPanel(new BorderLayout());
		p3.setBorder(BorderFactory.createTitledBorder("Evolution Contract"));

		p3.add("North", labEvolContractPath);
		p3.add("Center", new JScrollPane(textAreaEvolContract));
		p3.add("South", panButtonEvolContract);

		panelCenter = new JPanel(new FlowLayout());
		panelCenter.add(p2);
		panelCenter.add(p3);
		panelCenter.setBorder(BorderFactory.createLineBorder(Color.black, 1));

		labValidation = new JLabel("Evaluation", SwingConstants.CENTER);
		labValidation1 = new JLabel("result :", SwingConstants.CENTER);
		labValidation2 = new JLabel(imageQuestion);

		JPanel panelValidation = new JPanel(new GridLayout(3, 1));
		panelValidation.add(labValidation);
		panelValidation.add(labValidation1);
		panelValidation.add(labValidation2);

		errorDescription = new JTextArea(11, 70);
		errorDescription.setBackground(Color.black);
		errorDescription.setForeground(Color.green);
		errorDescription.setFont(new Font("Arial ", 15, 12));
		errorDescription.setEditable(false);
		resetError = new JButton("Clear");
		JPanel p = new JPanel();
		p.add(resetError);
		p.add(errorDescription);
		p.setBorder(BorderFactory.createTitledBorder("Error Report"));

		// SOUTH
		panelSouth = new JPanel(new FlowLayout());
		panelSouth.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		panelSouth.add(p);
		panelSouth.add(new JLabel("        "));
		panelSouth.add(panelValidation);
	}

	private void param() {

		// listModifs holds text snapshots and listModifsJPanels the text area each came from; the
		// two stay index-aligned. Both start with two empty entries, so right after startup index
		// 0 is the evolution contract and index 1 the architecture area.
		listModifs = new Vector();
		listModifsJPanels = new Vector();
		listModifs.insertElementAt("", indexModifs);
		listModifsJPanels.insertElementAt(textAreaArchi, indexModifs);
		listModifs.insertElementAt("", indexModifs);
		listModifsJPanels.insertElementAt(textAreaEvolContract, indexModifs);

		listMethods = new List(5);
		pop = new JPopupMenu();

		// Runs after build so saved colours override the black, yellow and green defaults. A
		// missing colorParam file is ignored.
		try {
			loadColors();
		} catch (Exception ex) {
		}
	}

	private void actionSelectMM() {
		try {
			File file = chooseFile("xmi", "Choose ");
			labMMPath.setText("Name : " + file.getName());
			mmPath = file.getAbsolutePath();
			actualMM = file;
			seeMM.setEnabled(true);
		} catch (Exception ex) {
		}
	}

	private void actionSelectArchi() {
		if (!isMetamodelSelected()) {
			errorDescription.setText("You must choose a meta-model (.xmi file) before!");
		} else {
			try {
				File file = chooseFile("xml", "Choose ");
				labArchiPath.setText("Name : " + file.getName());
				archiPath = file.getPath();
				openFile(file, textAreaArchi);
				actualArchi = file;
			} catch (Exception ex) {
			}
		}
	}

	private void actionSaveEvolContract() {
		try {
			// Saves in place only when the stored path names an existing file; otherwise it asks
			// for a target. FileWriter truncates the file first. Cancelling the dialog leaves a
			// null file, and the resulting exception is printed with nothing saved.
			if (new File(evolContractPath).exists()) {
				bw = new BufferedWriter(new FileWriter(actualEvolContract));
				bw.write(textAreaEvolContract.getText());
				bw.close();
			} else {

				File file = chooseFile("", "Where?");
				bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
				bw.write(textAreaEvolContract.getText());
				bw.close();
				actualEvolContract = file;
				evolContractPath = file.getAbsolutePath();
				labEvolContractPath.setText("Name : " + file.getName());
			}
		} catch (Exception ex) {
			System.out.println(ex);
		}
	}

	private void actionSaveAsEvolContract() {
		try {

			File file = chooseFile("", "Where?");
			bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
			bw.write(textAreaEvolContract.getText());
			bw.close();
			actualEvolContract = file;
			evolContractPath = file.getAbsolutePath();
			labEvolContractPath.setText("Name : " + file.getName());
		} catch (Exception ex) {
			System.out.println(ex);
		}
	}

	private void actionSaveAsArchi() {
		try {
			File file = chooseFile("", "Where?");
			bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
			bw.write(textAreaArchi.getText());
			bw.close();
			actualArchi = file;
			archiPath = file.getAbsolutePath();
			labArchiPath.setText("Name : " + file.getName());
		} catch (Exception ex) {
			System.out.println(ex);
		}
	}

	private void actionSaveArchi() {
		try {
			if (new File(archiPath).exists()) {
				bw = new BufferedWriter(new FileWriter(actualArchi));
				bw.write(textAreaArchi.getText());
				bw.close();
			} else {

				File file = chooseFile("", "Where?");
				bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
				bw.write(textAreaArchi.getText());
				bw.close();
				actualArchi = file;
				archiPath = file.getAbsolutePath();
				labArchiPath.setText("Name : " + file.getName());
			}
		} catch (Exception ex) {
			System.out.println(ex);
		}
	}

	private void actionSelectEvolContract() {
		if (!isMetamodelSelected()) {
			errorDescription.setText("You must choose a meta-model (.xmi file) before!");
		} else {
			// Both the meta-model and the first descriptor are required before a contract can be
			// opened.
			if (!isFirstArchiSelected()) {
				errorDescription.setText("You must choose an architectural descriptor (.fractal file) before!");
			} else {

				File file = chooseFile("eco", "Choose ");
				labEvolContractPath.setText("Name : " + file.getName());
				evolContractPath = file.getPath();
				openFile(file, textAreaEvolContract);
				actualEvolContract = file;
			}
		}
	}

	private boolean isFirstArchiSelected() {
		// A path of only spaces counts as no selection.
		if ((archiPath == null) || (archiPath.trim().equals(""))) {
			return false;
		}
		return true;
	}

	private boolean isMetamodelSelected() {
		if ((mmPath == null) || (mmPath.trim().equals(""))) {
			return false;
		}
		return true;
	}

	/**
	 * Assigns the new descriptor's path to archiPath. Validate then stays disabled until a later
	 * evaluation enables it again.
	 */
	private void validateArchi() {
		if (isNewArchiSelected()) {
			archiPath = newArchiPath;
			newArchiPath = actualArchi.getAbsolutePath();
		}
		validateArchi.setEnabled(false);
	}

	private void actionOpenNewArchiDescriptor() {
		try {
			File file = chooseFile("fractal", "Choose ");
			labArchiPath.setText("Name : " + file.getName());
			newArchiPath = file.getAbsolutePath();
			archiPath = file.getAbsolutePath();
			openFile(file, textAreaArchi);
			actualArchi = file;
		} catch (Exception ex) {
		}
	}

	/**
	 * The newer descriptor wins when one is set.
	 */
	private String getLastArchi() {
		if (!isNewArchiSelected()) {
			return archiPath;
		}
		return newArchiPath;
	}

	private boolean isNewArchiSelected() {
		if ((newArchiPath == null) || (newArchiPath.trim().equals("")))
			return false;
		return true;
	}

	/**
	 * Evaluates the evolution contract, parsed against the selected meta-model, on the new
	 * descriptor if one is open and otherwise on the first one. IhmPivot's static fields carry the
	 * files and the message area to the evaluation code, so they are set before parsing.
	 */
	private void actionEvaluateContract() {
		OclTree tree = null;
		boolean isCorrectArchi = false;

		File metamodelFile = new File(mmPath);
		IhmPivot.archDescFile = new File(archiPath);
		IhmPivot.archDescEvoFile = new File(newArchiPath);

		IhmPivot.message = errorDescription;
		labValidation2.setIcon(imageQuestion);
		IhmPivot.message.setText("\n\nevaluating ...\n\n");
		this.validate();

		try {
			tree = OclTree.createTree(textAreaEvolContract.getText(),
					XmiParser.getModel(metamodelFile, metamodelFile.getAbsolutePath()));
		} catch (OclParserException e) {
			// Parse messages are put in front of the existing report text, so the newest error
			// appears on top.
			errorDescription.setText(e.getMessage() + errorDescription.getText());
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

		String sourceMM = "FractalMM";
		ConstraintTransformer ct = new ConstraintTransformer(sourceMM,
				"archMM");
		ct.transform(tree);

		// Both are static resets run on every evaluation, after the transformation and before
		// evaluate, not once at startup.
		OperationEvaluation.init();
		PIntrospectionAgent.initElem2IntrospectHT();
		try {
			if (!isNewArchiSelected()) {
				isCorrectArchi = tree.ast.evaluate(tree, IhmPivot.archDescFile);
			} else {
				isCorrectArchi = tree.ast.evaluate(tree, IhmPivot.archDescEvoFile);
			}
		} catch (Throwable th) {
			IhmPivot.message.setText(th.getMessage() + IhmPivot.message.getText());
			th.printStackTrace();
		}

		validateArchi.setEnabled(false);

		// A passing check disables reopening the first descriptor and enables opening a new one.
		// The OK icon shows only when IhmPivot.newInConstraints is false, and so does the Validate
		// button when a new descriptor is loaded. Otherwise the result keeps the question icon.
		if (isCorrectArchi) {
			openNewArchiDescriptor.setEnabled(true);
			openArchiDescriptor.setEnabled(false);
			if (!IhmPivot.newInConstraints) {
				labValidation2.setIcon(imageOK);
				if (isNewArchiSelected()) {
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

	// HELP MENU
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

	// FILE
	private void openFile(File file, JTextArea cible) {
		// Each line gets "\n" appended, so the loaded text always ends with a newline even if the
		// file did not. The loaded text becomes a new undo snapshot, and its area becomes actual,
		// the target for copy and paste.
		String code = "";
		try {
			br = new BufferedReader(new FileReader(file));
			String line = br.readLine();
			while (line != null) {
				code += line + "\n";
				line = br.readLine();
			}

			cible.setText(code);
			br.close();
			actual = cible;
			listModifs.insertElementAt(cible.getText(), indexModifs);
			listModifsJPanels.insertElementAt(cible, indexModifs);
			undo.setEnabled(true);
			this.setVisible(true);
		} catch (Exception e) {
		}
	}

	/**
	 * The filter label and the title are action plus extension, e.g. "Choose xmi". The open dialog
	 * is used for saving too, and the chooser starts in the working directory.
	 */
	private File chooseFile(String extension, String action) {
		JFileChooser chooser = new JFileChooser(".");
		chooser.addChoosableFileFilter(new FiltreExtension(action, extension));
		chooser.setDialogTitle(action + extension);
		chooser.showOpenDialog(this);
		return chooser.getSelectedFile();
	}

	// EDITION CONTEXTUELLE DE MM
	private Vector getVector(String arg) {
		Vector vResult = new Vector();
		try {
			// The checker is first fed the contract text up to the caret, so the completions for
			// arg fit that position.
			scc.initCheck(textAreaEvolContract.getText(0, textAreaEvolContract.getCaretPosition()));
		} catch (BadLocationException blEx) {
			blEx.printStackTrace();
		}

		Enumeration en = scc.getCompletions(arg).elements();
		while (en.hasMoreElements()) {
			vResult.add((String) en.nextElement());
		}
		return vResult;
	}

	private List getMethodsList(String arg) {

		Vector vec = getVector(arg);
		listMethods = new List();
		for (int j = 0; j < vec.size(); j++) {
			listMethods.add((String) vec.elementAt(j));
		}

		listMethods.setBackground(Color.darkGray);
		listMethods.setForeground(Color.white);
		listMethods.setFont(new Font("Arial", 15, 12));

		return listMethods;
	}

	private void getMethods() {
		String target = "";
		String suiv = "";
		int nbParenth = 0, x = 0, y = 0;

		// Pour chaque caractère en remontant
		try {
			// Walks left from the caret to collect the expression in front of the dot being typed.
			// Separators end it only outside parentheses, and nbParenth counts closing parentheses
			// still waiting for their opener. Example: with "x = self.attr" before the caret, the
			// result is "self.attr".
			for (int i = textAreaEvolContract.getCaretPosition(); i > 0; i--) {
				String a = textAreaEvolContract.getText(i - 1, 1);
				if ((a.equals(" ") || a.equals("\n") || a.equals("{")
						|| a.equals("}") || a.equals("+") || a.equals("-")
						|| a.equals("/") || a.equals("*") || a.equals("|") || a
						.equals("&"))
						&& nbParenth == 0) {
					break;
				} else {
					if (a.equals(")") || a.equals("(")) {
						if (a.equals(")")) {
							nbParenth++;
							suiv = a;
							target = textAreaEvolContract.getText(i - 1, 1)
									+ target;
						} else {
							// An opening parenthesis that directly follows the previously scanned
							// character, if that character is not ")", ends the scan. It is kept
							// only when it closes the one open group: "foo(a b)" gives "(a b)"
							// without "foo". The empty "foo()" balances through the else branch
							// instead and gives "foo()".
							if (a.equals("(")
									&& (nbParenth == 0 || nbParenth == 1)
									&& !suiv.equals(")")) {
								if (nbParenth == 1) {
									suiv = a;
									target = textAreaEvolContract.getText(i - 1, 1)
											+ target;
								}
								break;
							} else {
								nbParenth--;
								suiv = a;
								target = textAreaEvolContract.getText(i - 1, 1)
										+ target;
							}
						}
					} else {
						suiv = a;
						target = textAreaEvolContract.getText(i - 1, 1) + target;
					}
				}
			}
		} catch (Exception ex) {
		}

		listMethods.setFont(new Font("Arial gras", 15, 10));
		listMethods.setBackground(Color.DARK_GRAY);
		listMethods.setForeground(Color.white);
		// Removing on the first call, when the list was never added, is ignored.
		try {
			pop.remove(listMethods);

		} catch (Exception e) {
		}
		pop.add(getMethodsList(target));

		// Nothing is offered when the dot follows a separator. The popup is placed half the frame
		// width and one seventh of its height past the caret, and the frame location is added to
		// get screen coordinates.
		if (!target.equals("")) {
			x = this.getWidth() * 1 / 2
					+ (int) textAreaEvolContract.getCaret().getMagicCaretPosition()
							.getX() + (int) this.getLocation().getX();
			y = this.getHeight() * 1 / 7
					+ (int) textAreaEvolContract.getCaret().getMagicCaretPosition()
							.getY() + (int) this.getLocation().getY();

			pop.setLocation(x, y);

			pop.setVisible(true);
			indexListMethods = 0;
			listMethodsOpen = true;
			listMethods.addKeyListener(this);
		}
	}

	// EDIT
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
		// The image is loaded once in build, and the window is shown only if that load completed.
		if (imgMM.getImageLoadStatus() == MediaTracker.COMPLETE) {
			JFrame popup = new JFrame("A . C . E .   metamodel");
			popup.setIconImage(img);
			JLabel lab = new JLabel(imgMM);
			popup.setSize(imgMM.getIconWidth(), imgMM.getIconHeight());
			popup.getContentPane().add(lab);
			popup.setVisible(true);
		} else {
			errorDescription.append("\nERREUR loading m\u00ef\u00bf\u00bdtamodel image file (img_mm.png)");
		}
	}

	/**
	 * Snapshots live in two parallel vectors, with the newest at index 0. Undo steps to a larger
	 * index (older text) and writes that snapshot back into the text area it was taken from. It is
	 * disabled once the oldest entry is reached.
	 */
	private void undo() {
		indexModifs++;
		((JTextArea) listModifsJPanels.elementAt(indexModifs))
				.setText((String) listModifs.elementAt(indexModifs));
		redo.setEnabled(true);

		if (indexModifs == listModifs.size() - 1) {
			undo.setEnabled(false);
		}
	}

	/**
	 * Redo walks back toward index 0, the newest snapshot, and is disabled on reaching it.
	 */
	private void redo() {
		indexModifs--;
		((JTextArea) listModifsJPanels.elementAt(indexModifs))
				.setText((String) listModifs.elementAt(indexModifs));
		undo.setEnabled(true);
		if (indexModifs == 0) {
			redo.setEnabled(false);
		}
	}

	/**
	 * Until a text area has been clicked or a file opened, actual is null and the swallowed
	 * exception makes this do nothing.
	 */
	private void copy() {
		try {
			((JTextArea) actual).copy();
		} catch (Exception e) {
		}
	}

	private void paste() {
		try {
			((JTextArea) actual).paste();
		} catch (Exception e) {
		}
	}

	private void cut() {
		try {
			((JTextArea) actual).cut();
		} catch (Exception e) {
		}
	}

	private void selectAll() {
		try {
			((JTextArea) actual).selectAll();
		} catch (Exception e) {
		}
	}

	/**
	 * Only the latest colour window counts: cible and okColor are replaced on each call. A button
	 * from an earlier, still open window no longer matches okColor and does nothing.
	 */
	private void preferences(String arg, JTextArea ta) {

		fr_2 = new JFrame();
		fr_2.getContentPane().setLayout(new FlowLayout());
		choose = new JColorChooser();
		okColor = new JButton("Set the " + arg);
		okColor.addActionListener(this);
		JLabel lab = new JLabel("Choose the " + arg + " color :");
		lab.setForeground(Color.white);
		fr_2.getContentPane().add("North", lab);
		fr_2.getContentPane().add("Center", choose);
		fr_2.getContentPane().add("South", okColor);
		fr_2.getContentPane().setBackground(Color.darkGray);
		fr_2.setSize(500, 450);
		fr_2.setVisible(true);

		cible = ta;
	}

	private void setColor(String arg, JTextArea target, Color col) {
		// arg is the okColor action command, which defaults to the button label "Set the
		// background" or "Set the foreground". Dropping its first 8 characters ("Set the ") leaves
		// the keyword, so changing that label in preferences changes what this matches.
		if(arg.substring(8, arg.length()).equals("background"))target.setBackground(col);
		else if(arg.substring(8, arg.length()).equals("foreground"))target.setForeground(col);
	}

	/**
	 * Writes six "r,g,b" lines in a fixed order: archi background, archi foreground, evolution
	 * background, evolution foreground, info background, info foreground. loadColors reads them
	 * back in the same order. FileWriter overwrites the file.
	 */
	private void saveColorConfig() {

		String text = "";
		Color col = textAreaArchi.getBackground();

		text += col.getRed() + "," + col.getGreen() + "," + col.getBlue()
				+ "\n";
		col = textAreaArchi.getForeground();
		text += col.getRed() + "," + col.getGreen() + "," + col.getBlue()
				+ "\n";
		col = textAreaEvolContract.getBackground();
		text += col.getRed() + "," + col.getGreen() + "," + col.getBlue()
				+ "\n";
		col = textAreaEvolContract.getForeground();
		text += col.getRed() + "," + col.getGreen() + "," + col.getBlue()
				+ "\n";
		col = errorDescription.getBackground();
		text += col.getRed() + "," + col.getGreen() + "," + col.getBlue()
				+ "\n";
		col = errorDescription.getForeground();
		text += col.getRed() + "," + col.getGreen() + "," + col.getBlue()
				+ "\n";

		try {
			bw = new BufferedWriter(new FileWriter("images/colorParam"));
			bw.write(text);
			bw.close();
		} catch (Exception ex) {
			System.out.println(ex);
		}
	}

	/**
	 * Any failure stops loading at that point, keeping the colours set so far and the defaults
	 * from build for the rest. A missing line is null, which getInt turns into 0,0,0. A file with
	 * fewer than six lines therefore turns the remaining areas black.
	 */
	private void loadColors() {
		try {
			br = new BufferedReader(new FileReader("images/colorParam"));
			String line = br.readLine();

			int[] a = getInt(line); // TODO utiliser des boucles for !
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

		} catch (Exception ex) {
		}
	}

	/**
	 * Parses "r,g,b" from the right: "12,34,56" gives 56, then 34 from "12,34", then 12 from "12",
	 * where lastIndexOf returns -1 and the substring starts at 0. Parts left unparsed after an
	 * error stay 0.
	 */
	private int[] getInt(String arg) {
		int a[] = new int[3];
		try {
			a[2] = Integer.parseInt(arg.substring(arg.lastIndexOf(",") + 1, arg.length()));
			arg = arg.substring(0, arg.lastIndexOf(","));
			a[1] = Integer.parseInt(arg.substring(arg.lastIndexOf(",") + 1, arg.length()));
			arg = arg.substring(0, arg.lastIndexOf(","));
			a[0] = Integer.parseInt(arg.substring(arg.lastIndexOf(",") + 1, arg.length()));
			arg = arg.substring(0, arg.length());
		} catch (Exception ex) {
		}
		return a;
	}

	private void popupGraph() {
		if (isFirstArchiSelected()) {
			JFrame popup = new JFrame("A.C.E.  <Graph>");
			popup.setSize(300, 300);
			popup.setIconImage(img);

			AGraphFractalParser agfp = new AGraphFractalParser(getLastArchi());
			IGraph ig = new AGraph();
			ig.setStructure(agfp.getBindingMatrix()); // TODO le stucturel !?
			ig.setApexesName(agfp.getComponentName());

			AGraphViewer p = new AGraphViewer();
			p.setSize(popup.getWidth(), popup.getHeight());
			p.init(ig, (int) p.getWidth(), (int) p.getHeight());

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
	 * New snapshots go in at the current index, not at the end. After undoing to index 2, a new
	 * edit is stored at 2 and older entries move to higher indexes.
	 */
	private void addModifs() {
		listModifs.insertElementAt(actual.getText(), indexModifs);
		listModifsJPanels.insertElementAt(actual, indexModifs);
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * This listener is added only to the two text areas, so the cast holds. The clicked area
	 * becomes the target for copy, cut, paste, select all and new snapshots.
	 */
	public void mouseClicked(MouseEvent e) {
		actual = (JTextArea) e.getComponent();
	}

	private void addToListener() {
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

		textAreaEvolContract.addKeyListener(this);
		textAreaArchi.addKeyListener(this);
		textAreaArchi.addMouseListener(this);
		textAreaEvolContract.addMouseListener(this);
	}

	// ___ActionListener___
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == saveArchi) {
			actionSaveArchi();
		} else if (source == saveEvolContract) {
			actionSaveEvolContract();
		} else if (source == evaluateEvolContract) {
			actionEvaluateContract();
		} else if (source == quit) {
			System.exit(0);
		} else if (source == seeMM) {
			popupMM();
		} else if (source == teamMenu) {
			popupTeam();
		} else if (source == helpMenu) {
			popupHelp();
		} else if (source == openNewArchiDescriptor) {
			actionOpenNewArchiDescriptor();
		} else if (source == openEvolutionContract) {
			actionSelectEvolContract();
		} else if (source == openArchiDescriptor) {
			actionSelectArchi();
		} else if (source == openMM) {
			actionSelectMM();
		} else if (source == undo) {
			undo();
		} else if (source == redo) {
			redo();
		} else if (source == copy) {
			copy();
		} else if (source == cut) {
			cut();
		} else if (source == paste) {
			paste();
		} else if (source == selectAll) {
			selectAll();
		} else if (source == setArchiBackground) {
			preferences("background", textAreaArchi);
		} else if (source == setArchiForeground) {
			preferences("foreground", textAreaArchi);
		} else if (source == setEvolBackground) {
			preferences("background", textAreaEvolContract);
		} else if (source == setEvolForeground) {
			preferences("foreground", textAreaEvolContract);
		} else if (source == setInfBackground) {
			preferences("background", errorDescription);
		} else if (source == setInfForeground) {
			preferences("foreground", errorDescription);
		} else if (source == okColor) {
			setColor(e.getActionCommand(), cible, choose.getColor());
			fr_2.setVisible(false);
		} else if (source == saveConfig) {
			saveColorConfig();
		} else if (source == viewMM) {
			popupMM();
		} else if (source == viewGraph) {
			popupGraph();
		} else if (source == validateArchi) {
			validateArchi();
		} else if (source == resetError) {
			resetErrors();
		} else if (source == saveEvolContractMenuBar) {
			actionSaveEvolContract();
		} else if (source == saveArchiMenuBar) {
			actionSaveArchi();
		} else if (source == saveAsEvolContract) {
			actionSaveAsEvolContract();
		} else if (source == saveAsArchi) {
			actionSaveAsArchi();
		}
	}

	// ___keyListener___
	public void keyTyped(KeyEvent e) {
		// Undo snapshots are taken only when a dot or a space is typed, so one undo step covers
		// about a word. The dot also opens completion.
		if (String.valueOf(e.getKeyChar()).equals(".")) {
			this.addModifs();
			undo.setEnabled(true);
			// keyTyped runs before the dot enters the document, so +1 points just after it. Enter
			// later inserts the chosen completion there.
			caretPosition = textAreaEvolContract.getCaretPosition() + 1;
			getMethods();
		} else {
			if (String.valueOf(e.getKeyChar()).equals(" ")) {
				this.addModifs();
				undo.setEnabled(true);
			}
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		// Escape closes the list and returns focus to the contract area without inserting
		// anything.
		if ((e.getKeyCode() == KeyEvent.VK_ESCAPE) && (listMethodsOpen)) {
			textAreaEvolContract.requestFocus();
			pop.remove(listMethods);
			pop.setVisible(false);
			this.setVisible(true);

		} else if ((listMethodsOpen)
				&& (e.getKeyCode() == KeyEvent.VK_DOWN)) {
			// The upper bound is the list's visible row count plus one, not its item count. Since
			// indexListMethods starts at 0 and is raised before select, the first Down press
			// selects index 1; index 0 is reached with Up.
			if (indexListMethods != listMethods.getRows() + 1) {
				listMethods.requestFocus();
				indexListMethods++;
				listMethods.select(indexListMethods);
			}
		} else if ((listMethodsOpen) && (e.getKeyCode() == KeyEvent.VK_UP)) {
			if (indexListMethods != 0) {
				listMethods.requestFocus();
				indexListMethods--;
				listMethods.select(indexListMethods);
			}
		} else if ((listMethodsOpen)
				&& (e.getKeyCode() == KeyEvent.VK_ENTER)) {
			pop.remove(listMethods);
			pop.setVisible(false);
			listMethodsOpen = false;
			// The completion goes in after the dot and the caret moves to its end. For example,
			// caretPosition 20 and "size()" leave the caret at 26.
			textAreaEvolContract.insert(listMethods.getSelectedItem(),
					caretPosition);

			textAreaEvolContract.requestFocus();
			textAreaEvolContract.setCaretPosition(caretPosition
					+ listMethods.getSelectedItem().length());
			this.setVisible(true);
		}
	}

	public static void main(String[] args) {
		new MainFrame();
	}
} // END CLASS
