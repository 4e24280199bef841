package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;

/**
 * Stand-in for the promotion framework's plain export item (the real framework can't be had
 * here).
 */
public class DefaultExportItem implements ExportItemInterface {

    private final String _name;
    private final String _id;
    private final TransportableTypeInterface _type;

    /** The operation that exports the item; set when the operation takes the item. */
    protected ExportOperationInterface _exportOperation;

    public DefaultExportItem(String name, String id, TransportableTypeInterface type) {
        _name = name;
        _id = id;
        _type = type;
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

    public ExportOperationInterface getExportOperation() {
        return _exportOperation;
    }

    void setExportOperation(ExportOperationInterface exportOperation) {
        _exportOperation = exportOperation;
    }

    public String toString() {
        return _name;
    }
}
