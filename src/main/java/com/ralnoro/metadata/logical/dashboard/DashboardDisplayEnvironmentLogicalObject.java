package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class DashboardDisplayEnvironmentLogicalObject extends DashboardFrameworkLogicalObject
{

    /**
     * Constructs a DashboardDisplayEnvironmentLogicalObject instance. 
     * @param trans
     * 			metadata for the new DashboardDisplayEnvironmentLogicalObject.
     * @param type  
     * 			metadata type for the new DashboardDisplayEnvironmentLogicalObject.
     * @param factory  
     * 			the factory that this object belongs to.
     */
    public DashboardDisplayEnvironmentLogicalObject(Transformation trans,
    		TypeInterface type, Factory factory)
	    throws RemoteException
	{
	super(trans, type, factory);

	// The compatibility range uses DashboardDisplayEnvironmentType's key, running from its oldest
	// to its current usage version.
	setCompatibility(
		DashboardUtil.getOldestUsageVersion(DashboardDisplayEnvironmentType.type_key),
		DashboardUtil.getCurrentUsageVersion(DashboardDisplayEnvironmentType.type_key));
    }
}
