/*
 * Shows a nested component's name in a wrap label, taking its text from the parser that the parser
 * service chooses for element type Component_2001 and this part's visual ID type string. The
 * parser is looked up once and cached. refreshVisuals asks it for the print string. A notification
 * it reports as affecting redraws the label before the superclass handles the event. A figure
 * passed to setLabel replaces the created label, and later refreshes write into it.
 */
package org.quadenex.comp.alk_comp.diagram.edit.parts;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;

/**
 * The name label of a nested component: shows the name through the parser of its visual ID.
 */
public class ComponentNameEditPart extends CompartmentEditPart {

	public static final int VISUAL_ID = 4001;

	/**
	 * Assigned by createFigure or setLabel, whichever runs last, and it must be set before the
	 * first refresh writes text into it.
	 */
	private WrapLabel label;

	/**
	 * Filled on the first getParser call and never reset by this class.
	 */
	private IParser parser;

	public ComponentNameEditPart(View view) {
		super(view);
	}

	/**
	 * The label is the one the component's figure holds.
	 */
	public void setLabel(WrapLabel figure) {
		label = figure;
		// Makes the edit part's figure and the label the same object, so the text lands in the
		// figure that is displayed.
		setFigure(figure);
	}

	protected IFigure createFigure() {
		return label = new WrapLabel();
	}

	private IAdaptable getParserElement() {
		return new IAdaptable() {
			// Answers in order: element type, then type string, then the view's semantic element
			// if it is an instance of the requested class; any other class gets null.
			public Object getAdapter(Class adapter) {
				if (adapter == IElementType.class) {
					return Alk_compElementTypes.Component_2001;
				}
				if (adapter == String.class) {
					return Alk_compVisualIDRegistry.getType(VISUAL_ID);
				}
				EObject element = ((View) getModel()).getElement();
				return adapter.isInstance(element) ? element : null;
			}
		};
	}

	private IParser getParser() {
		if (parser == null) {
			parser = ParserService.getInstance().getParser(getParserElement());
		}
		return parser;
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		label.setText(getParser().getPrintString(getParserElement(), 0));
	}

	protected void handleNotificationEvent(Notification event) {
		// The label is redrawn before the superclass processes the event, so the base handling
		// sees the new text.
		if (getParser().isAffectingEvent(event, 0)) {
			refreshVisuals();
		}
		super.handleNotificationEvent(event);
	}
}
