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
 * DashboardTemplateType contains no additional functionality over
 * DashboardFrameworkType.
 */
public class DashboardTemplateType extends DashboardFrameworkType {

	/**
	 * Public and non-final, so any reassignment changes the key returned by getTypeKey and used by
	 * the logical objects' compatibility ranges.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.DASHBOARDTEMPLATE;

	private static String _displayType = RB
			.getStringResource("DashboardTemplateType.DisplayType.txt");

	/**
	 * Singleton shared by all callers; it is created once and refreshed on every later call.
	 */
	private static DashboardTemplateType _dashboardTemplateInstance = null;

	private DashboardTemplateType(Factory factory,
			TypeDescriptorInterface typeDescriptorInterface)
			throws java.rmi.RemoteException, LogicalTypeException {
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
	public static synchronized TypeInterface getInstance(Factory factory,
			TypeDescriptorInterface typeDescriptorInterface)
			throws RemoteException, LogicalTypeException {
		if (factory == null) {
			throw new IllegalArgumentException(
					"Logic error: factory should not be null.");
		}
		// The first factory passed in is bound for the lifetime of the class; synchronization
		// keeps two threads from each creating an instance.
		if (_dashboardTemplateInstance == null) {
			_dashboardTemplateInstance = new DashboardTemplateType(factory,
					typeDescriptorInterface);
		} else {
			if (factory != _dashboardTemplateInstance._factory) {
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");
			}
			// Later calls do not rebuild the instance; they only refresh it with the new
			// descriptor.
			_dashboardTemplateInstance.refresh(typeDescriptorInterface);
		}
		return _dashboardTemplateInstance;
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
		// Ignores publicType; every public type gets the same description.
		return RB.getStringResource("DashboardTemplateType.Description.txt",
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
		// Uses the same resource key as the display type, localized to the given locale.
		return RB.getStringResource("DashboardTemplateType.DisplayType.txt",
				locale);
	}
}
