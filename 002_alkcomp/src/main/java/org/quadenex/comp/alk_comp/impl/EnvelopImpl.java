package org.quadenex.comp.alk_comp.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Component;
import org.quadenex.comp.alk_comp.Envelop;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Envelop</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.EnvelopImpl#getComponent <em>Component</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.EnvelopImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.EnvelopImpl#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class EnvelopImpl extends EObjectImpl implements Envelop {
	/**
	 * The cached value of the '{@link #getComponent() <em>Component</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponent()
	 * @generated
	 * @ordered
	 */
	protected EList component;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String TITLE_EDEFAULT = "envelop";

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTitle()
	 * @generated
	 * @ordered
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EnvelopImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return Alk_compPackage.Literals.ENVELOP;
	}

/*----------------------- FIN GÉNÉRÉ ----------------------- */

	private List rootElementCopy = new ArrayList();  //copie des éléments de niveau supérieur

	public List getRootElementCopy() {
		return rootElementCopy;
	}

	private boolean firstRelayoutDone = false;
	private boolean selectedState = true; // true: niveau racine, false: niveau interne
	private boolean needGraphicalRefresh = false;
	private boolean hasSelectedComponent = false;
		
	public boolean getFirstRelayoutDone() {
		return firstRelayoutDone;
	}

	public void setFirstRelayoutDone(boolean b) {
		firstRelayoutDone = b;
	}
	
	public boolean needGraphicalRefresh() {
		return needGraphicalRefresh;
	}

	public void setNeedGraphicalRefresh(boolean b) {
		needGraphicalRefresh = b;
	}
	
	public boolean getSelectedState() {
		return selectedState;
	}

	public void setSelectedState(boolean b) {
		selectedState = b;
	}
	
	public boolean getHasSelectedComponent() {
		return hasSelectedComponent;
	}

	public void setHasSelectedComponent(boolean b) {
		hasSelectedComponent = b;
	}

	private void saveState() {
		for (int i = 0; i < getComponent().size(); i++) {
			if (!rootElementCopyContains(component.get(i))) {
				rootElementCopy.add(component.get(i));
			}
		}
	}
	
	private void restoreState() {
		setHasSelectedComponent(false);
		this.eSet(Alk_compPackage.ENVELOP__COMPONENT, rootElementCopy); //set, au lieu de add
	}
	
	public void jumpToLevel(Object o) { //c'est le switch d'un niveau à l'autre
		if (getComponent().size() > 0) { //component contiendra soit 1 elt (niveau interne), soit les rootElements (niveau supérieur)
			((ComponentImpl) component.get(0)).setSelected(false); //on désélectionne le composant courant
			ComponentImpl co = ((ComponentImpl) component.get(0));
			
			if (co.hasParent()) { // à gérer seulement qu'en partant du niveau interne (selectedState = false)
				replaceComponentInCopy(rootElementCopy, (ComponentImpl) co.getParent(), co); //on remet co parmi les enfants de son parent dans la copie
				co.setParent(null); //on remet le parent à null, car on supprime le lien parent/enfant
			}
		}
			
		saveState(); //on met de côté les éléments de niveau supérieur
		setSelectedState(true);
		
		if (o == null) { // si o est null -> on remet l'état de départ, sans filtre
			restoreState();
			return;
		}
		
		// sinon, o est le composant à afficher seul
		((ComponentImpl) o).setSelected(true);
		setHasSelectedComponent(true);
		
		if (rootElementCopyContains(o)) {
			Component parentOfo = parentInRootElementCopy(o); //savoir le parent de o avant qu'on le supprime -> à partir du niveau supérieur
			List child = new ArrayList(); //obligatoire de passer par une liste !!
			child.add(o);
			this.eSet(Alk_compPackage.ENVELOP__COMPONENT, child);
			((ComponentImpl) o).setParent(parentOfo);
		}
		else { // aucun composant de niveau supérieur ni aucun de ses enfants ne correspond à o
			restoreState();
		}
	}
	
	private boolean rootElementCopyContains(Object o) { //comparaison par identité, en explorant aussi les enfants
		boolean ret = false;
		
		for (int i = 0; i < rootElementCopy.size() && !ret; i++) {
			if (rootElementCopy.get(i) == o) {
				return true;
			}
			else { //on explore les enfants
				ret |= componentContainsChild(rootElementCopy.get(i), o);
			}
		}
		return ret;
	}	

	private boolean componentContainsChild(Object c, Object o) {
		EList fils = ((ComponentImpl) c).getComponent();
		
		Iterator it = fils.iterator();
		Object tmp = null;
		boolean ret = false;
		
		while (it.hasNext() && !ret) {
			tmp = it.next();
			if (tmp == o) {
				return true;
			}
			else {
				ret |= componentContainsChild(tmp, o);
			}
		}
		return ret;
	}
	
	private Component parentInRootElementCopy(Object o) { //renvoie le parent de o, null si o est de niveau supérieur ou absent
		Component cp = null;

		for (int i= 0; i < rootElementCopy.size(); i++) {
			if (rootElementCopy.get(i) == o) {
				return null;
			}
			else {
				Component tmp = parentAmongDescendants(rootElementCopy.get(i), o);
				cp = tmp != null ? tmp : null;
				if (cp != null) {
					return cp;
				}

			}
		}
		return cp;
	}
	
	private Component parentAmongDescendants(Object c, Object o) { //renvoie le parent de o parmi les descendants de c
		Component cp = null;
		EList fils = ((ComponentImpl) c).getComponent();
		
		for (Iterator it = fils.iterator(); it.hasNext();) {
			Object tmp = it.next();
			if (tmp == o) {
				return (Component) c;
			}
			else {
				Component tmp2 = parentAmongDescendants(tmp, o);
				cp = tmp2 != null ? tmp2 : null;
				if (cp != null) {
					return cp;
				}
			}

		}
		return cp;
	}
	
	// cherche parent récursivement dans list et rajoute o à ses enfants
	private void replaceComponentInCopy(List list, ComponentImpl parent, Object o) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == parent) {
				List child = parent.getComponent();
				child.add(o);
				return;
			}
			else { //on explore les enfants
				replaceComponentInCopy(((ComponentImpl) list.get(i)).getComponent(), parent, o);
			}
		}
	}
	
	public void removeComponentInCopy(Object o) {
		if (rootElementCopy.contains(o)) {
			rootElementCopy.remove(o);
		}
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getComponent() {
		if (component == null) {
			component = new EObjectContainmentEList(Component.class, this, Alk_compPackage.ENVELOP__COMPONENT);
		}
		return component;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ENVELOP__TITLE, oldTitle, title));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ENVELOP__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Alk_compPackage.ENVELOP__COMPONENT:
				return ((InternalEList)getComponent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Alk_compPackage.ENVELOP__COMPONENT:
				return getComponent();
			case Alk_compPackage.ENVELOP__TITLE:
				return getTitle();
			case Alk_compPackage.ENVELOP__DESCRIPTION:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Alk_compPackage.ENVELOP__COMPONENT:
				getComponent().clear();
				getComponent().addAll((Collection)newValue);
				return;
			case Alk_compPackage.ENVELOP__TITLE:
				setTitle((String)newValue);
				return;
			case Alk_compPackage.ENVELOP__DESCRIPTION:
				setDescription((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case Alk_compPackage.ENVELOP__COMPONENT:
				getComponent().clear();
				return;
			case Alk_compPackage.ENVELOP__TITLE:
				setTitle(TITLE_EDEFAULT);
				return;
			case Alk_compPackage.ENVELOP__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Alk_compPackage.ENVELOP__COMPONENT:
				return component != null && !component.isEmpty();
			case Alk_compPackage.ENVELOP__TITLE:
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
			case Alk_compPackage.ENVELOP__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (title: ");
		result.append(title);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //EnvelopImpl
