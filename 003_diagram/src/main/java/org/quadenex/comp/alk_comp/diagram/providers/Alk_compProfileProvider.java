/*
 * Loads a UML profile from a file into one shared instance and answers queries about the profile's
 * top-level stereotypes and primitive types. Until a load succeeds, isValid is false and each
 * query returns a new empty list. The name lists start with an empty string entry. Filtering
 * stereotypes by base class walks chains of redefined classifiers depth first. checkCycle reports
 * a repeated identity or name, once per load, through an error dialog and the log.
 */
package org.quadenex.comp.alk_comp.diagram.providers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;

public class Alk_compProfileProvider {

	// -----------------------------------------------------------------------
	private Profile profile;

	private String path;

	/**
	 * Set by checkCycle after the first cycle report, so later cycles found before the next load
	 * are not reported again; load clears it.
	 */
	private boolean cycleAlreadyFound = false;

	/**
	 * Cache of primitive type names. It is filled on the first getPrimitiveTypes call and cleared
	 * by each load.
	 */
	private List primitiveTypes;

	// -----------------------------------------------------------------------
	private static Alk_compProfileProvider INSTANCE;

	/**
	 * Creates the instance on the first call, so every caller shares one profile, path and type
	 * cache.
	 */
	public static Alk_compProfileProvider getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new Alk_compProfileProvider();
		}
		return INSTANCE;
	}

	// -----------------------------------------------------------------------
	public boolean load(String path) {
		// Resets the per-profile state before reading, so a new file gets its own cycle report and
		// type list even when reading fails.
		cycleAlreadyFound = false;
		primitiveTypes = null;
		try {
			ResourceSet rs = new ResourceSetImpl();
			URI fileURI = URI.createFileURI(new File(path).getAbsolutePath());
			Resource r = rs.getResource(fileURI, true);
			// An empty resource makes get(0) throw; that and any other read failure is logged and
			// reported as false.
			EObject root = (EObject) r.getContents().get(0);
			if (root instanceof Profile) {
				profile = (Profile) root;
			} else {
				// A root that is not a Profile returns false and leaves the earlier profile and
				// path in place.
				return false;
			}
		} catch (Exception e) {
			Alk_compDiagramEditorPlugin.getInstance().logError(e.getMessage());
			return false;
		}
		Alk_compDiagramEditorPlugin.getInstance().logInfo("Profile " + path + " successfully loaded.");
		// The path is kept for the text of the cycle error message.
		this.path = path;
		return true;
	}

	// -----------------------------------------------------------------------
	public Profile getProfile() {
		return profile;
	}

	// -----------------------------------------------------------------------
	public boolean isValid() {
		if (getProfile() != null)
			return true;
		return false;
	}

	// -----------------------------------------------------------------------
	public List getStereotypes() {

		if (!isValid()) {
			return new ArrayList();
		}

		List stereotypes = new ArrayList();

		// Only direct packaged elements are scanned, so stereotypes nested in sub-packages are not
		// listed.
		List l = profile.getPackagedElements();
		for (Iterator it = l.iterator(); it.hasNext();) {
			EObject elt = (EObject) it.next();
			if (elt instanceof Stereotype) {
				stereotypes.add(elt);
			}
		}
		return stereotypes;
	}

	// -----------------------------------------------------------------------
	public List getStereotypesAsString() {

		if (!isValid()) {
			return new ArrayList();
		}

		List stereotypes = new ArrayList();

		// add empty string first
		stereotypes.add("");

		List l = profile.getPackagedElements();
		for (Iterator it = l.iterator(); it.hasNext();) {
			EObject elt = (EObject) it.next();
			if (elt instanceof Stereotype) {
				stereotypes.add(((Stereotype) elt).getName());
			}
		}
		return stereotypes;
	}

	// -----------------------------------------------------------------------
	public List getStereotypesAsString(String baseClass) {

		if (!isValid()) {
			return new ArrayList();
		}

		List stereotypes = new ArrayList();

		stereotypes = new ArrayList();
		// add empty string first
		stereotypes.add("");
		List l = profile.getPackagedElements();
		for (Iterator it = l.iterator(); it.hasNext();) {
			EObject elt = (EObject) it.next();
			// The stereotype's own name is never compared; only classifiers it redefines, directly
			// or through a chain, can match baseClass.
			if (elt instanceof Stereotype) {
				// redefined classifiers may form a cycle, which is checked while searching
				if (hasRedefinedClassifier(baseClass, (Classifier) elt, new ArrayList())) {
					stereotypes.add(((Stereotype) elt).getName());
				}
			}
		}
		return stereotypes;
	}

	// -----------------------------------------------------------------------
	private boolean hasRedefinedClassifier(String baseClass, Classifier cl, List redefiners) {
		// Each redefined classifier is first checked against the path for a cycle, then matched by
		// name ignoring case, then searched in turn. For example, with baseClass "component":
		// stereotype A redefines B, and B redefines Component. The call for A sees B and finds no
		// cycle or match, so it recurses with redefiners [A, B], sees Component and returns true.
		boolean ret = false;
		// the classifiers that led here by redefinition, and cl itself
		redefiners = new ArrayList(redefiners);
		// Copying the list first keeps each branch's path separate, so a classifier reached
		// through two sibling branches is not taken for a cycle.
		redefiners.add(cl);

		try {
			List redefined = cl.getRedefinedClassifiers();
			Iterator it = redefined.iterator();
			while (it.hasNext()) {
				Classifier next = (Classifier) it.next();
				// A redefinition with the same identity or name as one of its redefiners counts
				// as a cycle, and this stereotype is then left out.
				for (Iterator r = redefiners.iterator(); r.hasNext();)
					if (checkCycle((Classifier) r.next(), next))
						return false;
				if (next.getName().toLowerCase().equals(baseClass.toLowerCase())) {
					return true;
				} else {
					ret = hasRedefinedClassifier(baseClass, next, redefiners);
					if (ret)
						return true;
				}
			}
		} catch (Exception e) {
		}

		// Reached when no branch matched, or when an exception cut the walk short; ret is false
		// here, so the stereotype is left out.
		return ret;
	}

	// -----------------------------------------------------------------------
	private boolean checkCycle(Classifier c1, Classifier c2) {
		// Equal names count even for distinct objects, so two different classifiers that share a
		// name along one chain are treated as a cycle.
		if (c1 == c2 || c1.getName().equals(c2.getName())) {
			if (!cycleAlreadyFound) {
				cycleAlreadyFound = true;
				String message = "A cycle has been found in Profile Definition.\n\nPlease check entity '"
						+ c1.getName() + "' in file :" + "\n" + path + "\n\n(This entity an maybe others won't be available!)";

				// The dialog has no parent shell and appears only for the first cycle after each
				// load; every cycle still returns true.
				MessageDialog.openError(null, "Error in Profile Definition", message);
				Alk_compDiagramEditorPlugin.getInstance().logError(message);
			}

			return true;
		}
		return false;
	}

	// -----------------------------------------------------------------------
	public List getPrimitiveTypes() {
		// An invalid profile yields a fresh empty list, which is not cached.
		if (!isValid()) {
			return new ArrayList();
		}

		// Later calls return this same list object until the next load.
		if (primitiveTypes != null) {
			return primitiveTypes;
		}

		primitiveTypes = new ArrayList();
		// add empty string first
		primitiveTypes.add("");

		List l = profile.getPackagedElements();
		for (Iterator it = l.iterator(); it.hasNext();) {
			EObject elt = (EObject) it.next();
			if (elt instanceof PrimitiveType) {
				primitiveTypes.add(((PrimitiveType) elt).getName());
			}
		}
		return primitiveTypes;
	}
}
