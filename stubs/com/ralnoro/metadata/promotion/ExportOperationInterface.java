package com.ralnoro.metadata.promotion;

import com.ralnoro.services.information.ServerInterface;

/**
 * Stand-in for the promotion framework's export operation (the real framework can't be had
 * here).
 */
public interface ExportOperationInterface {

    Log getLogger();

    ContentHandlerInterface getContentHandler();

    ServerInterface getServer();

    /**
     * @return 0 for an export to a package
     */
    int getPromotionType();
}
