/*
 * Keeps one shared, read-only styled text log of evaluation results that can outlive the widget
 * showing it. init() creates the single instance, and init(parent) attaches a new text area
 * whenever none exists or the previous one was disposed. Text written while no area is attached is
 * queued in storedTexts and storedStyles. Text present when an area is disposed is captured with
 * its style ranges, and both are replayed into the next area. displayEvaluation picks a message by
 * checking for no evaluation, then errors, then fails, and saveInFile writes the log to a chosen
 * file under a dated header.
 */
package ralvinia.gui;

import valvivio.engine.ArchitectureConstraint;
import valvivio.engine.QualityAttribute;

import ralvinia.engine.Evaluation;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;

public class Console {

	private StyledText textArea;
	private Hashtable<String, Style> styles;
	
	/**
	 * Snapshot taken by the dispose listener; writeStoredText restores it and then sets it back to
	 * null, so it is replayed only once.
	 */
	private String storedText;
	private StyleRange[] storedStyledRanges;
	/**
	 * Parallel queues: entry i of storedTexts is styled by entry i of storedStyles, so both must
	 * be added to and removed from together.
	 */
	private ArrayList<String> storedTexts;
	private ArrayList<Style> storedStyles;
	
	private static Console instance;
	
	private Console() {
		createStyles();
		
		storedTexts = new ArrayList<String>();
		storedStyles = new ArrayList<Style>();
		
	}
	
