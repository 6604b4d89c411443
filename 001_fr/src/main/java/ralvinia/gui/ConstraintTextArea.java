package ralvinia.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * The text area where the body of an architecture constraint is edited. The text widget is created
 * directly in the parent, which lays it out.
 */
public class ConstraintTextArea {

	private Text textArea;

	/**
	 * Default constructor.
	 * @param parent The Composite holding the text area.
	 * @param body The body of the constraint.
	 */
	public ConstraintTextArea(Composite parent, String body) {
		textArea = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		textArea.setText(body);
	}

	public Control getTextArea() {
		return textArea;
	}

	public String getText() {
		return textArea.getText();
	}

	public void setText(String body) {
		textArea.setText(body);
	}
}
