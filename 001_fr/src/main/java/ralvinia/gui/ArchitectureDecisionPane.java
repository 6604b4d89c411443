package ralvinia.gui;

import valvivio.engine.ArchitectureConstraint;
import valvivio.engine.ArchitectureDecision;

import ralvinia.ResourceManager;
import ralvinia.engine.Evaluation;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Shows the decision description and one row per constraint. Each row is a small composite holding
 * the remove button, plus the add button on the first row only, followed by the constraint pane.
 */
public class ArchitectureDecisionPane extends Composite {

	/**
	 * Organize the interface of an architecture decision
	 */

	/* Model */
	private ArchitectureDecision decision;
	private ArrayList<ArchitectureConstraintPane> listOfPane = 
				new ArrayList<ArchitectureConstraintPane>();
	
	/* Views */
	private EditableLabel descrLbl;
	private Button add;
	private ButtonAC[] remove;
	
	/**
	 * 
	 * @param parent
	 */
	public ArchitectureDecisionPane(Composite parent, ArchitectureDecision ad) {
		super(parent, SWT.NONE);
		decision = ad;

		appearance();
		react();
	}
	
	private void appearance() {
		
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);
		
		descrLbl = new EditableLabel(
				this, 
				decision.getDescription());
		descrLbl.setToolTipText("Architecture Decision Description.");
		descrLbl.setLayoutData(
				new GridData(GridData.FILL_HORIZONTAL));

		Iterator<ArchitectureConstraint> itAC
			= decision.getArchitectureConstraintList().iterator();
		// One remove button per constraint, indexed in list order.
		remove = new ButtonAC[decision.getArchitectureConstraintList().size()];
		int i = 0;
		while (itAC.hasNext()) {
			
			ArchitectureConstraint ac = itAC.next();
			
			Composite pan = new Composite(this, SWT.NONE);
			pan.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
			pan.setLayout(new FillLayout());
			pan.computeSize(32, 16);
			pan.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
			
			remove[i] = new ButtonAC(
					pan, 
					ResourceManager.getImage("images/remove.gif"),
					ac);
			remove[i].getButton().computeSize(16, 16);
			remove[i].getButton().setToolTipText(
					"Remove an architecture constraint of this decision.");
			
			// The add button is created only with the first row, and react() uses it. The decision
			// must therefore hold at least one constraint when the pane is built.
			if ( i == 0 ) {
				add = new Button(pan, SWT.PUSH);
				add.setImage(ResourceManager.getImage("images/add.gif"));
				add.computeSize(16, 16);
				
				add.setToolTipText(
						"Add an architecture constraint for this decision.");
			}
			
			// With a single constraint left, removal is disabled, so the list cannot be emptied
			// from this pane.
			if ( decision.getArchitectureConstraintList().size() < 2 ) {
				remove[i].getButton().setEnabled(false);
			}
			
			ArchitectureConstraintPane acp = 
					new ArchitectureConstraintPane(this, ac);
			acp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			listOfPane.add(acp);
			i++;
		}
		
		// Lays out three ancestor levels so the new size shows up. This needs the pane to be
		// nested at least three composites deep.
		layout();
		getParent().layout();
		getParent().getParent().layout();
		getParent().getParent().getParent().layout();
	}

	private void react() {
		add.addListener(SWT.Selection, new AddAction());
		
	}
	
	private class AddAction implements Listener {

		@Override
		public void handleEvent(Event e) {
			if (e.type == SWT.Selection)
			{
				ArchitectureConstraint ac = new ArchitectureConstraint();
				// The new constraint goes straight into the decision's list, and the whole pane is
				// then rebuilt from the model, into which refresh() first saves the edits.
				decision.architectureConstraintList.add(ac);
				refresh();
			}
		}
		
	}

	/**
	 * Order matters here. save() keeps the edits in the model the panes are rebuilt from,
	 * removeAll() empties listOfPane so appearance() doesn't add duplicates, and react() needs the
	 * new add button.
	 */
	private void refresh() {
		save();
		removeAll();
		appearance();
		react();
	}
	
	/**
	 * Save the modifications
	 */
	public void save() {
		decision.setDescription(descrLbl.getText());
		Iterator<ArchitectureConstraintPane> itACP = 
				listOfPane.iterator();
		while (itACP.hasNext()) {
			itACP.next().save();
		}
	}

	/**
	 * Remove all widgets related to the architecture decision
	 */
	public void removeAll() {
		
		// Takes panes from the front until the list is empty, disposing each pane's children
		// before the pane itself.
		while(listOfPane.size() > 0) {
			ArchitectureConstraintPane acp = listOfPane.get(0);
			acp.removeAll();
			acp.dispose();
			listOfPane.remove(0);
		}
		
		descrLbl.dispose();
		add.dispose();
		
		for (ButtonAC removeBt : remove ) {
			removeBt.getButton().dispose();
		}
		
		// Final sweep for the remaining children, such as the row composites.
		for (Control c : this.getChildren()) {
			c.dispose();
		}
	}
	
	/**
	 * Button with the associated architecture constraint
	 *
	 */
	private class ButtonAC {
		private ArchitectureConstraint ac;
		private Button button;
		
		public ButtonAC(Composite parent, Image image, ArchitectureConstraint ac) {
			button = new Button(parent, SWT.PUSH);
			button.setImage(image);
			this.ac = ac;
			
			button.addListener(SWT.Selection, new Listener() {
				
				@Override
				public void handleEvent(Event e) {
					if (e.type == SWT.Selection)
					{
						// Remove the associated architecture constraint
						decision.architectureConstraintList.remove(
								ButtonAC.this.getAC());
						// Rebuilds the pane like an add does, keeping the edits.
						refresh();
					}
				}
			});
		}
		
		/* Getters */
		public ArchitectureConstraint getAC( ) {
			return ac;
		}
		
		public Button getButton() {
			return button;
		}
	}

	public Insets getInsets() {
		return new Insets(5, 0, 5, 0);
	}

	/**
	 * Display the evaluation for this decision.
	 * First, check if at least one error has been detected.
	 * Then, check if a error has been found, then a fail occurs
	 * @param ev
	 */
	public void displayEvaluation(Evaluation ev) {
		// Before any evaluation the colours are left unchanged.
		if (ev.isEvaluated()) {
			boolean hasFailed = false;
			boolean containsErrors = false;
			
			Iterator<ArchitectureConstraintPane> acs = listOfPane.iterator();
			
			// While there are more architecture constraints
			while (acs.hasNext()) {
			
				ArchitectureConstraintPane acp = acs.next();
				acp.displayEvaluation(ev);

				if (ev.getFails().containsKey(acp.getConstraint()) ) {
					hasFailed = true;
				}
				
				if (ev.getErrors().containsKey(acp.getConstraint()) ) {
					containsErrors = true;
				}
			}
			
			// One erroneous constraint marks the whole decision as an error, even if others only
			// failed.
			if (containsErrors) {
				setBackground(EvolutionContractPane.ERROR_COLOR);
				descrLbl.setBackground(EvolutionContractPane.ERROR_COLOR);
			}
			else {
				if (hasFailed) {
					setBackground(EvolutionContractPane.FAIL_COLOR);
					descrLbl.setBackground(EvolutionContractPane.FAIL_COLOR);
				}
				else {
					setBackground(EvolutionContractPane.SUCCEED_COLOR);
					descrLbl.setBackground(EvolutionContractPane.SUCCEED_COLOR);
				}
			}
		}
	}
}
