/*
 * Accepts a selection only when it is a graphical edit part whose notation View's semantic element
 * is a Connector; all other input, including null, gives false. The model must be a View, or the
 * cast throws.
 */
package org.quadenex.comp.alk_comp.diagram.ui.filters;

import org.quadenex.comp.alk_comp.Connector;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;

public class ConnectorSectionFilter implements IFilter {
    @Override
    public boolean select(final Object toTest) {
        if (toTest instanceof IGraphicalEditPart) {
            final Object element = ((View) ((IGraphicalEditPart) toTest).getModel()).getElement();
            if (element instanceof Connector) {
              return true;
            }
        }
        return false;
    }
}
