package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;
import java.util.Locale;

public class AlertEmailTemplateWrapperType extends DashboardFrameworkType {

	/**
	 * This key ties this type to its TYPE_KEY entry, so logical objects and CreateTypeUtil
	 * dispatch through it.
	 */
	public static DashboardUtil.TYPE_KEY type_key = DashboardUtil.TYPE_KEY.ALERTEMAILTEMPLATEWRAPPER;
	private static String _displayType = null;

	static {
		// The display type is resolved once at class load, without a locale, and reused by every
		// later getDisplayType call. It shares its resource key with the indicator email template
		// type.
		_displayType = RB
				.getStringResource("IndicatorEmailTemplateType.DisplayType.txt");
	}

	/**
	 * This is the single shared instance, created on the first getInstance call and bound to that
	 * call's factory.
	 */
	private static AlertEmailTemplateWrapperType _alertEmailTemplateWrapperInstance = null;

	/**
	 * New instances are returned by the getInstance method.
	 * 
	 * @param factory
	 *            the factory that this type belongs to
	 * @param typeDes
	 *            the type descripter for the metadata type instance that will be
	 *            this object
	 * @throws RemoteException
	 *             {@link RemoteException}
	 * @throws LogicalTypeException
	 *             {@link LogicalTypeException}
	 */
	private AlertEmailTemplateWrapperType(Factory factory,
			TypeDescriptorInterface typeDes) throws RemoteException,
			LogicalTypeException {
		super(factory, typeDes);
	}

	/**
	 * Obtain a standard type instance. If an existing instance is not found, a
	 * new one is created.
	 * 
	 * @param factory
	 *            the factory that this type belongs to
	 * @param typeDes
	 *            the type descripter for the metadata type instance that will be
	 *            this object
	 * @return the type instance for the specified standard metadata type
	 * @throws RemoteException
	 *             {@link RemoteException}
	 * @throws LogicalTypeException
	 *             {@link LogicalTypeException}
	 */
	public synchronized static TypeInterface getInstance(Factory factory,
			TypeDescriptorInterface typeDes) throws RemoteException,
			LogicalTypeException {

		// A null factory is rejected before anything else, so the shared instance never ends up
		// without an owning factory.
		if (factory == null) {
			throw new IllegalArgumentException(
					"Logic error: factory should not be null.");
		}

		if (_alertEmailTemplateWrapperInstance == null) {
			_alertEmailTemplateWrapperInstance = new AlertEmailTemplateWrapperType(factory,
					typeDes);
		} else {
			// Later calls must pass the same factory object, compared by reference; any other
			// factory is refused rather than given its own instance.
			if (factory != _alertEmailTemplateWrapperInstance._factory) {
				throw new IllegalArgumentException(
						"Only one factory instance is supported.");
			}
			// A repeated call reuses the instance but reloads it from the new descriptor.
			_alertEmailTemplateWrapperInstance.refresh(typeDes);
		}

		return _alertEmailTemplateWrapperInstance;
	}

	@Override
	public DashboardUtil.TYPE_KEY getTypeKey() {

		return type_key;
	}

	@Override
	public String getDisplayType() {

		return _displayType;
	}

	@Override
	public String getDescription(String pt, Locale loc) {

		return RB.getStringResource(
				"IndicatorEmailTemplateType.Description.txt", loc);
	}

	/**
	 * The label uses the same resource as the display type, but resolved for the given locale.
	 */
	public String getLabel(String pt, Locale loc) {

		return RB.getStringResource("IndicatorEmailTemplateType.DisplayType.txt",
				loc);
	}
}
