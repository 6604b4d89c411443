package ralvinia.gui;

import valvivio.engine.ArchitectureDecision;
import valvivio.engine.QualityAttribute;

import ralvinia.ResourceManager;
import ralvinia.engine.Evaluation;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Panel to manipulate a QualityAttribute.
 * 
 */
public class QualityAttributePane extends Composite {
	
	/**
	 * The Group holding the content of this pane.
	 */
	private Group group; 
	
	/**
	 * The QualityAttribute to be manipulated.
	 */
	private QualityAttribute quality;
	
	/**
	 * The list containing all the ArchitectureDecisionPane of this QualityAttributePane.
	 */
	private ArrayList<ArchitectureDecisionPane> listOfPane = new ArrayList<ArchitectureDecisionPane>();
	
	/**
	 * The description of the QualityAttribute.
	 */
	private EditableLabel descrLbl;
	
	/**
	 * The button for adding a new ArchitectureDecision.
	 */
	private Button add;
	
	/**
	 * Remove buttons for the ArchitectureDecision.
	 */
	private ButtonAD[] remove;
	
	/**
	 * The dialog box for renaming.
	 */
	private RenameDialog renDlg;
	
	/**
	 * The name of the QualityAttribute.
	 */
	private String borderTitle;
	
		
	/**
	 * Default Constructor.
	 * @param parent The parent Composite. It cannot be null.
	 * @param qualityAttribute The QualityAttribute to be displayed.
	 *        It cannot be null.
	 */
	public QualityAttributePane(Composite parent, QualityAttribute qualityAttribute) {
		super(parent, SWT.NONE);
		quality=qualityAttribute;
		borderTitle=qualityAttribute.getName();
		
		// appearance() must run before react(), because react() uses the add button that
		// appearance() creates.
		appearance();
		react();
	}
	
	/**
	 * Method building the appearance of the Composite.
	 */
	private void appearance() {
		setLayout(new GridLayout(1, true));
		group = new Group(this, SWT.NONE);
		group.setText(borderTitle);
		group.setLayout(new GridLayout(1, true));
		GroupListener gl = new GroupListener();
		group.addMouseListener(gl);
		group.addMouseMoveListener(gl);
		group.addMouseTrackListener(gl);
		group.addDisposeListener(gl);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		descrLbl = new EditableLabel(group, quality.getDescription());
		descrLbl.setToolTipText("Quality Attribute description.");
		descrLbl.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Iterator<ArchitectureDecision> itAD = quality.getArchitectureDecisionList().iterator();
		
		// One remove button per decision, indexed in the same order as the model list.
		remove = new ButtonAD[quality.getArchitectureDecisionList().size()];
		int i = 0;
		
		while (itAD.hasNext()) {
			ArchitectureDecision ad = itAD.next();
			Composite pan = new Composite(group, SWT.NONE);
			pan.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
			pan.setLayout(new FillLayout());
			remove[i] = new ButtonAD(pan, ResourceManager.getImage("images/remove.gif"), ad);
			remove[i].getButton().computeSize(16, 16);
			remove[i].getButton().setToolTipText("Remove an architecture decision.");
			// the last architecture decision cannot be removed
			if(quality.getArchitectureDecisionList().size() < 2) {
				remove[i].getButton().setEnabled(false);
			}
			// The add button is created only in the first decision's row, so there is exactly one.
			// It exists only if the list holds at least one decision, which react() relies on.
			if(i == 0) {
				add = new Button(pan, SWT.PUSH);
				add.setImage(ResourceManager.getImage("images/add.gif"));
				add.computeSize(16, 16);
				add.setToolTipText("Add an architecture decision...");
			}
			// Each decision pane is a sibling of its button row inside the group, so button rows
			// and decision panes alternate top to bottom.
			ArchitectureDecisionPane adp = new ArchitectureDecisionPane(group, ad);
			adp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			listOfPane.add(adp);
			i++;
		}
		
		layout(true, true);
	}
	
	/**
	 * Adds the action listeners.
	 */
	private void react() {
		add.addListener(SWT.Selection, new AddAction());
	}
	
	/**
	 * Refreshes the appearance and adds the listeners.
	 */
	private void refresh() {
		// Every child is disposed, including the description label, and rebuilt from the model,
		// so the edits are first written to the model by save().
		save();
		removeAll();
		// Cleared so that save() and displayEvaluation() reach only the panes of the rebuilt view.
		listOfPane.clear();
		
		appearance();
		react();
	}
	
	/**
	 * Removes all the children Widgets from the parent Composite.
	 */
	private void removeAll() {
		Control[] children = getChildren();
		for (Control child : children) {
			child.dispose();
		}
	}
	
	/**
	 * Saves the changes.
	 */
	public void save() {
		// Writes the description first, then lets each decision pane write its own data.
		quality.setDescription(descrLbl.getText());
		Iterator<ArchitectureDecisionPane> itADP = listOfPane.iterator();
		while(itADP.hasNext()) {
			itADP.next().save();
		}
	}
	
