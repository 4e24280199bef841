package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class DashboardDisplayDefinitionLogicalObject extends DashboardFrameworkLogicalObject
{

    /**
     * Constructs a DashboardDisplayDefinitionLogicalObject instance. 
     * @param trans
     * 			metadata for the new DashboardDisplayDefinitionLogicalObject.
     * @param type  
     * 			metadata type for the new DashboardDisplayDefinitionLogicalObject.
     * @param factory  
     * 			the factory that this object belongs to.
     */
    public DashboardDisplayDefinitionLogicalObject(Transformation trans,
    		TypeInterface type, Factory factory)
	    throws RemoteException
	{
	super(trans, type, factory);

	// Versions are read from DashboardDisplayDefinitionType's key, so this object accepts metadata
	// from the oldest to the current usage version of that type.
	setCompatibility(
		DashboardUtil.getOldestUsageVersion(DashboardDisplayDefinitionType.type_key),
		DashboardUtil.getCurrentUsageVersion(DashboardDisplayDefinitionType.type_key));
    }
}
