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
 *  Class <b>IndicatorViewDefinitionType</b> defines metadata type objects for indicator view definition metadata types.
 *  
 *  <p>This class is a singleton factory. For a single instance of <b>Factory</b>,
 *  only one instance of this class is created. An instance of this class will
 *  reflect metadata changes as it is refreshed through subsequent calls to
 *  getInstance.
 *
 **/

public class IndicatorViewDefinitionType extends DashboardFrameworkType
{
	/** Type key of this metadata type.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATORVIEWDEFINITION;

	/**
	 * The resource keys here are spelled "Defintion"; they must match the bundle entries exactly.
	 */
	private static String _displayType =  RB.getStringResource("IndicatorViewDefintionType.DisplayType.txt");  

	private static IndicatorViewDefinitionType _indicatorViewDefinitionInstance;

	/**
	 *  Constructor to create the type with a supplied type descriptor instance.
	 *  This constructor is private, since only one instance of this type is to be
	 *  created; creation is wrapped by the static factory method getInstance.
	 */
	private IndicatorViewDefinitionType(Factory factory, TypeDescriptorInterface tdi)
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
		if (_indicatorViewDefinitionInstance == null)
		{
			// The first call binds the singleton to this factory. A failed construction leaves the
			// field null so the next call can retry.
			_indicatorViewDefinitionInstance = new IndicatorViewDefinitionType(factory, tdi);
		}

		// support only one factory instance
		else
		{
			// Reference comparison: a second Factory object is rejected even if it is equivalent.
			if (factory != _indicatorViewDefinitionInstance._factory)
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");

			// refresh allows the type to reflect changed metadata
			_indicatorViewDefinitionInstance.refresh(tdi);
		}
		// The shared instance is returned to every caller, so refreshes reach all holders.
		return _indicatorViewDefinitionInstance;
	}


    @Override
    public DashboardUtil.TYPE_KEY getTypeKey()
    {
        return IndicatorViewDefinitionType.type_key;
    }

	public String getDisplayType()
	{
		return _displayType;
	}

	public String getDescription(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorViewDefintionType.Description.txt", locale);
	}

	/**
	 * pubType is ignored; the label uses the same key as the display type but resolves it for the
	 * requested locale.
	 */
	public String getLabel(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorViewDefintionType.DisplayType.txt", locale);
	}

}
