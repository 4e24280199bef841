/*
 * Export item for dashboard framework objects that can report what they depend on.
 * getRelatedObjects resolves the item to its smart object through the export operation, asks
 * DashboardUtil for that object's dependents and caches the result, so the lookup runs at most
 * once per item.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.RelatedObjectsInterface;
import com.ralnoro.metadata.logical.SimpleLogicalObjectInterface;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultExportItem;
import com.ralnoro.metadata.promotion.PromotionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * DashboardFramework logical objects export item implementation
 */

public class DashboardFrameworkExportItem extends DefaultExportItem implements
	RelatedObjectsInterface {
    private static final Logger log = Logger
	    .getLogger(DashboardFrameworkExportItem.class.getName());
    private DashboardUtil.TYPE_KEY type_key;
    private List<SimpleLogicalObjectInterface> _dependentObjects = null;
    /**
     * Set before the lookup runs, so a lookup that throws or finds nothing is not retried; later
     * calls return the cached list, which may be null.
     */
    private boolean _isDependentObjectsEval = false;

    public DashboardFrameworkExportItem(String name, String id,
	    TransportableTypeInterface type, DashboardUtil.TYPE_KEY typeKey) {
	super(name, id, type);
	type_key = typeKey;
	log.fine("entering");
    }

    @Override
    public List<SimpleLogicalObjectInterface> getRelatedObjects(
	    int relationshipType) throws LogicalTypeException {

	// only the dependent relationship (0) is supported
	if (relationshipType != 0)
	    return null;

	if (!_isDependentObjectsEval) {
	    _isDependentObjectsEval = true;
	    try {
		Object object = PromotionUtil.getSmartObject(_exportOperation,
			this);

		// An object that is not a SmartDashboardFramework leaves the list null.
		if (object instanceof SmartDashboardFramework) {
		    List<SimpleLogicalObjectInterface> dpObjs = DashboardUtil
			    .getDependentObjects(getID(),
				    (SmartDashboardFramework) object,
				    getExportOperation());
		    if (dpObjs != null) {
			for (SimpleLogicalObjectInterface dpObj : dpObjs) {
			    // The list is created only when the first dependent is added, so an empty result
			    // from DashboardUtil also returns null rather than an empty list.
			    if (_dependentObjects == null)
				_dependentObjects = new ArrayList<SimpleLogicalObjectInterface>();
			    _dependentObjects.add(dpObj);
			}
		    }
		}
	    } catch (Exception ex) {
		log.fine(ex.getMessage());
		// Wrapped so callers see only LogicalTypeException; because the flag is already set, a
		// second call returns null instead of throwing again.
		throw new LogicalTypeException(ex);
	    }
	}
	return _dependentObjects;
    }

}
