/*
 * Shows one architecture constraint as an editable text area beside a column holding a validate
 * button and a cancel button. The constructor builds the widgets first and only then attaches
 * listeners, because react() needs both buttons to exist. Validate copies the edited text into the
 * constraint through save(). Cancel asks for confirmation and then refills the text area from the
 * constraint, discarding the edits. displayEvaluation colours the pane and the button column by
 * looking the constraint up in an evaluation's error and fail tables.
 */
package ralvinia.gui;

import valvivio.engine.ArchitectureConstraint;

import ralvinia.ResourceManager;
import ralvinia.engine.Evaluation;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;

public class ArchitectureConstraintPane extends Composite {

	/**
	 * Architecture constraint associated by this pane
	 */
	private ArchitectureConstraint constraint;
	
	/**
	 * Views
	 */
	private ConstraintTextArea bodyTxtFld;
	/* Buttons */
	private Button cancelBt;
	private Button validBt;
	private Composite paneR;
	
	public ArchitectureConstraintPane(Composite parent, 
									ArchitectureConstraint constraint) {
		super(parent, SWT.NONE);
		
		this.constraint = constraint;
		

		appearence();
		react();
	}

	private void react() {
		cancelBt.addListener(SWT.Selection, new CancelListener());
		validBt.addListener(SWT.Selection, new ValidListener());
	}

	private void appearence() {
		// Two columns: the text area takes the first and the button column paneR takes the second.
		this.setLayout(new GridLayout(2, false));
		
		bodyTxtFld = new ConstraintTextArea(this, constraint.getText());
		bodyTxtFld.getTextArea().setLayoutData(new GridData(GridData.FILL_BOTH));
		
		paneR = new Composite(this, SWT.NONE);
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 5;
		paneR.setLayout(gridLayout);
		
		validBt = new Button(paneR, SWT.NONE);
		try {
			validBt.setImage(ResourceManager.getImage("images/valid.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		validBt.setSize(50, 50);
		validBt.setToolTipText("Valid modification");
		
		cancelBt = new Button(paneR, SWT.NONE);
		try {
			cancelBt.setImage(ResourceManager.getImage("images/cancel.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		cancelBt.setSize(50, 50);
		cancelBt.setToolTipText("Cancel modification");
		
		layout();
	}
	
	/* Getters */
	/**
	 * @return the constraint
	 */
	public ArchitectureConstraint getConstraint() {
		return constraint;
	}
	
	/**
	 * Replaces the edited constraint and overwrites whatever is in the text area, so unsaved edits
	 * made against the previous constraint are lost.
	 */
	public void setConstraint(ArchitectureConstraint constraint) {
		this.constraint = constraint;
		bodyTxtFld.setText(this.constraint.getText());
	}

	public void reset() {
		bodyTxtFld.setText(constraint.getText());
	}
	
	/**
	 * Disposes only the child widgets, not the pane itself; ArchitectureDecisionPane.removeAll
	 * disposes the pane right after calling this.
	 */
	public void removeAll()
	{
		bodyTxtFld.getTextArea().dispose();
		cancelBt.dispose();
		validBt.dispose();
		paneR.dispose();
	}

	private class CancelListener implements Listener {

		@Override
		public void handleEvent(Event e) {
			if (e.type == SWT.Selection)
			{
				MessageBox mb = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				mb.setText("Reset ?");
				mb.setMessage("Are you sure you want to reset this constraint ?");
				
				// If the user choices the reset
				if (mb.open() == SWT.YES) reset();
			}
		}
	}
	
	private class ValidListener implements Listener {

		@Override
		public void handleEvent(Event e) {
			if (e.type == SWT.Selection)
			{
				save();
			}
		}
	}
	
	/**
	 * Writes the text area's current content into the constraint; ArchitectureDecisionPane.save
	 * calls this for every pane before a rebuild, so edits survive the rebuild.
	 */
	public void save() {
		constraint.setBody(
				bodyTxtFld.getText());
	}
	
	/**
	 * Display the evaluation of this architecture constraint
	 * according the if an error or a fail occurred
	 * @param ev
	 */
	public void displayEvaluation(Evaluation ev) {
		
		// Errors take precedence: a constraint present in both tables is coloured as an error, and
		// one in neither table counts as succeeded.
		if (ev.getErrors().containsKey(constraint) ) {
			setBackground(EvolutionContractPane.ERROR_COLOR);
			paneR.setBackground(EvolutionContractPane.ERROR_COLOR);
		}
		else if (ev.getFails().containsKey(constraint)) {
			setBackground(EvolutionContractPane.FAIL_COLOR);
			paneR.setBackground(EvolutionContractPane.FAIL_COLOR);
		}
		else {
			setBackground(EvolutionContractPane.SUCCEED_COLOR);
			paneR.setBackground(EvolutionContractPane.SUCCEED_COLOR);
		}
	}
}
