/*
 * Fills an Eclipse view with the shared console's text area and offers print, save and clear
 * actions on it. createPartControl lays out the parent, initializes the console on it, builds the
 * actions and then adds them to the view's menu and toolbar. Every action reaches the text area
 * through Console.getInstance(), so each depends on Console.init having run first.
 */
package ralvinia.views;

import ralvinia.ResourceManager;
import ralvinia.gui.Console;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

/**
 * View displaying the evaluation report in the console, with actions
 * to print, save and clear it.
 */
public class EvaluationReportView extends ViewPart {

	private Action printAction;
	private Action saveAction;
	private Action clearAction;

	/**
	 * The constructor.
	 */
	public EvaluationReportView() {
	}

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		Console.init(parent);
		// makeActions has to run before contributeToActionBars, which adds the action fields; in
		// the other order those fields would still be null when handed to the managers.
		makeActions();
		contributeToActionBars();
	}
	
	private void makeActions() {
		printAction = new Action() {
			public void run() {
				Console.getInstance().getTextArea().print();
			}
		};
		printAction.setText("Print");
		printAction.setToolTipText("Print evaluation report");
		printAction.setImageDescriptor(ImageDescriptor.createFromImage(
			      ResourceManager.getImage("images/print.gif")));
		
		saveAction = new Action() {
			public void run() {
				Console.getInstance().saveInFile();
			}
		};
		saveAction.setText("Save");
		saveAction.setToolTipText("Save evaluation report");
		saveAction.setImageDescriptor(ImageDescriptor.createFromImage(
			      ResourceManager.getImage("images/save.gif")));
		
		clearAction = new Action() {
			public void run() {
				// The question box is parented on the console text area's own shell; any answer
				// other than Yes leaves the report text untouched.
				MessageBox mb = new MessageBox(Console.getInstance().getTextArea().getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				mb.setText("Clear ?");
				mb.setMessage("Are you sure you want to clear the evaluation report ?");
				
				if(mb.open() == SWT.YES) {
					Console.getInstance().getTextArea().setText("");
				}
			}
		};
		clearAction.setText("Clear");
		clearAction.setToolTipText("Clear evaluation report");
		clearAction.setImageDescriptor(ImageDescriptor.createFromImage(
			      ResourceManager.getImage("images/clear.gif")));
	}
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * The pull-down shows the three actions with a separator between each pair, while the toolbar
	 * gets the same action objects without separators.
	 */
	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(printAction);
		manager.add(new Separator());
		manager.add(saveAction);
		manager.add(new Separator());
		manager.add(clearAction);
	}

	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(printAction);
		manager.add(saveAction);
		manager.add(clearAction);
	}

	/**
	 * Returns focus to the main text area.
	 */
	public void setFocus() {
		// Focus goes to the console text area, not to the parent composite passed to
		// createPartControl.
		Console.getInstance().getTextArea().setFocus();
	}
}
