package ralvinia.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * A label that turns into a text field with Valid and Cancel buttons when double-clicked.
 * Valid commits the field's text to the label, Cancel puts the committed text back in the field.
 */
public class EditableLabel extends Composite {

	private StackLayout stack;
	private Label label;
	private Composite editPane;
	private Text text;
	private Button valid;
	private Button cancel;

	/**
	 * Default constructor.
	 * @param parent The parent Composite.
	 * @param value The text shown.
	 */
	public EditableLabel(Composite parent, String value) {
		super(parent, SWT.NONE);
		stack = new StackLayout();
		setLayout(stack);
		
		label = new Label(this, SWT.NONE);
		label.setText(value);
		label.addListener(SWT.MouseDoubleClick, new Listener() {
			public void handleEvent(Event e) {
				swapToEditMode();
			}});
		
		editPane = new Composite(this, SWT.NONE);
		editPane.setLayout(new GridLayout(3, false));
		text = new Text(editPane, SWT.BORDER);
		text.setText(value);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		valid = new Button(editPane, SWT.PUSH);
		valid.setText("Valid");
		valid.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				label.setText(text.getText());
				swapToLabelMode();
			}});
		cancel = new Button(editPane, SWT.PUSH);
		cancel.setText("Cancel");
		cancel.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				text.setText(label.getText());
				swapToLabelMode();
			}});
		stack.topControl = label;
	}

	/**
	 * Shows the text field and its buttons.
	 */
	public void swapToEditMode() {
		stack.topControl = editPane;
		getShell().layout(new Control[] {this});
		text.setFocus();
	}

	private void swapToLabelMode() {
		stack.topControl = label;
		getShell().layout(new Control[] {this});
	}

	/**
	 * Only the shown control counts in the size.
	 */
	public Point computeSize(int wHint, int hHint, boolean changed) {
		return stack.topControl.computeSize(wHint, hHint, changed);
	}

	/**
	 * @return The committed text.
	 */
	public String getText() {
		return label.getText();
	}

	/**
	 * @return The text being edited in the field.
	 */
	public String getEditText() {
		return text.getText();
	}

	/**
	 * Sets the committed text and the field's text.
	 */
	public void setText(String value) {
		label.setText(value);
		text.setText(value);
	}

	public void addAdditionalActionToValid(Listener listener) {
		valid.addListener(SWT.Selection, listener);
	}

	public void addAdditionalActionToCancel(Listener listener) {
		cancel.addListener(SWT.Selection, listener);
	}

	public void addAdditionalActionToTextArea(KeyListener listener) {
		text.addKeyListener(listener);
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		label.setBackground(color);
	}

	public void setToolTipText(String tip) {
		super.setToolTipText(tip);
		label.setToolTipText(tip);
	}
}
