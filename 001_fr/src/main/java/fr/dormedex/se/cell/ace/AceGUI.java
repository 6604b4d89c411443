/*
 * Provides a Swing window in which a user picks an XMI meta-model, an architectural descriptor and
 * an evolution contract, then checks the contract against the descriptor and shows the outcome as
 * an icon plus text in an errors area. Each button routes through actionPerformed to one click
 * handler, and the handlers enforce an order: meta-model, then descriptor, then contract. Loading
 * a contract enables evaluation, and finishing an evaluation enables choosing a new descriptor
 * that is evaluated in place of the first. Evaluation parses the contract text as an OCL tree over
 * the meta-model and asks that tree to evaluate a descriptor file. State is shared through static
 * fields here and on IhmPivot, whose message area the handlers use for prompts and errors.
 */
package fr.dormedex.se.cell.ace;

import fr.dormedex.se.cell.ace.ihm.IhmPivot;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.types.xmifacade.XmiParser;
import ixnelin.ocl.parser.node.OperationEvaluation;

/**
 * Acts as the action listener for every button it builds, so all clicks arrive at actionPerformed.
 */
public class AceGUI extends JPanel implements ActionListener {

  //Attributes

    private JTextArea archDesc;
    /**
     * Its current text, edited or not, is what doParse parses and what viewFailedEvaluationResult
     * reads its first line from.
     */
    private JTextArea evolutionContract;

    private JPanel mainPanel;
    private JPanel editPanel;
    private JPanel selectionPanel;
    private JPanel errorsPanel;

    private JPanel archDescPanel;
    private JPanel evolutionContractPanel;
    private JPanel evaluationPanel;

    private JPanel evaluationResult;

    private JPanel metaModelSelPanel;
    private JPanel archDescSelPanel;
    private JPanel evolutionContractSelPanel;
    private JPanel archDescEvoSelPanel;

    private JButton saveArchDesc;
    private JButton saveEvolutionContract;
    private JButton changeEvolutionContract;
    private JButton evaluate;
    private JButton openMetaModel;
    private JButton openArchDesc;
    private JButton openEvolutionContract;
    private JButton openArchDescEvo;

    private JLabel evaluationText;
    private JLabel evaluationIcon;

    private JTextField metaModelSel;
    private JTextField archDescSel;
    private JTextField evolutionContractSel;
    private JTextField archDescEvoSel;

    /**
     * Rebuilt by each open handler, so no filter or directory carries over between dialogs; each
     * dialog starts in the working directory.
     */
    private JFileChooser fChoose;

    private JScrollPane scrollPanelAD;
    private JScrollPane scrollPanelEC;
    private JScrollPane scrollPanelErrors;

    /**
     * Static, so they outlive this panel and are shared by any instance; each is set only when its
     * chooser is approved.
     */
    static File metaModelFile;
    static File evolutionContractFile;

    /**
     * Set once a meta-model is approved; opening a descriptor, selecting a contract and evaluating
     * all refuse to proceed until it is true.
     */
    private boolean metaModelSelected;
    /**
     * Set once the first descriptor is approved; contract selection and evaluation both require
     * it.
     */
    private boolean archDescSelected;
    private boolean evolutionContractSelected;
    private boolean archDescEvoSelected;

    /**
     * Extension that the descriptor choosers accept, compared case-insensitively by FileFilter, so
     * descriptor files must end in .fractal in any letter case.
     */
    private static String handledAdl = "Fractal";

    /**
     * These field initializers run before the constructor body, so the icons already exist when
     * createEvaluationPanel places imageEmpty. Paths are relative to the working directory, for
     * example images/ok.gif on Unix.
     */
    private Icon imageOK = getImage("images" + File.separator + "ok.gif");

    private Icon imageFailed = getImage("images" + File.separator + "failed.gif");

    private Icon imageEmpty = getImage("images" + File.separator + "empty.gif");

    private Icon imageQuestion = getImage("images" + File.separator + "question.gif");

    /**
     * Result of the most recent doParse; null after a failed parse, which clickOnEvaluate treats
     * as a reason to stop.
     */
    private OclTree tree;

    // Methods

