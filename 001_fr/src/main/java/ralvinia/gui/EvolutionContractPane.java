package ralvinia.gui;

import valvivio.engine.ArchitectureTactic;
import valvivio.engine.EvolutionContract;
import valvivio.engine.exception.EvaluationException;

import ralvinia.ResourceManager;
import ralvinia.engine.Evaluation;
import ralvinia.views.EvolutionContractView;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Pane showing the EvolutionContract of the selected component: its description and one
 * QualityAttributePane per ArchitectureTactic, with a button saving the contract.
 */
public class EvolutionContractPane extends Composite {

	/**
	 * Background colours of an evaluation result, the same as the console's.
	 */
	public static final Color ERROR_COLOR = new Color(Display.getDefault(), 255, 0, 0);
	public static final Color FAIL_COLOR = new Color(Display.getDefault(), 255, 160, 50);
	public static final Color SUCCEED_COLOR = new Color(Display.getDefault(), 0, 255, 0);

	private EvolutionContractView view;
	private EvolutionContract contract;
	private ScrolledComposite scroll;
	private Composite content;
	private EditableLabel descrLbl;
	private ArrayList<QualityAttributePane> listOfPane = new ArrayList<QualityAttributePane>();

	/**
	 * Default constructor.
	 * @param view The view saving the contract.
	 * @param parent The parent Composite.
	 * @param ec The EvolutionContract to be displayed.
	 * @param componentName The name of the component holding the contract.
	 */
	public EvolutionContractPane(EvolutionContractView view, Composite parent, EvolutionContract ec, String componentName) {
		super(parent, SWT.NONE);
		this.view = view;
		contract = ec;
		setLayout(new FillLayout());
		
		scroll = new ScrolledComposite(this, SWT.V_SCROLL | SWT.H_SCROLL);
		scroll.setExpandHorizontal(true);
		scroll.setExpandVertical(true);
		// The panes rebuild themselves and lay out their ancestors up to this one; the scrolled
		// area follows the new size.
		content = new Composite(scroll, SWT.NONE) {
			public void layout(boolean changed, boolean all) {
				super.layout(changed, all);
				scroll.setMinSize(computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}
		};
		scroll.setContent(content);
		content.setLayout(new GridLayout(1, false));
		
		Label name = new Label(content, SWT.NONE);
		name.setText("Evolution contract of " + componentName);
		final Font font = new Font(Display.getDefault(), new FontData("dialog", 10, SWT.BOLD));
		name.setFont(font);
		// The font goes with the label, disposed with the pane.
		name.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				font.dispose();
			}});
		descrLbl = new EditableLabel(content, contract.getDescription());
		descrLbl.setToolTipText("Evolution contract description.");
		descrLbl.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		for (ArchitectureTactic at : contract.getArchitectureTacticList()) {
			QualityAttributePane qap = new QualityAttributePane(content, at.getQualityAttribute());
			qap.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			listOfPane.add(qap);
		}
		
		Button save = new Button(content, SWT.PUSH);
		save.setText("Save evolution contract");
		save.setImage(ResourceManager.getImage("images/save.gif"));
		save.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				save();
			}});
		
		content.layout();
	}

	/**
	 * Copies the edits of every pane into the contract and writes it.
	 */
	public void save() {
		contract.setDescription(descrLbl.getText());
		for (QualityAttributePane qap : listOfPane) {
			qap.save();
		}
		view.saveSelectedComponentEC();
	}

	/**
	 * Colours the panes with the result of the evaluation.
	 * @param ev The Evaluation, already evaluated.
	 * @throws EvaluationException If the evaluation has not been run.
	 */
	public void displayEvaluation(Evaluation ev) throws EvaluationException {
		if (!ev.isEvaluated()) {
			throw new EvaluationException("The evolution contract has not been evaluated.");
		}
		Color color = ev.containsError() ? ERROR_COLOR : ev.hasFailed() ? FAIL_COLOR : SUCCEED_COLOR;
		content.setBackground(color);
		descrLbl.setBackground(color);
		for (QualityAttributePane qap : listOfPane) {
			qap.displayEvaluation(ev);
		}
	}
}
