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
 * The type for indicator configuration objects.
 */
public class IndicatorConfigurationType extends DashboardFrameworkType {

	// The type key for this object
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.INDICATORCONFIGURATION;

	// The display type for the object.
	private static String _displayType = RB
			.getStringResource("IndicatorConfigurationType.DisplayType.txt");

	// singleton instance for this object
	private static IndicatorConfigurationType _indicatorConfigurationInstance = null;

	/**
	 * This constructor is private so that only a single instance of this object
	 * exists. Accordingly, the {@link #getInstance(Factory,TypeDescriptorInterface)}
	 * method must be used to obtain an instance of this class.
	 * 
	 * @param factory -
	 *            the factory instance from which to obtain this type.
	 * @param typeDescriptorInterface - the TypeDescriptorInterface
	 *            for this type.
	 * @throws java.rmi.RemoteException -
	 *             if there is a problem communicating with the Java Remote
	 *             Method server.
	 * @throws LogicalTypeException -
	 *             if there is a problem instantiating this type.
	 */
	private IndicatorConfigurationType(Factory factory,
			TypeDescriptorInterface typeDescriptorInterface) throws java.rmi.RemoteException, LogicalTypeException {
		super(factory, typeDescriptorInterface);
	}

	/**
	 * Returns a TypeInterface instance.
	 * <p>
	 * This method is synchronized and creates a single instance of this class;
	 * later calls refresh that instance.
	 * @param factory -
	 *            the factory instance from which to obtain this type.
	 * @param typeDescriptorInterface - the TypeDescriptorInterface used to
	 *            create or refresh the instance.
	 * @return a TypeInterface instance
	 * @throws java.rmi.RemoteException -
	 *             if there is a problem communicating with the Java Remote
	 *             Method server.
	 * @throws LogicalTypeException -
	 *             if there is a problem instantiating this type.
	 * @throws IllegalArgumentException -
	 *             if the factory is null or different than the first
	 *             factory with which this method was called.
	 */
	public static synchronized TypeInterface getInstance(Factory factory,
			TypeDescriptorInterface typeDescriptorInterface)
			throws RemoteException, LogicalTypeException {
		if (factory == null) {
			throw new IllegalArgumentException(
					"Logic error: factory should not be null.");
		}
		// Because the method is synchronized, concurrent first calls still produce exactly one
		// instance.
		if (_indicatorConfigurationInstance == null) {

			_indicatorConfigurationInstance = new IndicatorConfigurationType(
					factory, typeDescriptorInterface);

		} else {
			// Compared by reference, so an equal but distinct factory is still rejected.
			if (factory != _indicatorConfigurationInstance._factory) {
				throw new IllegalArgumentException("Only one factory instance is supported.");
			}
			// Every later call re-applies the given descriptor to the existing instance.
			_indicatorConfigurationInstance.refresh(typeDescriptorInterface);
		}
		return _indicatorConfigurationInstance;
	}

	/**
	 * Returns the TYPE_KEY for this type
	 */
	@Override
	public DashboardUtil.TYPE_KEY getTypeKey() {
		return type_key;
	}

	/**
	 * Returns the display type for the object.
	 */
	public String getDisplayType() {
		return _displayType;
	}

	/**
	 * Gets the resource string for the description of this type in the
	 * specified locale.
	 * 
	 * @param publicType -
	 *            the name in the public type set associated with this Java type
	 * @param locale -
	 *            the locale to obtain content for.
	 * @return the Description string for this type of metadata object
	 */
	public String getDescription(String publicType, Locale locale) {
		// The same description is returned whatever publicType is.
		return RB.getStringResource(
				"IndicatorConfigurationType.Description.txt", locale);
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
		return RB.getStringResource(
				"IndicatorConfigurationType.DisplayType.txt", locale);
	}
}