	private void addTextArea(Composite parent) {
		textArea = new StyledText(parent, 
				SWT.MULTI | SWT.V_SCROLL);
		
		textArea.setEditable(false);
		
		textArea.setWordWrap(true);
		
		   
		// Captures the content at disposal so that a later init(parent) can rebuild the same text
		// and colours in the new area.
		textArea.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
		        storedText = Console.this.textArea.getText();
		        storedStyledRanges = Console.this.textArea.getStyleRanges();
			}
		});
		

		writeStoredText();
	}
	
	private void writeStoredText() {
		if (storedText != null) {
	        textArea.setText(storedText);
	        textArea.setStyleRanges(storedStyledRanges);
	        storedText = null;
	        storedStyledRanges = null;
		}
		
		// Queued appends come after the restored snapshot, in the order they were made; each one
		// is appended before it is dequeued.
		while (storedTexts.size() > 0) {
			append(storedTexts.get(0), storedStyles.get(0));
			storedTexts.remove(0);
			storedStyles.remove(0);
		}
	}

	public static void init() {
		if (instance == null) {
			instance = new Console();
		}
	}
	
	public static void init(Composite parent) {
		init();
		// When the text area is still live this does nothing, so the parent argument is ignored.
		if (instance.textArea == null  || instance.textArea.isDisposed()) {
			instance.addTextArea(parent);
		}
	}
	
	public static Console getInstance() {
		return instance;
	}
	
	public StyledText getTextArea() {
		return textArea;
	}
	
	private class Style {
		private Color fgColor;
		private Color bgColor;
		private int style;
		
		public Style(int style) {
			this.style = style;
		}
		
		public Style(Color fgColor, int style) {
			this.fgColor = fgColor;
			this.style = style;
		}
		
		/**
		 * A null colour in a StyleRange means the widget's default, so styles built with the
		 * shorter constructors keep the normal colours.
		 */
		public Style(Color bgColor, Color fgColor, int style) {
			this.bgColor = bgColor;
			this.fgColor = fgColor;
			this.style = style;
		}
	}
	
	private void createStyles() {
		styles = new Hashtable<String, Style>();
	
		Color green = new Color(Display.getDefault(), 0, 255, 0);
		Color orange = new Color(Display.getDefault(), 255, 160, 50);
		Color red = new Color(Display.getDefault(), 255, 0, 0);
		
		styles.put("ev_label", new Style(SWT.BOLD));
		styles.put("ev_ok", new Style(green, SWT.BOLD));
		styles.put("ev_failed", new Style(orange, SWT.BOLD));
		styles.put("ev_error", new Style(red, SWT.BOLD));
		
		styles.put("ev_failed_title", new Style(SWT.BOLD));
		styles.put("ev_failed_ac_body", new Style(SWT.NORMAL));
		Style italic = new Style(SWT.ITALIC);
		styles.put("ev_failed_comp", italic);
		styles.put("ev_failed_qa_name", italic);
		styles.put("ev_failed_qa_desc", italic);
	}
	
	public void displayEvaluation(Evaluation ev) {
		if ( !ev.isEvaluated() ) {
			
			append("Please, evaluate before print the evaluation.\n", styles.get("ev_error"));
		}
		else if ( ev.containsError() ) {
			printBadEvaluationMessage(ev, true);
		}
		else if ( ev.hasFailed() ) {
			printBadEvaluationMessage(ev, false);
		}
		else {
			append("Evaluation ok !" + System.getProperty("line.separator") +
					System.getProperty("line.separator"), styles.get("ev_ok"));
		}
	}
	
	/**
	 * Ask where to save the content of the console and call saveInFile(File file)
	 */
	public void saveInFile() {
		FileDialog fileDialog = new FileDialog(textArea.getShell(), SWT.SAVE);
		fileDialog.setFilterExtensions(new String[] {"*.txt"});

		String filePath = fileDialog.open();
		
		// The dialog was cancelled
		if (filePath == null) return;
		
		saveInFile(new File(filePath));
	}

	/**
	 * Save the content of the console on a file
	 * @param file
	 */
	private void saveInFile(File file) {
		try {
			if ( !file.exists() ) file.createNewFile();
			
			// Get the current date
			Date d = new Date();
			// Format the date
			DateFormat df = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
			String date = df.format(d);
			
			// PrintWriter truncates an existing file, so the report replaces the file's earlier
			// content rather than being added to it.
			PrintWriter pw = new PrintWriter(file);
			
			pw.println("Evaluation Report");
			pw.println("Date_time : " + date);
			pw.println("-------------------------------\r\n");
			
			pw.println(textArea.getText());
			
			pw.flush();
			pw.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			MessageBox mb = new MessageBox(textArea.getShell(), SWT.ICON_ERROR);
			mb.setText("Save failed");
			mb.setMessage("The report could not be saved: " + e.getMessage());
			mb.open();
		}
		
	}
	
	/**
	 * The style range starts at the character count before appending. For example, with 10
	 * characters already present, appending "Error !\n" styles offsets 10 to 17 (length 8).
	 */
	private void append(String string, Style style) {
		if (textArea == null || textArea.isDisposed()) {
			storedTexts.add(string);
			storedStyles.add(style);
			return;
		}
		
		int nbCharBefore = textArea.getCharCount();
		textArea.append(string);
	    textArea.setStyleRange( new StyleRange(
	    		nbCharBefore, 
	    		string.length(), 
	    		style.fgColor,
	    		style.bgColor, //bgColor
	    		style.style));
	}
	
	private void printBadEvaluationMessage(Evaluation ev, boolean error) {
		append((error?"Error":"Failed") + " !\n", styles.get("ev_" + (error?"error":"failed")));
		
		Hashtable<ArchitectureConstraint, QualityAttribute> hashtable;
		// Entries are numbered from 1 in the Hashtable's enumeration order, which does not follow
		// insertion order.
		hashtable = error ? ev.getErrors() : ev.getFails();
		
		Enumeration<ArchitectureConstraint> enumeration = hashtable.keys();
		int compt = 0;
		
		while(enumeration.hasMoreElements()) {
			compt++;
			ArchitectureConstraint ac = enumeration.nextElement();
			QualityAttribute qualityAtt = hashtable.get(ac);
			
			append((error?"Error":"Fail") + " " + compt + " :\n", styles.get("ev_failed_title"));
			if ( error ) {
				// The message is found by taking the constraint's position in getErrorConstraints
				// and using it as an index into getErrorMessages, so the two lists must be kept in
				// step.
				append("Error message : " + "\n", styles.get("ev_label"));
				// The message is the one recorded with this constraint.
				append(ev.getErrorMessages().get(ev.getErrorConstraints().indexOf(ac)) + "\n", styles.get("ev_failed_ac_body"));
			}
			append("Architecture Constraint : " + "\n", styles.get("ev_label"));
			append(ac.getText() + "\n", styles.get("ev_failed_ac_body"));
			append("Affected Component : " + "\t", styles.get("ev_label"));
			// The same context name is printed for every entry, because it comes from the
			// evaluation rather than from the constraint.
			append(ev.getContextName(), styles.get("ev_failed_comp"));
			
			append("\nAffected Quality Attribute : " + "\t", styles.get("ev_label"));
			append(qualityAtt.getName() + "\n", styles.get("ev_failed_qa_name"));
			append("(" + qualityAtt.getDescription() + ")\n\n", styles.get("ev_failed_qa_desc"));
		}
	}
}
