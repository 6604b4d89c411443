/*
 * Preference page that edits the profile file, the library paths and the two depth-color bounds in
 * the diagram plug-in's preference store, with spacer rows for layout. Changes are acted on as
 * they happen in propertyChange. A chosen profile file is checked for an allowed extension and
 * loaded into the shared profile provider at once. Moving a scale updates the shared ColorManager.
 * A file that cannot be loaded, or has the wrong extension, is cleared from the field and an error
 * is shown on it.
 */
package org.quadenex.comp.alk_comp.diagram.ui;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compProfileProvider;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.PathEditor;
import org.eclipse.jface.preference.ScaleFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the Preferences dialog.
 * 
 * This class is used to modify the paths for the Profile of Alk Component
 */
public class Alk_compPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Suffixes are matched case-sensitively against the end of the path, so a name ending in .UML
	 * is refused.
	 */
	private String[] allowedExt = { ".uml", ".uml2", ".xmi", ".xml" };

	private FileFieldEditor profileEditor;

	private ScaleFieldEditor maxScale;

	private ScaleFieldEditor minScale;

	// ----------------------------------------------------
	public Alk_compPreferencePage() {
		// GRID lays the field editors out in columns, and the spacer rows span all of them.
		super(GRID);
		setPreferenceStore(Alk_compDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
		setDescription("Quadenex Components general settings");
	}

	// ----------------------------------------------------
	/**
	 * Creates the field editors. Field editors are abstractions of the common GUI blocks needed to manipulate various types
	 * of preferences. Each field editor knows how to save and restore itself.
	 */
	public void createFieldEditors() {
		addField(new SpacerFieldEditor("", getFieldEditorParent()));

		profileEditor = new FileFieldEditor(PreferenceConstants.P_PROFILE,
				"&Profile :", getFieldEditorParent());
		// An empty path is accepted; propertyChange then skips loading, and the profile loaded
		// earlier stays in the provider.
		profileEditor.setEmptyStringAllowed(true);

		addField(profileEditor);

		addField(new SpacerFieldEditor("", getFieldEditorParent()));
		
		addField(new PathEditor(PreferenceConstants.P_LIB_PATH,
				"Alk. Component &Libraries", "chooser", getFieldEditorParent()));

		addField(new SpacerFieldEditor("", getFieldEditorParent()));

		addField(new SpacerFieldEditor("Components Depth Colors : ",
				getFieldEditorParent()));

		// The range 0 to 255 with step 1 gives each scale one color channel value for
		// ColorManager.
		maxScale = new ScaleFieldEditor(PreferenceConstants.P_MAX_COLOR,
				"Max color", getFieldEditorParent(), 0, 255, 1, 1);
		addField(maxScale);
		minScale = new ScaleFieldEditor(PreferenceConstants.P_MIN_COLOR,
				"Min color", getFieldEditorParent(), 0, 255, 1, 1);
		addField(minScale);

		addField(new SpacerFieldEditor("", getFieldEditorParent()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		
	}

	/**
	 * Loads a newly chosen profile and forwards depth color changes to the ColorManager.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// Only the profile field is matched by identity; other sources are matched by preference
		// name, which requires every other event source to be a FieldEditor.
		if (event.getSource() == profileEditor) {
			String path = profileEditor.getStringValue();

			// no path selected
			if (path.length() == 0) {
				return;
			}

			// Loading runs on each change, not when OK is pressed, so the shared provider can hold
			// the new profile before the store is saved.
			if (checkExtensions(path, allowedExt)) {
				if (!Alk_compProfileProvider.getInstance().load(path)) {
					showErrorMessage(profileEditor,
							"Unable to load this profile definition");
				} else {
					setErrorMessage(null);
					setValid(true);
				}
			} else {
				showErrorMessage(profileEditor, "File extension must match "
						+ extensionsToString(allowedExt));
			}
		} else
			if (((FieldEditor) event.getSource()).getPreferenceName().equals(PreferenceConstants.P_MAX_COLOR)) {
				// The value is read from the scale widget rather than from the event, and it
				// affects colors that ColorManager creates afterwards.
				ColorManager.getInstance().setMax(maxScale.getScaleControl().getSelection());
			} else 
			if (((FieldEditor) event.getSource()).getPreferenceName().equals(PreferenceConstants.P_MIN_COLOR)) {
				ColorManager.getInstance().setMin(minScale.getScaleControl().getSelection());
			}
	}

	private void showErrorMessage(StringFieldEditor edit, String message) {
		// Clearing the value first means the rejected path is not written when the page is stored.
		edit.setStringValue("");
		edit.setErrorMessage(message);
		edit.showErrorMessage();
	}

	private boolean checkExtensions(String path, String[] ext) {
		for (int i = 0; i < ext.length; i++) {
			if (path.endsWith(ext[i]))
				return true;
		}
		return false;
	}

	/**
	 * Joins the entries with a comma and space, giving ".uml, .uml2, .xmi, .xml" for allowedExt.
	 */
	private String extensionsToString(String[] ext) {
		String ret = "";
		for (int i = 0; i < ext.length; i++) {
			ret += (i < ext.length - 1 ? ext[i] + ", " : ext[i]);
		}
		return ret;
	}

	// ------------------------------------------------------------------------
	class SpacerFieldEditor extends FieldEditor {
		private Label label;

		public SpacerFieldEditor(String label, Composite parent) {
			super("label", label, parent);
		}

		/**
		 * @see FieldEditor#adjustForNumColumns(int)
		 */
		protected void adjustForNumColumns(int numColumns) {
			((GridData) label.getLayoutData()).horizontalSpan = numColumns;
		}

		/**
		 * @see FieldEditor#doFillIntoGrid(Composite, int)
		 */
		protected void doFillIntoGrid(Composite parent, int numColumns) {
			// getLabelControl creates the label from the text given to the constructor; an empty
			// text makes a blank row.
			label = getLabelControl(parent);
			GridData data = new GridData();
			data.horizontalSpan = numColumns;
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = false;
			data.verticalAlignment = GridData.CENTER;
			data.grabExcessVerticalSpace = false;
			label.setLayoutData(data);
		}

		/**
		 * @see FieldEditor#doLoad()
		 */
		protected void doLoad() {
			
		}

		/**
		 * @see FieldEditor#doLoadDefault()
		 */
		protected void doLoadDefault() {
			
		}

		/**
		 * @see FieldEditor#doStore
		 */
		protected void doStore() {
			
		}

		/**
		 * @see FieldEditor#getNumberOfControls()
		 */
		public int getNumberOfControls() {
			// One control, the label, which adjustForNumColumns widens to the page's column count.
			return 1;
		}
	}

}
