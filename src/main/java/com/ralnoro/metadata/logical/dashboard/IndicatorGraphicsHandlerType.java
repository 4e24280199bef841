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
 *  Class <b>IndicatorGraphicsHandlerType</b> defines metadata type objects for 
 *	indicator graphics handler metadata types.
 *  
 *  <p>This class is a singleton factory. For a single instance of <b>Factory</b>,
 *  only one instance of this class is created. An instance of this class will
 *  reflect metadata changes as it is refreshed through subsequent calls to
 *  getInstance.
 *
 **/

public class IndicatorGraphicsHandlerType extends DashboardFrameworkType
{
	/** Type key of this metadata type.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATORGRAPHICSHANDLER;

	/**
	 * This class reads keys with the IndicatorPdvHandlerType prefix, not its own class name;
	 * renaming these keys requires matching resource bundle entries.
	 */
	private static String _displayType = RB.getStringResource("IndicatorPdvHandlerType.DisplayType.txt");  

	private static IndicatorGraphicsHandlerType _indicatorGraphicsHandlerInstance;

	/**
	 *  Constructor to create the type with a supplied type descriptor instance.
	 *  This constructor is private, since only one instance of this type is to be
	 *  created; creation is wrapped by the static factory method getInstance.
	 */
	private IndicatorGraphicsHandlerType(Factory factory, TypeDescriptorInterface tdi)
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
		{
			throw new IllegalArgumentException("Logic error: factory should not be null.");
		}

		// create indicator graphics handler type instance
		if (_indicatorGraphicsHandlerInstance == null)
		{
			// The first successful call fixes the factory. A failed construction leaves the field
			// null so the next call can retry.
			_indicatorGraphicsHandlerInstance = new IndicatorGraphicsHandlerType(factory, tdi);
		}

		// support only one factory instance
		else
		{
			// Reference comparison; a different Factory instance is refused rather than rebinding
			// the singleton.
			if (factory != _indicatorGraphicsHandlerInstance._factory)
				throw new IllegalArgumentException("Only one factory instance is supported.");

			// refresh allows the type to reflect changed metadata
			_indicatorGraphicsHandlerInstance.refresh(tdi);
		}
		// The shared instance is returned, so a refresh through any caller affects all holders.
		return _indicatorGraphicsHandlerInstance;
	}


    @Override
    public DashboardUtil.TYPE_KEY getTypeKey()
    {
        return IndicatorGraphicsHandlerType.type_key;
    }
  
	public String getDisplayType()
    {
        return _displayType;
    }

	/**
	 * pubType is ignored. The description comes from the IndicatorPdvHandlerType-prefixed key in
	 * the requested locale.
	 */
	public String getDescription(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorPdvHandlerType.Description.txt", locale);
	}

	public String getLabel(String pubType, Locale locale)
	{
		return RB.getStringResource("IndicatorPdvHandlerType.DisplayType.txt", locale);
	}
}
