package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Locale;

public class DashboardComponentType extends DashboardFrameworkType
{
    /**
     * This key selects the DASHBOARDCOMPONENT branch in CreateTypeUtil and drives the
     * compatibility range of the matching logical objects.
     */
    public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT;
    private static String _displayType = null;

    static
    {
	// The display type is looked up once per class load in the default locale and then cached for
	// getDisplayType.
	_displayType = RB.getStringResource("DashboardComponentType.DisplayType.txt");
    }

    /**
     * This is the one instance shared by all callers; the synchronized getInstance creates it on
     * first use.
     */
    private static DashboardComponentType _dashboardComponentInstance = null;
    
    /**
     * New instances are returned by the getInstance method.
     * 
     * @param factory
     *            the factory that this type belongs to
     * @param typeDes
     *            the type descripter for the metadata type instance that will
     *            be this object
     * @throws RemoteException
     *             {@link RemoteException}
     * @throws LogicalTypeException
     *             {@link LogicalTypeException}
     */
    private DashboardComponentType(Factory factory,
    		TypeDescriptorInterface typeDes) throws RemoteException,
    		LogicalTypeException
	{
	super(factory, typeDes);
    }

    /**
     * Obtain a standard type instance. If an existing instance is not found, a new one is created.
     * @param factory
     *            the factory that this type belongs to
     * @param typeDes
     *            the type descripter for the metadata type instance that will
     *            be this object
     * @return the type instance for the specified standard metadata type
     * @throws RemoteException
     *             {@link RemoteException}
     * @throws LogicalTypeException
     *             {@link LogicalTypeException}
     */
    public synchronized static TypeInterface getInstance(Factory factory,
    		TypeDescriptorInterface typeDes) throws RemoteException,
    		LogicalTypeException
	{

	// The factory is checked before the instance is created, because the instance keeps its first
	// factory for good.
	if (factory == null)
	{
	    throw new IllegalArgumentException(
		    "Logic error: factory should not be null.");
	}

	if (_dashboardComponentInstance == null)
	{
		_dashboardComponentInstance = new DashboardComponentType(factory, typeDes);
	}
	else
	{
	    // The factory is compared by identity. A second, distinct factory is an error, because
	    // only one instance exists per JVM class.
	    if (factory != _dashboardComponentInstance._factory)
	    {
		throw new IllegalArgumentException(
			"Only one factory instance is supported.");
	    }
	    // Reusing the instance means a new descriptor replaces the state the old one loaded,
	    // through refresh.
	    _dashboardComponentInstance.refresh(typeDes);
	}

	return _dashboardComponentInstance;
    }

    @Override
    public DashboardUtil.TYPE_KEY getTypeKey()
    {
    	return type_key;
    }

    @Override
    public String getDisplayType()
    {
    	return _displayType;
    }

    @Override
    public String getDescription(String pt, Locale loc)
    {
	return RB.getStringResource("DashboardComponentType.Description.txt",
		    loc);
    }

    /**
     * Same resource key as the display type, but honoring the caller's locale.
     */
    public String getLabel(String pt, Locale loc)
    {
	return RB.getStringResource("DashboardComponentType.DisplayType.txt",
		    loc);
    }
}
