package org.quadenex.comp.alk_comp.diagram.edit.parts;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compVisualIDRegistry;
import org.quadenex.comp.alk_comp.diagram.providers.Alk_compElementTypes;

/**
 * The name label of a nested component: shows the name through the parser of its visual ID, and
 * renames the component when edited in place.
 */
public class ComponentNameEditPart extends CompartmentEditPart {

	public static final int VISUAL_ID = 4001;

	private WrapLabel label;

	private IParser parser;

	public ComponentNameEditPart(View view) {
		super(view);
	}

	/**
	 * The label is the one the component's figure holds.
	 */
	public void setLabel(WrapLabel figure) {
		label = figure;
		setFigure(figure);
	}

	protected IFigure createFigure() {
		return label = new WrapLabel();
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new DirectEditPolicy() {

			protected Command getDirectEditCommand(DirectEditRequest request) {
				ICommand command = getParser().getParseCommand(getParserElement(),
						(String) request.getCellEditor().getValue(), 0);
				return new ICommandProxy(command);
			}

			protected void showCurrentEditValue(DirectEditRequest request) {
			}
		});
	}

	private IAdaptable getParserElement() {
		return new IAdaptable() {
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
		if (getParser().isAffectingEvent(event, 0)) {
			refreshVisuals();
		}
		super.handleNotificationEvent(event);
	}

	public void performRequest(Request request) {
		if (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())) {
			new DirectEditManager(this, TextCellEditor.class, new CellEditorLocator() {
				public void relocate(CellEditor cellEditor) {
					Rectangle r = label.getTextBounds().getCopy();
					label.translateToAbsolute(r);
					cellEditor.getControl().setBounds(r.x, r.y, r.width + 20, r.height);
				}
			}) {
				protected void initCellEditor() {
					getCellEditor().setValue(getParser().getEditString(getParserElement(), 0));
				}
			}.show();
		} else {
			super.performRequest(request);
		}
	}
}
