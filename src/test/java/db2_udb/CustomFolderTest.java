/*
 * Tests of the custom folders, each run against the live program that NavigatorFrame.main starts
 * over a fresh settings folder. start() waits until the new main frame is registered, then stores
 * its navigator in StartTest.navigator, which root(), onScreen and the StartTest helpers all read,
 * so start() must come first in every test. Folders are built on the event thread and then driven
 * through their popup actions, dialogs or real mouse drags. Saving is checked by polling
 * CustomCCTree.xml in the settings folder. Closing the window (close(), also run after each test)
 * saves the folders and unregisters the frame, so a test can call close() and then start() to
 * simulate a restart.
 */
package db2_udb;

import static db2_udb.PopulateFolderDialogTest.button;
import static db2_udb.PopulateFolderDialogTest.find;
import static db2_udb.PopulateFolderDialogTest.optionDialog;
import static db2_udb.LocateTest.showing;
import static db2_udb.PopulateFolderDialogTest.waitFor;
import static db2_udb.StartTest.child;
import static db2_udb.StartTest.childNames;
import static db2_udb.StartTest.expand;
import static db2_udb.StartTest.open;
import static db2_udb.StartTest.refresh;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db2.tools.common.AssistField;

import navigator.GenericRenameDialog;
import navigator.NavAction;
import navigator.NavTreeObject;
import navigator.NavTreeObjectLink;
import navigator.NavigatorFrame;
import navigator.NavigatorFrameAbstractAction;
import navigator.NavigatorRegistry;
import navigator.NavigatorTreeCustomFolderNode;
import navigator.NavigatorTreeCustomFolderNode.AlterCustomFolderNodeNavAction;
import navigator.NavigatorTreeCustomFolderNode.CreateCustomFolderNodeNavAction;
import navigator.NavigatorTreeCustomFolderNode.RemoveChildNavAction;
import navigator.NavigatorTreeNode;
import navigator.NvTrStringPool;

/**
 * The custom-folder jobs in the program as NavigatorFrame.main starts it: alter and rename,
 * nested folders, remove after the question, drag a database onto a folder, links after a
 * restart (a broken one too), and links that follow a table refetched or dropped.
 */
@Timeout(60)
class CustomFolderTest {

	/**
	 * JUnit injects a new temporary folder for each test, so saved folders never carry over from
	 * one test to the next.
	 */
	@TempDir
	Path settings;

