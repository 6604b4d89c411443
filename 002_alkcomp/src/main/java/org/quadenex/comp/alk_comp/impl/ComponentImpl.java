/*
 * Extends the abstract component with a containment list of child AbstractComponent objects, so
 * components can nest into a tree. The one extra feature is handled in the reflective methods, and
 * every inherited feature falls back to AbstractComponentImpl. A parent reference sits beside the
 * model in a plain field that the containment list does not update.
 */
package org.quadenex.comp.alk_comp.impl;

import java.util.Collection;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Component</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.ComponentImpl#getComponent <em>Component</em>}</li>
 * </ul>
 */
public class ComponentImpl extends AbstractComponentImpl implements Component {
	/**
	 * The cached value of the '{@link #getComponent() <em>Component</em>}' containment reference list.
	 * @see #getComponent()
	 */
	protected EList component;

	/**
	 * Protected; createComponent in the factory builds instances and assigns them a generated id.
	 */
	protected ComponentImpl() {
    }
	
	@Override
	protected EClass eStaticClass() {
        return Alk_compPackage.Literals.COMPONENT;
    }

	/**
	 * The element type is AbstractComponent, so both plain and nested Component objects can be
	 * added. Adding one makes this component its EMF container but does not set that child's
	 * parent field.
	 */
	public EList getComponent() {
        if (component == null) {
            component = new EObjectContainmentEList(AbstractComponent.class, this, Alk_compPackage.COMPONENT__COMPONENT);
        }
        return component;
    }

	/**
	 * Kept outside the Ecore model: changes are not notified or visible reflectively, and only
	 * setParent changes the field. Callers must keep it consistent with the children lists
	 * themselves. Null means no parent.
	 */
	private Component parent = null;
	
	public Component getParent() {
		return this.parent;
	}
	public void setParent(Component c) {
		this.parent = c;
	}
	/**
	 * Returns true exactly when parent is non-null.
	 */
	public boolean hasParent() {
		if(this.parent != null) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case Alk_compPackage.COMPONENT__COMPONENT:
                return ((InternalEList)getComponent()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case Alk_compPackage.COMPONENT__COMPONENT:
                return getComponent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * Replaces all children: clearing first detaches the current ones, then each element of
	 * newValue is added in order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case Alk_compPackage.COMPONENT__COMPONENT:
                getComponent().clear();
                getComponent().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case Alk_compPackage.COMPONENT__COMPONENT:
                getComponent().clear();
                return;
        }
        super.eUnset(featureID);
    }

	/**
	 * The child list counts as set only once it exists and holds at least one element.
	 */
	@Override
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case Alk_compPackage.COMPONENT__COMPONENT:
                return component != null && !component.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //ComponentImpl
