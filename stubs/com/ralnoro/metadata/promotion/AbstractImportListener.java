package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.services.TransportException;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the promotion framework's base of a type's import listener (the real framework
 * can't be had here). Status messages go to standard error, the stand-in host's status line.
 */
public abstract class AbstractImportListener {

    private final TransportableTypeInterface _type;

    protected AbstractImportListener(TransportableTypeInterface type) {
        _type = type;
    }

    public TransportableTypeInterface getTypeInterface() {
        return _type;
    }

    protected void fireDisplayMessage(String message) {
        System.err.println(message);
    }

    public abstract void initialize(ImportOperationInterface operation);

    public abstract int analyzeObjectsToImport(ImportOperationInterface operation, List objects) throws MetadataPromotionException;

    public abstract int updateObjects(ImportOperationInterface operation, List objects) throws MetadataPromotionException;

    public abstract int importContent(ImportOperationInterface operation, List objects) throws TransportException, IOException;
}
