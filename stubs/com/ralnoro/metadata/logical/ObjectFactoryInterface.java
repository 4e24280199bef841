package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;

import java.rmi.RemoteException;
import java.util.List;

import javax.swing.Action;

/**
 * Stand-in for the host's object factory of a logical type (the real host can't be had here).
 */
public interface ObjectFactoryInterface {

    Factory getFactory();

    LogicalObjectInterface createItemFromMetadataObject(Root mdObject) throws RemoteException;

    /**
     * @return the logical objects of the type in that repository
     */
    List getAllObjects(String reposID) throws MdException;

    /**
     * @return the property tabs, {@link com.ralnoro.workspace.WAPropertyTab}s, of the object
     */
    List getPropertyTabs(LogicalObjectInterface logicalObject, Root mdObject, Config config) throws MdException, RemoteException;

    Action[] getActions(LogicalObjectInterface logicalObject, Root mdObject, Config config);

    Action[] getActions(LogicalObjectInterface[] logicalObjects, Root[] mdObjects, Config config);
}
