/*
 * Command that adds model elements chosen elsewhere to a containment feature of the host element.
 * The elements come from the palette's custom tool that was active when the command was built, and
 * a lone Envelop is unpacked to its components. Before they are added, the top-level items get
 * orders that follow the host's existing children. Every item in the tree gets a fresh id and the
 * imported flag, and components also get levels from their new parent. Afterwards the root
 * envelope is flagged for a graphical refresh.
 */
package org.quadenex.comp.alk_comp.diagram.edit.commands;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Envelop;
import org.quadenex.comp.alk_comp.Operation;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.Property;
import org.quadenex.comp.alk_comp.diagram.part.Alk_compPaletteFactory;
import org.quadenex.comp.alk_comp.impl.EnvelopImpl;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;

public class ImportComponentsCommand extends SetValueCommand {

    /**
     * The host editpart.
     */
    private EditPart host;

    private Tool tool = null;

    /**
     * Semantic element that receives the imports, taken from the request.
     */
    private EObject hostEObject;

    /**
     * Containment feature on hostEObject that the imports are added to; nothing is added when it
     * is null.
     */
    EStructuralFeature feature;

    public ImportComponentsCommand(SetRequest request, EditPart part) {
        super(request);
        this.hostEObject = request.getElementToEdit();
        this.feature = request.getFeature();
        this.host = part;

        // The active tool is read now, at construction, and createImportedElements later casts it
        // to the palette's CustomTool.
        this.tool = this.host.getViewer().getEditDomain().getActiveTool();
    }

    /**
     * Create the imported Components
     */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
        createImportedElements();
        return CommandResult.newOKCommandResult();
    }

    private void createImportedElements() {
        // Nothing happens unless the tool reports success and holds a list of objects.
        if (((Alk_compPaletteFactory.CustomTool) tool).isOk()) {
            List eObjects = ((Alk_compPaletteFactory.CustomTool) tool).getEObjects();
            if (eObjects != null) {
                try {
                    List list = new ArrayList();
                    // If import an Envelop (or subselection)
                    if (eObjects.size() == 1 && eObjects.get(0) instanceof Envelop) {
                        EObject env = (EObject) eObjects.get(0);
                        Method m = env.getClass().getMethod("getComponent", null);
                        list = (List) m.invoke(env, null);
                    } else {
                        // Any other selection is imported as given, and reorderAll casts each item
                        // to AbstractComponent.
                        list = eObjects;
                    }
                    if (this.feature != null) {
                        addImportedEObjects(this.hostEObject, this.feature, list);
                    }
                } catch (Exception e) {
                    // Any failure, including from reflection or casts, is only printed, and the
                    // command still reports OK.
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void addImportedEObjects(EObject hostEObject, EStructuralFeature feature, List list) {
        // Orders are set before addAll because reorderAll reads the host's child count before the
        // imports are counted. Ids and levels are also updated before the objects join the host.
        reorderAll(hostEObject, list.toArray());
        updateImportedEObjects(hostEObject, list);
        ((Collection) hostEObject.eGet(feature)).addAll(list);

        EnvelopImpl env = (EnvelopImpl) ((View) this.host.getRoot().getContents().getModel()).getElement();
        // Set on the envelope behind the diagram root, whatever level the host sits on.
        env.setNeedGraphicalRefresh(true);
    }


    /**
     * Gives the imported elements new ids, marks them as imported and sets the level of components, recursively.
     */
    private void updateImportedEObjects(EObject hostEObject, List list) {
        // An empty list ends the recursion.
        if (list.isEmpty()) { return; }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EObject object = (EObject) it.next();
            if (object instanceof Component) {
                ((Component) object).setId(EcoreUtil.generateUUID());
                ((Component) object).setImported(true);
                // Top-level imports get the host level + 1, or 0 under a non-component host.
                // Nested components follow their new parent, so a component imported under a
                // level-1 host gets 2 and its children get 3.
                if (hostEObject instanceof AbstractComponent) {
                    ((Component) object).setLevel(((AbstractComponent) hostEObject).getLevel() + 1);
                } else {
                    ((Component) object).setLevel(0);
                }
                // Each recursive call passes this component as the host, so its nested components,
                // bindings, ports, properties and operations are stamped as well.
                updateImportedEObjects(object, ((Component) object).getComponent());
                updateImportedEObjects(object, ((Component) object).getBinding());
                updateImportedEObjects(object, ((Component) object).getPort());
                updateImportedEObjects(object, ((Component) object).getProperty());
                updateImportedEObjects(object, ((Component) object).getOperation());
            } else if (object instanceof Connector) {
                ((Connector) object).setId(EcoreUtil.generateUUID());
                ((Connector) object).setImported(true);
            } else if (object instanceof Port) {
                ((Port) object).setId(EcoreUtil.generateUUID());
                ((Port) object).setImported(true);
            } else if (object instanceof Property) {
                ((Property) object).setId(EcoreUtil.generateUUID());
                ((Property) object).setImported(true);
            } else if (object instanceof Operation) {
                ((Operation) object).setId(EcoreUtil.generateUUID());
                ((Operation) object).setImported(true);
            }
        }
    }

    /**
     * Only the top-level items are renumbered; nested components keep their order values.
     */
    private void reorderAll(EObject hostEObject, Object[] cps) {
        // Sort array
        Arrays.sort(cps, new ComponentComparator());

        for (int i = 0; i < cps.length; i++) {

            // Orders continue after the existing children: a host with 2 children and imports
            // ordered 5 and 1 sorts them to 1, 5 and assigns 3 and 4. A host that is neither
            // Envelop nor Component leaves the orders unchanged.
            if (hostEObject instanceof Envelop) {
                ((AbstractComponent) cps[i]).setOrder(((Envelop) hostEObject).getComponent().size() + i + 1);
            } else if (hostEObject instanceof Component) {
                ((AbstractComponent) cps[i]).setOrder(((Component) hostEObject).getComponent().size() + i + 1);
            }

        }

    }

    private class ComponentComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            AbstractComponent c1 = (AbstractComponent) o1;
            AbstractComponent c2 = (AbstractComponent) o2;
            // Sorts ascending by order value.
            return c1.getOrder() - c2.getOrder();
        }
    }

}
