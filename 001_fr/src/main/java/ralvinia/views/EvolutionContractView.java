package ralvinia.views;

import valvivio.engine.ArchitectureTactic;
import valvivio.engine.EvolutionContract;
import valvivio.engine.exception.EvaluationException;

import ralvinia.ResourceManager;
import ralvinia.SelectionListener;
import ralvinia.ecManager.EvolutionContractWriter;
import ralvinia.engine.Evaluation;
import ralvinia.gui.Console;
import ralvinia.gui.EvolutionContractPane;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;
import org.jdom.JDOMException;

/**
 * Main view in VALVIVIO View. It contains the appearance of the rationale modeling.
 * 
 */
public class EvolutionContractView extends ViewPart {

	private EvolutionContractPane evolutionContractPane;
	
	/**
	 * The main composite.
	 */
	private Composite mainComposite;
	
	/**
	 * The listener to the component selection.
	 */
	private SelectionListener selectionListener;
	
	/**
	 * Action for the evaluate button of the toolbar.
	 */
	private Action evaluate;
	
	/**
	 * Action for the removeEC button of the toolbar.
	 */
	private Action removeEC;
	
	/**
	 * The constructor.
	 */
	public EvolutionContractView() {
	}

	/**
	 * This method is called by eclipse to create the view.
	 */
	public void createPartControl(Composite parent) {
		// Order matters here. The listener must exist before updateMainComposite() reads it, and
		// the actions must exist before contributeToActionBars() adds them.
		parent.setLayout(new FillLayout());
		mainComposite = new Composite(parent, SWT.NONE);
		Console.init();
		selectionListener = new SelectionListener(this);
		updateMainComposite();
		makeActions();
		contributeToActionBars();
	}

	private void cleanMainComposite() {
		// Skips cleaning once the composite is disposed, since its children can no longer be
		// reached.
		if(!mainComposite.isDisposed()) {
			Control[] children = mainComposite.getChildren();
			for(int i = 0; i < children.length; i++) {
				children[i].dispose();
			}
		}
	}
	
