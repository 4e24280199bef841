package com.ralnoro.metadata.logical;

/**
 * Stand-in for the host's logical type whose objects can be promoted (the real host can't be
 * had here).
 */
public interface TransportableTypeInterface extends TypeInterface {

    /**
     * @return the type's {@link com.ralnoro.metadata.promotion.AbstractExportListener}
     */
    Object getExportListener();

    /**
     * @return the type's {@link com.ralnoro.metadata.promotion.AbstractImportListener}
     */
    Object getImportListener();
}
