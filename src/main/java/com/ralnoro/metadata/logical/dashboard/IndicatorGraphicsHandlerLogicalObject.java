package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 *
 *	Class <b>IndicatorGraphicsHandlerLogicalObject</b> 
 *  defines logical metadata object for the indicator 
 *	graphics handler metadata type.
 *
 **/

public class IndicatorGraphicsHandlerLogicalObject extends DashboardFrameworkLogicalObject
{
	

	/**
	 *	Constructor to construct an instance.
	 */
	public IndicatorGraphicsHandlerLogicalObject(Transformation trans, TypeInterface type, Factory factory)
			throws RemoteException
	{
		super(trans, type, factory);
		// The compatibility range is keyed on IndicatorGraphicsHandlerType's type key, keeping
		// this object in step with its type.
		setCompatibility(DashboardUtil.getOldestUsageVersion(IndicatorGraphicsHandlerType.type_key), 
						 DashboardUtil.getCurrentUsageVersion(IndicatorGraphicsHandlerType.type_key));	
	}



}
