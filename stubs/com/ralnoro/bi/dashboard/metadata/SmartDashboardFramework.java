package com.ralnoro.bi.dashboard.metadata;

import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.rmi.RemoteException;
import java.util.LinkedList;

/**
 * Stand-in for the dashboard library's smart object (the real library can't be had here): a
 * dashboard object's Transformation on one metadata server, with its content in the repository
 * of the object's top-level folder, or else of the root (the software component), on the
 * content server.
 */
public class SmartDashboardFramework implements MetadataInterface {

    private final Transformation _transformation;
    private final MetadataServer _server;

    public SmartDashboardFramework(Transformation transformation, MetadataServer server) {
        _transformation = transformation;
        _server = server;
    }

    public String getName() throws RemoteException {
        return _transformation.getName();
    }

    /**
     * @return the Transformation of the object
     */
    public Root getRepositoryEntity() {
        return _transformation;
    }

    public MetadataServer getServer() {
        return _server;
    }

    /**
     * @return "SBIP://METASERVER/folder/.../name(PublicType)"
     */
    public PathUrl getPathUrl() throws RemoteException {
        LinkedList<String> path = _transformation.getTrees().get(0).getPath();
        path.add(getName());
        return new PathUrl(path, _transformation.getPublicType());
    }

    /**
     * @return the object's content entry, an {@link EntryInterfaceServiceAdapter}
     * @throws ServiceException when neither the object's top-level folder nor the root is content
     *         mapped
     */
    public Object newServiceObject() throws ServiceException, RemoteException {
        LinkedList<String> folderPath = _transformation.getTrees().get(0).getPath();
        Tree top = _server.findTree(folderPath.subList(0, 1));
        Repository repository = _server.getContentServer().getRepository(top);
        if (repository == null) {
            repository = _server.getContentServer().getRepository(_server.getSoftwareComponent());
        }
        if (repository == null) {
            throw new ServiceException("Neither the folder \"" + top + "\" nor the root is content mapped.");
        }
        return repository.getFolderEntry(folderPath).getContentEntry(getName(), this);
    }

    /**
     * @throws ServiceException when the server no longer holds the object
     */
    public void refresh() throws ServiceException, RemoteException {
        if (_server.getObject(_transformation.getFQID()) != _transformation) {
            throw new ServiceException("The object \"" + getName() + "\" no longer exists.");
        }
    }

    public String toString() {
        return _transformation.toString();
    }
}
