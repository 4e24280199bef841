/*
 * Builds a template logical object on DashboardFrameworkLogicalObject and bounds its compatibility
 * by the usage versions DashboardUtil gives for the template type key.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 * DashboardTemplateLogicalObject contains no additional functionality over
 * DashboardFrameworkLogicalObject.
 */
public class DashboardTemplateLogicalObject extends
		DashboardFrameworkLogicalObject {
	public DashboardTemplateLogicalObject(Transformation t,
			TypeInterface type, Factory theFactory) throws RemoteException {
		super(t, type, theFactory);
		// The bounds come from DashboardTemplateType.type_key, not from the type argument, so each
		// instance gets the template range whatever type is passed.
		setCompatibility(
				DashboardUtil.getOldestUsageVersion(DashboardTemplateType.type_key), DashboardUtil.getCurrentUsageVersion(DashboardTemplateType.type_key));
	}
}
