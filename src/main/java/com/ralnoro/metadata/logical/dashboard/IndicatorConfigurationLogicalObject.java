/*
 * Builds an indicator configuration logical object on DashboardFrameworkLogicalObject, then bounds
 * its compatibility between the oldest and current usage versions DashboardUtil gives for the
 * indicator configuration type key.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 * IndicatorConfigurationLogicalObject contains no additional
 * functionality over DashboardFrameworkLogicalObject
 */
public class IndicatorConfigurationLogicalObject extends DashboardFrameworkLogicalObject {
	public IndicatorConfigurationLogicalObject(Transformation t,
			TypeInterface type, Factory theFactory) throws RemoteException {
		super(t, type, theFactory);
		// The key is read from the static IndicatorConfigurationType field, not from the type
		// argument, so the range does not vary with the type passed in.
		setCompatibility(DashboardUtil.getOldestUsageVersion(IndicatorConfigurationType.type_key),
				DashboardUtil.getCurrentUsageVersion(IndicatorConfigurationType.type_key));		
	}
}
