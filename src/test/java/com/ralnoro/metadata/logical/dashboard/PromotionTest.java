/*
 * Exports and imports dashboard objects through their types' listeners. export() adds a dashboard,
 * the indicator it references and a binary image component, fills the sales, revenue and image
 * fields and runs an export of all three with promotion type 0. Tests then read the package,
 * import it into other top-level folders and compare content, logs and refusal messages.
 */
package com.ralnoro.metadata.logical.dashboard;

import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.DASHBOARD;
import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.DASHBOARDCOMPONENT;
import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.INDICATOR;
import static com.ralnoro.metadata.logical.dashboard.HostFixture.type;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.logical.RelatedObjectsInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.promotion.ExportItemInterface;
import com.ralnoro.metadata.promotion.ExportOperation;
import com.ralnoro.metadata.promotion.ImportItem;
import com.ralnoro.metadata.promotion.ImportOperation;
import com.ralnoro.metadata.promotion.MetadataPromotionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Export and import of dashboard objects through their types' listeners. */
class PromotionTest {

	/**
	 * The indicator reference carries the folder "Dashboards", so the import tests can check it is
	 * rewritten to the target folder.
	 */
	private static final String DASHBOARD_XML = "<?xml version=\"1.0\"?><dashboard><indicator"
			+ " ref=\"SBIP://METASERVER/Dashboards/revenue.xml(Indicator)\"/></dashboard>";
	/**
	 * Raw bytes, not text; written after add so the test checks binary content survives export and
	 * import unchanged.
	 */
	private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3, '<', 'x', '>'};

	private final HostFixture host = new HostFixture();
	/**
	 * Set by export(); null in tests that do not call it.
	 */
	private Transformation sales;
	private Transformation revenue;
	private Transformation image;

	/** Exports a dashboard, the indicator it references and an image component. */
	private ExportOperation export() throws Exception {
		sales = host.add(DASHBOARD, "sales.xml", DASHBOARD_XML);
		revenue = host.add(INDICATOR, "revenue.xml", "<indicator name=\"revenue\"/>");
		// Added with empty text, because add writes a UTF-8 string; the bytes are written to the
		// entry just after.
		image = host.add(DASHBOARDCOMPONENT, "logo.png", "");
		try (OutputStream out = host.entry(image).getOutputStream(false)) {
			out.write(IMAGE);
		}
		ExportOperation export = new ExportOperation(host.server, 0);
		export.addObject(sales, type(DASHBOARD));
		export.addObject(revenue, type(INDICATOR));
		export.addObject(image, type(DASHBOARDCOMPONENT));
		export.run();
		return export;
	}

	private String content(Transformation object) throws Exception {
		return new String(host.entry(object).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	void exportPutsTheContentInThePackageAndListsTheDependentsOnce() throws Exception {
		ExportOperation export = export();
		ExportItemInterface item = export.getSources().keySet().iterator().next();
		assertTrue(item instanceof DashboardFrameworkExportItem);
		RelatedObjectsInterface related = (RelatedObjectsInterface) item;
		assertEquals("revenue.xml", related.getRelatedObjects(0).get(0).getName());
		// The content is rewritten without the reference after the first call; the second call
		// still gives one dependent, so the dependents are not read again from the content.
		try (OutputStream out = host.entry(sales).getOutputStream(false)) {
			out.write("<dashboard/>".getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(1, related.getRelatedObjects(0).size());
		// Level 1 gives null rather than an empty list.
		assertNull(related.getRelatedObjects(1));

		// The package keeps each object's bytes by FQID and then by public type name.
		assertArrayEquals(DASHBOARD_XML.getBytes(StandardCharsets.UTF_8),
				export.getContentHandler().getBinaryContent(sales.getFQID()).get("Dashboard").readAllBytes());
		assertArrayEquals(IMAGE, export.getContentHandler().getBinaryContent(image.getFQID()).get("DashboardComponent").readAllBytes());
		for (String name : new String[] {"sales.xml", "revenue.xml", "logo.png"}) {
			// One "INFO  " line, with two spaces, per exported object, with an item count of "1".
			assertTrue(export.getLogger().getLines().contains(
					"INFO  " + RB.formatString("DashboardListener.ExportContentItemCount.fmt.txt", "1", name)));
		}
	}

	@Test
	void exportRefusesAnyPromotionTypeButZero() throws Exception {
		ExportOperation promote = new ExportOperation(host.server, 1);
		promote.addObject(host.add(DASHBOARD, "sales.xml", DASHBOARD_XML), type(DASHBOARD));
		MdException refused = assertThrows(MdException.class, promote::run);
		assertEquals(RB.getString("Export.IllegalOperation.txt"), refused.getMessage());
	}

	@Test
	void importCreatesTheObjectsAndPointsTheReferencesAtTheImportedOnes() throws Exception {
		ExportOperation export = export();
		// Q3 must be created and mapped before the import, or the import is refused as unmapped.
		host.server.getContentServer().map(host.server.addTree("Q3", null));
		new ImportOperation(host.server, export, new String[] {"Q3"}, 2).run();

		Tree q3 = host.server.findTree(Collections.singletonList("Q3"));
		Transformation importedSales = host.server.findTransformation(q3, "sales.xml", "Dashboard");
		assertNotNull(host.server.findTransformation(q3, "revenue.xml", "Indicator"));
		String imported = content(importedSales);
		assertTrue(imported.contains("ref=\"SBIP://METASERVER/Q3/revenue.xml(Indicator)\""));
		// The test expects line breaks in the imported text, which the exported text has none of.
		assertTrue(imported.contains("\n"));
		assertArrayEquals(IMAGE, host.entry(host.server.findTransformation(q3, "logo.png", "DashboardComponent"))
				.getInputStream().readAllBytes());
		// The original dashboard and the imported one.
		assertEquals(2, type(DASHBOARD).getObjectFactory().getAllObjects(host.server.getReposID()).size());
		assertEquals(DASHBOARD_XML, content(sales));
	}

	@Test
	void importRefusesTheRootAndAnUnmappedFolder() throws Exception {
		ExportOperation export = export();
		String noMapping = RB.getString("DashboardListener.NoValidContentMapping.txt");
		// An empty folder array and an existing but unmapped folder both give the same no-mapping
		// message.
		assertEquals(noMapping, assertThrows(MetadataPromotionException.class,
				() -> new ImportOperation(host.server, export, new String[0], 2).run()).getMessage());
		host.server.addTree("Archive", null);
		assertEquals(noMapping, assertThrows(MetadataPromotionException.class,
				() -> new ImportOperation(host.server, export, new String[] {"Archive"}, 2).run()).getMessage());
	}

	@Test
	void importRefusesAProjectRepository() throws Exception {
		// The same project-repository server is source and target, so the refusal comes from the
		// target kind alone.
		HostFixture project = new HostFixture(true);
		Transformation sales = project.add(DASHBOARD, "sales.xml", DASHBOARD_XML);
		ExportOperation export = new ExportOperation(project.server, 0);
		export.addObject(sales, type(DASHBOARD));
		export.run();
		ImportOperation intoProject = new ImportOperation(project.server, export, new String[] {"Dashboards"}, 2);
		assertEquals(RB.getString("DashboardListener.ProjectRepos.txt"),
				assertThrows(MetadataPromotionException.class, intoProject::run).getMessage());
	}

	@Test
	void importIntoANewFolderUnderAMappedRootFindsAnotherMappedTopLevelFolder() throws Exception {
		ExportOperation export = export();
		// Archive stays unmapped while the server root is mapped, and "New" does not exist; the
		// log shows the import falling back to the mapped "/Dashboards", and "New" is created with
		// references pointing at it.
		host.server.addTree("Archive", null);
		host.server.getContentServer().map(host.server.getSoftwareComponent());
		ImportOperation operation = new ImportOperation(host.server, export, new String[] {"New"}, 2);
		operation.run();
		assertTrue(operation.getLogger().getLines().contains("DEBUG Checking other top level folder \"/Dashboards\""));
		Tree created = host.server.findTree(Collections.singletonList("New"));
		assertTrue(content(host.server.findTransformation(created, "sales.xml", "Dashboard"))
				.contains("SBIP://METASERVER/New/revenue.xml(Indicator)"));
	}

	@Test
	void updateMarksEachAddedObjectThatCanNotBeRefreshed() throws Exception {
		ExportOperation export = export();
		ImportOperation operation = new ImportOperation(host.server, export, new String[] {"Dashboards"}, 2);
		// The item with target kind 2 points at the existing sales object.
		ImportItem added = new ImportItem("sales.xml", sales.getFQID(), type(DASHBOARD), new String[0], new String[0]);
		added.setTarget(sales.getFQID(), 2);
		ImportItem gone = new ImportItem("gone.xml", "x", type(DASHBOARD), new String[0], new String[0]);
		// This item's target is an id, not the id of an object added here.
		gone.setTarget("A5TEST01.FFFFFFFF", 2);
		ImportItem updated = new ImportItem("old.xml", "y", type(DASHBOARD), new String[0], new String[0]);
		updated.setTarget("A5TEST01.FFFFFFFE", 1);
		DashboardObjectImportListener listener = (DashboardObjectImportListener) type(DASHBOARD).getImportListener();
		// The test expects 0 when every kind-2 item finds its object and 0x08 once gone.xml is
		// among them; the kind-1 item is in both lists.
		assertEquals(0, listener.updateObjects(operation, Arrays.asList(added, updated)));
		assertEquals(0x08, listener.updateObjects(operation, Arrays.asList(added, gone, updated)));
	}
}
