/*
 * Wraps a range Transformation as a dashboard logical object and records the span of usage
 * versions it is compatible with, from the oldest to the current version DashboardUtil reports for
 * RANGE.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Transformation;

import java.rmi.RemoteException;

public class RangeLogicalObject extends DashboardFrameworkLogicalObject
{
  public RangeLogicalObject(Transformation mdObject, TypeInterface type, Factory factory)
    throws RemoteException
  {
    super(mdObject, type, factory);
    setCompatibility(DashboardUtil.getOldestUsageVersion(RangeType.type_key), DashboardUtil.getCurrentUsageVersion(RangeType.type_key));
  }
}
