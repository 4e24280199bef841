package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Locale;

public class DashboardDisplayEnvironmentType extends DashboardFrameworkType
{
    /**
     * This key selects the DASHBOARDDISPLAYENVIRONMENT branch in CreateTypeUtil and fixes the
     * compatibility range of the matching logical objects.
     */
    public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYENVIRONMENT;
    private static String _displayType = null;

    static
    {
	// The resource prefix here is DashboardRuntimeType. It is read once when the class loads, in
	// the default locale.
	_displayType = RB.getStringResource("DashboardRuntimeType.DisplayType.txt");
    }
    /**
     * This is the only instance, created by the first getInstance call and bound to that call's
     * factory.
     */
    private static DashboardDisplayEnvironmentType _dashboardDisplayEnvironmentInstance = null;
    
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
    private DashboardDisplayEnvironmentType(Factory factory,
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

	// A null factory is refused, so a created instance always has an owner.
	if (factory == null)
	{
	    throw new IllegalArgumentException(
		    "Logic error: factory should not be null.");
	}

	if (_dashboardDisplayEnvironmentInstance == null)
	{
		_dashboardDisplayEnvironmentInstance = new DashboardDisplayEnvironmentType(factory, typeDes);
	}
	else
	{
	    // A different factory object is an error. Only the factory the instance was created with
	    // may be used.
	    if (factory != _dashboardDisplayEnvironmentInstance._factory)
	    {
		throw new IllegalArgumentException(
			"Only one factory instance is supported.");
	    }
	    // Repeated calls refresh the shared instance from the latest descriptor.
	    _dashboardDisplayEnvironmentInstance.refresh(typeDes);
	}

	return _dashboardDisplayEnvironmentInstance;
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
	return RB.getStringResource("DashboardRuntimeType.Description.txt",
		    loc);
    }

    /**
     * The label uses the same key as the display type, localized with loc.
     */
    public String getLabel(String pt, Locale loc)
    {
	return RB.getStringResource("DashboardRuntimeType.DisplayType.txt",
		    loc);
    }
}
