package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;

/**
 * Stand-in for the promotion framework's item of an import (the real framework can't be had
 * here).
 */
public interface ImportItemInterface {

    String getName();

    /**
     * @return the FQID of the object in the source repository, under which the package holds it
     */
    String getID();

    /**
     * @return the FQID of the object in the target repository
     */
    String getTargetID();

    /**
     * @return the folder names of the source, from its top-level folder down
     */
    String[] getSourcePath();

    /**
     * @return the folder names of the target, from its top-level folder down
     */
    String[] getTargetPath();

    /**
     * @return 2 when the import added the object's metadata, 1 when it updated it
     */
    int getImportState();

    TransportableTypeInterface getTypeInterface();
}
