package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.TransportException;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the promotion framework's base of a type's export listener (the real framework
 * can't be had here). Status messages go to standard error, the stand-in host's status line.
 */
public abstract class AbstractExportListener {

    private final TransportableTypeInterface _type;

    protected AbstractExportListener(TransportableTypeInterface type) {
        _type = type;
    }

    public TransportableTypeInterface getTypeInterface() {
        return _type;
    }

    protected void fireDisplayMessage(String message) {
        System.err.println(message);
    }

    public abstract int analyzeObjectsToExport(ExportOperationInterface operation, List objects) throws MdException;

    public abstract ExportItemInterface createExportItem(String name, String id, TransportableTypeInterface type);

    public abstract int exportContent(ExportOperationInterface operation, List objects) throws TransportException, IOException;
}
