package com.ralnoro.metadata.promotion;

import com.ralnoro.metadata.logical.TransportableTypeInterface;

/**
 * Stand-in for the promotion framework's item of an export (the real framework can't be had
 * here).
 */
public interface ExportItemInterface {

    String getName();

    /**
     * @return the FQID of the exported object
     */
    String getID();

    TransportableTypeInterface getTypeInterface();
}
