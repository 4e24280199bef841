/*
 * Describes the range dashboard type as one shared instance: getInstance creates it on first use
 * with the given factory and descriptor, and later calls refresh that same instance from the new
 * descriptor. Labels and descriptions come from the dashboard resource bundle.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Locale;

public class RangeType extends DashboardFrameworkType
{
  /**
   * Read by name through reflection in ObjectFactory's constructor, which only finds it because it
   * is public.
   */
  public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.RANGE;
  /**
   * Looked up once when the class initializes, with no locale argument, whereas getLabel looks up
   * the same key on every call for the locale it is given.
   */
  private static String _displayType = RB.getStringResource("RangeType.DisplayType.txt");

  private static RangeType _rangeInstance = null;

  private RangeType(Factory factory, TypeDescriptorInterface typeDescriptor) throws RemoteException, LogicalTypeException
  {
    super(factory, typeDescriptor);
  }

  /**
   * Synchronized so that concurrent first calls cannot create two instances. A null factory is
   * always rejected; after the first call the factory must be the very same object, compared by
   * identity, or an IllegalArgumentException is thrown and the instance is not refreshed.
   */
  public static synchronized TypeInterface getInstance(Factory factoryInstance, TypeDescriptorInterface typeDescriptor) throws RemoteException, LogicalTypeException {
    if (factoryInstance == null)
    {
      throw new IllegalArgumentException("Logic error: factory should not be null.");
    }

    if (_rangeInstance == null)
    {
      _rangeInstance = new RangeType(factoryInstance, typeDescriptor);
    }
    else
    {
      if (factoryInstance != _rangeInstance._factory)
      {
        throw new IllegalArgumentException("Only one factory instance is supported.");
      }
      _rangeInstance.refresh(typeDescriptor);
    }

    return _rangeInstance;
  }

  public DashboardUtil.TYPE_KEY getTypeKey()
  {
    return type_key;
  }

  public String getDisplayType()
  {
    return _displayType;
  }

  /**
   * The public type argument is ignored here and in getLabel; only the locale changes the text.
   */
  public String getDescription(String publicType, Locale locale)
  {
    return RB.getStringResource("RangeType.Description.txt", locale);
  }

  public String getLabel(String publicType, Locale locale)
  {
    return RB.getStringResource("RangeType.DisplayType.txt", locale);
  }
}
