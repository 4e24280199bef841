/*
 * Tests delete, rename and the actions of dashboard logical objects against a new HostFixture in
 * each test. Standard error is captured before each test and restored after, because the plug-in
 * reports failures and refused names there and the tests search that text. Progress texts go into
 * a list through the ui interaction, and prompts are answered through UtilGui's answer source, set
 * per test by answer.
 */
package com.ralnoro.metadata.logical.dashboard;

import static com.ralnoro.bi.dashboard.metadata.DashboardUtil.TYPE_KEY.DASHBOARD;
import static com.ralnoro.metadata.logical.dashboard.HostFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.dashboard.i18n.RB;
import com.ralnoro.metadata.logical.report.ActionExportReportContent;
import com.ralnoro.metadata.logical.visuals.AbstractOperationUserInteraction;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Transformation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Delete, rename and the actions of dashboard objects. */
class ObjectOperationsTest {

	/**
	 * JUnit Jupiter makes a new instance for each test method by default, so each test gets its
	 * own server and folder.
	 */
	private final HostFixture host = new HostFixture();
	private final ByteArrayOutputStream errors = new ByteArrayOutputStream();
	/**
	 * Kept at construction so restoreStandardError can put the real stream back after each test.
	 */
	private final PrintStream standardError = System.err;
	private final List<String> progress = new ArrayList<String>();
	private final AbstractOperationUserInteraction ui = new AbstractOperationUserInteraction() {
		public void updateProgress(String progressText) {
			progress.add(progressText);
		}
	};

	@BeforeEach
	void captureStandardError() {
		System.setErr(new PrintStream(errors, true));
	}

	@AfterEach
	void restoreStandardError() {
		System.setErr(standardError);
	}

	/**
	 * Each line answers one prompt; the okToAll test expects "1" to act as OK to all and "2" as
	 * cancel.
	 */
	private static void answer(String answers) {
		UtilGui.setAnswerSource(new BufferedReader(new StringReader(answers)));
	}

	/**
	 * Limit -1 keeps trailing empty pieces, so the count is pieces minus one even when the text
	 * ends the output: "xT" split on "T" gives "x" and "", one match. quote makes the text
	 * literal.
	 */
	private int count(String text) {
		return errors.toString().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	@Test
	void deleteRemovesTheContentAndTheMetadataObject() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		// The only object in this new repository.
		LogicalObjectInterface logical = (LogicalObjectInterface) type(DASHBOARD).getObjectFactory()
				.getAllObjects(host.server.getReposID()).get(0);
		assertTrue(logical.delete(ui));
		assertEquals(RB.formatString("UpdProgDelete.fmt.txt", "sales.xml"), progress.get(0));
		assertNull(host.server.getObject(sales.getFQID()));
		assertFalse(host.entry(sales).getParentEntry().entryExists("sales.xml"));
		assertTrue(type(DASHBOARD).getObjectFactory().getAllObjects(host.server.getReposID()).isEmpty());
	}

	@Test
	void okToAllStopsPromptingAndCancelStopsTheRest() throws Exception {
		// Each metadata object is removed after its logical object is made, so all three deletes
		// fail.
		List<LogicalObjectInterface> lost = new ArrayList<LogicalObjectInterface>();
		for (String name : new String[] {"a.xml", "b.xml", "c.xml"}) {
			Transformation object = host.add(DASHBOARD, name, "<dashboard/>");
			lost.add(host.logical(object));
			host.server.remove(object);
		}
		// Only one answer is given: the second delete must not prompt, which the count of one
		// failure title checks.
		answer("1\n");
		assertFalse(lost.get(0).delete(ui));
		assertFalse(lost.get(1).delete(ui));
		assertEquals(1, count(RB.getString("DeleteFailedTitle.txt")));
		assertTrue(errors.toString().contains(RB.formatString("DeleteFailedMsg.fmt.txt", "a.xml", "See error log. ")));
		assertFalse(ui.isOperationCancelled());

		// A separate interaction, so the cancel set here cannot come from ui.
		AbstractOperationUserInteraction cancelling = new AbstractOperationUserInteraction() {
			public void updateProgress(String progressText) {
			}
		};
		Transformation kept = host.add(DASHBOARD, "kept.xml", "<dashboard/>");
		answer("2\n");
		assertFalse(lost.get(2).delete(cancelling));
		assertTrue(cancelling.isOperationCancelled());
		// Once cancelled, deleting an object that still exists returns false and leaves both its
		// metadata object and content entry in place.
		assertFalse(host.logical(kept).delete(cancelling));
		assertNotNull(host.server.getObject(kept.getFQID()));
		assertTrue(host.entry(kept).getParentEntry().entryExists("kept.xml"));
	}

	@Test
	void renameRenamesTheEntryAndTheMetadataObject() throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		// The extension is compared without case, so "q3.XML" is accepted for sales.xml.
		host.logical(sales).rename("q3.XML", ui);
		assertEquals("q3.XML", sales.getName());
		assertTrue(host.entry(sales).getParentEntry().entryExists("q3.XML"));
		assertEquals(RB.formatString("UpdProgRename.fmt.txt", "sales.xml"), progress.get(0));
	}

	@Test
	void renameRefusesNoExtensionAnInvalidCharacterOrAnotherExtension() throws Exception {
		// Three refused renames, each reported on standard error: no extension, a '|' in the name,
		// and another extension; the name and entry stay as they were.
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		LogicalObjectInterface logical = host.logical(sales);
		logical.rename("sales", ui);
		assertTrue(errors.toString().contains(RB.getString("DashboardFLO.Rename.Err.txt")));
		logical.rename("sa|les.xml", ui);
		assertTrue(errors.toString().contains(RB.formatString("DashboardFLO.Rename.Split.txt", "sales.xml", "sa|les.xml",
				RB.formatString("DashboardFLO.Rename.Cause.Desc.txt", "sa|les.xml"))));
		logical.rename("sales.txt", ui);
		assertTrue(errors.toString().contains(RB.formatString("DashboardFLO.Rename.Ext.txt", "xml")));
		assertEquals("sales.xml", sales.getName());
		assertTrue(host.entry(sales).getParentEntry().entryExists("sales.xml"));
	}

	@Test
	void oneObjectOffersTheExportContentActionAndSeveralNone(@TempDir Path directory) throws Exception {
		Transformation sales = host.add(DASHBOARD, "sales.xml", "<dashboard/>");
		LogicalObjectInterface logical = host.logical(sales);
		Config config = new Config();
		// The export action takes its target directory from the Config.
		config.setInitValue(ActionExportReportContent.DIRECTORY, directory.toString());
		Action[] actions = type(DASHBOARD).getObjectFactory().getActions(logical, sales, config);
		assertEquals(1, actions.length);
		actions[0].actionPerformed(null);
		assertEquals("<dashboard/>", Files.readString(directory.resolve("sales.xml")));
		// Two objects given at once get no actions.
		assertEquals(0, type(DASHBOARD).getObjectFactory().getActions(new LogicalObjectInterface[] {logical, logical},
				new Root[] {sales, sales}, config).length);
	}
}
