/*
 * Holds the name, xp, yp, width, height, id, level, order and stereotype attributes of a component
 * model object, plus four child lists of ports, bindings, properties and operations. It exposes
 * them in two ways: through typed getters and setters, and through EMF's reflective eGet, eSet,
 * eUnset and eIsSet. The reflective methods switch on the feature IDs from Alk_compPackage and
 * pass any other ID to ImportableImpl. Every setter stores the new value first and then, only
 * while adapters are listening, sends a SET notification carrying the old and new values. The
 * child lists are containment lists created on first access, so eIsSet reads the raw fields to
 * avoid creating them.
 */
package org.quadenex.comp.alk_comp.impl;

import java.util.Collection;

import org.quadenex.comp.alk_comp.AbstractComponent;
import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.Connector;
import org.quadenex.comp.alk_comp.Operation;
import org.quadenex.comp.alk_comp.Port;
import org.quadenex.comp.alk_comp.Property;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Abstract Component</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getPort <em>Port</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getBinding <em>Binding</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getXp <em>Xp</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getYp <em>Yp</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getHeight <em>Height</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getOrder <em>Order</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getStereotype <em>Stereotype</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getProperty <em>Property</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.AbstractComponentImpl#getOperation <em>Operation</em>}</li>
 * </ul>
 */
