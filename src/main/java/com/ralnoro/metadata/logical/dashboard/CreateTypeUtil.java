/*
 * Maps a public type name to the dashboard type object that represents it, for callers that go
 * through TypeCreatorInterface. createType hands off to the static tryCreateType, which resolves
 * the name to a DashboardUtil.TYPE_KEY and calls that type class's synchronized getInstance. Each
 * such class keeps one shared instance tied to the first factory it was built with, and refreshes
 * it from later descriptors. Any failure becomes a null result rather than an exception.
 */
package com.ralnoro.metadata.logical.dashboard;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.report.TypeCreatorInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

public class CreateTypeUtil implements TypeCreatorInterface {

	/**
	 * Try to create the dashboard framework type object for the given public type.
	 * 
	 * @param factory
	 *            The factory where this type belongs
	 * @param typeDescriptor
	 *            The type descriptor to build the type form
	 * @param publicType
	 *            The type description
	 * @return Dashboard framework type object, or null if none could be created
	 */
	public static TypeInterface tryCreateType(Factory factory, TypeDescriptorInterface typeDescriptor, String publicType) {
		// Stays null unless a case assigns it, so a key with no case here, or any failure below,
		// yields null.
		TypeInterface metaType = null;
		try {
			// Resolved inside the try so that a failure in the lookup also reaches the catch;
			// switching on a null key throws NullPointerException, which is caught the same way.
			com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY typeKey = com.ralnoro.bi.dashboard.metadata.DashboardUtil.getTypeKey(publicType);
						
			switch (typeKey) {
			case DASHBOARD:
				// getInstance throws IllegalArgumentException for a null factory, or for a factory
				// other than the one its instance was first built with; the catch turns both into
				// a null return.
				metaType = com.ralnoro.metadata.logical.dashboard.DashboardType.getInstance(factory, typeDescriptor);
				break;
			case INDICATOR:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorType.getInstance(factory, typeDescriptor);
				break;
			case INDICATORDATA:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorDataType.getInstance(factory, typeDescriptor);
				break;
			case RANGE:
				metaType = com.ralnoro.metadata.logical.dashboard.RangeType.getInstance(factory, typeDescriptor);
				break;
			case DASHBOARDDISPLAYDEFINITION:
				metaType = com.ralnoro.metadata.logical.dashboard.DashboardDisplayDefinitionType
						.getInstance(factory, typeDescriptor);
				break;
			case DASHBOARDTEMPLATE:
				metaType = com.ralnoro.metadata.logical.dashboard.DashboardTemplateType.getInstance(factory, typeDescriptor);
				break;
			case INDICATORDATASOURCE:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorDataSourceType.getInstance(factory, typeDescriptor);
				break;
			case ALERTEMAILTEMPLATEWRAPPER:
				metaType = com.ralnoro.metadata.logical.dashboard.AlertEmailTemplateWrapperType.getInstance(factory, typeDescriptor);
				break;
			case INDICATORGAUGEDEFINITION:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorGaugeDefinitionType.getInstance(factory, typeDescriptor);
				break;
			case INDICATORCONFIGURATION:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorConfigurationType.getInstance(factory, typeDescriptor);
				break;
			case INDICATORGRAPHICSHANDLER:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorGraphicsHandlerType.getInstance(factory, typeDescriptor);
				break;
			case INDICATORVIEWDEFINITION:
				metaType = com.ralnoro.metadata.logical.dashboard.IndicatorViewDefinitionType.getInstance(factory, typeDescriptor);
				break;
			case DASHBOARDDISPLAYENVIRONMENT:
				 metaType = com.ralnoro.metadata.logical.dashboard.DashboardDisplayEnvironmentType.getInstance(factory, typeDescriptor);
				 break;
			case DASHBOARDCOMPONENT:
				 metaType = com.ralnoro.metadata.logical.dashboard.DashboardComponentType.getInstance(factory, typeDescriptor);
			default:
				break;
			}
		}
		catch(Exception ex)
		{
			//swallow; the type could not be created
		}
		// Null here means either that no case matched or that an exception was swallowed, and
		// callers cannot tell the two apart.
		return metaType;
	}

	@Override
	public TypeInterface createType(Factory factory, TypeDescriptorInterface typeDescriptor, String publicType) {
		// Holds no state of its own, so every call gives the same result as calling tryCreateType
		// directly.
		return tryCreateType(factory, typeDescriptor, publicType);
	}

}
