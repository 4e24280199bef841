package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Locale;

public class DashboardDisplayDefinitionType extends DashboardFrameworkType
{
    /**
     * This key selects the DASHBOARDDISPLAYDEFINITION branch in CreateTypeUtil and fixes the
     * compatibility range of the matching logical objects.
     */
    public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.DASHBOARDDISPLAYDEFINITION;
    private static String _displayType = null;

    static
    {
	// The resource prefix is DashboardDisplayType, not DashboardDisplayDefinitionType. It is
	// resolved once at class load, without a locale.
	_displayType = RB.getStringResource("DashboardDisplayType.DisplayType.txt");
    }

    /**
     * This is the single instance, created lazily under the class lock in getInstance.
     */
    private static DashboardDisplayDefinitionType _dashboardDisplayDefinitionInstance = null;
    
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
    private DashboardDisplayDefinitionType(Factory factory,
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

	// A null factory is rejected up front, before any instance is built or refreshed.
	if (factory == null)
	{
	    throw new IllegalArgumentException(
		    "Logic error: factory should not be null.");
	}

	if (_dashboardDisplayDefinitionInstance == null)
	{
		_dashboardDisplayDefinitionInstance = new DashboardDisplayDefinitionType(factory, typeDes);
	}
	else
	{
	    // Only the factory that created the instance is accepted. The check compares references,
	    // so an equal but distinct factory still fails.
	    if (factory != _dashboardDisplayDefinitionInstance._factory)
	    {
		throw new IllegalArgumentException(
			"Only one factory instance is supported.");
	    }
	    // An existing instance is refreshed from the newly passed descriptor rather than replaced.
	    _dashboardDisplayDefinitionInstance.refresh(typeDes);
	}

	return _dashboardDisplayDefinitionInstance;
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
	return RB.getStringResource("DashboardDisplayType.Description.txt",
		    loc);
    }

    /**
     * The label reuses the display-type resource, resolved for the given locale.
     */
    public String getLabel(String pt, Locale loc)
    {
	return RB.getStringResource("DashboardDisplayType.DisplayType.txt",
		    loc);
    }
}
