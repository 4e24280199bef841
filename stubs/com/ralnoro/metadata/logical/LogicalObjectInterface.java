package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.remote.Root;

import java.rmi.RemoteException;

import javax.swing.Icon;

/**
 * Stand-in for the host's logical object (the real host can't be had here): one object as the
 * host lists and works on it.
 */
public interface LogicalObjectInterface {

    String getName();

    TypeInterface getTypeInterface();

    String getAttributeValue(String attributeName);

    Icon getIcon();

    void refresh(Root root) throws LogicalTypeException, RemoteException;

    boolean delete(OperationUserInteractionInterface userInteraction);

    void rename(String name, OperationUserInteractionInterface userInteraction) throws LogicalTypeException, RemoteException;

    boolean isRenameAllowed() throws LogicalTypeException;

    boolean isDeleteAllowed() throws LogicalTypeException, RemoteException;

    boolean isExportAllowed() throws LogicalTypeException;
}
