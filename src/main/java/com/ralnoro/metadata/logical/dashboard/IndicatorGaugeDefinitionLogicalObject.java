/*
 * Logical object for indicator gauge definition metadata: it builds the dashboard framework base
 * from a transformation, type and factory, then records the usage versions it works with.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 *
 *	Class <b>IndicatorGaugeDefinitionLogicalObject</b> defines logical objects for indicator gauge 
 *	definition metadata types.
 *
 **/

public class IndicatorGaugeDefinitionLogicalObject extends DashboardFrameworkLogicalObject
{
	/**
	 *	Constructor to construct an instance.
	 */
	public IndicatorGaugeDefinitionLogicalObject(Transformation trans, TypeInterface type, Factory factory)
			throws RemoteException
	{
		super(trans, type, factory);
		// The range runs from oldest to current usage version and is looked up by the gauge
		// definition type key, not by the type argument.
		setCompatibility(DashboardUtil.getOldestUsageVersion(IndicatorGaugeDefinitionType.type_key), 
				         DashboardUtil.getCurrentUsageVersion(IndicatorGaugeDefinitionType.type_key));	
	}
}
