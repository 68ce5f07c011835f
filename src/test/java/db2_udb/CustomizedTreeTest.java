/*
 * Drives the customized-tree window end to end. A one-time start launches the navigator's main
 * frame with its settings in a temporary directory. Each test then opens a CreateCustomDialog from
 * a database's popup action, works it through its popup menus, folder dialogs and File menu, and
 * checks both the tree nodes and what the profile holds. Stored trees are read back through a
 * newly built Profile under keys such as "LOCAL.TOOLS.Mine". Swing calls go through invokeAndWait,
 * except clicks that open a dialog the test must then find and drive, which go through invokeLater
 * so the test thread is not held.
 */
package db2_udb;

import static db2_udb.CustomFolderTest.answer;
import static db2_udb.PopulateFolderDialogTest.button;
import static db2_udb.PopulateFolderDialogTest.find;
import static db2_udb.PopulateFolderDialogTest.waitFor;
import static javax.swing.SwingUtilities.invokeAndWait;
import static javax.swing.SwingUtilities.invokeLater;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;

import navigator.CreateCustomDialog;
import navigator.CustomTreeEntry;
import navigator.CustomTreeFileDialog;
import navigator.CustomTreeList;
import navigator.CustomTreeSerializableObject;
import navigator.LocateCannedPanel;
import navigator.LocatePanel;
import navigator.LocateStringTable;
import navigator.NavAction;
import navigator.NavTree;
import navigator.NavigatorFrame;
import navigator.NavigatorFrameAbstractAction;
import navigator.NavigatorRegistry;
import navigator.NavigatorTreeNode;
import navigator.NvTrStringPool;
import navigator.NvgStringPool;
import navigator.Profile;

/**
 * The customized-tree window of a database: its folders; folders added with a name, a type and a
 * condition, changed and deleted; the tree saved in the user's profile by Save As, Save and Close;
 * the saved trees listed and opened again after a restart.
 */
@Timeout(60)
class CustomizedTreeTest {

	/**
	 * JUnit makes one directory for the whole class, so trees saved by one test stay in the
	 * profile that later tests read.
	 */
	@TempDir
	static Path settings;

	/**
	 * Found through the registry after start; actions get it as their frame, and stop closes it.
	 */
	static NavigatorFrame main;