	/**
	 * Updates the content of the window.
	 */
	public void updateMainComposite() {
		// Three states are shown: no component selected, a component without a contract, and a
		// component with a contract.
		String id = selectionListener.getSelectedComponentId();
		EvolutionContract ec = selectionListener.getSelectedComponentEC();
		
		cleanMainComposite();
		
		if(id == null) { // if an Architecture Component is not selected
			mainComposite.setLayout(new RowLayout());
			
			Label label = new Label(mainComposite, SWT.NONE);
			label.setText("No component selected.");
			final Font font = new Font(Display.getDefault(), new FontData("dialog", 10, SWT.ITALIC));
			label.setFont(font);
			// The font goes with the label, disposed by the next update.
			label.addListener(SWT.Dispose, new Listener(){
				public void handleEvent(Event e) {
					font.dispose();
				}});
		}
		else if(ec == null) { // if there is no EvolutionContract for the selected component
			mainComposite.setLayout(new RowLayout(SWT.VERTICAL));
			new Label(mainComposite, SWT.NONE).setText("This component has no evolution contract.");		
			Button addECButton = new Button(mainComposite, SWT.PUSH);
			addECButton.setText("Add evolution contract");
			addECButton.setImage(ResourceManager.getImage("images/add.gif"));
			addECButton.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e) {
					addContractToSelectedComponent();
				}});
		}
		else { // if an EvolutionContract is already attached, display it
			mainComposite.setLayout(new FillLayout(SWT.VERTICAL));
			// Assigned only in this branch. evaluate() uses it, and the Evaluate action runs only
			// when a contract exists.
			evolutionContractPane = new EvolutionContractPane(this, mainComposite, ec, selectionListener.getSelectedComponentName());
		}
		mainComposite.layout();
	}
	
	/**
	 * Adds a new EvolutionContract.
	 */
	private void addContractToSelectedComponent() {
		String id = selectionListener.getSelectedComponentId();
		EvolutionContract ec = selectionListener.getSelectedComponentEC();
		
		// Acts only when a component is selected and has no contract yet, so an existing contract
		// is never replaced.
		if(id != null && ec == null) {
			// creates a Tactic with a blank ArchitectureTactic
			ArrayList<ArchitectureTactic> tactics = new ArrayList<ArchitectureTactic>();
			tactics.add(new ArchitectureTactic());
			
			// The new contract starts with placeholder texts and one blank tactic. It is written
			// to the diagram file before the view is rebuilt to show it.
			selectionListener.setSelectedComponentEC(
					new EvolutionContract("description", "profile", tactics));
			
			saveSelectedComponentEC();
			updateMainComposite();
		}
	}
	
	/**
	 * Saves the modifications on the EvolutionContract of the selected ArchitectureComponent.
	 */
	public void saveSelectedComponentEC() {
		try {
			EvolutionContractWriter.write(selectionListener.getOpenedDiagramFile(),
					selectionListener.getSelectedComponentEC(),
					selectionListener.getSelectedComponentId());
		} catch (IOException | JDOMException e) {
			MessageBox mb = new MessageBox(mainComposite.getShell(), SWT.ICON_ERROR);
			mb.setText("Save failed");
			mb.setMessage("The evolution contract could not be saved: " + e.getMessage());
			mb.open();
		}
	}
	
	/**
	 * Removes the EvolutionContract of the selected ArchitectureComponent.
	 */
	private void removeSelectedComponentEC() {
		// The contract is removed from the file first, then from the selection, and then the view
		// is rebuilt into its no-contract state. If the file can't be rewritten, the contract stays.
		try {
			EvolutionContractWriter.removeEC(selectionListener.getOpenedDiagramFile(),
					selectionListener.getSelectedComponentId());
		} catch (IOException | JDOMException e) {
			MessageBox mb = new MessageBox(mainComposite.getShell(), SWT.ICON_ERROR);
			mb.setText("Remove failed");
			mb.setMessage("The evolution contract could not be removed: " + e.getMessage());
			mb.open();
			return;
		}
		selectionListener.removeSelectedComponentEC();
		updateMainComposite();
	}
	
	/**
	 * Setups the toolbars.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * Fills the pull down menu.
	 * @param manager The manager of the menu.
	 */
	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(evaluate);
		manager.add(new Separator());
		manager.add(removeEC);
	}
	
	/**
	 * Fills the toolbar.
	 * @param manager The manager of the toolbar.
	 */
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(evaluate);
		manager.add(removeEC);
	}
	
	/**
	 * Launches an evaluation of the ArchitectureComponent.
	 */
	private void evaluate() {
		Evaluation evaluation = new Evaluation(selectionListener.getSelectedComponent(),
				selectionListener.getSelectedComponentEC());
		evaluation.evaluate();
		String message;
		int icon;
		// An error takes precedence over a failure, the same order the panes use for their
		// colours.
		if(evaluation.containsError()) {
			message = "Evaluation contains errors !";
			icon = SWT.ICON_ERROR;
		}
		else if(evaluation.hasFailed()) {
			message = "Evaluation failed !";
			icon = SWT.ICON_WARNING;
		}
		else {
			message = "Evaluation succeeded !";
			icon = SWT.ICON_INFORMATION;
		}
		// A display error is only logged, so the result dialog and the console report still
		// appear.
		try {
			evolutionContractPane.displayEvaluation(evaluation);
		}
		catch (EvaluationException e) {
			System.err.println(e.toString());
		}
		
		// creates a message dialog
		MessageBox mb = new MessageBox(mainComposite.getShell(), icon);
		mb.setText("Evaluation Result");
		mb.setMessage(message);
		mb.open();

		// MessageBox.open() blocks until the dialog is closed, so the report reaches the console
		// only after the user dismisses it.
		Console.getInstance().displayEvaluation(evaluation);
	}
	
	/**
	 * Creates the actions.
	 */
	private void makeActions() {
		evaluate = new Action() {
			public void run() {
				EvolutionContract ec = selectionListener.getSelectedComponentEC();
				if(ec != null) { // we evaluate if ec is not null only
					evaluate();
				}
			}
		};
		evaluate.setText("Evaluate");
		evaluate.setToolTipText("Evaluate");
		evaluate.setImageDescriptor(ImageDescriptor.createFromImage(
			      ResourceManager.getImage("images/run.gif")));
		
		removeEC = new Action() {
			public void run() {
				EvolutionContract ec = selectionListener.getSelectedComponentEC();
				if(ec != null) { // we remove if ec is not null only
					MessageBox mb = new MessageBox(mainComposite.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
					mb.setText("Confirm Remove");
					mb.setMessage("Are you sure you want to remove the evolution contract ?");
					
					
					if(mb.open() == SWT.YES) {
						removeSelectedComponentEC();
					}
				}
			}
		};
		removeEC.setText("Remove");
		removeEC.setToolTipText("Remove evolution contract");
		removeEC.setImageDescriptor(ImageDescriptor.createFromImage(
			      ResourceManager.getImage("images/remove.gif")));
	}

	/**
	 * Gives the focus to the main composite.
	 */
	public void setFocus() {
		mainComposite.setFocus();
	}
}
