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
 *  Class <b>IndicatorGaugeDefinitionType</b> defines metadata type objects for indicator gauge definition metadata types.
 *  
 *  <p>This class is a singleton factory. For a single instance of <b>Factory</b>,
 *  only one instance of this class is created. An instance of this class will
 *  reflect metadata changes as it is refreshed through subsequent calls to
 *  getInstance.
 *
 **/

public class IndicatorGaugeDefinitionType extends DashboardFrameworkType
{
	/** Type key of this metadata type.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATORGAUGEDEFINITION;

	/**
	 * Fixed at class load in the default locale; getLabel resolves the same key for each requested
	 * locale.
	 */
	private static String _displayType =  RB.getStringResource("IndicatorGaugeDefinitionType.DisplayType.txt");  

	/**
	 * The lazily created singleton; reads and writes happen only inside the synchronized
	 * getInstance.
	 */
	private static IndicatorGaugeDefinitionType _indicatorGaugeDefinitionInstance;

	/**
	 *  Constructor to create the type with a supplied type descriptor instance.
	 *  This constructor is private, since only one instance of this type is to be
	 *  created; creation is wrapped by the static factory method getInstance.
	 */
	private IndicatorGaugeDefinitionType(Factory factory, TypeDescriptorInterface tdi)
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
		if (_indicatorGaugeDefinitionInstance == null)
		{
			// The first call binds the singleton to this factory for good. If construction fails,
			// the field stays null and a later call retries.
			_indicatorGaugeDefinitionInstance = new IndicatorGaugeDefinitionType(factory, tdi);
		}

		// support only one factory instance
		else
		{
			// Compared by reference: any Factory other than the one bound at creation is rejected,
			// even an equal one.
			if (factory != _indicatorGaugeDefinitionInstance._factory)
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");

			// refresh allows the type to reflect changed metadata
			_indicatorGaugeDefinitionInstance.refresh(tdi);
		}
		// The same instance is returned to every caller, so refreshes are shared.
		return _indicatorGaugeDefinitionInstance;
	}


    @Override
    public DashboardUtil.TYPE_KEY getTypeKey()
    {
        return IndicatorGaugeDefinitionType.type_key;
    }

	public String getDisplayType()
	{
		return _displayType;
	}

	public String getDescription(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorGaugeDefinitionType.Description.txt", locale);
	}

	/**
	 * pubType is not consulted; the label always matches the display type key.
	 */
	public String getLabel(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorGaugeDefinitionType.DisplayType.txt", locale);
	}
}
