package com.ralnoro.metadata.logical;

/**
 * Stand-in for the base of the host's object factories (the real host can't be had here).
 */
public abstract class BaseObjectFactory implements ObjectFactoryInterface {

    private final TypeInterface _baseType;

    protected BaseObjectFactory(TypeInterface type) {
        _baseType = type;
    }

    public TypeInterface getTypeInterface() {
        return _baseType;
    }
}
