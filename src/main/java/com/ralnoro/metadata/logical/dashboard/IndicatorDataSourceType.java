package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Singleton logical type for indicator data source metadata. One instance exists per class loader,
 * bound to the first Factory passed to getInstance; later calls refresh it from a new type
 * descriptor.
 */
public class IndicatorDataSourceType extends DashboardFrameworkType
{

	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATORDATASOURCE;

	/**
	 * Resolved once at class load with the default locale; use getLabel to get a label for a
	 * specific locale.
	 */
	private static String _displayType = RB.getStringResource("IndicatorDataSourceType.DisplayType.txt");

	private static IndicatorDataSourceType _indicatorDataSourceInstance;


	/**
	 *  Constructor to create the type with a supplied type descriptor instance.
	 *  This constructor is private, since only one instance of this type is to be
	 *  created; creation is wrapped by the static factory method getInstance.
	 */
	private IndicatorDataSourceType(Factory factory, TypeDescriptorInterface typeDescriptorInterface)
			throws RemoteException,
			LogicalTypeException
	{
		super(factory, typeDescriptorInterface);
	}

	/** 
	 *  A static factory method to provide for the creation of, at most, a single instance of this class 
	 *  through a supplied type descriptor.
	 */
	public static synchronized TypeInterface getInstance(Factory factory, TypeDescriptorInterface tdi)
			throws RemoteException,
			LogicalTypeException
	{
		// validate factory instance
		if (factory == null)
			throw new IllegalArgumentException(
					"Logic error: factory should not be null.");

		// create indicator type instance
		if (_indicatorDataSourceInstance == null)
		{
			// The first call fixes the factory for the life of the singleton. A null tdi is passed
			// through to the superclass unchecked here.
			_indicatorDataSourceInstance = new IndicatorDataSourceType(
					factory, tdi);
		}

		// support only one factory instance
		else
		{
			// Identity comparison, so an equal but distinct Factory object is still rejected.
			if (factory != _indicatorDataSourceInstance._factory)
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");

			// refresh allows the type to reflect changed metadata
			_indicatorDataSourceInstance.refresh(tdi);
		}
		// Callers receive the shared instance, so every holder sees the effect of later refreshes.
		return _indicatorDataSourceInstance;
	}


    @Override
    public DashboardUtil.TYPE_KEY getTypeKey()
    {
        return IndicatorDataSourceType.type_key;
    }

	public String getDisplayType()
	{
		return _displayType;
	}
	
	

	/**
	 * pubType is not used; the same description is returned for any published type.
	 */
	public String getDescription(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorDataSourceType.Description.txt", locale);
	}

	public String getLabel(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorDataSourceType.DisplayType.txt", locale);
	}

	
}
