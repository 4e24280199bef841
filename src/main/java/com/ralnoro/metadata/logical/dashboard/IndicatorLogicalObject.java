/*
 * Logical object for general indicator metadata that builds the dashboard framework base, then
 * stamps it with the usage versions the indicator type supports.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 *
 *	Class <b>IndicatorLogicalObject</b> defines general logical objects for indicator metadata types.
 *
 **/

public class IndicatorLogicalObject extends DashboardFrameworkLogicalObject
{
	/**
	 *	Constructor to construct an instance.
	 */
	public IndicatorLogicalObject(Transformation trans, TypeInterface type, Factory factory)
			throws RemoteException
	{
		super(trans, type, factory);
		// Runs only after the base constructor, bounded by DashboardUtil's oldest and current
		// versions for the indicator key.
		setCompatibility(DashboardUtil.getOldestUsageVersion(IndicatorType.type_key), 
						 DashboardUtil.getCurrentUsageVersion(IndicatorType.type_key));	
	}

}
