package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

/**
 * Logical object for a dashboard stored as a Transformation in the metadata.
 */

public class DashboardLogicalObject extends DashboardFrameworkLogicalObject  {   

    /**
     * @param transformation
     * @param ti
     * @param factory
     */
    public DashboardLogicalObject(Transformation transformation,TypeInterface ti, Factory factory) throws RemoteException {
        // The superclass reads the metadata attributes before the compatibility range is set.
        super(transformation,ti,factory);

        // compatible from the oldest to the current dashboard usage version
        setCompatibility(DashboardUtil.getOldestUsageVersion(DashboardType.type_key), DashboardUtil.getCurrentUsageVersion(DashboardType.type_key) );
    }
}