	/**
	 * Getter for the name of the QualityAttribute.
	 * @return The name of the QualityAttribute.
	 */
	public String getBorderTitle() {
		return borderTitle;
	}

	/**
	 * Setter for the name of the QualityAttribute.
	 * @param name The name of the QualityAttribute.
	 */
	public void setBorderTitle(String name) {
		this.borderTitle = name;
		// Updates only the displayed title; the rename actions copy it to the model with
		// quality.setName afterwards.
		group.setText(name);
	}
	
	/**
	 * Displays the result of the evaluation.
	 * The background takes the error colour if an error occurred,
	 * the fail colour if the attribute failed and the succeed colour otherwise.
	 * @param ev The Evaluation resulting of the evaluation.
	 */
	public void displayEvaluation(Evaluation ev) {

		// Errors are checked before failures, so an attribute listed in both gets the error
		// colour. Matching uses list containment, which relies on equals.
		if(ev.getErrors().values().contains(quality)) {
			setBackground(EvolutionContractPane.ERROR_COLOR);
			descrLbl.setBackground(EvolutionContractPane.ERROR_COLOR);
			group.setBackground(EvolutionContractPane.ERROR_COLOR);
		}
		else if(ev.getFails().values().contains(quality)) {
			setBackground(EvolutionContractPane.FAIL_COLOR);
			descrLbl.setBackground(EvolutionContractPane.FAIL_COLOR);
			group.setBackground(EvolutionContractPane.FAIL_COLOR);
		}
		else {
			setBackground(EvolutionContractPane.SUCCEED_COLOR);
			descrLbl.setBackground(EvolutionContractPane.SUCCEED_COLOR);
			group.setBackground(EvolutionContractPane.SUCCEED_COLOR);
		}
		
		// Child panes are coloured whatever this attribute's own result was.
		Iterator<ArchitectureDecisionPane> adps = listOfPane.iterator();
		while(adps.hasNext()) {
			adps.next().displayEvaluation(ev);
		}
	}
	
	/**
	 * Opens the rename dialog, creating it on first use.
	 */
	private void openRenameDialog() {
		// The dialog is built once and reused for later renames.
		if(renDlg == null) {
			renDlg = new RenameDialog(getShell());
		}
		renDlg.open();
	}
	
	/**
	 * Mouse listener on the Group for the rename action.
	 * 
	 */
	private class GroupListener implements MouseListener, MouseMoveListener, MouseTrackListener, DisposeListener {

		/**
		 * The font last set on the group, disposed when replaced or with the group.
		 */
		private Font font;

		/**
		 * Creates a rename dialog when double clicking on the
		 * top of a Group Widget.
		 */
		public void mouseDoubleClick(MouseEvent e) {
			// Only double clicks within the top 15 pixels count, the same band mouseMove uses for
			// the bold title.
			if(e.y <= 15) {
				openRenameDialog();
			}
		}

		public void mouseDown(MouseEvent e) {}

		public void mouseUp(MouseEvent e) {}

		/**
		 * set the font in bold style if the user hovers the border of the widget
		 */
		public void mouseMove(MouseEvent e) {
			// detects with a brut method if it is inside the border and changes font
			if(e.y <= 15)
				setFontStyle(SWT.BOLD);
			else
				setFontStyle(SWT.NORMAL);
		}

		public void mouseEnter(MouseEvent e) {	}

		public void mouseExit(MouseEvent e) {
			// make sure that the font is put back to normal
			setFontStyle(SWT.NORMAL);
		}

		public void mouseHover(MouseEvent e) {}
		
		public void widgetDisposed(DisposeEvent e) {
			if(font != null) font.dispose();
		}
		
		/**
		 * Method that changes the font style
		 * @param style the style as an int defined in SWT
		 */
		private void setFontStyle(int style) {
			// Only the first FontData is read. A new Font is set only when the style changes, so
			// repeated moves inside the same band create none.
			FontData oldFontData = group.getFont().getFontData()[0];
			if(oldFontData.getStyle() != style) {
				FontData fontData = new FontData(oldFontData.getName(), oldFontData.getHeight(), style);
				Font oldFont = font;
				font = new Font(Display.getDefault(), fontData);
				group.setFont(font);
				if(oldFont != null) oldFont.dispose();
			}
		}
	}
	
	/**
	 * A dialog box to rename the QualityAttribute.
	 * 
	 */
	private class RenameDialog extends ApplicationWindow {
		
		/**
		 * The editable name.
		 */
		private EditableLabel lblName;
		
		/**
		 * Default constructor.
		 * @param shell
		 */
		public RenameDialog(Shell shell) {
			super(shell);
		}
		
		/**
		 * Method returning the text in the text area.
		 */
		public String getText() {
			return lblName.getEditText();
		}
		
