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
 * Type for dashboard objects; keeps one instance per class, bound to a single factory.
 */
public class DashboardType extends DashboardFrameworkType {

	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.DASHBOARD;

	private static String _displayType = RB.getStringResource("DashboardType.DisplayType.txt");

	/**
	 * Created on the first getInstance call and refreshed on each later call.
	 */
	private static DashboardType _dashboardInstance = null;
	
	private DashboardType(Factory factory, TypeDescriptorInterface typeDescriptorInterface) throws java.rmi.RemoteException,
			LogicalTypeException {
		super(factory, typeDescriptorInterface);
		
	}

	 
	/**
	 * Get the singleton instance of this class for the specified
	 * factory instance.
	 * 
	 * @param factory
	 *            - the factory from which to obtain an instance of
	 *            this class.
	 * @param typeDescriptorInterface
	 *            - the TypeDescriptorInterface used to create or refresh the instance.
	 * @return a TypeInterface instance
	 * @throws IllegalArgumentException
	 *             - if the factory is null or different than the first
	 *             factory with which this method was called.
	 */
	public static synchronized TypeInterface getInstance(Factory factory,TypeDescriptorInterface typeDescriptorInterface) throws RemoteException, LogicalTypeException {
		if (factory == null) {
			throw new IllegalArgumentException(
					"Logic error: factory should not be null.");
		}
		// The first non-null factory wins; any other factory passed later is rejected rather than
		// given its own instance.
		if (_dashboardInstance == null) {
			_dashboardInstance = new DashboardType(factory, typeDescriptorInterface);
		} else {
			if (factory != _dashboardInstance._factory) {
				throw new IllegalArgumentException("Only one factory instance is supported.");
			}
			_dashboardInstance.refresh(typeDescriptorInterface);
		}
		return _dashboardInstance;
	}

	/**
	 * Gets the TYPE_KEY for this type
	 */
	@Override
	public DashboardUtil.TYPE_KEY getTypeKey() {
		return type_key;
	}
	/**
	 * Get the display type resource string in the default language.
	 * 
	 * @return the display type String for this type of metadata
	 *         object.
	 */
	public String getDisplayType() {
		return _displayType;
	}
	
	/**
	 * Gets the resource string for the description of the specified publicType
	 * to display in the specified locale.
	 * 
	 * @param publicType -
	 *            the name in the public type set associated with this Java type
	 * @param locale -
	 *            the locale to obtain content for.
	 * @return the Description RESOURCE string for this type of metadata object
	 */
	public String getDescription(String publicType, Locale locale) {
		// publicType is not used; the description depends only on the locale.
		return RB.getStringResource("DashboardType.Description.txt",
				locale);
	}

	/**
	 * Gets the resource string for the label of this type in the specified
	 * locale.
	 * 
	 * @param publicType -
	 *            the name in the public type set associated with this Java type
	 * @param locale -
	 *            the locale to obtain content for.
	 * @return the Label string for this type of metadata object
	 */
	public String getLabel(String publicType, Locale locale) {
		// Uses the display-type resource key as the label for the given locale.
		return RB.getStringResource("DashboardType.DisplayType.txt",
				locale);
	}
}
