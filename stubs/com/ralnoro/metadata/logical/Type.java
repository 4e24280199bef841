package com.ralnoro.metadata.logical;

import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;

/**
 * Stand-in for the base of the host's logical types (the real host can't be had here).
 */
public abstract class Type implements TypeInterface {

    protected Factory _factory;

    private TypeDescriptorInterface _typeDescriptor;

    protected Type(Factory factory, TypeDescriptorInterface typeDescriptor) throws RemoteException, LogicalTypeException {
        _factory = factory;
        refresh(typeDescriptor);
    }

    /**
     * Takes the descriptor the host has now for the type.
     */
    public void refresh(TypeDescriptorInterface typeDescriptor) {
        _typeDescriptor = typeDescriptor;
    }
}