		/**
		 * Builds the appearance of the dialog window
		 * @param parent the widget on which the appearance will be build, in this case
		 * the shell if toolkit
		 */
		protected Control createContents(Composite parent) {
			Composite area = new Composite(parent, SWT.NONE);
			area.setLayout(new FillLayout());
			lblName = new EditableLabel(area, QualityAttributePane.this.getBorderTitle());
			lblName.swapToEditMode();
			
			area.computeSize(300, 20);
			
			react();
			return area;
		}
		
		/**
		 * Method that adds the listeners
		 *
		 */
		private void react() {
			lblName.addAdditionalActionToValid(new ValidRenameAction(this));
			lblName.addAdditionalActionToCancel(new CancelRenameAction(this));
			lblName.addAdditionalActionToTextArea(new KeyListener(){
				public void keyPressed(KeyEvent e) {
					// the input is validated when hitting a return
					if(e.keyCode == SWT.CR) {
						// The title is read before close(), since closing the window disposes the
						// text field. Toggling visibility then makes the pane repaint with the new
						// title.
						QualityAttributePane.this.setBorderTitle(getText());
						QualityAttributePane.this.setVisible(false);
						QualityAttributePane.this.setVisible(true);
						close();
						// borderTitle now holds the confirmed text, so the model name follows what
						// is displayed.
						quality.setName(borderTitle);
					}
				}
				public void keyReleased(KeyEvent e) {}});
		}
		
		/**
		 * Method that opens the dialog box.
		 *
		 */
		@Override
		public int open() {
			// super.open() builds the contents on first use, so lblName exists only after it.
			// Resetting the text drops any earlier unconfirmed edit.
			int ret = super.open();
			lblName.setText(QualityAttributePane.this.getBorderTitle());
			lblName.swapToEditMode();
			return ret;
		}
	}
	
	/**
	 * Implementation of the ACTION to validate the renaming of 
	 * the QualityAttribute.
	 * 
	 */
	private class ValidRenameAction implements Listener {

		/**
		 * The dialog box for renaming.
		 */
		private RenameDialog dialog;
		
		/**
		 * Default constructor.
		 * @param dialog The RenameDialog to use.
		 */
		public ValidRenameAction(RenameDialog dialog) {
			this.dialog = dialog;
		}
		
		/**
		 * Method that is called when the action is triggered
		 */
		public void handleEvent(Event e) {
			// Only Selection events rename; other event types are ignored.
			if(e.type == SWT.Selection) {
				// Same order as the Return key path: read the text, repaint, close, then update
				// the model.
				QualityAttributePane.this.setBorderTitle(dialog.getText());
				QualityAttributePane.this.setVisible(false);
				QualityAttributePane.this.setVisible(true);
				dialog.close();
				quality.setName(borderTitle);
			}
		}
	}
	
	/**
	 * Implementation of the ACTION to cancel the renaming of 
	 * the QualityAttribute.
	 * 
	 */
	private class CancelRenameAction implements Listener {

		/**
		 * The dialog box for renaming.
		 */
		private RenameDialog dialog;
		
		/**
		 * Default constructor.
		 * @param dialog The RenameDialog to use.
		 */
		public CancelRenameAction(RenameDialog dialog) {
			this.dialog = dialog;
		}
		
		/**
		 * Method that is called when the action is triggered.
		 */
		public void handleEvent(Event e) {
			if(e.type == SWT.Selection) {
				dialog.close();
			}
		}
	}
	
	/**
	 * Class implementing the action to be performed when clicking on 
	 * the button adding an architecture decision.
	 * 
	 */
	private class AddAction implements Listener {
		/**
	     * Method called when action is fired.
	     * @param e The Event of the Action.
	     */
		public void handleEvent(Event e) {
			if(e.type == SWT.Selection) {
			
				ArchitectureDecision ad = new ArchitectureDecision();
				// The decision is added to the model list in place; refresh() then rebuilds every
				// row from it.
				quality.getArchitectureDecisionList().add(ad);
				refresh();
			}
		}
	}
	
	/**
	 * class implementing a Button with an ArchitectureDecision
	 */
	private class ButtonAD {
		
		/**
		 * the ArchitectureDecision
		 */
		private ArchitectureDecision ad;
		
		/**
		 * the button
		 */
		private Button button;
		
		public ButtonAD(Composite parent, Image icon, ArchitectureDecision ad) {
			button = new Button(parent, SWT.PUSH);
			button.setImage(icon);
			this.ad = ad;
			react();
		}
		
		/**
		 * method linking the listeners
		 * 
		 */
		private void react() {
			button.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e) {
					ArrayList<ArchitectureDecision> ads = quality.getArchitectureDecisionList(); 
					// Removes the first element equal to this decision. The refresh then disposes
					// this very button along with the rest of the pane.
					ads.remove(ad);
					quality.setArchitectureDecisionList(ads);
					refresh();
				}
			});
		}
		
		/**
		 * getter for the architecture decision
		 */
		public ArchitectureDecision getAD() {
			return ad;
		}
		
		/**
		 * getter for the button
		 */
		public Button getButton() {
			return button;
		}
	}

}
