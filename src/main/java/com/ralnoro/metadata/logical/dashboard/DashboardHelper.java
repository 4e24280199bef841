package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRGeneralEntry;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * Encapsulates the use of the Dashboard Framework APIs.
 * 
 */
public class DashboardHelper
{
    private static final Logger log = Logger.getLogger( DashboardHelper.class.getName() );

    /**
     * Singleton instance
     */
    private static final DashboardHelper _instance = new DashboardHelper();

    /**
     * @return the singleton instance of the helper.
     */
    public static DashboardHelper getInstance() {
        return _instance;
    }
    
    /**
     * Private constructor enforces singleton.
     */
    private DashboardHelper() {  /*EMPTY*/
    }

    /**
     * Gets the dashboard framework object for a local metadata object.
     * 
     * @param  localJomaObj  the local metadata object
     * 
     * @return  repository entry for the dashboard framework object
     */
    public EntryInterface getDashboardFrameworkObject(final Root localJomaObj)
    throws IllegalStateException, ServiceException, RemoteException, RepositoryException {
    	
        // Null is not checked on this path; a null smart object fails when the service object is
        // requested.
        final MetadataInterface smartObj = UtilPlatformServices.getSmartObject(localJomaObj);
        return getDashboardFrameworkObject(smartObj);
    }

    /**
     * Gets the dashboard framework object for a metadata id and type.
     * 
     * @param  mdObjFQID    fully qualified ID
     * @param  mdObjType    metadata type
     * 
     * @return  repository entry for the dashboard framework object
     */
    public EntryInterface getDashboardFrameworkObject(final String mdObjFQID, final String mdObjType)
    throws IllegalStateException, ServiceException, RemoteException, RepositoryException {

        final MetadataInterface smartObj = UtilPlatformServices.getSmartObject(mdObjFQID, mdObjType);
        if (null == smartObj) {
            throw new IllegalStateException(
                UtilMisc.getMessage(RB.getStringResource("NullSmartObj.fmt.txt"),
                                    mdObjFQID, mdObjType));
        }

        return getDashboardFrameworkObject(smartObj);
    }

    /**
     * Resolves the service object of a smart object to a repository entry and checks that
     * the entry exists in its parent. Only OMRGeneralEntry and EntryInterfaceServiceAdapter
     * service objects are supported.
     */
    EntryInterface getDashboardFrameworkObject(final MetadataInterface smartObj)
        throws ServiceException, RemoteException, RepositoryException {

        final Object serviceObject = smartObj.newServiceObject();
        // A null service object is reported as IllegalStateException with the object name; the
        // later null check can then never fire.
        if (null == serviceObject) {
            throw new IllegalStateException(UtilMisc.getMessage(RB.getStringResource("NoServiceObj.fmt.txt"),
        		smartObj.getName()));
        }
        
        EntryInterface  dfObject = null;
        EntryInterface  parent = null;
        String dfObjectName = null;
        
        if(serviceObject == null)  throw new IllegalArgumentException(
                RB.getStringResource("AdapterFactory.AdaptNull.txt"));
        
        if (serviceObject instanceof OMRGeneralEntry) {
        	dfObject = (OMRGeneralEntry)serviceObject;
        	dfObjectName = dfObject.getName();
            parent =  ((OMRGeneralEntry)dfObject).getParentEntry();
        } else {
            if (serviceObject instanceof EntryInterfaceServiceAdapter) {
                dfObject = (EntryInterfaceServiceAdapter)serviceObject;
                dfObjectName = dfObject.getName();
                parent =  ((EntryInterfaceServiceAdapter)dfObject).getParentEntry();
            } else {
                // Only these two service types have a parent entry to check against.
                throw new IllegalArgumentException(RB.formatString("AdapterFactory.UnableToHandle.txt",serviceObject.getClass()));
            }
        }
        
        log.fine("RM API dashboard framework object = " + dfObject);
        // The entry must still exist in its parent, which catches metadata that points at a
        // deleted entry.
        if (!parent.entryExists(dfObjectName)) {
            throw new IllegalStateException(RB.formatString("DashboardDoesNotExist.fmt.txt", dfObjectName));
        }

        return dfObject;
    }
}
