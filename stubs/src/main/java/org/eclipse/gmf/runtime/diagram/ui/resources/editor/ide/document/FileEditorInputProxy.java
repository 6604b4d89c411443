/*
 * Stand-in for the GMF runtime type
 * org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.FileEditorInputProxy, which no
 * registry serves: the file input of a diagram editor.
 */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPersistableElement;

public class FileEditorInputProxy implements IFileEditorInput {

	private final IFileEditorInput input;

	/**
	 * Takes no editing domain, unlike GMF's proxy, which is built with one and hands it out
	 * through getEditingDomain.
	 */
	public FileEditorInputProxy(IFileEditorInput input) {
		this.input = input;
	}

	public IFile getFile() {
		return input.getFile();
	}

	public IStorage getStorage() throws CoreException {
		return input.getStorage();
	}

	public boolean exists() {
		return input.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return input.getImageDescriptor();
	}

	public String getName() {
		return input.getName();
	}

	public IPersistableElement getPersistable() {
		return input.getPersistable();
	}

	public String getToolTipText() {
		return input.getToolTipText();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return input.getAdapter(adapter);
	}

	public boolean equals(Object o) {
		return o instanceof FileEditorInputProxy ? input.equals(((FileEditorInputProxy) o).input) : input.equals(o);
	}

	public int hashCode() {
		return input.hashCode();
	}
}
