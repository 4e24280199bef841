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
 *  Class <b>IndicatorType</b> defines metadata type objects for indicator metadata types.
 *
 *  <p>This class is a singleton factory. For a single instance of <b>Factory</b>,
 *  only one instance of this class is created. An instance of this class will
 *  reflect metadata changes as it is refreshed through subsequent calls to
 *  getInstance.
 *  
 **/

public class IndicatorType extends DashboardFrameworkType
{
	/** Type key of this metadata type.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATOR;

	/**
	 * Resolved once in the default locale at class load; getLabel looks up the same key per call
	 * for the given locale.
	 */
	private static String _displayType = RB.getStringResource("IndicatorType.DisplayType.txt");  

	private static IndicatorType _indicatorInstance;

	/**
	 *  Constructor to create the type with a supplied type descriptor instance.
	 *  This constructor is private, since only one instance of this type is to be
	 *  created; creation is wrapped by the static factory method getInstance.
	 */
	private IndicatorType(Factory factory, TypeDescriptorInterface tdi)
			throws RemoteException,
			LogicalTypeException
	{
		super(factory, tdi);
	}

	/** 
	 *  A static factory method to provide for the creation of a single instance of this class 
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
		if (_indicatorInstance == null)
		{
			// The first call binds the singleton to this factory. If the constructor throws, the
			// field stays null and a later call retries.
			_indicatorInstance = new IndicatorType(factory, tdi);
		}

		// support only one factory instance
		else
		{
			// Identity comparison; only the exact Factory bound at creation is accepted
			// afterwards.
			if (factory != _indicatorInstance._factory)
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");

			// refresh allows the type to reflect changed metadata
			_indicatorInstance.refresh(tdi);
		}
		// Every caller gets the same shared instance, so refreshes are visible to all holders.
		return _indicatorInstance;
	}


    @Override
    public DashboardUtil.TYPE_KEY getTypeKey()
    {
        return IndicatorType.type_key;
    }

	public String getDisplayType()
	{
		return _displayType;
	}

	/**
	 * pubType is unused; the description depends only on the locale.
	 */
	public String getDescription(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorType.Description.txt", locale);
	}

	public String getLabel(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorType.DisplayType.txt", locale);
	}
}
