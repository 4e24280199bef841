package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;

/**
 * Stand-in for the host's model of a folder's content mapping (the real host can't be had
 * here): a top-level folder, or the software component for the root, is content mapped when the
 * content server has a repository for it.
 */
public class FolderContentMappingModel {

    /** The backing type of a folder that is not content mapped. */
    public static final int NOT_CONTENT_MAPPED = 0;
    /** The backing type of a folder whose content is on the content server. */
    public static final int CONTENT_SERVER = 1;

    private final Root _folder;
    private int _backingType = NOT_CONTENT_MAPPED;

    /**
     * @param folder a top-level folder or a software component
     */
    public FolderContentMappingModel(Root folder) {
        _folder = folder;
    }

    /**
     * Reads the folder's content mapping.
     */
    public void loadMetadata() throws MdException, RemoteException {
        boolean mapped = Workspace.getServer().getContentServer().getRepository(_folder) != null;
        _backingType = mapped ? CONTENT_SERVER : NOT_CONTENT_MAPPED;
    }

    /**
     * @return the backing type read by {@link #loadMetadata()}
     */
    public int getBackingType() {
        return _backingType;
    }

    public static boolean isContentMapped(Tree tree) throws MdException, RemoteException {
        FolderContentMappingModel model = new FolderContentMappingModel(tree);
        model.loadMetadata();
        return model.getBackingType() != NOT_CONTENT_MAPPED;
    }
}
