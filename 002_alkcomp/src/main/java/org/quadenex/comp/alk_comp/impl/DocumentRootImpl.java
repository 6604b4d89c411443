/*
 * Root object for an XML document in the Alk_comp package. All its content, including the envelop
 * element, is held in the mixed feature map. Two string-to-string maps keep the XML namespace
 * prefixes and the xsi schema locations. Envelop has no field of its own: getEnvelop, setEnvelop
 * and basicSetEnvelop read and write it as an entry of the mixed map under DOCUMENT_ROOT__ENVELOP.
 * The reflective methods return either the raw EMF structures or plain Java views, depending on
 * coreType.
 */
package org.quadenex.comp.alk_comp.impl;

import org.quadenex.comp.alk_comp.Alk_compPackage;
import org.quadenex.comp.alk_comp.DocumentRoot;
import org.quadenex.comp.alk_comp.Envelop;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link org.quadenex.comp.alk_comp.impl.DocumentRootImpl#getEnvelop <em>Envelop</em>}</li>
 * </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap xMLNSPrefixMap;

	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
	protected EMap xSISchemaLocation;

	protected DocumentRootImpl() {
    }
	
	protected EClass eStaticClass() {
        return Alk_compPackage.Literals.DOCUMENT_ROOT;
    }

	/**
	 * Created lazily as a BasicFeatureMap owned by this object under the MIXED feature ID. Every
	 * read or write of the envelop goes through this map, so even getEnvelop creates it.
	 */
	public FeatureMap getMixed() {
        if (mixed == null) {
            mixed = new BasicFeatureMap(this, Alk_compPackage.DOCUMENT_ROOT__MIXED);
        }
        return mixed;
    }

	/**
	 * An EcoreEMap of EStringToStringMapEntryImpl entries, created on first access and owned by
	 * this object under its own feature ID.
	 */
	public EMap getXMLNSPrefixMap() {
        if (xMLNSPrefixMap == null) {
            xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, Alk_compPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
        }
        return xMLNSPrefixMap;
    }

	/**
	 * Built exactly like the prefix map but under the XSI_SCHEMA_LOCATION feature ID, so the two
	 * maps never share entries.
	 */
	public EMap getXSISchemaLocation() {
        if (xSISchemaLocation == null) {
            xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, Alk_compPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
        }
        return xSISchemaLocation;
    }

	/**
	 * Passing true resolves a proxy envelop before it is returned. The result is null when the
	 * mixed map holds no envelop entry.
	 */
	public Envelop getEnvelop() {
        return (Envelop)getMixed().get(Alk_compPackage.Literals.DOCUMENT_ROOT__ENVELOP, true);
    }

	/**
	 * basicAdd inserts the entry without the container handshake that set performs. Any
	 * notification is appended to msgs, and the chain is returned for the caller to dispatch.
	 */
	public NotificationChain basicSetEnvelop(Envelop newEnvelop, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(Alk_compPackage.Literals.DOCUMENT_ROOT__ENVELOP, newEnvelop, msgs);
    }

	/**
	 * FeatureMap set replaces any existing envelop entry rather than adding a second one.
	 */
	public void setEnvelop(Envelop newEnvelop) {
        ((FeatureMap.Internal)getMixed()).set(Alk_compPackage.Literals.DOCUMENT_ROOT__ENVELOP, newEnvelop);
    }

	/**
	 * For the envelop, removal is done by calling basicSetEnvelop with null rather than by
	 * removing from a list, because the envelop lives as an entry inside mixed.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case Alk_compPackage.DOCUMENT_ROOT__MIXED:
                return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
            case Alk_compPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                return ((InternalEList)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
            case Alk_compPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                return ((InternalEList)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
            case Alk_compPackage.DOCUMENT_ROOT__ENVELOP:
                return basicSetEnvelop(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	/**
	 * With coreType true the raw FeatureMap or EMap is returned. Otherwise mixed is returned
	 * through its wrapper and the two maps as java.util.Map views, so callers see string keys and
	 * values directly.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case Alk_compPackage.DOCUMENT_ROOT__MIXED:
                if (coreType) return getMixed();
                return ((FeatureMap.Internal)getMixed()).getWrapper();
            case Alk_compPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                if (coreType) return getXMLNSPrefixMap();
                else return getXMLNSPrefixMap().map();
            case Alk_compPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                if (coreType) return getXSISchemaLocation();
                else return getXSISchemaLocation().map();
            case Alk_compPackage.DOCUMENT_ROOT__ENVELOP:
                return getEnvelop();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * Each structure replaces its whole content from newValue. The maps are cast to
	 * EStructuralFeature.Setting so that set can replace their entries.
	 */
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case Alk_compPackage.DOCUMENT_ROOT__MIXED:
                ((FeatureMap.Internal)getMixed()).set(newValue);
                return;
            case Alk_compPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
                return;
            case Alk_compPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
                return;
            case Alk_compPackage.DOCUMENT_ROOT__ENVELOP:
                setEnvelop((Envelop)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	public void eUnset(int featureID) {
        switch (featureID) {
            case Alk_compPackage.DOCUMENT_ROOT__MIXED:
                getMixed().clear();
                return;
            case Alk_compPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                getXMLNSPrefixMap().clear();
                return;
            case Alk_compPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                getXSISchemaLocation().clear();
                return;
            case Alk_compPackage.DOCUMENT_ROOT__ENVELOP:
                setEnvelop((Envelop)null);
                return;
        }
        super.eUnset(featureID);
    }

	/**
	 * The envelop is checked through getEnvelop because it has no field, which means this check
	 * can create the mixed map.
	 */
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case Alk_compPackage.DOCUMENT_ROOT__MIXED:
                return mixed != null && !mixed.isEmpty();
            case Alk_compPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
                return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
            case Alk_compPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
                return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
            case Alk_compPackage.DOCUMENT_ROOT__ENVELOP:
                return getEnvelop() != null;
        }
        return super.eIsSet(featureID);
    }

	/**
	 * Only mixed is printed, through its own toString. The text reads null if the map was never
	 * accessed.
	 */
	public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (mixed: ");
        result.append(mixed);
        result.append(')');
        return result.toString();
    }

} //DocumentRootImpl
