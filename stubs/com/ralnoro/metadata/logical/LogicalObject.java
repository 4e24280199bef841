package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.remote.Root;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Stand-in for the base of the host's logical objects (the real host can't be had here): it
 * holds the object's attributes as the metadata server reported them.
 */
public abstract class LogicalObject implements LogicalObjectInterface {

    private final TypeInterface _type;
    private Map<String, String> _attributes;
    private int _oldestVersion;
    private int _currentVersion;

    protected LogicalObject(Root root, TypeInterface type, Factory factory) throws RemoteException {
        _type = type;
        _attributes = root.getAttributes();
    }

    public String getName() {
        return _attributes.get("Name");
    }

    public TypeInterface getTypeInterface() {
        return _type;
    }

    public String getAttributeValue(String attributeName) {
        return _attributes.get(attributeName);
    }

    /**
     * Reads the object's attributes again.
     */
    public void refresh(Root root) throws LogicalTypeException, RemoteException {
        _attributes = root.getAttributes();
    }

    /**
     * Sets the usage versions of the object's content that the host can work with.
     */
    public void setCompatibility(int oldestVersion, int currentVersion) {
        _oldestVersion = oldestVersion;
        _currentVersion = currentVersion;
    }

    /**
     * @return true when the host can work with content of that usage version
     */
    public boolean isCompatible(int usageVersion) {
        return usageVersion >= _oldestVersion && usageVersion <= _currentVersion;
    }
}
