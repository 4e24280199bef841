/*
 * Holds an imported object's name, source id, type and paths, fixed when made, plus the target id
 * and state that setTarget records later.
 */
package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;

/**
 * Stand-in for the promotion framework's import item (the real framework can't be had here).
 */
public class ImportItem implements ImportItemInterface {

    private final String _name;
    private final String _id;
    private final TransportableTypeInterface _type;
    private final String[] _sourcePath;
    private final String[] _targetPath;
    private String _targetID;
    private int _importState;

    public ImportItem(String name, String id, TransportableTypeInterface type, String[] sourcePath, String[] targetPath) {
        _name = name;
        _id = id;
        _type = type;
        _sourcePath = sourcePath;
        _targetPath = targetPath;
    }

    public String getName() {
        return _name;
    }

    public String getID() {
        return _id;
    }

    public TransportableTypeInterface getTypeInterface() {
        return _type;
    }

    public String[] getSourcePath() {
        return _sourcePath;
    }

    public String[] getTargetPath() {
        return _targetPath;
    }

    public String getTargetID() {
        return _targetID;
    }

    public int getImportState() {
        return _importState;
    }

    /**
     * Records the object the import added (state 2) or updated (state 1).
     */
    public void setTarget(String targetID, int importState) {
        _targetID = targetID;
        _importState = importState;
    }

    public String toString() {
        return _name;
    }
}