	@BeforeAll
	static void start() throws Exception {
		// Must be set before NavigatorFrame.main runs, or the frame would read its settings from
		// elsewhere.
		System.setProperty("navigator.settings.dir", settings.toString());
		// Remembers whatever tool was registered before, so the wait can tell when main has
		// registered a new frame; the comparison is by identity.
		Object before = NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction());
		NavigatorFrame.main(new String[0]);
		// The frame's registration is polled instead of assumed to be done when main returns.
		waitFor(() -> NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction()) != before);
		main = (NavigatorFrame)NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction());
	}

	@AfterAll
	static void stop() throws Exception {
		// Closing is sent as a WINDOW_CLOSING event on the event thread, as a user's click on the
		// close box would be.
		invokeAndWait(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
	}

	@AfterEach
	void closeWindows() throws Exception {
		invokeAndWait(() -> {
			// Disposes every window of these kinds left by a test, so the next test's window
			// searches find only windows it opened itself.
			for (Window w : Window.getWindows())
				if (w instanceof CreateCustomDialog || w instanceof JDialog)
					w.dispose();
		});
	}

	/** Runs the customized tree (NVTR_CC_CUSTOMIZED_CC) of the database's popup in the main window. */
	static CreateCustomDialog open(String database) throws Exception {
		// Takes the second popup action by position; the assertion on its name makes a different
		// order fail here rather than run the wrong action.
		NavAction customize = Database.getDatabase(database).getPopupActions()[1];
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_CC_CUSTOMIZED_CC), customize.getName());
		customize.setFrame(main);
		// Snapshot of the existing windows, so the wait picks only a window this call opened.
		List<Window> before = List.of(Window.getWindows());
		invokeAndWait(() -> customize.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "")));
		CreateCustomDialog[] w = new CreateCustomDialog[1];
		waitFor(() -> {
			for (Window n : Window.getWindows())
				if (n instanceof CreateCustomDialog && n.isShowing() && !before.contains(n))
					w[0] = (CreateCustomDialog)n;
			// Three rows means the root is shown with its two folders, Tables and Views, so the
			// tree has finished loading.
			return w[0] != null && w[0].getNavigator().getTree().getRowCount() == 3;
		});
		return w[0];
	}

	static NavigatorTreeNode root(CreateCustomDialog w) {
		return w.getNavigator().getRoot();
	}

	static List<String> names(NavigatorTreeNode node) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < node.getChildCount(); i++)
			names.add(((NavigatorTreeNode)node.getChild(i)).getModel().getFullName());
		return names;
	}

	static NavigatorTreeNode child(NavigatorTreeNode node, String name) {
		// Builds the full name from the parent's name, so under root "SAMPLE" the name "Emp
		// tables" is looked up as "SAMPLE.Emp tables"; the null for no match is what add waits on.
		int i = names(node).indexOf(node.getModel().getName() + "." + name);
		return i < 0 ? null : (NavigatorTreeNode)node.getChild(i);
	}

	static TreePath path(NavigatorTreeNode node) {
		// getPathToRoot gives the nodes from the root down to this node, which is the form
		// TreePath needs.
		return new TreePath(node.getTreeModel().getPathToRoot(node, 0));
	}

	/** Expands the node in the window's tree and returns the full names of its children. */
	static List<String> expand(CreateCustomDialog w, NavigatorTreeNode node) throws Exception {
		NavTree tree = w.getNavigator().getTree();
		invokeAndWait(() -> tree.expandPath(path(node)));
		// Waits for the tree to report the path expanded before reading the children.
		waitFor(() -> tree.isExpanded(path(node)));
		return names(node);
	}

	/** Clicks the item of the node's popup menu. */
	static void popup(CreateCustomDialog w, NavigatorTreeNode node, String item) throws Exception {
		invokeAndWait(() -> {
			NavTree tree = w.getNavigator().getTree();
			// Selecting the node first is needed because getSelectedMenu gives the menu of the
			// current selection; an item text that matches nothing clicks nothing and raises no
			// error.
			tree.setSelectionPath(path(node));
			for (Component c : tree.getSelectedMenu().getComponents())
				if (c instanceof JMenuItem && item.equals(((JMenuItem)c).getText()))
					((JMenuItem)c).doClick();
		});
	}

	static JMenuItem file(CreateCustomDialog w, String item) {
		// Searches only the first menu of the bar, which the tests use as the File menu.
		JMenu menu = w.getJMenuBar().getMenu(0);
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i) != null && item.equals(menu.getItem(i).getText()))
				return menu.getItem(i);
		throw new AssertionError(item);
	}

	/** Fills the folder dialog: name, type (null: as it is), a value for each condition row. */
	static void fill(CatalogFolderDialog d, String name, String type, String... values) throws Exception {
		invokeAndWait(() -> {
			// The name field is told apart by its "UAKey" client property; String.valueOf turns a
			// missing property into "null", which does not match.
			find(d, JTextField.class, f -> String.valueOf(f.getClientProperty("UAKey")).endsWith("_folderNameTF")).setText(name);
			// A null type leaves the combo untouched, as the properties dialog needs, where the
			// type combo is disabled.
			if (type != null)
				find(d, JComboBox.class, c -> true).setSelectedItem(type);
			// The value at index i goes into condition row i, so ("", "SALES") clears row 0 and
			// puts SALES in row 1.
			for (int i = 0; i < values.length; i++)
				find(d, LocateCannedPanel.class, p -> true).getValueTF(i).setText(values[i]);
		});
	}

	/** Adds a folder to the root through its popup menu. */
	static NavigatorTreeNode add(CreateCustomDialog w, String name, String type, String... values) throws Exception {
		popup(w, root(w), LocateStringTable.MENU_NEW_FOLDER);
		CatalogFolderDialog d = LocateTest.showing(CatalogFolderDialog.class);
		fill(d, name, type, values);
		invokeAndWait(() -> button(d, "OK").doClick());
		// The new node appears only after the dialog's OK has been handled, so its name is polled
		// before it is returned.
		waitFor(() -> child(root(w), name) != null);
		return child(root(w), name);
	}

	/** Clicks the File menu item, types the name in the Save As dialog it shows and clicks OK. */
	static void saveAs(CreateCustomDialog w, String item, String name) throws Exception {
		// invokeLater because the click opens the file dialog, which showing() then looks for from
		// the test thread.
		invokeLater(() -> file(w, item).doClick());
		CustomTreeFileDialog d = LocateTest.showing(CustomTreeFileDialog.class);
		invokeAndWait(() -> find(d, JTextField.class, f -> true).setText(name));
		// OK is also clicked later, because saving under an existing name raises a question that
		// the caller answers next.
		invokeLater(() -> button(d, "OK").doClick());
	}

	static Profile profile() { // read again, as after a restart
		AdminConnection_App attach = AdminConnection_App.getAttachHandler();
		// A new Profile for the attach handler's current user, built on every call.
		return new Profile(attach, attach.getCurrentUserId());
	}

	static CustomTreeSerializableObject stored(String key) {
		// Null when nothing is stored under the key, which the last test asserts for a save that
		// failed.
		return (CustomTreeSerializableObject)profile().getObject(key);
	}

	/** How often the tree of TOOLS is in the user's list of customized trees. */
	static long listed(String tree) {
		CustomTreeList list = (CustomTreeList)profile().getObject(CustomTreeList.CUSTOM_TREE_LIST_PROFILE_KEY);
		// Only entries of system LOCAL and database TOOLS count, so a result of 1 shows a second
		// save under one name added no duplicate.
		return list.itemsWithDb2SystemName("LOCAL", "TOOLS").stream().filter(e -> ((CustomTreeEntry)e).getTreeName().equals(tree)).count();
	}

	static List<String> folders(CustomTreeSerializableObject tree) {
		List<String> names = new ArrayList<>();
		for (Object child : tree.getChildren())
			names.add(((CustomTreeSerializableObject)child).getFolderName());
		return names;
	}

	static void unchanged(CreateCustomDialog w) throws Exception {
		invokeAndWait(() -> {
			// Clears both the change flag and the Save item, so the next assertChanged proves the
			// step after it set them again.
			w.setChangePending(false);
			w.saveMenuItemSetEnabled(false);
		});
	}

	static void assertChanged(CreateCustomDialog w) throws Exception {
		invokeAndWait(() -> {}); // the change's event ran to its end
		assertTrue(w.getNavigator().getChangePending());
		assertTrue(file(w, "Save").isEnabled());
	}

	@Test
	void opensOnTheDatabaseWithItsFolders() throws Exception {
		CreateCustomDialog w = open("SAMPLE");
		assertEquals("SAMPLE", root(w).getModel().getName());
		assertEquals(List.of("SAMPLE.Tables", "SAMPLE.Views"), names(root(w)));
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_CC_CUSTOMIZED_CC), w.getTitle());
		// A freshly opened window has nothing to save, so Save starts disabled.
		assertFalse(file(w, "Save").isEnabled());
	}

	@Test
	void foldersAreAddedChangedAndDeletedEachMarkingTheTreeChanged() throws Exception {
		CreateCustomDialog w = open("SAMPLE");
		NavigatorTreeNode emp = add(w, "Emp tables", "Tables", "EMP%");
		assertChanged(w);
		// Expanding the new folder runs its condition: EMP% on the name matches the two ADMIN
		// tables.
		assertEquals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO"), expand(w, emp));

		unchanged(w);
		NavigatorTreeNode big = add(w, "Big views", "Views", "BIG%");
		assertChanged(w);
		assertEquals(List.of("SALES.BIG_ORDERS"), expand(w, big));
		assertEquals(List.of("SAMPLE.Tables", "SAMPLE.Views", "SAMPLE.Emp tables", "SAMPLE.Big views"), names(root(w)));
		assertEquals(2, Database.getDatabase("SAMPLE").getObjects().size()); // the main window's is untouched

		unchanged(w);
		popup(w, emp, LocateStringTable.MENU_PROPERTIES);
		CatalogFolderDialog d = LocateTest.showing(CatalogFolderDialog.class);
		assertEquals("EMP%", find(d, LocateCannedPanel.class, p -> true).getValueTF(0).getText());
		assertFalse(find(d, JComboBox.class, c -> true).isEnabled()); // the type stays
		// Renames the folder, clears row 0 and puts SALES in row 1, so the folder lists the SALES
		// tables instead.
		fill(d, "Sales tables", null, "", "SALES");
		invokeAndWait(() -> button(d, "OK").doClick());
		// Waits on the folder's reloaded children, since the edit is applied after OK.
		waitFor(() -> names(emp).equals(List.of("SALES.CUSTOMER", "SALES.ORDERS")));
		assertEquals("Sales tables", emp.getModel().getName());
		assertChanged(w);

		unchanged(w);
		popup(w, big, LocateStringTable.MENU_DELETE);
		// Deleting one of the four folders leaves three.
		waitFor(() -> root(w).getChildCount() == 3);
		assertEquals(List.of("SAMPLE.Tables", "SAMPLE.Views", "SAMPLE.Sales tables"), names(root(w)));
		assertChanged(w);
	}

	@Test
	void aFolderNeedsANameAndAnObjectTypeOfTheDatabase() throws Exception {
		CreateCustomDialog w = open("TOOLS");
		popup(w, root(w), LocateStringTable.MENU_NEW_FOLDER);
		CatalogFolderDialog d = LocateTest.showing(CatalogFolderDialog.class);
		// A condition alone is not enough; an empty name keeps OK disabled.
		fill(d, "", null, "T%");
		assertFalse(button(d, "OK").isEnabled());
		fill(d, "T", null);
		assertTrue(button(d, "OK").isEnabled());
		// The Generic type is not one of the database's object types, so OK is disabled again.
		fill(d, "T", LocatePanel.genericType);
		assertFalse(button(d, "OK").isEnabled());
		fill(d, "T", "Tables"); // back from Generic, the Advanced page works again
		assertTrue(find(d, JTextArea.class, a -> true).isEnabled());
	}

	@Test
	void saveAsStoresUnderTheNameAndSaveUnderTheCurrentOne() throws Exception {
		CreateCustomDialog w = open("TOOLS");
		add(w, "Tasks", "Tables", "TASK%");
		saveAs(w, "Save", "Mine"); // no name yet: Save asks for one
		// The save runs from invokeLater clicks, so its end is polled through the cleared change
		// flag.
		waitFor(() -> !w.getNavigator().getChangePending());
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_CC_CUSTOMIZED_CC) + " - Mine", w.getTitle());
		assertEquals(1L, listed("Mine"));
		// The stored tree holds the window's built-in Tables and Views folders as well as the
		// added one.
		assertEquals(List.of("Tables", "Views", "Tasks"), folders(stored("LOCAL.TOOLS.Mine")));

		NavigatorTreeNode open = add(w, "Open", "Views", "OPEN%");
		// Saving again as "Mine" meets the stored tree of that name, so a question is asked.
		saveAs(w, NvTrStringPool.get(NvTrStringPool.NVTR_CC_SAVE_AS), "Mine");
		answer("No"); // keeps the stored tree, and the dialog
		CustomTreeFileDialog d = LocateTest.showing(CustomTreeFileDialog.class);
		// After "No" the stored tree still has its three folders and the file dialog is still
		// showing.
		assertEquals(3, stored("LOCAL.TOOLS.Mine").getChildren().size());
		invokeLater(() -> button(d, "OK").doClick());
		answer("Yes");
		waitFor(() -> !d.isShowing());
		// "Yes" overwrites, so the stored tree now has the fourth folder.
		assertEquals(List.of("Tables", "Views", "Tasks", "Open"), folders(stored("LOCAL.TOOLS.Mine")));

		popup(w, open, LocateStringTable.MENU_DELETE);
		// The tree already has a name, so Save stores it directly without a dialog.
		invokeAndWait(() -> file(w, "Save").doClick());
		assertFalse(w.getNavigator().getChangePending());
		assertEquals(List.of("Tables", "Views", "Tasks"), folders(stored("LOCAL.TOOLS.Mine")));
		// Overwriting did not add a second list entry.
		assertEquals(1L, listed("Mine"));
	}

	@Test
	void closeAsksToSaveChangesOnly() throws Exception {
		CreateCustomDialog unnamed = open("TOOLS");
		add(unnamed, "Schedules", "Tables", "SCHED%");
		invokeLater(() -> file(unnamed, "Close").doClick());
		// Cancel on the save question leaves the window open and nothing saved.
		answer("Cancel");
		assertTrue(unnamed.isShowing());
		invokeLater(() -> file(unnamed, "Close").doClick());
		answer("Yes"); // no name yet: asked for one
		CustomTreeFileDialog d = LocateTest.showing(CustomTreeFileDialog.class);
		// Closing an unnamed tree with "Yes" opens the Save As dialog to get a name.
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_CC_SAVE_AS), d.getTitle());
		invokeAndWait(() -> find(d, JTextField.class, f -> true).setText("Closed"));
		invokeLater(() -> button(d, "OK").doClick());
		// The window is disposed once the save under the new name is done.
		waitFor(() -> !unnamed.isDisplayable());
		assertEquals(List.of("Tables", "Views", "Schedules"), folders(stored("LOCAL.TOOLS.Closed")));

		// Each pass saves an empty tree under its own name, adds a folder, then closes; "Yes"
		// stores the folder and "No" leaves the saved copy without it.
		for (String choice : List.of("Yes", "No")) {
			CreateCustomDialog named = open("TOOLS");
			saveAs(named, NvTrStringPool.get(NvTrStringPool.NVTR_CC_SAVE_AS), "Named " + choice);
			// The title ending in the chosen name shows the Save As finished before the folder is
			// added.
			waitFor(() -> named.getTitle().endsWith(choice));
			add(named, "Tasks", "Tables", "TASK%");
			invokeLater(() -> file(named, "Close").doClick());
			answer(choice);
			waitFor(() -> !named.isDisplayable());
			assertEquals(choice.equals("Yes") ? List.of("Tables", "Views", "Tasks") : List.of("Tables", "Views"),
			             folders(stored("LOCAL.TOOLS.Named " + choice)));
		}

		CreateCustomDialog same = open("TOOLS");
		invokeAndWait(() -> file(same, "Close").doClick()); // no changes: no question
		assertFalse(same.isDisplayable());
	}

	@Test
	void openShowsASavedTreeInANewWindowThatSavesUnderItsName() throws Exception {
		CreateCustomDialog w = open("SAMPLE");
		add(w, "Emp tables", "Tables", "EMP%");
		add(w, "Big views", "Views", "BIG%");
		saveAs(w, "Save", "Two");
		waitFor(() -> !w.getNavigator().getChangePending());
		add(w, "Sales tables", "Tables", "", "SALES"); // not saved: Open leaves it out

		// The folder added after the last save is unsaved, so the window that Open shows must not
		// have it.
		invokeLater(() -> file(w, NvgStringPool.get(NvgStringPool.NVG_OPEN)).doClick());
		CustomTreeFileDialog d = LocateTest.showing(CustomTreeFileDialog.class);
		assertFalse(button(d, "OK").isEnabled()); // no name yet
		// Choosing "Two" in the list of saved trees enables OK.
		invokeAndWait(() -> find(d, JList.class, l -> true).setSelectedValue("Two", false));
		invokeAndWait(() -> button(d, "OK").doClick());
		// invokeAndWait ran the click to its end, so the file dialog has already closed.
		assertFalse(d.isShowing());
		CreateCustomDialog[] again = new CreateCustomDialog[1];
		waitFor(() -> {
			// Any showing CreateCustomDialog other than w counts as the opened tree; the
			// after-each hook makes sure no window from another test is left.
			for (Window n : Window.getWindows())
				if (n instanceof CreateCustomDialog && n.isShowing() && n != w)
					again[0] = (CreateCustomDialog)n;
			return again[0] != null;
		});
		// The titles match because both windows show the tree named "Two".
		assertEquals(w.getTitle(), again[0].getTitle());
		assertEquals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO"), expand(again[0], child(root(again[0]), "Emp tables")));
		assertEquals(List.of("SALES.BIG_ORDERS"), expand(again[0], child(root(again[0]), "Big views")));
		assertEquals(List.of("SAMPLE.Tables", "SAMPLE.Views", "SAMPLE.Emp tables", "SAMPLE.Big views"), names(root(again[0])));

		add(again[0], "Sales tables", "Tables", "", "SALES");
		invokeAndWait(() -> file(again[0], "Save").doClick());
		// Save in the opened window writes under its name "Two" without asking.
		assertEquals(List.of("Tables", "Views", "Emp tables", "Big views", "Sales tables"), folders(stored("LOCAL.SAMPLE.Two")));
	}

	@Test
	void withoutTheMainWindowNothingIsSavedAndTheTreeStaysChanged() throws Exception {
		CreateCustomDialog w = open("TOOLS");
		add(w, "Tasks", "Tables", "TASK%");
		// Without the main frame registered, the save has nowhere to go; the finally block
		// registers it again so later tests and stop still find it.
		NavigatorRegistry.getSingleInstance().unregister(main);
		try {
			int[] rc = new int[1];
			// Calls saveTree directly on the event thread and keeps its return code; a nonzero
			// code marks the failure.
			invokeAndWait(() -> rc[0] = new CustomTreeFileDialog(w, "", w.getNavigator(), CustomTreeFileDialog.SAVE_AS).saveTree("Lost"));
			assertNotEquals(0, rc[0]);
			assertTrue(w.getNavigator().getChangePending());
			// The failed save left no object under the key.
			assertNull(profile().getObject("LOCAL.TOOLS.Lost"));
		} finally {
			NavigatorRegistry.getSingleInstance().register(main, new NavigatorFrameAbstractAction());
		}
	}
}
