package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.bi.dashboard.metadata.SmartDashboardFramework;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.Type;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.promotion.PromotionUtil;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.publicobject.PublicTypeInfoInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Map;

import javax.swing.Icon;

/**
 * Base logical type for Dashboard Framework objects, which are stored in the metadata
 * as Transformation objects distinguished by their TransformRole.
 * 
 * Subclasses choose the {@link com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY}
 * that determines the public type, the transform role matched and the icons shown.
 */
public abstract class DashboardFrameworkType extends Type implements TransportableTypeInterface,
        PublicTypeInfoInterface {

    // The one attribute needed to detect dashboard objects: TransformRole.
    private static String[] _requiredAttributes = {"TransformRole"};

    /** Public type derived lazily from the type key. */
    private String _publicType = null; 

    protected DashboardObjectImportListener _importListener;

    protected DashboardObjectExportListener _exportListener;

    protected ObjectFactory _objectFactory;

    protected DashboardFrameworkType(final Factory factory,final TypeDescriptorInterface typeDescriptorInterface)
    throws RemoteException, LogicalTypeException {

        super(factory, typeDescriptorInterface);
    }

    /**
     * The descendant should choose a {@link com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY} 
     * that will be used to return the public type.
     * 
     * @return  Operationally specific type that is more than 'default' metadata type
     * @see     com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY
     */
    public String getPublicType() {
        // Double-checked lazy initialisation locks on the shared static array, so every instance
        // of every subclass uses the same lock.
        if (_publicType == null) {
            synchronized(_requiredAttributes) {
                if (_publicType == null) {
                    // Uses getTypeKey, which must not be null in a subclass used for real.
                    _publicType = DashboardUtil.getPublicType(getTypeKey());
                }
            }
        }
        return _publicType;
    }

    /**
     * @return The dashboard type key used to derive the public type and transform role.
     */
    public DashboardUtil.TYPE_KEY getTypeKey() {
        // Null here makes the public type and the role matching depend on DashboardUtil's handling
        // of a null key.
        return null; // subclasses override
    }
    
    /**
     * @return  the public type, same as {@link #getPublicType()}
     */
    @Override
    public String getLogicalType() {
        // Same lazy value and lock as getPublicType, so both methods always return the same
        // string.
        if (_publicType == null) {
            synchronized(_requiredAttributes) {
                if (_publicType == null) {
                    _publicType = DashboardUtil.getPublicType(getTypeKey());
                }
            }
        }
        return _publicType;
    }

    /**
     * @return  String describing the required type as understood directly by the metadata server
     * @see     Type#getMetadataType
     */
    public String getMetadataType() {
        return "Transformation";
    }

    /**
     * The properties as stored in the MetadataServer required to be present on
     * this logical object type.
     * 
     * @return   array of required attribute names
     * @see Type#getRequiredAttributes()
     */
    public String[] getRequiredAttributes() {
        return _requiredAttributes;
    }


    /**
     * Check to see if a Metadata Object is of a this logical type.
     * 
     * @param  mdObj  the javametad.MetadataObject to check
     * @return true if the javametad.MetadataObject is this logical types member, false otherwise
     */
    public boolean isMetadataObjectOfInterest(Root mdObj) {

        if (mdObj instanceof Transformation) {
        	
        	Transformation trans = (Transformation)mdObj;
        	
            try {
            	String role = trans.getTransformRole();
            	// components accept any valid component transform role
            	
                DashboardUtil.TYPE_KEY tk = getTypeKey();
                
                // Components match any valid component role; every other type must match its one
                // role exactly, ignoring case.
                if ( tk == DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT ){
                	
                	return DashboardUtil.isValidTransformRoleOfDashboardComponent( role );
                	
                }else{
                	
                	// very straight-through for any other than COMPONENT
                	
                	return DashboardUtil.getTransformRole( tk ).equalsIgnoreCase(role);	
                }
                
            } catch (RemoteException e) {
            	
                // A remote failure is logged and the object is treated as not of interest.
                Workspace.getDefaultLogger().error("", e );
                
            }
        }
        return false;
    }
    
    /**
     * Check to see if a Metadata Object is of a this logical type.
     * 
     * @param  map  Map of the javametad.MetadataObject attributes to check
     * 
     * @return true if the map is this logical types member, false otherwise
     */
    public boolean isMetadataObjectOfInterest(final Map map) {
    	
    	// Throws NullPointerException if the map has no "MetadataObjectType".
    	if(map.get("MetadataObjectType").equals("Transformation")) {
    		String role =(String)map.get("TransformRole");
    		
    		DashboardUtil.TYPE_KEY tk = getTypeKey();
    		
            if ( tk == DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT ){
            	
            	return DashboardUtil.isValidTransformRoleOfDashboardComponent( role );
            	
            }else{
            	
            	// very straight-through for any other than COMPONENT
            	
            	return DashboardUtil.getTransformRole( tk ).equalsIgnoreCase(role);
            }
    		
    		
    	}
    	
        return false;
    }

    /**
     * the server interface must not be null
     * 
     * @param obj  server interface
     * @param mdObjFQID  check in PromotionUtil
     * @return SmartDashboardFramework obj
     */
    public static SmartDashboardFramework getSmartDashboardFrameworkObject(
    	final ServerInterface obj,
        final String mdObjFQID)
        throws IllegalStateException, ServiceException, RemoteException, RepositoryException {
       
    	// code piggy backs on PromotionUtil method
        final SmartDashboardFramework smartObj = (SmartDashboardFramework)PromotionUtil.
            getSmartObject(obj, mdObjFQID, "Transformation");
        
        // A lookup that returns null becomes an IllegalStateException that names the FQID and
        // type.
        if (null == smartObj) {
            throw new IllegalStateException(RB.formatString("NullSmartObj.fmt.txt", mdObjFQID,
                   "Transformation"));
        }
        return smartObj;
    }

    /**
     * @return  auto created valued ObjectFactory for the type of object
     */
    public ObjectFactoryInterface getObjectFactory() {
        // Not synchronized, so concurrent first calls may create separate factories.
        if (_objectFactory == null) {
        	    _objectFactory = new ObjectFactory(this); 	
        }
        return _objectFactory;
    }

    /**
     * Same as getObjectFactory.
     * 
     * @return  auto created valued ObjectFactory for the type of object
     */
    public ObjectFactoryInterface createObjectFactory() {
    	 if (_objectFactory == null) {
             _objectFactory = new ObjectFactory(this);      
         }
         return _objectFactory;
    }
    
    /**
     * @return  factory used in creation of metadata objects matching this type
     */
    Factory getFactory() {
        return _factory;
    }

	/**
	 * @see  com.ralnoro.metadata.logical.LogicalTypeInterface#getIcon(String)
	 */
	public Icon getIcon(final String publicType) {
	    return ImagesUtil.getDashboardIcon(publicType);
	}

	/**
	 * @see  com.ralnoro.metadata.logical.LogicalTypeInterface#getIcon(int)
	 */
	public Icon getIcon(int type) {
	    // 1 is the plain icon, 2 is "new" and 3 is "update"; any other value falls back to the
	    // plain icon.
	    switch (type) {
	    case 1:
	        return ImagesUtil.getDashboardIcon16( getTypeKey() );
	    case 2:
	        return ImagesUtil.getDashboardNewIcon16( getTypeKey() );
	    case 3:
	        return ImagesUtil.getDashboardUpdateIcon16( getTypeKey() );
	    }
	    return ImagesUtil.getDashboardIcon16( getTypeKey() );
	}

    public Object getExportListener() {
        // Created on first request with this type's key and reused afterwards.
        if (_exportListener == null){
            _exportListener = new DashboardObjectExportListener(this, getTypeKey()); 
            return _exportListener;
        }
        else {
            return _exportListener;
        }
    }

    public Object getImportListener() {
        // Created on first request with this type's key and reused afterwards.
        if (_importListener == null){
            _importListener = new DashboardObjectImportListener(this, getTypeKey());  
            return _importListener;
        }
        else {
            return _importListener;
        }
    }
    
}
