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
 *  
 *	Class <b>IndicatorDataType</b> defines metadata type objects that contain logical attributes for indicator data
 *	metadata types.
 *
 *  <p>This class is a singleton factory. For a single instance of <b>Factory</b>,
 *  only one instance of this class is created. An instance of this class will
 *  reflect metadata changes as it is refreshed through subsequent calls to
 *  getInstance.
 *
 **/

public class IndicatorDataType extends DashboardFrameworkType
{
	/** Type key of this metadata type.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATORDATA;

	/**
	 * Resolved once at class load with the default locale, unlike getLabel, which resolves the
	 * same key per call for the locale passed in.
	 */
	private static String _displayType = RB.getStringResource("IndicatorDataType.DisplayType.txt");  

	/**
	 * Held for the life of the class and never cleared, so the Factory bound on the first call
	 * cannot be replaced.
	 */
	private static IndicatorDataType _indicatorDataInstance;

	/**
	 *  Constructor to create the type with a supplied type descriptor instance.
	 *  This constructor is private, since only one instance of this type is to be
	 *  created; creation is wrapped by the static factory method getInstance.
	 */
	private IndicatorDataType(Factory factory, TypeDescriptorInterface tdi)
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
		if (_indicatorDataInstance == null)
		{
			// The first successful call binds the singleton to this factory. If the constructor
			// throws, the field stays null and the next call tries to create it again.
			_indicatorDataInstance = new IndicatorDataType(factory, tdi);
		}

		// support only one factory instance
		else
		{
			// Reference identity check; a second Factory, even an equivalent one, raises
			// IllegalArgumentException instead of rebinding.
			if (factory != _indicatorDataInstance._factory)
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");

			// refresh allows the type to reflect changed metadata
			_indicatorDataInstance.refresh(tdi);
		}
		// The same shared instance is returned to every caller, so a refresh made through one call
		// is visible to all earlier holders.
		return _indicatorDataInstance;
	}


	@Override
	public DashboardUtil.TYPE_KEY getTypeKey()
	{
		return IndicatorDataType.type_key;
	}

	public String getDisplayType()
	{
		return _displayType;
	}

	public String getDescription(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorDataType.Description.txt", locale);
	}

	/**
	 * pubType is ignored. Label and display type share one resource key and differ only in the
	 * locale used.
	 */
	public String getLabel(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorDataType.DisplayType.txt", locale);
	}

}
