package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class AlertEmailTemplateWrapperLogicalObject extends DashboardFrameworkLogicalObject {

	/**
	 * Constructs an AlertEmailTemplateWrapperLogicalObject instance. 
	 * @param obj metadata for the new AlertEmailTemplateWrapperLogicalObject.
	 * @param type  logical object type for the new AlertEmailTemplateWrapperLogicalObject.
	 * @param factory  factory that the AlertEmailTemplateWrapperLogicalObject 
	 * participates in.
	 */
	public AlertEmailTemplateWrapperLogicalObject(Transformation obj,
			TypeInterface type, Factory factory) throws RemoteException {
		super(obj, type, factory);

		// The range of metadata versions this object is compatible with runs from the oldest to
		// the current usage version registered for this type key, so both ends follow changes made
		// in DashboardUtil.
		setCompatibility(DashboardUtil
				.getOldestUsageVersion(AlertEmailTemplateWrapperType.type_key),
				DashboardUtil
						.getCurrentUsageVersion(AlertEmailTemplateWrapperType.type_key));
	}
}
