/*
 * Checks the property tabs that the dashboard type's object factory gives: their count and names,
 * the general tab's name field, date and OK handling, the content tab's tree and total, the helper
 * that finds the content entry, and the alternate general tab. tabs() casts each tab, find() walks
 * a Swing component tree, and tree() renders a TreeNode as one string so a whole tree is compared
 * in one assertion.
 */
package com.ralnoro.metadata.logical.dashboard;

import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.DASHBOARD;
import static com.ralnoro.metadata.logical.dashboard.HostFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.bi.dashboard.metadata.DashboardUtil;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.ConfigGeneralPanel;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.report.repository.Cache;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextField;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

/** The property tabs of a dashboard object. */
class PropertyTabsTest {

	private final HostFixture host = new HostFixture();

	/**
	 * The Config may be null; the tests pass one only to check the values set into it.
	 */
	private List<WAPropertyTab> tabs(Transformation object, Config config) throws Exception {
		List<WAPropertyTab> tabs = new ArrayList<WAPropertyTab>();
		for (Object tab : type(DASHBOARD).getObjectFactory().getPropertyTabs(host.logical(object), object, config)) {
			tabs.add((WAPropertyTab) tab);
		}
		return tabs;
	}

	/**
	 * Depth first, adding a match before looking inside it, so nested matches follow their
	 * container and "the last label" is the last one in that walk.
	 */
	private static <T extends Component> List<T> find(Container container, Class<T> kind, List<T> found) {
		for (Component component : container.getComponents()) {
			if (kind.isInstance(component)) {
				found.add(kind.cast(component));
			}
			if (component instanceof Container) {
				find((Container) component, kind, found);
			}
		}
		return found;
	}

	/**
	 * Children are bracketed after their parent: a root "a" with child "b" that has child "c"
	 * gives "a [b [c]]".
	 */
	private static String tree(TreeNode node) {
		StringBuilder text = new StringBuilder(node.toString());
		for (int i = 0; i < node.getChildCount(); i++) {
			text.append(" [").append(tree(node.getChildAt(i))).append(']');
		}
		return text.toString();
	}

	@Test
	void givesTheGeneralContentNotesAndExtendedAttributesTabs() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		host.entry(sales).setLastModified(1500000000000L);
		List<WAPropertyTab> tabs = tabs(sales, null);
		// General tab first, then content, notes and extended attributes.
		assertEquals(4, tabs.size());
		assertEquals(RB.getString("ContentPropertiesPanel.TabName.txt"), tabs.get(1).getName());
		assertEquals(RB.getString("ObjectFactory.NotesTabName.txt"), tabs.get(2).getName());
		assertEquals(RB.getString("ObjectFactory.ExtAttrTabName.txt"), tabs.get(3).getName());

		DashboardObjectGeneralPropertyTab general = (DashboardObjectGeneralPropertyTab) tabs.get(0);
		WATextField name = (WATextField) general.getUserControlledComponent(ConfigGeneralPanel.NAME);
		assertEquals("sales.xml", name.getText());
		assertFalse(name.isEditable());
		// The date shown comes from the entry's timestamp, converted by the logical object's
		// convertToSasDate.
		assertEquals(UtilMisc.convertDate(DashboardFrameworkLogicalObject.convertToSasDate(1500000000000L)),
				general.getDateModifiedValue());

