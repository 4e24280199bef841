/*
 * Tests how the dashboard logical types are built from DashboardUtil's type keys, how each
 * recognizes its metadata objects by transform role, and how a type's object factory lists the
 * objects of one repository. Role checks run twice, once on Transformation objects and once on
 * plain attribute maps, and both forms are expected to agree.
 */
package com.ralnoro.metadata.logical.dashboard;

import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.DASHBOARD;
import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT;
import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.INDICATOR;
import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.RANGE;
import static com.ralnoro.metadata.logical.dashboard.HostFixture.type;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.UtilMetadata;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.report.repository.EntryAttributes;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Type registration, recognition and listing. */
class TypeTest {

	@Test
	void createsTheTypeOfEachPublicTypeAndNoneForAnUnknownOne() {
		// Covers every key, so a new TYPE_KEY constant must also have a display name, a
		// description and icons, or this loop fails.
		for (DashboardUtil.TYPE_KEY key : DashboardUtil.TYPE_KEY.values()) {
			String publicType = DashboardUtil.getPublicType(key);
			DashboardFrameworkType type = type(key);
			assertEquals(key, type.getTypeKey());
			assertEquals(publicType, type.getPublicType());
			assertEquals(publicType, type.getLogicalType());
			assertEquals("Transformation", type.getMetadataType());
			// The role attribute is the only required one, and Factory's template form builds on
			// it: Name="" TransformRole="".
			assertArrayEquals(new String[] {"TransformRole"}, type.getRequiredAttributes());
			assertFalse(type.getDisplayType().isEmpty());
			assertEquals(type.getDisplayType(), type.getLabel(publicType, Locale.getDefault()));
			assertFalse(type.getDescription(publicType, Locale.getDefault()).isEmpty());
			// Icon kinds 1 to 3 each need an icon; the loop bound fixes that count.
			for (int kind = 1; kind <= 3; kind++) {
				assertNotNull(type.getIcon(kind));
			}
		}
		assertEquals("Dashboard", type(DASHBOARD).getDisplayType());
		// "Report" is not among the TYPE_KEY public names, so DashboardUtil.getTypeKey gives null
		// for it and no type is expected.
		assertNull(new CreateTypeUtil().createType(Factory.getInstance(), () -> "Report", "Report"));
	}

	@Test
	void recognizesItsOwnRoleInAnyCaseAndTheComponentTypeEveryComponentRole() {
		String indicatorRole = DashboardUtil.getTransformRole(INDICATOR);
		// The role of a component kind sits below the component role, as
		// "DashboardFramework.DashboardComponent.Image", which
		// isValidTransformRoleOfDashboardComponent accepts through its case-blind prefix match on
		// the component role plus a dot.
		String imageRole = DashboardUtil.getTransformRole(DASHBOARDCOMPONENT) + ".Image";
		// The upper-cased role checks that role matching ignores case.
		Transformation indicator = new Transformation("A.1", "i.xml", "Indicator", indicatorRole.toUpperCase());
		Transformation range = new Transformation("A.2", "r.xml", "Range", DashboardUtil.getTransformRole(RANGE));
		Transformation image = new Transformation("A.3", "c.png", "DashboardComponent", imageRole);
		assertTrue(type(INDICATOR).isMetadataObjectOfInterest(indicator));
		assertFalse(type(INDICATOR).isMetadataObjectOfInterest(range));
		// A Tree is never of interest, even to a type whose role it cannot hold.
		assertFalse(type(INDICATOR).isMetadataObjectOfInterest(new Tree("A.4", "Dashboards", null)));
		assertTrue(type(DASHBOARDCOMPONENT).isMetadataObjectOfInterest(image));
		assertFalse(type(DASHBOARDCOMPONENT).isMetadataObjectOfInterest(indicator));

		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("MetadataObjectType", "Transformation");
		attributes.put("TransformRole", indicatorRole.toLowerCase());
		assertTrue(type(INDICATOR).isMetadataObjectOfInterest(attributes));
		assertFalse(type(RANGE).isMetadataObjectOfInterest(attributes));
		attributes.put("TransformRole", imageRole);
		assertTrue(type(DASHBOARDCOMPONENT).isMetadataObjectOfInterest(attributes));
		// A component role on a non-Transformation type must still be rejected, so the object type
		// is checked before the role.
		attributes.put("MetadataObjectType", "Tree");
		assertFalse(type(DASHBOARDCOMPONENT).isMetadataObjectOfInterest(attributes));

		// Another kind of Transformation may have no role at all.
		Transformation other = new Transformation("A.5", "load", "Transform", null);
		assertFalse(type(INDICATOR).isMetadataObjectOfInterest(other));
		// Without a role the factory cannot tell which dashboard object it is and must refuse it
		// rather than build one.
		assertThrows(IllegalArgumentException.class, () -> type(INDICATOR).getObjectFactory().createItemFromMetadataObject(other));
		attributes.put("MetadataObjectType", "Transformation");
		attributes.remove("TransformRole");
		// A missing TransformRole key behaves like a null role.
		assertFalse(type(INDICATOR).isMetadataObjectOfInterest(attributes));
	}

	@Test
	void listsTheObjectsOfItsRoleWithTheirLastModifiedTimestamp() throws Exception {
		HostFixture host = new HostFixture();
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		host.add(INDICATOR, "revenue.xml", "<indicator/>");
		// Added straight to the server without host.add, so the listing must not rely on
		// host.add's steps.
		Transformation bare = host.server.addTransformation("bare.xml", "Dashboard",
				DashboardUtil.getTransformRole(DASHBOARD), host.folder);

		List<?> objects = type(DASHBOARD).getObjectFactory().getAllObjects(host.server.getReposID());
		// The indicator is left out because its role differs, and the two dashboards come back in
		// the order they were added.
		assertEquals(2, objects.size());
		LogicalObjectInterface listedSales = (LogicalObjectInterface) objects.get(0);
		LogicalObjectInterface listedBare = (LogicalObjectInterface) objects.get(1);
		assertTrue(listedSales instanceof DashboardLogicalObject && listedBare instanceof DashboardLogicalObject);
		assertEquals("sales.xml", listedSales.getName());
		// For bare, the listed MetadataUpdated is expected to match the server's own attribute.
		assertEquals(bare.getAttributes().get("MetadataUpdated"), listedBare.getAttributeValue("MetadataUpdated"));

		long modified = 1500000000000L;
		host.entry(sales).setAttribute(EntryAttributes.LAST_MODIFIED, new Date(modified));
		// refresh reads the attributes again, so the new last-modified time of the repository
		// entry must show up in MetadataUpdated.
		listedSales.refresh(sales);
		// Parsing must give back the exact milliseconds, so no precision may be lost when the date
		// is turned into text.
		assertEquals(modified, UtilMetadata.parseDate(listedSales.getAttributeValue("MetadataUpdated")).getTime());
		assertTrue(listedSales.toString().contains(new Date(modified).toString()));

		// A null repository ID is refused instead of listing nothing.
		assertThrows(IllegalArgumentException.class, () -> type(DASHBOARD).getObjectFactory().getAllObjects(null));
	}
}
