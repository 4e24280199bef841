package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class DashboardComponentLogicalObject extends DashboardFrameworkLogicalObject
{

    /**
     * Constructs a DashboardComponentLogicalObject instance. 
     * @param trans
     * 			metadata for the new DashboardComponentLogicalObject.
     * @param type  
     * 			metadata type for the new DashboardComponentLogicalObject.
     * @param factory  
     * 			the factory that this object belongs to.
     */
    public DashboardComponentLogicalObject(Transformation trans,
	    TypeInterface type, Factory factory)
	    throws RemoteException
	{
	super(trans, type, factory);

	// Compatibility is set right after the superclass constructor, using the oldest and the
	// current usage versions of DashboardComponentType's key.
	setCompatibility(
		DashboardUtil.getOldestUsageVersion(DashboardComponentType.type_key),
		DashboardUtil.getCurrentUsageVersion(DashboardComponentType.type_key));
    }
}
