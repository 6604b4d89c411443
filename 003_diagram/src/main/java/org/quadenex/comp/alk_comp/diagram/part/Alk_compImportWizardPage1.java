/*
 * Lets the user pick a model file by typing its path or browsing, and loads it whenever the text
 * changes. Each load reads the file into a new resource set and hands its first root object to the
 * wizard, marking the page complete, or shows an error and marks it incomplete. Browsing only
 * fills the text field, so a chosen file is loaded the same way as a typed one.
 */
package org.quadenex.comp.alk_comp.diagram.part;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.quadenex.comp.alk_comp.diagram.ui.PreferenceConstants;

/**
 * First page of the import wizard: the model (.alkx) to import from, looked for in the library
 * paths of the preferences. Its root is handed to the wizard.
 */
public class Alk_compImportWizardPage1 extends WizardPage {

	private final Alk_compImportWizard wizard;

	private Text fileText;

	public Alk_compImportWizardPage1(Alk_compImportWizard wizard, String pageName) {
		super(pageName);
		this.wizard = wizard;
		setTitle("Import Alk. Components"); //$NON-NLS-1$
		setDescription("Choose the model to import from."); //$NON-NLS-1$
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		new Label(composite, SWT.NONE).setText("Model :"); //$NON-NLS-1$
		fileText = new Text(composite, SWT.BORDER);
		fileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Runs on every keystroke, so a partly typed path just shows the error until the path is
		// whole.
		fileText.addModifyListener(e -> load(fileText.getText()));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("Browse..."); //$NON-NLS-1$
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
				dialog.setFilterExtensions(new String[] { "*.alkx" }); //$NON-NLS-1$
				String[] libraries = Alk_compDiagramEditorPlugin.getInstance().getPreferenceStore()
						.getString(PreferenceConstants.P_LIB_PATH).split(File.pathSeparator);
				// The preference may list several folders joined by the platform path separator;
				// the dialog starts in the first of them.
				dialog.setFilterPath(libraries[0]);
				String file = dialog.open();
				if (file != null) {
					fileText.setText(file);
				}
			}
		});
		setControl(composite);
	}

	private void load(String path) {
		try {
			// A missing file, a parse failure, an empty resource or a root that is not an EObject
			// all end as runtime exceptions, caught below.
			EObject root = (EObject) new ResourceSetImpl()
					.getResource(URI.createFileURI(new File(path).getAbsolutePath()), true).getContents().get(0);
			wizard.setRootEObject(root);
			setErrorMessage(null);
			setPageComplete(true);
		} catch (RuntimeException e) {
			// The wizard keeps the root of the last path that loaded, but the page stays
			// incomplete until a path loads again.
			setErrorMessage("Cannot read a model from " + path); //$NON-NLS-1$
			setPageComplete(false);
		}
	}
}