public class AbstractComponentImpl extends ImportableImpl implements AbstractComponent {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = "<default>";
	
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPort() <em>Port</em>}' containment reference list.
	 * @see #getPort()
	 */
	protected EList port;

	/**
	 * The cached value of the '{@link #getBinding() <em>Binding</em>}' containment reference list.
	 * @see #getBinding()
	 */
	protected EList binding;

	/**
	 * The cached value of the '{@link #getOrder() <em>Order</em>}' attribute.
	 * @see #getOrder()
	 */
	protected int order = 0;

	/**
	 * The default value of the '{@link #getStereotype() <em>Stereotype</em>}' attribute.
	 * @see #getStereotype()
	 */
	protected static final String STEREOTYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStereotype() <em>Stereotype</em>}' attribute.
	 * @see #getStereotype()
	 */
	protected String stereotype = STEREOTYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProperty() <em>Property</em>}' containment reference list.
	 * @see #getProperty()
	 */
	protected EList property;

	/**
	 * The cached value of the '{@link #getOperation() <em>Operation</em>}' containment reference list.
	 * @see #getOperation()
	 */
	protected EList operation;

	/**
	 * The default value of the '{@link #getXp() <em>Xp</em>}' attribute.
	 * @see #getXp()
	 */
	protected static final float XP_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getXp() <em>Xp</em>}' attribute.
	 * @see #getXp()
	 */
	protected float xp = XP_EDEFAULT;

	/**
	 * The default value of the '{@link #getYp() <em>Yp</em>}' attribute.
	 * @see #getYp()
	 */
	protected static final float YP_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getYp() <em>Yp</em>}' attribute.
	 * @see #getYp()
	 */
	protected float yp = YP_EDEFAULT;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected int width = WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 */
	protected static final int HEIGHT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 */
	protected int height = HEIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected static final int LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected int level = LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrder() <em>Order</em>}' attribute.
	 * @see #getOrder()
	 */
	protected static final int ORDER_EDEFAULT = 0;

	/**
	 * Protected, so instances come from Alk_compFactoryImpl in this package or from subclasses.
	 * createAbstractComponent also assigns a generated UUID as id. Calling this constructor alone
	 * leaves the id at ID_EDEFAULT.
	 */
	protected AbstractComponentImpl() {
    }
	
	/**
	 * A selection flag kept outside the Ecore model. setSelected sends no notification, and eGet,
	 * eSet, eIsSet and toString never see the flag. Reflective copying or saving of the model
	 * therefore does not carry it.
	 */
	private boolean selected;
	
	public void setSelected(boolean b) {
		this.selected = b;
	}
	
	public boolean isSelected() {
		return this.selected;
	}
	
	/**
	 * EMF uses this EClass to find the object's features when no other class has been set.
	 * ComponentImpl overrides it, so each subclass reports its own class.
	 */
	@Override
	protected EClass eStaticClass() {
        return Alk_compPackage.Literals.ABSTRACT_COMPONENT;
    }

	public String getName() {
        return name;
    }

	/**
	 * The old value is captured before the assignment so the notification can report both values.
	 * No equality check is made, so setting the same name again still notifies listeners. A null
	 * name is accepted, and eIsSet then reports NAME as set because null differs from
	 * NAME_EDEFAULT.
	 */
	public void setName(String newName) {
        String oldName = name;
        name = newName;
        // eNotificationRequired is true only while adapters are attached and delivery is enabled.
        // The ENotificationImpl is therefore built only when something listens.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__NAME, oldName, name));
    }

	/**
	 * The list is created on the first call, typed to Port and bound to this object as container
	 * under the PORT feature ID; later calls return the same instance. Adding a Port makes this
	 * component its container and takes it out of any previous container. Removing it clears that
	 * link.
	 */
	public EList getPort() {
        if (port == null) {
            port = new EObjectContainmentEList(Port.class, this, Alk_compPackage.ABSTRACT_COMPONENT__PORT);
        }
        return port;
    }

	/**
	 * Holds Connector objects, following the same lazy containment pattern as getPort.
	 */
	public EList getBinding() {
        if (binding == null) {
            binding = new EObjectContainmentEList(Connector.class, this, Alk_compPackage.ABSTRACT_COMPONENT__BINDING);
        }
        return binding;
    }

	public float getXp() {
        return xp;
    }

	/**
	 * No range is enforced; negative values, infinities and NaN are stored as given. Notification
	 * follows the same capture, assign, notify order as setName.
	 */
	public void setXp(float newXp) {
        float oldXp = xp;
        xp = newXp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__XP, oldXp, xp));
    }

	public float getYp() {
        return yp;
    }

	/**
	 * Mirrors setXp for the yp coordinate. No check links it to xp, width or height.
	 */
	public void setYp(float newYp) {
        float oldYp = yp;
        yp = newYp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__YP, oldYp, yp));
    }

	public int getWidth() {
        return width;
    }

	/**
	 * width and height are plain ints with no lower bound. 0 is both their initial value and what
	 * eUnset restores.
	 */
	public void setWidth(int newWidth) {
        int oldWidth = width;
        width = newWidth;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__WIDTH, oldWidth, width));
    }

	public int getHeight() {
        return height;
    }

	public void setHeight(int newHeight) {
        int oldHeight = height;
        height = newHeight;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__HEIGHT, oldHeight, height));
    }

	public String getId() {
        return id;
    }

	/**
	 * The factory calls this with a generated UUID when it creates an instance. Nothing in this
	 * class checks that ids are unique or non-null.
	 */
	public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__ID, oldId, id));
    }

	public int getLevel() {
        return level;
    }

	/**
	 * Any int is accepted. The value is stored and notified exactly like the other numeric
	 * attributes.
	 */
	public void setLevel(int newLevel) {
        int oldLevel = level;
        level = newLevel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__LEVEL, oldLevel, level));
    }

	public int getOrder() {
        return order;
    }

	/**
	 * The order field starts at the literal 0, which equals ORDER_EDEFAULT, so a fresh object
	 * reports ORDER as unset.
	 */
	public void setOrder(int newOrder) {
        int oldOrder = order;
        order = newOrder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__ORDER, oldOrder, order));
    }

	public String getStereotype() {
        return stereotype;
    }

	/**
	 * As with name, a null stereotype is stored and then counts as set in eIsSet.
	 */
	public void setStereotype(String newStereotype) {
        String oldStereotype = stereotype;
        stereotype = newStereotype;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, Alk_compPackage.ABSTRACT_COMPONENT__STEREOTYPE, oldStereotype, stereotype));
    }

	/**
	 * Holds Property children and is created lazily; eIsSet reports the feature unset until it
	 * holds at least one element.
	 */
	public EList getProperty() {
        if (property == null) {
            property = new EObjectContainmentEList(Property.class, this, Alk_compPackage.ABSTRACT_COMPONENT__PROPERTY);
        }
        return property;
    }

	/**
	 * Holds Operation children, following the same lazy containment pattern as the other three
	 * lists.
	 */
	public EList getOperation() {
        if (operation == null) {
            operation = new EObjectContainmentEList(Operation.class, this, Alk_compPackage.ABSTRACT_COMPONENT__OPERATION);
        }
        return operation;
    }

	/**
	 * EMF calls this when a child in one of the four containment lists is removed or moved from
	 * the child's side. basicRemove takes the child out of the list without starting the inverse
	 * update again, and appends its notification to msgs. The chain is returned for the caller to
	 * dispatch. Calling the getter here may create an empty list if none existed yet.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case Alk_compPackage.ABSTRACT_COMPONENT__PORT:
                return ((InternalEList)getPort()).basicRemove(otherEnd, msgs);
            case Alk_compPackage.ABSTRACT_COMPONENT__BINDING:
                return ((InternalEList)getBinding()).basicRemove(otherEnd, msgs);
            case Alk_compPackage.ABSTRACT_COMPONENT__PROPERTY:
                return ((InternalEList)getProperty()).basicRemove(otherEnd, msgs);
            case Alk_compPackage.ABSTRACT_COMPONENT__OPERATION:
                return ((InternalEList)getOperation()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	/**
	 * Each case returns what the matching getter returns. xp and yp are boxed into Float, and the
	 * int attributes into Integer. Lists are returned live, so changes made to them change this
	 * object. Any other feature ID goes to ImportableImpl together with resolve and coreType.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case Alk_compPackage.ABSTRACT_COMPONENT__NAME:
                return getName();
            case Alk_compPackage.ABSTRACT_COMPONENT__PORT:
                return getPort();
            case Alk_compPackage.ABSTRACT_COMPONENT__BINDING:
                return getBinding();
            case Alk_compPackage.ABSTRACT_COMPONENT__PROPERTY:
                return getProperty();
            case Alk_compPackage.ABSTRACT_COMPONENT__OPERATION:
                return getOperation();
            case Alk_compPackage.ABSTRACT_COMPONENT__XP:
                return new Float(getXp());
            case Alk_compPackage.ABSTRACT_COMPONENT__YP:
                return new Float(getYp());
            case Alk_compPackage.ABSTRACT_COMPONENT__WIDTH:
                return new Integer(getWidth());
            case Alk_compPackage.ABSTRACT_COMPONENT__HEIGHT:
                return new Integer(getHeight());
            case Alk_compPackage.ABSTRACT_COMPONENT__ID:
                return getId();
            case Alk_compPackage.ABSTRACT_COMPONENT__LEVEL:
                return new Integer(getLevel());
            case Alk_compPackage.ABSTRACT_COMPONENT__ORDER:
                return new Integer(getOrder());
            case Alk_compPackage.ABSTRACT_COMPONENT__STEREOTYPE:
                return getStereotype();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * List features replace their whole content: the list is cleared first, which detaches the
	 * current children, then every element of newValue is added. A value that is not a Collection
	 * throws ClassCastException after the clear has already run. Numeric features unbox their
	 * value, so a null Float or Integer throws NullPointerException and leaves the field
	 * unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case Alk_compPackage.ABSTRACT_COMPONENT__NAME:
                setName((String)newValue);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__PORT:
                getPort().clear();
                getPort().addAll((Collection)newValue);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__BINDING:
                getBinding().clear();
                getBinding().addAll((Collection)newValue);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__PROPERTY:
                getProperty().clear();
                getProperty().addAll((Collection)newValue);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__OPERATION:
                getOperation().clear();
                getOperation().addAll((Collection)newValue);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__XP:
                setXp(((Float)newValue).floatValue());
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__YP:
                setYp(((Float)newValue).floatValue());
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__WIDTH:
                setWidth(((Integer)newValue).intValue());
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__HEIGHT:
                setHeight(((Integer)newValue).intValue());
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__ID:
                setId((String)newValue);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__LEVEL:
                setLevel(((Integer)newValue).intValue());
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__ORDER:
                setOrder(((Integer)newValue).intValue());
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__STEREOTYPE:
                setStereotype((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	/**
	 * Each attribute is restored through its setter, so listeners see the change. NAME goes back
	 * to NAME_EDEFAULT rather than to null. Lists are emptied but kept.
	 */
	public void eUnset(int featureID) {
        switch (featureID) {
            case Alk_compPackage.ABSTRACT_COMPONENT__NAME:
                setName(NAME_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__PORT:
                getPort().clear();
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__BINDING:
                getBinding().clear();
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__PROPERTY:
                getProperty().clear();
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__OPERATION:
                getOperation().clear();
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__XP:
                setXp(XP_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__YP:
                setYp(YP_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__WIDTH:
                setWidth(WIDTH_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__HEIGHT:
                setHeight(HEIGHT_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__ID:
                setId(ID_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__LEVEL:
                setLevel(LEVEL_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__ORDER:
                setOrder(ORDER_EDEFAULT);
                return;
            case Alk_compPackage.ABSTRACT_COMPONENT__STEREOTYPE:
                setStereotype(STEREOTYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	/**
	 * A feature counts as set when it differs from its default. Strings are compared with equals,
	 * so null counts as set while an equal copy of the default does not. Numbers are compared with
	 * !=, so -0.0F compares equal to 0.0F and leaves xp or yp unset. Lists count as set only when
	 * they exist and are non-empty.
	 */
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case Alk_compPackage.ABSTRACT_COMPONENT__NAME:
                // Example: a name equal to NAME_EDEFAULT gives false, a name such as Pump gives
                // true, and a null name gives true.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case Alk_compPackage.ABSTRACT_COMPONENT__PORT:
                return port != null && !port.isEmpty();
            case Alk_compPackage.ABSTRACT_COMPONENT__BINDING:
                return binding != null && !binding.isEmpty();
            case Alk_compPackage.ABSTRACT_COMPONENT__PROPERTY:
                return property != null && !property.isEmpty();
            case Alk_compPackage.ABSTRACT_COMPONENT__OPERATION:
                return operation != null && !operation.isEmpty();
            case Alk_compPackage.ABSTRACT_COMPONENT__XP:
                // A NaN stored in xp or yp is never equal to the default, so it always counts as
                // set.
                return xp != XP_EDEFAULT;
            case Alk_compPackage.ABSTRACT_COMPONENT__YP:
                return yp != YP_EDEFAULT;
            case Alk_compPackage.ABSTRACT_COMPONENT__WIDTH:
                return width != WIDTH_EDEFAULT;
            case Alk_compPackage.ABSTRACT_COMPONENT__HEIGHT:
                return height != HEIGHT_EDEFAULT;
            case Alk_compPackage.ABSTRACT_COMPONENT__ID:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case Alk_compPackage.ABSTRACT_COMPONENT__LEVEL:
                return level != LEVEL_EDEFAULT;
            case Alk_compPackage.ABSTRACT_COMPONENT__ORDER:
                return order != ORDER_EDEFAULT;
            case Alk_compPackage.ABSTRACT_COMPONENT__STEREOTYPE:
                return STEREOTYPE_EDEFAULT == null ? stereotype != null : !STEREOTYPE_EDEFAULT.equals(stereotype);
        }
        return super.eIsSet(featureID);
    }

	/**
	 * A proxy returns only the superclass text, since its attributes have not been loaded.
	 * Otherwise every attribute is appended after super.toString(). For example, with name Pump,
	 * xp 1.5 and width 40 the text contains "(name: Pump, xp: 1.5, ..., width: 40, ...)". The
	 * child lists and the selected flag are not printed.
	 */
	public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", xp: ");
        result.append(xp);
        result.append(", yp: ");
        result.append(yp);
        result.append(", width: ");
        result.append(width);
        result.append(", height: ");
        result.append(height);
        result.append(", id: ");
        result.append(id);
        result.append(", level: ");
        result.append(level);
        result.append(", order: ");
        result.append(order);
        result.append(", stereotype: ");
        result.append(stereotype);
        result.append(')');
        return result.toString();
    }

} //AbstractComponentImpl