	static Object frame() {
		// Every NavigatorFrameAbstractAction equals every other, so a fresh key finds the
		// registered main frame; the result is null once terminate has unregistered it.
		return NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction());
	}

	/** Starts the program over the settings folder; StartTest's helpers then drive it. */
	void start() throws Exception {
		System.setProperty("navigator.settings.dir", settings.toString());
		// main only posts its work to the event thread, so the frame appears later; comparing with
		// the frame seen before keeps an earlier frame that is still registered from ending the
		// wait.
		Object old = frame();
		NavigatorFrame.main(new String[0]);
		waitFor(() -> frame() != null && frame() != old);
		// This must follow the wait, because the navigator is only reachable through the
		// registered frame.
		StartTest.navigator = ((NavigatorFrame)frame()).getNavigator();
	}

	/** Closes the main window as the user does, which saves the folders. */
	@AfterEach
	void close() throws Exception {
		// The frame is null when start was never reached, or when the test already closed it
		// without starting again, so there is nothing to close.
		NavigatorFrame f = (NavigatorFrame)frame();
		if (f != null)
			SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
	}

	static NavigatorTreeCustomFolderNode root() {
		// The cast holds because main builds the root as a NavigatorTreeCustomFolderNode.
		return (NavigatorTreeCustomFolderNode)StartTest.navigator.getRoot();
	}

	/** A folder under the root holding the objects (as links), shown expanded. */
	static NavigatorTreeCustomFolderNode folder(String name, Object... objects) throws Exception {
		// The folder is added on the event thread and invokeAndWait returns only after that, so
		// expand finds its node right away.
		SwingUtilities.invokeAndWait(() -> {
			navigator.NavigatorTreeCustomFolder f = root().addCustomFolder(name);
			for (Object o : objects)
				f.addChild((NavTreeObject)o);
		});
		// The folder is found under the root by its name, expanded and opened before it is
		// returned.
		return (NavigatorTreeCustomFolderNode)open(expand(root(), name));
	}

	static NavAction action(NavigatorTreeNode node, Class<?> cls, String name) {
		// Returns the first popup action of the class, also matching the name when one is given;
		// null means the node does not offer that action, which several tests assert.
		for (Object a : node.getPopupActions())
			if (cls.isInstance(a) && (name == null || name.equals(((NavAction)a).getName())))
				return (NavAction)a;
		return null;
	}

	static void run(NavAction action, NavigatorTreeNode node) {
		// invokeLater is used instead of invokeAndWait because the action may open a modal dialog,
		// and invokeAndWait would block the test thread until that dialog closed.
		SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(node, 0, ""), null, null, StartTest.navigator.getFrame()));
	}

	/** Answers the question the program shows with the button of this text. */
	static void answer(String buttonText) throws Exception {
		JDialog question = optionDialog();
		SwingUtilities.invokeAndWait(() -> button(question, buttonText).doClick());
	}

	String xml() {
		try {
			// The file is read again on each call, and a missing file gives "", so a waitFor
			// predicate keeps polling until the save has happened.
			return Files.readString(settings.resolve("CC").resolve("CustomCCTree.xml"));
		} catch (java.io.IOException e) {
			return "";
		}
	}

	static Object linked(NavigatorTreeNode node) {
		// This works only for nodes whose model is a NavTreeObjectLink, that is, children of a
		// custom folder.
		return ((NavTreeObjectLink)node.getModel()).getLinkedObject();
	}

	@Test
	void alterAndRenameFollowInTheTreeAndTheXml() throws Exception {
		start();
		NavigatorTreeCustomFolderNode dbs = folder("Dbs", Database.getDatabase("SAMPLE"));
		run(action(dbs, AlterCustomFolderNodeNavAction.class, null), dbs);
		PopulateFolderDialog d = showing(PopulateFolderDialog.class);
		JTable table = find(d, JTable.class, t -> true);
		assertEquals("Dbs", d.nameTF.getText());
		// When altering, the dialog starts with the folder's current child already selected.
		assertEquals(1, table.getSelectedRowCount()); // SAMPLE, the folder's child
		SwingUtilities.invokeAndWait(() -> {
			d.nameTF.setText("Tools only");
			button(d, NvTrStringPool.get(NvTrStringPool.NVTR_LOCATESINGLE_RETRIEVE_ALL)).doClick(); // Retrieve All
		});
		// Retrieve All lists both databases, SAMPLE and TOOLS.
		waitFor(() -> table.getRowCount() == 2);
		SwingUtilities.invokeAndWait(() -> {
			// Setting the interval replaces the earlier selection, so the folder ends up holding
			// only TOOLS and SAMPLE leaves both the tree and the XML.
			table.setRowSelectionInterval(1, 1); // TOOLS
			button(d, "OK").doClick();
		});
		waitFor(() -> childNames(dbs).equals(List.of("TOOLS")));
		assertEquals("Tools only", dbs.getModel().getName());
		waitFor(() -> xml().contains("<string>Tools only</string>") && !xml().contains("<string>SAMPLE</string>"));

		run(action(dbs, NavAction.class, NvTrStringPool.get(NvTrStringPool.NVTR_RENAME_DOTS)), dbs); // Rename...
		GenericRenameDialog r = showing(GenericRenameDialog.class);
		assertTrue(r.getWidth() > 100); // packed, not a dot in the corner
		SwingUtilities.invokeAndWait(() -> {
			// The surrounding spaces are removed, as the wait for "Renamed" shows.
			find(r, AssistField.class, f -> true).setText(" Renamed ");
			r.getButton(2L).doClick();
		});
		waitFor(() -> "Renamed".equals(dbs.getModel().getName()));
		waitFor(() -> xml().contains("<string>Renamed</string>"));
	}

	@Test
	void nestedFoldersAcceptOnlyTheirKind() throws Exception {
		start();
		NavigatorTreeCustomFolderNode outer = folder("Outer", new navigator.NavigatorTreeCustomFolder("Inner"));
		NavigatorTreeCustomFolderNode dbs = folder("Dbs", Database.getDatabase("SAMPLE"));
		NavigatorTreeCustomFolderNode empty = folder("Empty");
		NavigatorTreeNode inner = child(outer, 0), sample = child(dbs, 0);
		NavigatorTreeNode tables = expand(sample, "Tables");

		assertNotNull(action(outer, CreateCustomFolderNodeNavAction.class, null));
		assertEquals(null, action(outer, AlterCustomFolderNodeNavAction.class, null));
		// A folder that holds folders accepts only folders, and a folder that holds databases
		// accepts only databases; the checks after this show both rules.
		assertTrue(outer.canAcceptDraggedNode(inner) && !outer.canAcceptDraggedNode(sample));

		assertEquals(null, action(dbs, CreateCustomFolderNodeNavAction.class, null));
		assertNotNull(action(dbs, AlterCustomFolderNodeNavAction.class, null));
		assertTrue(dbs.canAcceptDraggedNode(sample)); // a link to a database counts as one
		assertFalse(dbs.canAcceptDraggedNode(inner) || dbs.canAcceptDraggedNode(tables));

		assertNotNull(action(empty, CreateCustomFolderNodeNavAction.class, null));
		// An empty folder has no kind yet, so it accepts both a database and a folder and still
		// offers creating a subfolder.
		assertTrue(empty.canAcceptDraggedNode(sample) && empty.canAcceptDraggedNode(inner));

		folder("Tabs", Database.reconstitute("SAMPLE/BASE TABLE/ADMIN.EMPLOYEE"));
		close();
		// After the restart the folders are restored but not yet opened, and they must apply the
		// same kind rules as opened ones.
		start(); // restored, not opened yet, the folders are as opened ones
		outer = (NavigatorTreeCustomFolderNode)expand(root(), "Outer");
		NavigatorTreeCustomFolderNode tabs = (NavigatorTreeCustomFolderNode)expand(root(), "Tabs");
		assertEquals(null, action(outer, AlterCustomFolderNodeNavAction.class, null));
		assertFalse(outer.canAcceptDraggedNode(sample) || tabs.canAcceptDraggedNode(sample));
	}

	@Test
	void removeAsksFirstAndTheRootStays() throws Exception {
		start();
		NavigatorTreeCustomFolderNode dbs = folder("Dbs", Database.getDatabase("SAMPLE"), Database.getDatabase("TOOLS"));
		// The root is the one node without a remove action.
		assertEquals(null, action(root(), RemoveChildNavAction.class, null));

		NavigatorTreeNode sample = child(dbs, 0);
		run(action(sample, RemoveChildNavAction.class, null), sample);
		// Cancel must leave both children in place.
		answer("Cancel");
		assertEquals(List.of("SAMPLE", "TOOLS"), childNames(dbs));
		run(action(sample, RemoveChildNavAction.class, null), sample);
		answer("OK");
		waitFor(() -> childNames(dbs).equals(List.of("TOOLS")) && !xml().contains("<string>SAMPLE</string>"));

		// emptied, the folder may hold folders again
		NavigatorTreeNode tools = child(dbs, 0);
		run(action(tools, RemoveChildNavAction.class, null), tools);
		answer("OK");
		// Once the folder is empty it loses its database kind, so the action that creates
		// subfolders comes back.
		waitFor(() -> dbs.getChildCount() == 0 && action(dbs, CreateCustomFolderNodeNavAction.class, null) != null);

		run(action(dbs, RemoveChildNavAction.class, null), dbs);
		answer("OK");
		waitFor(() -> root().getChildCount() == 0 && !xml().contains("<string>Dbs</string>"));
	}

	@Test
	void draggingADatabaseOntoAFolderLinksItThere() throws Exception {
		start();
		NavigatorTreeCustomFolderNode dbs = folder("Dbs", Database.getDatabase("SAMPLE"), Database.getDatabase("TOOLS"));
		NavigatorTreeCustomFolderNode mine = folder("Mine", Database.getDatabase("TOOLS"));
		open(dbs);
		Robot robot = new Robot();
		robot.setAutoDelay(30);
		Point from = onScreen(child(dbs, 0)), to = onScreen(mine);
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// The mouse moves in ten steps, keeping the source's x, so the tree sees a real drag
		// passing over the target folder.
		for (int i = 1; i <= 10; i++)
			robot.mouseMove(from.x, from.y + (to.y - from.y) * i / 10);
		waitFor(() -> mine.isHotDropNode()); // framed while the database is over it
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// The dragged database is appended after the folder's existing child, and the new link
		// points to the very same Database object.
		waitFor(() -> childNames(mine).equals(List.of("TOOLS", "SAMPLE")));
		assertSame(Database.getDatabase("SAMPLE"), linked(child(mine, 1)));
		waitFor(() -> !mine.isHotDropNode());
		// SAMPLE must appear in the saved XML after Mine's name, which places it inside that
		// folder.
		waitFor(() -> xml().indexOf("<string>SAMPLE</string>", xml().indexOf("<string>Mine</string>")) > 0);

		// onto a database, which is no folder: the drop is rejected, nothing changes
		List<Throwable> failures = new java.util.concurrent.CopyOnWriteArrayList<>();
		// Exceptions that reach the default handler during the rejected drop are collected here;
		// the finally block removes the handler again so later tests are not affected.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> failures.add(e));
		try {
			Point tools = onScreen(child(mine, 0));
			robot.mouseMove(tools.x, tools.y);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			for (int i = 1; i <= 10; i++)
				robot.mouseMove(tools.x, tools.y + (from.y - tools.y) * i / 10);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			robot.waitForIdle();
			// A rejected drop changes nothing there is to wait for, so a short pause gives it time
			// to settle before the checks.
			Thread.sleep(500);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
		assertEquals(List.of(), failures);
		assertEquals(List.of("SAMPLE", "TOOLS"), childNames(dbs));
		assertEquals(List.of("TOOLS", "SAMPLE"), childNames(mine));
	}

	static Point onScreen(NavigatorTreeNode node) throws Exception {
		Point[] p = new Point[1];
		// The node must be showing in the tree; the point lies 30 pixels into its row at
		// mid-height and is converted to screen coordinates for the Robot.
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Rectangle r = StartTest.navigator.getTree().getPathBounds(new TreePath(StartTest.treeModel().getPathToRoot(node, 0)));
			p[0] = new Point(r.x + 30, r.y + r.height / 2);
			SwingUtilities.convertPointToScreen(p[0], StartTest.navigator.getTree());
		});
		return p[0];
	}

	@Test
	void afterARestartLinksResolveAndAGoneObjectShowsAsABrokenLink() throws Exception {
		start();
		String employee = "SAMPLE/BASE TABLE/ADMIN.EMPLOYEE";
		// GONE names a table that is not expected to exist, so after the restart its link cannot
		// be resolved.
		folder("Tabs", Database.reconstitute(employee), new CatalogObject(Database.getDatabase("SAMPLE"), CatalogFolder.TABLE, "ADMIN", "GONE"));
		close();
		start();
		NavigatorTreeCustomFolderNode tabs = (NavigatorTreeCustomFolderNode)open(expand(root(), "Tabs"));
		assertSame(Database.reconstitute(employee), linked(child(tabs, 0)));
		// The resolved link shows its table's name, while the broken one shows its whole stored
		// path.
		assertEquals(List.of("ADMIN.EMPLOYEE", "SAMPLE/BASE TABLE/ADMIN.GONE"), childNames(tabs));

		NavigatorTreeNode gone = child(tabs, 1);
		assertEquals("SAMPLE/BASE TABLE/ADMIN.GONE", gone.toString());
		// A broken link gets the broken-link icon, is a leaf, has no children and offers only
		// Remove from folder.
		assertSame(new CatalogLinkNode().getBrokenLinkIcon(), gone.getViewInfoProvider().getIcon(0));
		assertTrue(gone.isLeaf());
		assertEquals(0, gone.getObjects(null).size());
		javax.swing.JMenuItem[] remove = new javax.swing.JMenuItem[1];
		SwingUtilities.invokeAndWait(() -> {
			StartTest.navigator.getTree().setSelectionPath(new TreePath(StartTest.treeModel().getPathToRoot(gone, 0)));
			remove[0] = find(StartTest.navigator.getTree().getSelectedMenu(), javax.swing.JMenuItem.class, i -> true);
		});
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_REMOVE_FROM_FOLDER), remove[0].getText()); // its only action
	}

	@Test
	void linksFollowARefetchedTableAndLeaveWithADroppedOne() throws Exception {
		try (Connection con = Database.getDatabase("SAMPLE").getConnection()) {
			// SCRATCH is created for this test only; the finally block drops it even when the test
			// fails, so the next run starts clean.
			con.createStatement().execute("CREATE TABLE ADMIN.SCRATCH (ID INT)");
			start();
			folder("Dbs", Database.getDatabase("SAMPLE"));
			folder("Tabs", Database.reconstitute("SAMPLE/BASE TABLE/ADMIN.EMPLOYEE"), Database.reconstitute("SAMPLE/BASE TABLE/ADMIN.SCRATCH"));
			close();
			start(); // the links are restored ones, known by name
			NavigatorTreeNode tables = open(expand(expand(expand(root(), "Dbs"), "SAMPLE"), "Tables"));
			NavigatorTreeCustomFolderNode tabs = (NavigatorTreeCustomFolderNode)open(expand(root(), "Tabs"));
			NavigatorTreeNode employeeNode = child(tabs, 0);
			// Now's link is made in this session, unlike the restored ones in Tabs, and it must
			// follow the drop as well.
			NavigatorTreeCustomFolderNode now = folder("Now", Database.reconstitute("SAMPLE/BASE TABLE/ADMIN.SCRATCH"));

			refresh(tables);
			// After a refresh the restored link points to the newly fetched EMPLOYEE object, while
			// the tree node itself stays the same one.
			waitFor(() -> linked(employeeNode) == child(tables, 1).getModel()); // the refetched ADMIN.EMPLOYEE
			assertSame(employeeNode, child(tabs, 0));

			con.createStatement().execute("DROP TABLE ADMIN.SCRATCH");
			refresh(tables);
			// Dropping the table must remove its links from every folder and from the saved XML.
			waitFor(() -> childNames(tabs).equals(List.of("ADMIN.EMPLOYEE")) && now.getChildCount() == 0);
			waitFor(() -> !childNames(tables).contains("ADMIN.SCRATCH") && !xml().contains("ADMIN.SCRATCH"));
		} finally {
			try (Connection con = Database.getDatabase("SAMPLE").getConnection()) {
				con.createStatement().execute("DROP TABLE IF EXISTS ADMIN.SCRATCH");
			}
		}
	}
}
