package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Stand-in for a client-side store of metadata objects (the real metadata server can't be had
 * here). A disposed store can't be queried any more.
 */
public class MdObjectStore {

    private boolean _disposed;

    public void dispose() throws RemoteException {
        _disposed = true;
    }

    public boolean isDisposed() {
        return _disposed;
    }
}