  /* Constructor */
    public AceGUI() {
        // Two rows in one column, the main area at row 0 and the errors area at row 1; with
        // weighty 1 on both, extra height is split between them.
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        c.weighty = 1;
        c.weightx = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        // One row with as many equal-width columns as components, so the edit panel sits on the
        // left and the selection panel on the right.
        mainPanel = new JPanel(new GridLayout(1, 0));

        mainPanel.setMinimumSize(new Dimension(1000, 500));

        // Both panels must be built before the add calls below, since those calls use the fields
        // these methods set.
        createEditPanel();
        createSelectionPanel();

        mainPanel.add(editPanel);
        mainPanel.add(selectionPanel);
        add(mainPanel, c);

        // Builds the shared message area; handlers only run after construction, so
        // IhmPivot.message exists whenever they write to it.
        createErrorsPanel();
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = 1;
        c.gridheight = 1;
        add(errorsPanel, c);
    }
    /*---------------------------------------------------------------------*/
    private void createErrorsPanel() {
        errorsPanel = new JPanel(new BorderLayout());
        errorsPanel.setMinimumSize(new Dimension(1000, 100));
        errorsPanel.setBorder(BorderFactory.createTitledBorder("Errors"));
        // Replaces the static area on IhmPivot, so constructing a second AceGUI would redirect all
        // messages to the newer panel.
        IhmPivot.message = new JTextArea("");
        scrollPanelErrors = new JScrollPane(IhmPivot.message,
                                            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        IhmPivot.message.setEditable(false);
        errorsPanel.add(scrollPanelErrors, BorderLayout.CENTER);
    }
    /*---------------------------------------------------------------------*/
    private void createEditPanel() {
        editPanel = new JPanel();
        editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
        createArchDescPanel();
        createEvolutionContractPanel();
        createEvaluationPanel();

        // The order of these adds fixes the vertical stacking: descriptor, then contract, then
        // result.
        editPanel.add(archDescPanel);
        editPanel.add(evolutionContractPanel);
        editPanel.add(evaluationPanel);
    }
    /*---------------------------------------------------------------------*/
    private void createArchDescPanel() {
        archDescPanel = new JPanel();
        archDescPanel.setBorder(BorderFactory.createTitledBorder("Architectural Descriptor"));
        archDescPanel.setLayout(new BorderLayout());

        // Shows the first descriptor, or the new one once chosen; Save Changes writes it back to
        // whichever of the two is current.
        archDesc = new JTextArea("");
        archDesc.setMinimumSize(new Dimension(500, 350));
        scrollPanelAD = new JScrollPane(archDesc,
                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        saveArchDesc = new JButton("Save Changes");
        saveArchDesc.addActionListener(this);

        archDescPanel.add(scrollPanelAD, BorderLayout.CENTER);

        JPanel archDescButtonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        archDescButtonsPanel.add(saveArchDesc);
        archDescPanel.add(archDescButtonsPanel, BorderLayout.SOUTH);
    }
    /*---------------------------------------------------------------------*/
    private void createEvolutionContractPanel() {
        evolutionContractPanel = new JPanel();
        evolutionContractPanel.setBorder(BorderFactory.createTitledBorder("Evolution Contract"));
        evolutionContractPanel.setLayout(new BorderLayout());

        evolutionContract = new JTextArea("");
        evolutionContract.setMinimumSize(new Dimension(500, 350));

        scrollPanelEC = new JScrollPane(evolutionContract,
                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        evaluate = new JButton("Evaluate Contract");
        // Stays disabled until a contract file is approved in clickOnChangeEvolutionContract.
        evaluate.setEnabled(false);
        changeEvolutionContract = new JButton("Select Evolution Contract ...");
        saveEvolutionContract = new JButton("Save Changes");

        evaluate.addActionListener(this);
        changeEvolutionContract.addActionListener(this);
        saveEvolutionContract.addActionListener(this);

        evolutionContractPanel.add(scrollPanelEC, BorderLayout.CENTER);

        JPanel eCButtonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        eCButtonsPanel.add(evaluate);
        eCButtonsPanel.add(changeEvolutionContract);
        eCButtonsPanel.add(saveEvolutionContract);
        evolutionContractPanel.add(eCButtonsPanel, BorderLayout.SOUTH);
    }
    /*---------------------------------------------------------------------*/
    private void createEvaluationPanel() {
        evaluationPanel = new JPanel(new BorderLayout());

        evaluationText = new JLabel("Evaluation Result", SwingConstants.CENTER);
        // Starts with the empty icon; handlers later swap in the ok, failed or question icon, and
        // reset it to empty when inputs change.
        evaluationIcon = new JLabel(imageEmpty, SwingConstants.CENTER);

        evaluationPanel.add(evaluationText, BorderLayout.NORTH);
        evaluationPanel.add(evaluationIcon, BorderLayout.CENTER);
    }
    /*---------------------------------------------------------------------*/
    private void createSelectionPanel() {
        selectionPanel = new JPanel();
        selectionPanel.setLayout(new BoxLayout(selectionPanel, BoxLayout.Y_AXIS));

        // Stacked top to bottom in the order a user must fill them: meta-model, descriptor, then
        // new descriptor.
        createMetaModelSelPanel();
        createArchDescSelPanel();
        createArchDescEvoSelPanel();

        selectionPanel.add(metaModelSelPanel);
        selectionPanel.add(archDescSelPanel);
        selectionPanel.add(archDescEvoSelPanel);
    }
    /*---------------------------------------------------------------------*/
    private void createMetaModelSelPanel() {
        metaModelSelPanel = new JPanel();
        metaModelSelPanel.setLayout(new FlowLayout());
        metaModelSelPanel.setBorder(BorderFactory.createTitledBorder("Select the meta-model"));

        metaModelSel = new JTextField(30);
        metaModelSel.setText("");
        openMetaModel = new JButton("Open ...");
        openMetaModel.addActionListener(this);

        metaModelSelPanel.add(metaModelSel);
        metaModelSelPanel.add(openMetaModel);
    }
    /*---------------------------------------------------------------------*/
    private void createArchDescSelPanel() {
        archDescSelPanel = new JPanel();
        archDescSelPanel.setLayout(new FlowLayout());
        archDescSelPanel.setBorder(BorderFactory.createTitledBorder("Select the architectural descriptor"));

        archDescSel = new JTextField(30);
        openArchDesc = new JButton("Open ...");
        openArchDesc.addActionListener(this);

        archDescSelPanel.add(archDescSel);
        archDescSelPanel.add(openArchDesc);
    }
    /*---------------------------------------------------------------------*/
    private void createArchDescEvoSelPanel() {
        archDescEvoSelPanel = new JPanel();
        archDescEvoSelPanel.setLayout(new FlowLayout());
        archDescEvoSelPanel.setBorder(BorderFactory.createTitledBorder("Select the new architectural descriptor"));
        archDescEvoSel = new JTextField(30);
        openArchDescEvo = new JButton("Open ...");
        openArchDescEvo.addActionListener(this);
        archDescEvoSelPanel.add(archDescEvoSel);
        archDescEvoSelPanel.add(openArchDescEvo);
        // Disabled until an evaluation finishes, which is when clickOnEvaluate turns both on.
        openArchDescEvo.setEnabled(false);
        archDescEvoSel.setEnabled(false);
    }

    /*---------------------------------------------------------------------*/
    private Icon getImage(String name) {
        // Any RuntimeException while building the icon is printed and null is returned, so the
        // label using it would then show no icon.
        ImageIcon image = null;
        try {
            image = new ImageIcon(name);
        } catch (RuntimeException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return image;
    }
    /*---------------------------------------------------------------------*/
    @Override
    public void actionPerformed(ActionEvent e) {
        // Matches the source by identity against each button; events from any other source fall
        // through and are ignored.
        Object source = e.getSource();
        if (source == openMetaModel) {
            clickOnOpenMetaModel();
        } else if (source == openArchDesc) {
            clickOnOpenArchDesc();
        } else if (source == changeEvolutionContract) {
            clickOnChangeEvolutionContract();
        } else if (source == evaluate) {
            clickOnEvaluate();
        } else if (source == openArchDescEvo) {
            clickOnOpenArchDescEvo();
        } else if (source == saveArchDesc) {
            clickOnSaveArchDesc();
        } else if (source == saveEvolutionContract) {
            clickOnSaveEvolutionContract();
        }
    }
    /*---------------------------------------------------------------------*/
    private void clickOnSaveEvolutionContract() {
        // Overwrites the contract file last approved in the chooser with the text area's current
        // content.
        saveFile(evolutionContract, evolutionContractFile);
    }
    /*---------------------------------------------------------------------*/
    private void clickOnSaveArchDesc() {
        // Writes to the new descriptor once one is chosen, since the text area then shows it;
        // otherwise writes to the original descriptor. With neither chosen, the write fails and
        // printErrors shows the error.
        if (IhmPivot.archDescEvoFile != null) {
            saveFile(archDesc, IhmPivot.archDescEvoFile);
        } else {
            saveFile(archDesc, IhmPivot.archDescFile);
        }
    }
    /*---------------------------------------------------------------------*/
    private void clickOnOpenArchDescEvo() {
        // Clears old errors. Unlike the first descriptor, this chooser can be used repeatedly, and
        // each approval replaces the previous new descriptor.
        IhmPivot.message.setText("");
        fChoose = new JFileChooser();
        fChoose.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fChoose.addChoosableFileFilter(new FileFilter(handledAdl));
        fChoose.setAcceptAllFileFilterUsed(false);
        fChoose.setDialogTitle("Choose a new architectural descriptor");
        fChoose.setCurrentDirectory(new File("."));
        int returnVal = fChoose.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Cleared first because showFile appends; the icon goes back to empty since the last
            // result no longer applies to what is shown.
            archDesc.setText("");
            evaluationIcon.setIcon(imageEmpty);
            archDescEvoSelected = true;
            // From now on evaluation and Save Changes use this file instead of the original
            // descriptor.
            IhmPivot.archDescEvoFile = fChoose.getSelectedFile();
            archDescEvoSel.setText(IhmPivot.archDescEvoFile.getPath());
            showFile(IhmPivot.archDescEvoFile, archDesc);
        }
    }
    /*---------------------------------------------------------------------*/
    private void clickOnEvaluate() {
        // Checks the prerequisites in selection order, so a missing meta-model is reported before
        // a missing descriptor.
        if (metaModelSelected) {
            if (archDescSelected) {
                evaluationIcon.setIcon(imageEmpty);
                // Reparses the contract's current text on every click, so unsaved edits in the
                // text area are what get evaluated.
                doParse();
                // parsing failed, the errors are already shown
                if (tree == null) {
                    return;
                }
                // Called on each evaluation only after a successful parse and before
                // tree.ast.evaluate; keep them ahead of that call.
                OperationEvaluation.init();
                PIntrospectionAgent.initElem2IntrospectHT();
                boolean evaluationResult = false;
                try {
                    // Evaluates against the new descriptor when one has been chosen, and against
                    // the original otherwise.
                    if (IhmPivot.archDescEvoFile == null) {
                        evaluationResult = tree.ast.evaluate(tree, IhmPivot.archDescFile);
                    } else {
                        evaluationResult = tree.ast.evaluate(tree, IhmPivot.archDescEvoFile);
                    }
                } catch (RuntimeException ex) {
                    printErrors(ex);
                    return;
                }
                // Three outcomes: true with IhmPivot.newInConstraints false gives the ok icon,
                // true with it set gives the question icon, and false shows the failure icon and
                // message.
                if (evaluationResult) {
                    if (!(IhmPivot.newInConstraints)) {
                        evaluationIcon.setIcon(imageOK);
                    } else {
                        evaluationIcon.setIcon(imageQuestion);
                    }
                } else {
                    viewFailedEvaluationResult();
                }
                // Reached whether the contract held or not, as long as evaluation finished without
                // an exception.
                openArchDescEvo.setEnabled(true);
                archDescEvoSel.setEnabled(true);
            } else {
                IhmPivot.message.setText("You must select an architectural descriptor");
            }
        } else {
            IhmPivot.message.setText("You must select a meta model");
        }
    }
    /*---------------------------------------------------------------------*/
    private void clickOnChangeEvolutionContract() {
      /* new evolution contract selection */
        evaluationIcon.setIcon(imageEmpty);
        evolutionContractSelected = true;
        // Contract selection needs both the meta-model and the first descriptor; otherwise only a
        // prompt is shown, although the icon has already been reset.
        if (metaModelSelected) {
            if (archDescSelected) {
                IhmPivot.message.setText("");
                fChoose = new JFileChooser();
                fChoose.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                fChoose.addChoosableFileFilter(new FileFilter("eco"));
                fChoose.setAcceptAllFileFilterUsed(false);
                fChoose.setDialogTitle("Choose an evolution contract file");
                fChoose.setCurrentDirectory(new File("."));
                // On cancel, the previous contract text, file and Evaluate state stay as they
                // were.
                int returnVal = fChoose.showOpenDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    // Cleared because showFile appends rather than replaces.
                    evolutionContract.setText("");
                    evolutionContractSelected = true;
                    evolutionContractFile = fChoose.getSelectedFile();
                    showFile(evolutionContractFile, evolutionContract);
                    // Evaluate becomes available only here, once a contract has been loaded.
                    evaluate.setEnabled(true);
                }
            } else {
                IhmPivot.message.setText("You must select an architectural descriptor");
            }
        } else {
            IhmPivot.message.setText("You must select a meta model");
        }
    }
    /*---------------------------------------------------------------------*/
    private void clickOnOpenArchDesc() {
      /* architectural descriptor selection */
        if (!metaModelSelected) {
            IhmPivot.message.setText("You must select a meta model");
        } else {
            fChoose = new JFileChooser();
            // Only a file can be approved (a directory is opened), since the original descriptor
            // can be chosen only once.
            fChoose.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fChoose.addChoosableFileFilter(new FileFilter(handledAdl));
            fChoose.setAcceptAllFileFilterUsed(false);
            fChoose.setDialogTitle("Choose an Adl file");
            fChoose.setCurrentDirectory(new File("."));
            int returnVal = fChoose.showOpenDialog(this);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                archDescSelected = true;
                IhmPivot.archDescFile = fChoose.getSelectedFile();
                archDescSel.setText(IhmPivot.archDescFile.getPath());
                // Later descriptors go through the new-descriptor chooser instead, which
                // clickOnEvaluate enables.
                openArchDesc.setEnabled(false);
                archDescSel.setEnabled(false);
                archDescSelPanel.setEnabled(false);
                showFile(IhmPivot.archDescFile, archDesc);
            }
        }
    }
    /*---------------------------------------------------------------------*/
    private void clickOnOpenMetaModel() {
      /* metamodel selection */
        fChoose = new JFileChooser();
        // No prerequisite, since the meta-model is the first choice; once approved, its controls
        // are disabled so it stays fixed for the session.
        fChoose.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fChoose.addChoosableFileFilter(new FileFilter("XMI"));
        fChoose.setAcceptAllFileFilterUsed(false);
        fChoose.setDialogTitle("Choose a Meta-Model XMI File ");
        fChoose.setCurrentDirectory(new File("."));
        int returnVal = fChoose.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            metaModelSelected = true;
            // Stored in a static field that doParse reads again on every evaluation.
            metaModelFile = fChoose.getSelectedFile();
            metaModelSel.setText(metaModelFile.getPath());
            openMetaModel.setEnabled(false);
            metaModelSel.setEnabled(false);
            metaModelSelPanel.setEnabled(false);
        }
    }
    /*---------------------------------------------------------------------*/
    private void showFile(File file, JTextArea area) { // Show a file's content in the text area
        // Reads one char at a time with FileReader, so decoding uses the platform default charset,
        // and appends each char to the area; callers that reload an area clear it first. Any
        // failure, including a missing file, goes to printErrors and leaves whatever was appended
        // so far.
        try {
            FileReader input = new FileReader(file);
            int car;
            while ((car = input.read()) != -1) {
                area.append(Character.toString((char) car));
            }
            input.close();
        } catch (Exception e) {
            printErrors(e);
        }
    }
    /*---------------------------------------------------------------------*/
    private void saveFile(JTextArea area, File file) {
        try {
            // FileWriter truncates the file, so its content becomes exactly the area's text in the
            // platform default charset; failures are shown by printErrors.
            FileWriter output = new FileWriter(file);
            output.write(area.getText());
            output.close();
        } catch (Exception e) {
            printErrors(e);
        }
    }
    /*---------------------------------------------------------------------*/
    private void doParse() { //Evolution contract parsing
        String constraint = evolutionContract.getText();
        try {
            // The meta-model file is read again through XmiParser on each parse, together with its
            // file name.
            tree = OclTree.createTree(constraint, XmiParser.getModel(metaModelFile, metaModelFile.getName()));
        } catch (Exception e) {
            printErrors(e);
            // Null marks the failure for clickOnEvaluate, which then stops without evaluating.
            tree = null;
        }
    }
    /*---------------------------------------------------------------------*/
    private void printErrors(Exception e) {
        IhmPivot.message.setText(removeControlsFrom(e.getMessage(), true));
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        // What stays shown is the full stack trace, with line breaks kept and other control
        // characters such as tabs and carriage returns removed; it replaces the message set just
        // above.
        IhmPivot.message.setText(removeControlsFrom(sw.toString(), false));
        // The question icon marks an error, as opposed to the failed icon for a contract that does
        // not hold.
        evaluationIcon.setIcon(imageQuestion);
    }
    /*---------------------------------------------------------------------*/
    private void viewFailedEvaluationResult() {
        evaluationIcon.setIcon(imageFailed);
        String contract = evolutionContract.getText();
        // Expects the first line of the contract to hold a "--" comment. The comment text runs
        // from just after its first "--" to the end of that line, trimmed. For a first line "--
        // (Security, limit): Layered style" the result is "(Security, limit): Layered style".
        // Without such a comment, or without "(", "," and ")" in that order, the plain message is
        // shown.
        String firstLine = contract.split("\n")[0];
        String comment = firstLine.contains("--") ? firstLine.substring(firstLine.indexOf("--") + 2).trim() : "";
        // A missing character gives index -1. With none of the three present, -1 >= -1 holds and
        // the plain message shows; with only ')' missing, the comma's index is at least -1, so the
        // plain message shows too.
        if ((comment == null) || comment.indexOf('(') >= comment.indexOf(',') || comment.indexOf(',') >= comment.indexOf(')')) {
            IhmPivot.message.setText("The evolution contract is not respected.");
        } else {
            // For "(Security, limit): Layered style" these two substrings give "Security" and
            // "limit".
            String nonFunctionalProperty = comment.substring(comment.indexOf('(') + 1, comment.indexOf(',')).trim();
            String linkType = comment.substring(comment.indexOf(',') + 1, comment.indexOf(')')).trim();
            // Not trimmed. Without a ':', indexOf gives -1 and the whole comment is used; in the
            // example above this is " Layered style" with its leading space.
            String architectureDesc = comment.substring(comment.indexOf(':') + 1);
            IhmPivot.message.setText("");
            // contribute and limit produce the same message; any other link type gets the
            // expected-types hint instead.
            if (linkType.equals("contribute")) {
                IhmPivot.message.setText("System's architecture is any more compliant with: \"" + architectureDesc + "\". " + "You have weakened \"" +
                                         nonFunctionalProperty + "\" level.");
            } else if (linkType.equals("limit")) {
                IhmPivot.message.setText("System's architecture is any more compliant with: \"" + architectureDesc + "\". " + "You have weakened \"" +
                                         nonFunctionalProperty + "\" level.");
            } else {
                IhmPivot.message.setText("Expected Bind Types : contribute or limit");
            }
        }
    }
    /*---------------------------------------------------------------------*/
    private String removeControlsFrom(String s, boolean removeLineFeed) {
        // Null or empty input yields a single space rather than an empty string.
        if ((s == null) || s.equals("")) {
            return " ";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Keeps every non-control character, and '\n' too when removeLineFeed is false:
            // "a\tb\nc" gives "ab\nc" with false and "abc" with true.
            if (!Character.isISOControl(c) || (!removeLineFeed && (c == '\n'))) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    /*---------------------------------------------------------------------*/
    public static void main(String[] args) {
        // Exits the JVM when the window closes; the frame is sized slightly wider than the panels'
        // 1000-pixel minimum width.
        JFrame frame = new JFrame("ACE: Architectural Contract Evaluator");
        AceGUI ag = new AceGUI();
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.getContentPane().add(ag);
        frame.setSize(1010, 640);
        frame.setVisible(true);
    }

    /**
     * Accepts directories so the user can navigate, and files whose last extension matches the
     * type, ignoring case.
     */
    public static class FileFilter extends javax.swing.filechooser.FileFilter {
        /**
         * Static, so every instance tests and describes the type given to the most recently
         * constructed filter; each chooser above builds its filter just before showing.
         */
        private static String fileType;

        public FileFilter(String aType) {
            fileType = aType;
        }

        /**
         * Defaults to the descriptor extension held in handledAdl.
         */
        public FileFilter() {
            this(handledAdl);
        }

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }
            String fileName = f.getName();
            int dotIndex = fileName.lastIndexOf('.');
            // Rejects names whose only dot is the first or last character: ".fractal" and "arch."
            // fail, while "arch.v2.FRACTAL" yields "fractal" and matches the default type.
            if ((dotIndex > 0) && (dotIndex < (fileName.length() - 1))) {
                String extension = fileName.substring(dotIndex + 1).toLowerCase();
                if (extension.equals(fileType.toLowerCase())) {
                    return true;
                }
                return false;
            }
            return false;
        }

      /* Implements javax.swing.filechooser.FileFilter */
        @Override
        public String getDescription() {
            // With the default type this reads "Only Fractal files"; because fileType is static,
            // it reflects the most recently constructed filter.
            return "Only " + fileType + " files";
        }
    }
}
