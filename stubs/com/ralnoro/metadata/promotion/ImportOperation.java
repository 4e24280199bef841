package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.ServerInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the promotion framework's import (the real framework can't be had here): it
 * imports a package into a folder through the import listeners of the objects' types. After
 * the analysis it makes the folder where it is missing, and adds each object's metadata to it
 * (import state 2), or takes the object of the same name and public type there (import state
 * 1); then the listeners update the objects and import their content.
 */
public class ImportOperation implements ImportOperationInterface {

    private final MetadataServer _server;
    private final ExportOperation _package;
    private final String[] _targetPath;
    private final int _promotionType;
    private final Tree[] _topLevelFolders;
    private final Log _log = new Log();

    /**
     * @param targetPath the names of the folder to import into, from its top-level folder down;
     *                   none for the root
     */
    public ImportOperation(MetadataServer server, ExportOperation exportedPackage, String[] targetPath, int promotionType) {
        _server = server;
        _package = exportedPackage;
        _targetPath = targetPath;
        _promotionType = promotionType;
        _topLevelFolders = server.getTopLevelTrees();
    }

    public void run() throws MetadataPromotionException, TransportException, IOException, RemoteException {
        Map<AbstractImportListener, List<ImportItem>> items = new LinkedHashMap<AbstractImportListener, List<ImportItem>>();
        Map<ImportItem, Transformation> sources = new LinkedHashMap<ImportItem, Transformation>();
        for (Map.Entry<ExportItemInterface, Transformation> exported : _package.getSources().entrySet()) {
            ExportItemInterface item = exported.getKey();
            ImportItem importItem = new ImportItem(item.getName(), item.getID(), item.getTypeInterface(),
                    exported.getValue().getTrees().get(0).getPath().toArray(new String[0]), _targetPath);
            items.computeIfAbsent((AbstractImportListener) item.getTypeInterface().getImportListener(),
                    l -> new ArrayList<ImportItem>()).add(importItem);
            sources.put(importItem, exported.getValue());
        }
        for (Map.Entry<AbstractImportListener, List<ImportItem>> listenerItems : items.entrySet()) {
            listenerItems.getKey().initialize(this);
            listenerItems.getKey().analyzeObjectsToImport(this, listenerItems.getValue());
        }
        Tree target = null;
        for (int i = 0; i < _targetPath.length; i++) {
            Tree folder = _server.findTree(Arrays.asList(_targetPath).subList(0, i + 1));
            target = folder != null ? folder : _server.addTree(_targetPath[i], target);
        }
        for (Map.Entry<ImportItem, Transformation> source : sources.entrySet()) {
            Transformation object = source.getValue();
            Transformation existing = _server.findTransformation(target, object.getName(), object.getPublicType());
            if (existing != null) {
                source.getKey().setTarget(existing.getFQID(), 1);
            } else {
                Transformation added = _server.addTransformation(object.getName(), object.getPublicType(),
                        object.getTransformRole(), target);
                source.getKey().setTarget(added.getFQID(), 2);
            }
        }
        for (Map.Entry<AbstractImportListener, List<ImportItem>> listenerItems : items.entrySet()) {
            listenerItems.getKey().updateObjects(this, listenerItems.getValue());
        }
        for (Map.Entry<AbstractImportListener, List<ImportItem>> listenerItems : items.entrySet()) {
            listenerItems.getKey().importContent(this, listenerItems.getValue());
        }
    }

    public Log getLogger() {
        return _log;
    }

    public PackageContentHandler getContentHandler() {
        return _package.getContentHandler();
    }

    public ServerInterface getServer() {
        return _server;
    }

    public int getPromotionType() {
        return _promotionType;
    }

    public boolean importIntoRoot() {
        return _targetPath.length == 0;
    }

    /**
     * @return every top-level folder known when this operation was made
     */
    public Tree[] getFolderImportingInto() {
        return _topLevelFolders;
    }

    public MdObjectStore getStore() {
        return new MdObjectStore();
    }

    public boolean isProjectRepository() {
        return _server.isProjectRepository();
    }
}
