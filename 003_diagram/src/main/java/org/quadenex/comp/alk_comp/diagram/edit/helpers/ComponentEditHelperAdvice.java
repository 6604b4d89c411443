package org.quadenex.comp.alk_comp.diagram.edit.helpers;

import java.util.Iterator;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditor;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compDiagramEditorPlugin;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ComponentEditHelperAdvice extends AbstractEditHelperAdvice {

    @Override
	public ICommand getAfterDuplicateCommand(final DuplicateElementsRequest request) {
        // The copies exist once the duplication has run: their commands are made and run then.
        return new CompositeCommand("after duplicate") {
            public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                CompositeCommand cc = this;
                for (Iterator it = request.getElementsToEdit().iterator(); it.hasNext();) {
                    EObject eObject = (EObject)request.getAllDuplicatedElementsMap().get(it.next());
                    int order = 0;

                    	EObject parent = eObject.eContainer();
                    	if(parent instanceof Envelop){
							order = ((Envelop)parent).getComponent().size();
						} else if(parent instanceof Component){
							order = ((Component)parent).getComponent().size();
						}
            
                  // id
                    SetRequest idRequest = new SetRequest(request.getEditingDomain(), eObject, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ID,EcoreUtil.generateUUID());
                    SetValueCommand idCommand = new SetValueCommand(idRequest);
                    cc.compose(idCommand);
                  // name
                  SetRequest nameRequest = new SetRequest(request.getEditingDomain(), eObject, Alk_compPackage.Literals.ABSTRACT_COMPONENT__NAME, "new name");
                  SetValueCommand nameCommand = new SetValueCommand(nameRequest);
                  cc.compose(nameCommand);
                  // order
                  SetRequest orderRequest = new SetRequest(request.getEditingDomain(), eObject, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ORDER, Integer.valueOf(order));
                  SetValueCommand orderCommand = new SetValueCommand(orderRequest);
                  cc.compose(orderCommand);
                  // xp
                  SetRequest xpRequest = new SetRequest(request.getEditingDomain(), eObject, Alk_compPackage.Literals.ABSTRACT_COMPONENT__XP, Float.valueOf(((Component)eObject).getXp()+15));
                  SetValueCommand xpCommand = new SetValueCommand(xpRequest);
          
                  cc.compose(xpCommand);
                  // yp
                  SetRequest ypRequest = new SetRequest(request.getEditingDomain(), eObject, Alk_compPackage.Literals.ABSTRACT_COMPONENT__YP, Float.valueOf(((Component)eObject).getYp()+15));
                  SetValueCommand ypCommand = new SetValueCommand(ypRequest);
                  cc.compose(ypCommand);
          
                  // new ids for the copied children
                  ICompositeCommand cmd = getUpdateCommandForChildren(request.getEditingDomain(), eObject);
                  if(!cmd.isEmpty()) cc.compose(cmd);
            
                }
                return super.execute(monitor, info);
            }
        };
}
    
    public ICompositeCommand getUpdateCommandForChildren(TransactionalEditingDomain editingDomain, EObject eObject){
        CompositeCommand cc = new CompositeCommand("composite");
        
        Component toSet = (Component)eObject;
		
    	// Binds
		for (Iterator k = toSet.getBinding().iterator(); k.hasNext();) {
		  	EObject child = (EObject)k.next();
		  	
		  	SetRequest sr = new SetRequest(editingDomain, child, Alk_compPackage.Literals.CONNECTOR__ID, EcoreUtil.generateUUID());
		  	SetValueCommand v = new SetValueCommand(sr);
		  	cc.compose(v);

		}

    	// Operations
		for (Iterator k = toSet.getOperation().iterator(); k.hasNext();) {
		  	EObject child = (EObject)k.next();
		  	
		  	SetRequest sr = new SetRequest(editingDomain, child, Alk_compPackage.Literals.OPERATION__ID, EcoreUtil.generateUUID());
		  	SetValueCommand v = new SetValueCommand(sr);
		  	cc.compose(v);

		}
    	// Properties
		for (Iterator k = toSet.getProperty().iterator(); k.hasNext();) {
		  	EObject child = (EObject)k.next();
		  	
		  	SetRequest sr = new SetRequest(editingDomain, child, Alk_compPackage.Literals.PROPERTY__ID, EcoreUtil.generateUUID());
		  	SetValueCommand v = new SetValueCommand(sr);
		  	cc.compose(v);

		}
    	// Ports
		for (Iterator k = toSet.getPort().iterator(); k.hasNext();) {
		  	EObject child = (EObject)k.next();
		  	
		  	SetRequest sr = new SetRequest(editingDomain, child, Alk_compPackage.Literals.PORT__ID, EcoreUtil.generateUUID());
		  	SetValueCommand v = new SetValueCommand(sr);
		  	cc.compose(v);
		}
    	// Components
		for (Iterator k = toSet.getComponent().iterator(); k.hasNext();) {
		  	EObject eCopy = (EObject)k.next();
		  	
		  	SetRequest sr = new SetRequest(editingDomain, eCopy, Alk_compPackage.Literals.ABSTRACT_COMPONENT__ID, EcoreUtil.generateUUID());
		  	SetValueCommand v = new SetValueCommand(sr);
		  	cc.compose(v);

		  	ICompositeCommand cmd = getUpdateCommandForChildren(editingDomain, eCopy);
		  	if( !cmd.isEmpty() ) cc.compose( cmd );

		}
    	return cc;
    }
	
}
