/*
 * Logical object for indicator view definition metadata, built on the dashboard framework base and
 * marked compatible with a range of usage versions.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 *
 *	Class <b>IndicatorViewDefinitionLogicalObject</b> defines logical objects for indicator view 
 *	definition metadata types.
 *
 **/

public class IndicatorViewDefinitionLogicalObject extends DashboardFrameworkLogicalObject
{
	/**
	 *	Constructor to construct an instance.
	 */
	public IndicatorViewDefinitionLogicalObject(Transformation trans, TypeInterface type, Factory factory)
			throws RemoteException
	{
		super(trans, type, factory);
		// Both bounds come from DashboardUtil for the view definition type key and are passed
		// oldest first, then current, once the base constructor has run.
		setCompatibility(DashboardUtil.getOldestUsageVersion(IndicatorViewDefinitionType.type_key), 
						 DashboardUtil.getCurrentUsageVersion(IndicatorViewDefinitionType.type_key));	
	}

}
