/*
 * Builds an indicator data source logical object on DashboardFrameworkLogicalObject and bounds its
 * compatibility by the usage versions DashboardUtil reports for IndicatorDataSourceType.type_key.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class IndicatorDataSourceLogicalObject extends
		DashboardFrameworkLogicalObject {

	public IndicatorDataSourceLogicalObject(Transformation t, TypeInterface type, Factory theFactory)
			throws RemoteException {
		super(t, type, theFactory);
		// The key comes from the static IndicatorDataSourceType field, not from the type argument,
		// so the range is the same for every instance.
		setCompatibility(
				DashboardUtil.getOldestUsageVersion(IndicatorDataSourceType.type_key), DashboardUtil.getCurrentUsageVersion(IndicatorDataSourceType.type_key));		
	}
}
