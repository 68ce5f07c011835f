/*
 * Runs the whole program over one settings folder shared by every test, in @Order sequence,
 * because later tests rely on the custom folder the first test creates. Helpers reach nodes by
 * expanding tree paths on the event thread and polling until the tree reports them expanded, then
 * matching children by their models' names. The tests build the folder through the populate
 * dialog, check table listing and rendering, refresh after JDBC changes, a failing query, and the
 * details pane. The last test closes the frame and restarts the program to find the saved folder
 * again.
 */
package db2_udb;

import static db2_udb.PopulateFolderDialogTest.button;
import static db2_udb.PopulateFolderDialogTest.find;
import static db2_udb.PopulateFolderDialogTest.optionDialog;
import static db2_udb.LocateTest.showing;
import static db2_udb.PopulateFolderDialogTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import common.ObjectActionContext;
import common.ObjectDataInterface;
import navigator.NavAction;
import navigator.NavFilterCriteria;
import navigator.NavObject;
import navigator.Navigator;
import navigator.NavigatorFrame;
import navigator.NavigatorFrameAbstractAction;
import navigator.NavigatorRegistry;
import navigator.NavigatorTreeCustomFolderNode;
import navigator.NavigatorTreeModel;
import navigator.NavigatorTreeNode;
import navigator.NvTrStringPool;
import navigator.PermanentID;
import navigator.PermanentIDEvent;