		Config config = new Config();
		config.setInitValue(ConfigGeneralPanel.HELP_TOPIC, "mine");
		// A help topic already in the Config is kept; the product is filled in as "bimanager".
		tabs(sales, config);
		assertEquals("mine", config.getInitValue(ConfigGeneralPanel.HELP_TOPIC, null));
		assertEquals("bimanager", config.getInitValue(ConfigGeneralPanel.HELP_PRODUCT, null));
	}

	@Test
	void generalTabWithoutTimestampShowsTheServersDate() throws Exception {
		// No content is written, so the date falls back to the metadata object's MetadataUpdated
		// attribute.
		Transformation bare = host.server.addTransformation("bare.xml", "Dashboard",
				DashboardUtil.getTransformRole(DASHBOARD), host.folder);
		DashboardObjectGeneralPropertyTab general = (DashboardObjectGeneralPropertyTab) tabs(bare, null).get(0);
		assertEquals(UtilMisc.convertDate(bare.getAttributes().get("MetadataUpdated")), general.getDateModifiedValue());
	}

	@Test
	void okStampsTheContentAndRefusesAnInvalidNameOrAnotherExtension() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		EntryInterfaceServiceAdapter entry = host.entry(sales);
		// An old time, so the stamp OK gives is surely larger.
		entry.setLastModified(1000L);
		DashboardObjectGeneralPropertyTab general = (DashboardObjectGeneralPropertyTab) tabs(sales, null).get(0);
		WATextField name = (WATextField) general.getUserControlledComponent(ConfigGeneralPanel.NAME);

		// ':' makes the name invalid: OK still stamps the content but puts the old name back in
		// the field.
		name.setText("sales:2.xml");
		general.onParentOK();
		assertTrue(entry.getLastModified() > 1000L);
		assertEquals("sales.xml", name.getText());
		name.setText("sales.txt");
		general.onParentOK();
		assertEquals("sales.xml", name.getText());
		assertEquals("sales.xml", sales.getName());

		// A valid name with the same extension renames both the metadata object and the entry.
		name.setText("revenue.xml");
		general.onParentOK();
		assertEquals("revenue.xml", sales.getName());
		assertEquals("revenue.xml", host.entry(sales).getName());
	}

	@Test
	void contentTabShowsTheEntryItsCachesAndTheTotalOrTheError() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		Cache cache = host.entry(sales).getCacheSetInterface().getCache("Render");
		cache.addItem("page1.png", new byte[2500]);
		cache.addItem("page2.png", new byte[1200000]);
		WAPropertyTab content = tabs(sales, null).get(1);
		JTree tree = find(content, JTree.class, new ArrayList<JTree>()).get(0);
		// "<dashboard/>" is 12 bytes; 2500 bytes show as "2 KB" and 1200000 as "1 MB", each after
		// four spaces.
		assertEquals("sales.xml    (12 bytes) [Render [page1.png    (2 KB)] [page2.png    (1 MB)]]",
				tree(((TreeNode) tree.getModel().getRoot())));
		List<JLabel> labels = find(content, JLabel.class, new ArrayList<JLabel>());
		// The total, 12 + 2500 + 1200000 = 1202512 bytes, shows as "1 MB".
		assertEquals("1 MB", labels.get(labels.size() - 1).getText());

		Transformation gone = host.server.addTransformation("gone.xml", "Dashboard",
				DashboardUtil.getTransformRole(DASHBOARD), host.folder);
		// An object with no content still gets a content tab whose root names it.
		tree = find(new DashboardObjectContentPropertiesPanelTab(gone), JTree.class, new ArrayList<JTree>()).get(0);
		assertTrue(tree.getModel().getRoot().toString().contains("gone.xml"));
	}

	@Test
	void helperGivesTheContentEntryAndRefusesOneItsParentNoLongerHolds() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		DashboardHelper helper = DashboardHelper.getInstance();
		assertEquals("sales.xml", helper.getDashboardFrameworkObject(sales).getName());
		// By FQID and type name the helper gives the very entry instance the fixture gets.
		assertSame(host.entry(sales), helper.getDashboardFrameworkObject(sales.getFQID(), "Transformation"));
		assertThrows(IllegalStateException.class, () -> helper.getDashboardFrameworkObject("A5TEST01.FFFFFFFF", "Transformation"));
		Transformation unwritten = host.server.addTransformation("unwritten.xml", "Dashboard",
				DashboardUtil.getTransformRole(DASHBOARD), host.folder);
		// A metadata object whose content was never written is refused with the does-not-exist
		// message.
		IllegalStateException refused = assertThrows(IllegalStateException.class, () -> helper.getDashboardFrameworkObject(unwritten));
		assertEquals(RB.formatString("DashboardDoesNotExist.fmt.txt", "unwritten.xml"), refused.getMessage());
	}

	@Test
	void alternateGeneralTabShowsAndRenamesThroughTheLogicalObject() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		LogicalObjectInterface logical = host.logical(sales);
		Config config = new Config();
		// NAME must be user controlled for the tab to give the name field.
		config.setUserControlled(ConfigGeneralPanel.NAME);
		DashboardGeneralPropertyTab tab = new DashboardGeneralPropertyTab(sales, host.folder, 1, logical, config);
		tab.moveDataToView();
		WATextField name = (WATextField) tab.getUserControlledComponent(ConfigGeneralPanel.NAME);
		assertEquals("sales.xml", name.getText());
		// The surrounding spaces are dropped when the tab stores the name, and the rename reaches
		// the entry as well.
		name.setText(" q3.xml ");
		tab.moveDataToStore();
		assertEquals("q3.xml", sales.getName());
		assertEquals("q3.xml", host.entry(sales).getName());
	}
}
