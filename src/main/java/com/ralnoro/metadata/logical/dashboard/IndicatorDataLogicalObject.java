/*
 * Builds an indicator data logical object on DashboardFrameworkLogicalObject and bounds its
 * compatibility by the usage versions DashboardUtil reports for IndicatorDataType.type_key.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class IndicatorDataLogicalObject extends
		DashboardFrameworkLogicalObject {

	public IndicatorDataLogicalObject(Transformation t, TypeInterface type, Factory theFactory)
			throws RemoteException {
		super(t, type, theFactory);
		
		// Oldest and current versions are both looked up with the same static key, independent of
		// the type argument.
		setCompatibility(
				DashboardUtil.getOldestUsageVersion(IndicatorDataType.type_key), DashboardUtil.getCurrentUsageVersion(IndicatorDataType.type_key));		
	}
}