/**
 * The program as its start joins it: the main window over the root custom folder, a folder of
 * both databases made through the populate dialog, their tables loaded on expand, refreshed after
 * changes made through JDBC, shown in the details pane, and the folder back after a restart.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(60)
class StartTest {

	@TempDir
	static Path settings;

	/**
	 * startProgram replaces it in the restart test, so later helper calls act on the new instance.
	 */
	static Navigator navigator;

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("navigator.settings.dir", settings.toString());
		navigator = startProgram();
	}

	static Navigator startProgram() throws Exception {
		NavigatorFrame.main(new String[0]);
		// Polls until the registry returns a tool for a NavigatorFrameAbstractAction key, then
		// casts that tool to NavigatorFrame to reach its navigator.
		waitFor(() -> NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction()) != null);
		return ((NavigatorFrame)NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction())).getNavigator();
	}

	/** Expands the node in the tree, which loads its children in the background. */
	static NavigatorTreeNode open(NavigatorTreeNode node) throws Exception {
		// Builds the node array from the root down to this node, which the TreePath needs.
		TreePath path = new TreePath(treeModel().getPathToRoot(node, 0));
		SwingUtilities.invokeAndWait(() -> navigator.getTree().expandPath(path));
		waitFor(() -> navigator.getTree().isExpanded(path));
		return node;
	}

	/** The node under the parent with this name, once the parent is expanded in the tree. */
	static NavigatorTreeNode expand(NavigatorTreeNode parent, String childName) throws Exception {
		open(parent);
		// Matches on the model's short name, not its full name, and throws an AssertionError
		// naming the parent when no child matches.
		for (int i = 0; i < parent.getChildCount(); i++)
			if (child(parent, i).getModel().getName().equals(childName))
				return child(parent, i);
		throw new AssertionError(childName + " not under " + parent.getModel().getName());
	}

	static NavigatorTreeModel treeModel() {
		return (NavigatorTreeModel)navigator.getTree().getModel();
	}

	static NavigatorTreeNode child(NavigatorTreeNode parent, int i) {
		return (NavigatorTreeNode)parent.getChild(i);
	}

	static List<String> childNames(NavigatorTreeNode node) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < node.getChildCount(); i++)
			names.add(child(node, i).getModel().getFullName());
		return names;
	}

	static void refresh(NavigatorTreeNode node) throws Exception {
		TreePath path = new TreePath(treeModel().getPathToRoot(node, 0));
		SwingUtilities.invokeAndWait(() -> navigator.refresh(path));
	}

	static NavigatorTreeNode tables(String database) throws Exception {
		// Walks from the root to folder Both, then the database, then its Tables node, which is
		// expanded as well so its tables load.
		return open(expand(expand(expand(navigator.getRoot(), "Both"), database), "Tables"));
	}

	@Test
	@Order(1)
	void createCustomFolderOfBothDatabases() throws Exception {
		NavigatorTreeNode root = navigator.getRoot();
		NavAction create = (NavAction)root.getPopupActions().firstElement(); // Create Custom Folder...
		// Queued with invokeLater because the populate dialog it opens blocks the call until the
		// dialog closes; the navigator's frame is passed as the frame argument.
		SwingUtilities.invokeLater(() -> create.actionPerformed(new ActionEvent(root, 0, ""), null, null, navigator.getFrame()));
		PopulateFolderDialog d = showing(PopulateFolderDialog.class);
		JTable table = find(d, JTable.class, t -> true);
		SwingUtilities.invokeAndWait(() -> {
			d.nameTF.setText("Both");
			// The button is found by its text from the string pool, the same text it is labelled
			// with.
			button(d, NvTrStringPool.get(NvTrStringPool.NVTR_LOCATESINGLE_RETRIEVE_ALL)).doClick(); // Retrieve All
		});
		// Retrieve All lists both databases; selecting every row before OK makes the folder hold
		// both of them.
		waitFor(() -> table.getRowCount() == 2);
		SwingUtilities.invokeAndWait(() -> {
			table.selectAll();
			button(d, "OK").doClick();
		});
		// Waits for the folder and for both its children, because they reach the tree only after
		// OK returns.
		waitFor(() -> root.getChildCount() == 1 && child(root, 0).getChildCount() == 2);
		NavigatorTreeNode folder = child(root, 0);
		assertTrue(folder instanceof NavigatorTreeCustomFolderNode);
		assertEquals(List.of("SAMPLE", "TOOLS"), childNames(folder));
		// The folder's children are link objects; the first one links to the same instance that
		// Database.getDatabase returns.
		assertSame(Database.getDatabase("SAMPLE"), ((navigator.NavTreeObjectLink)child(folder, 0).getModel()).getLinkedObject());
	}

	@Test
	@Order(2)
	void expandingTablesListsTheScriptsTables() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		// Sorted by full name: schema ADMIN before SALES, then table names within each schema.
		assertEquals(List.of("ADMIN.DEPARTMENT", "ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO", "SALES.CUSTOMER", "SALES.ORDERS"),
		             childNames(tables));

		// a row drawn after a selected one is in the text colour, where selection text is white
		Object selectionText = UIManager.put("Tree.selectionForeground", Color.WHITE);
		try {
			JTree tree = navigator.getTree();
			Color[] foregrounds = new Color[2];
			SwingUtilities.invokeAndWait(() -> {
				// Renders the Tables node selected and focused at row 0, then its first child
				// unselected as a leaf at row 1, with the same renderer. A colour left over from
				// the selected call would show up in the second.
				foregrounds[0] = tree.getCellRenderer().getTreeCellRendererComponent(tree, tables, true, true, false, 0, true).getForeground();
				foregrounds[1] = tree.getCellRenderer().getTreeCellRendererComponent(tree, child(tables, 0), false, false, true, 1, false).getForeground();
			});
			assertEquals(Color.WHITE, foregrounds[0]);
			assertEquals(UIManager.getColor("Tree.textForeground"), foregrounds[1]);
		} finally {
			// Puts back the value that put returned, so later tests see the look and feel as it
			// was.
			UIManager.put("Tree.selectionForeground", selectionText);
		}
	}

	@Test
	@Order(5)
	void anActionRunsOnTheObjectsItIsGivenAndAgainAfterAFailure() throws Exception {
		List<NavObject> ranOn = new ArrayList<>();
		// Records each object it runs on and throws only on the first run, so the second call
		// shows that the action still works after a failure.
		NavAction action = new NavAction("Probe") {
			public void actionPerformed(ActionEvent e, NavObject object, NavObject[] selObjects, JFrame frame) {
				ranOn.add(object);
				if (ranOn.size() == 1)
					throw new IllegalStateException("the first run fails");
			}
		};
		// The first table of TOOLS serves as both the focus object and the only selected object.
		CatalogObject table = (CatalogObject)child(tables("TOOLS"), 0).getModel();
		ObjectActionContext context = new ObjectActionContext(new ActionEvent(navigator.getTree(), 0, "Probe"), table,
			new ObjectDataInterface[] { table }, navigator.getTree());
		// The first run's exception reaches the caller of actionPerformedInContext.
		assertThrows(IllegalStateException.class, () -> action.actionPerformedInContext(context));
		action.actionPerformedInContext(context);
		assertEquals(List.of(table, table), ranOn);
	}

	@Test
	@Order(3)
	void refreshFollowsCreateAndDrop() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		// Index 1 is ADMIN.EMPLOYEE in the sorted list; its permanent id is kept to check that it
		// survives a refresh.
		PermanentID employee = ((CatalogObject)child(tables, 1).getModel()).getPermanentID();
		try (Connection con = Database.getDatabase("SAMPLE").getConnection()) {
			con.createStatement().execute("CREATE TABLE ADMIN.AUDIT (ID INT)");
			refresh(tables);
			waitFor(() -> childNames(tables).contains("ADMIN.AUDIT"));
			// AUDIT sorts before EMPLOYEE and moves it to index 2. assertSame shows the refresh
			// kept the same id object rather than making a new one.
			assertSame(employee, ((CatalogObject)child(tables, 2).getModel()).getPermanentID());

			// The listener sits on index 0, which is ADMIN.AUDIT after the create, so the drop
			// must produce exactly one OBJECT_DROPPED event.
			List<PermanentIDEvent.Type> events = new ArrayList<>();
			((CatalogObject)child(tables, 0).getModel()).getPermanentID().addPermanentIDEventListener(e -> events.add(e.getType()));
			con.createStatement().execute("DROP TABLE ADMIN.AUDIT");
			refresh(tables);
			waitFor(() -> !childNames(tables).contains("ADMIN.AUDIT"));
			assertEquals(List.of(PermanentIDEvent.Type.OBJECT_DROPPED), events);

			con.createStatement().execute("ALTER TABLE ADMIN.EMP_PHOTO RENAME TO PHOTO"); // seeded: not made again
			refresh(tables);
			waitFor(() -> childNames(tables).contains("ADMIN.PHOTO"));
			// Renaming back without a refresh leaves the tree showing PHOTO, so the old name is
			// absent from the tree.
			con.createStatement().execute("ALTER TABLE ADMIN.PHOTO RENAME TO EMP_PHOTO");
			assertFalse(childNames(tables).contains("ADMIN.EMP_PHOTO"));
		}
	}

	@Test
	@Order(4)
	void failingQueryShowsTheErrorAndLeavesTheFolderEmpty() throws Exception {
		NavigatorTreeNode tables = tables("TOOLS");
		// A prefilter on a column the catalog lacks makes the refresh query fail. The error box is
		// then dismissed, the node is left without children, and the folder context records the
		// error.
		tables.getModel().setPrefilterCriteria(new NavFilterCriteria("NO_SUCH_COLUMN = 1"));
		refresh(tables);
		JDialog error = optionDialog();
		SwingUtilities.invokeAndWait(() -> error.dispose());
		waitFor(() -> tables.getChildCount() == 0);
		assertTrue(((CatalogFolder)tables.getModel()).getContext().hasError());
		// Cleared so later tests on TOOLS run their queries without it.
		tables.getModel().setPrefilterCriteria(null);
	}

	@Test
	@Order(5)
	void detailsPaneShowsTheChildrenWithTheirColumns() throws Exception {
		NavigatorTreeNode tables = tables("TOOLS");
		refresh(tables);
		TreePath path = new TreePath(treeModel().getPathToRoot(tables, 0));
		SwingUtilities.invokeAndWait(() -> navigator.getTree().setSelectionPath(path));
		// The details pane is the table whose model is the sortable container model, found
		// anywhere among the navigator's components.
		JTable details = find(navigator, JTable.class, t -> t.getModel() instanceof common.ObjectDataSortableContainerModel);
		waitFor(() -> details.getRowCount() == 2);
		// Column 1 is Schema, and row 0 of it reads TOOLS.
		assertEquals("Schema", details.getColumnName(1));
		assertEquals("TOOLS", details.getValueAt(0, 1));

		refresh(tables.getParent()); // TOOLS: its new Tables node is selected and shown
		// Waits until the Tables child of TOOLS is a different node object and the selection
		// points at it, then waits for the details to list its two rows again.
		waitFor(() -> child(tables.getParent(), 0) != tables && navigator.getTree().getSelectionPath() != null
			&& navigator.getTree().getSelectionPath().getLastPathComponent() == child(tables.getParent(), 0));
		waitFor(() -> details.getRowCount() == 2);
		SwingUtilities.invokeAndWait(() -> { // Shift+F10 with nothing selected does nothing
			navigator.getTree().clearSelection();
			// Any exception raised while handling the key would come back from invokeAndWait and
			// fail the test, which is all this step checks.
			navigator.getTree().dispatchEvent(new KeyEvent(navigator.getTree(), KeyEvent.KEY_PRESSED, 0, KeyEvent.SHIFT_MASK, KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED));
		});
	}

	@Test
	@Order(6)
	void theFolderIsBackAfterARestart() throws Exception {
		NavigatorFrame frame = (NavigatorFrame)navigator.getFrame();
		// After the closing event the registry returns no frame tool, which shows the old frame is
		// gone before the new start.
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		assertEquals(null, NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction()));
		navigator = startProgram();
		// The folder comes back from the saved settings on start, with the same two databases in
		// the same order.
		NavigatorTreeNode folder = open(expand(navigator.getRoot(), "Both"));
		assertEquals(List.of("SAMPLE", "TOOLS"), childNames(folder));
		SwingUtilities.invokeAndWait(() -> navigator.getFrame().dispose());
	}
}
