package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.ServerInterface;

/**
 * Stand-in for the promotion framework's import operation (the real framework can't be had
 * here).
 */
public interface ImportOperationInterface {

    Log getLogger();

    ContentHandlerInterface getContentHandler();

    ServerInterface getServer();

    int getPromotionType();

    /**
     * @return true when the objects are imported into the root, not into a folder
     */
    boolean importIntoRoot();

    /**
     * @return the top-level folders the objects are imported into
     */
    Tree[] getFolderImportingInto();

    MdObjectStore getStore();

    boolean isProjectRepository();
}
