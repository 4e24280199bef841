package com.ralnoro.metadata.promotion;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.remote.MetadataServer;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

/**
 * Stand-in for the promotion framework's utilities (the real framework can't be had here): the
 * smart objects of a server's dashboard objects.
 */
public class PromotionUtil {

    /**
     * @return the smart object, null when the server holds no dashboard object of that id and type
     */
    public static MetadataInterface getSmartObject(ServerInterface server, String fqid, String metadataType)
            throws RemoteException {
        Root object = server.getObject(fqid);
        if (object instanceof Transformation && object.getCMetadataType().equals(metadataType)
                && DashboardUtil.isPublicTypeValid(((Transformation) object).getPublicType())) {
            return new SmartDashboardFramework((Transformation) object, (MetadataServer) server);
        }
        return null;
    }

    /**
     * @return the smart object of the exported item, null when there is none
     */
    public static MetadataInterface getSmartObject(ExportOperationInterface operation, ExportItemInterface item)
            throws RemoteException {
        return getSmartObject(operation.getServer(), item.getID(), item.getTypeInterface().getMetadataType());
    }

    /**
     * @throws ServiceException when the target server holds no dashboard object of that id and type
     */
    public static MetadataInterface getSmartObject(ImportOperationInterface operation, String fqid, String metadataType)
            throws ServiceException, RemoteException {
        MetadataInterface smartObject = getSmartObject(operation.getServer(), fqid, metadataType);
        if (smartObject == null) {
            throw new ServiceException("No object " + fqid + " of type " + metadataType);
        }
        return smartObject;
    }
}
