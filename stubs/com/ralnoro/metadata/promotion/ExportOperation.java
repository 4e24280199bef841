package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.ServerInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the promotion framework's export (the real framework can't be had here): it
 * builds a package in memory through the export listeners of the objects' types. The package
 * keeps the exported objects' Transformations as they were, for the import.
 */
public class ExportOperation implements ExportOperationInterface {

    private final MetadataServer _server;
    private final int _promotionType;
    private final Log _log = new Log();
    private final PackageContentHandler _contentHandler = new PackageContentHandler();
    private final Map<AbstractExportListener, List<ExportItemInterface>> _items = new LinkedHashMap<AbstractExportListener, List<ExportItemInterface>>();
    private final Map<ExportItemInterface, Transformation> _sources = new LinkedHashMap<ExportItemInterface, Transformation>();

    /**
     * @param promotionType 0 for an export to a package
     */
    public ExportOperation(MetadataServer server, int promotionType) {
        _server = server;
        _promotionType = promotionType;
    }

    /**
     * Adds the object to the package through its type's export listener.
     *
     * @return the listener's export item
     */
    public ExportItemInterface addObject(Transformation object, TransportableTypeInterface type) throws RemoteException {
        AbstractExportListener listener = (AbstractExportListener) type.getExportListener();
        ExportItemInterface item = listener.createExportItem(object.getName(), object.getFQID(), type);
        if (item instanceof DefaultExportItem) {
            ((DefaultExportItem) item).setExportOperation(this);
        }
        _items.computeIfAbsent(listener, l -> new ArrayList<ExportItemInterface>()).add(item);
        _sources.put(item, object);
        return item;
    }

    /**
     * Has each listener analyze its items, then export their content.
     */
    public void run() throws MdException, TransportException, IOException {
        for (Map.Entry<AbstractExportListener, List<ExportItemInterface>> items : _items.entrySet()) {
            items.getKey().analyzeObjectsToExport(this, items.getValue());
        }
        for (Map.Entry<AbstractExportListener, List<ExportItemInterface>> items : _items.entrySet()) {
            items.getKey().exportContent(this, items.getValue());
        }
    }

    /**
     * @return the package's items and the objects they were exported from
     */
    public Map<ExportItemInterface, Transformation> getSources() {
        return _sources;
    }

    public Log getLogger() {
        return _log;
    }

    public PackageContentHandler getContentHandler() {
        return _contentHandler;
    }

    public ServerInterface getServer() {
        return _server;
    }

    public int getPromotionType() {
        return _promotionType;
    }
}
