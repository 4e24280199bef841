package com.ralnoro.metadata.logical.report;

import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Collections;

/**
 * Stand-in for the host's report services (the real host can't be had here): content entries
 * and repositories of the content server behind the metadata server the host is connected to.
 */
public class UtilReportServices {

    private static final UtilReportServices _instance = new UtilReportServices();

    public static UtilReportServices getInstance() {
        return _instance;
    }

    /**
     * @return the object's content entry
     * @throws RepositoryException when the object or its content can't be found
     */
    public EntryInterface getReport(Root root) throws RepositoryException, ServiceException, RemoteException {
        MetadataInterface smartObject = UtilPlatformServices.getSmartObject(root);
        if (smartObject == null) {
            throw new RepositoryException("No content object for " + root.getName());
        }
        EntryInterfaceServiceAdapter entry = (EntryInterfaceServiceAdapter) smartObject.newServiceObject();
        if (!entry.getParentEntry().entryExists(entry.getName())) {
            throw new RepositoryException("The content of " + root.getName() + " does not exist.");
        }
        return entry;
    }

    /**
     * @return the repository of the path's top-level folder, null when that folder is missing or
     *         not content mapped
     */
    public Repository getReportRepository(PathUrl path) {
        Root folder = Workspace.getServer().findTree(Collections.singletonList(path.getRootTree()));
        return folder == null ? null : Workspace.getServer().getContentServer().getRepository(folder);
    }
}
