package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.Root;

import java.rmi.RemoteException;

/**
 * Stand-in for the host's connection to a metadata server (the real server can't be had here).
 */
public interface ServerInterface {

    /**
     * @return the metadata object of that FQID, or null when the server holds none
     */
    Root getObject(String fqid) throws RemoteException;
}
