package com.ralnoro.metadata.logical;

import com.ralnoro.metadata.promotion.PromotionUtil;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;

/**
 * Stand-in for the host's platform services (the real host can't be had here): smart objects
 * of the metadata server the host is connected to.
 */
public class UtilPlatformServices {

    public static MetadataInterface getSmartObject(Root root) throws RemoteException {
        return getSmartObject(root.getFQID(), root.getCMetadataType());
    }

    /**
     * @return the smart object, null when the server holds no dashboard object of that id and type
     */
    public static MetadataInterface getSmartObject(String fqid, String metadataType) throws RemoteException {
        return PromotionUtil.getSmartObject(Workspace.getServer(), fqid, metadataType);
    }
}
