package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

/**
 * Stand-in for the platform's smart metadata object (the real platform can't be had here).
 */
public interface MetadataInterface {

    String getName() throws RemoteException;

    /**
     * @return the object that reads and writes the content behind the metadata
     */
    Object newServiceObject() throws ServiceException, RemoteException;

    /**
     * Reads the object again from the metadata server.
     */
    void refresh() throws ServiceException, RemoteException;
}
