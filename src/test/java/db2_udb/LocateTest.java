/*
 * Drives the Locate dialogs through their Swing components, using one main window that is started
 * once for the class, shared by every test in the static frame, and closed after them. Each test
 * opens a dialog either from a database popup action or from the populate dialog's database field.
 * It fills fields and clicks buttons inside SwingUtilities.invokeAndWait, so the component changes
 * happen on the event thread. It then polls from the test thread until the next window appears or
 * a table holds the expected number of rows. Rows are compared by the full names of the model
 * objects behind them, not by cell text.
 */
package db2_udb;

import static db2_udb.PopulateFolderDialogTest.button;
import static db2_udb.PopulateFolderDialogTest.find;
import static db2_udb.PopulateFolderDialogTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import common.ObjectDataSortableContainerModel;
import navigator.LocateCannedPanel;
import navigator.LocateSingleDialog;
import navigator.LocateStringTable;
import navigator.NavCatalogColumn;
import navigator.NavFilterCriteria;
import navigator.NavFilterCriterion;
import navigator.NavAction;
import navigator.NavTreeObject;
import navigator.NavigatorFrame;

/**
 * Locate on a database (canned and free-form conditions, the results and their Refresh), and the
 * pick dialog behind the populate dialog's database field (Retrieve All, Retrieve, a double-click
 * that picks a row into the field).
 */
@Timeout(60)
class LocateTest {

	/**
	 * JUnit makes this folder once for the class, and start hands it to the program through the
	 * navigator.settings.dir property.
	 */
	@TempDir
	static Path settings;

	/**
	 * Found once the program has started; locate gives it to the popup action as its frame, and
	 * stop closes it.
	 */
	static NavigatorFrame frame;

	@BeforeAll
	static void start() throws Exception {
		// Set before main runs, so the value is already in place when the program starts.
		System.setProperty("navigator.settings.dir", settings.toString());
		NavigatorFrame.main(new String[0]);
		// Polls for a showing NavigatorFrame rather than assuming the window is up when main
		// returns.
		frame = showing(NavigatorFrame.class);
	}

	@AfterAll
	static void stop() throws Exception {
		// Closes the window by sending a window-closing event on the event thread, the same path a
		// user's close takes, not by disposing it directly.
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
	}

	/** Runs "Locate..." of the database's popup menu in the main window. */
	static LocateCatalogDialog locate(String database) throws Exception {
		// Takes the first popup action and checks that it is the Locate entry, so a change in menu
		// order fails here instead of running some other action.
		NavAction locate = Database.getDatabase(database).getPopupActions()[0];
		assertEquals(LocateStringTable.MENU_LOCATE, locate.getName());
		locate.setFrame(frame);
		// The dialog opened by the action is found by polling afterwards, which also covers a
		// dialog that shows only after the call returns.
		SwingUtilities.invokeAndWait(() -> locate.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "")));
		return showing(LocateCatalogDialog.class);
	}

	/**
	 * Polls all open windows until one of the given class is showing and returns the first one
	 * found. waitFor gives up with an AssertionError after ten seconds. The list is filled inside
	 * the lambda because a lambda cannot assign a local variable.
	 */
	static <T extends Window> T showing(Class<T> cls) throws InterruptedException {
		List<T> found = new ArrayList<>();
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (cls.isInstance(w) && w.isShowing())
					found.add(cls.cast(w));
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/**
	 * Maps each row index to its object through the sortable container model and takes the
	 * object's full name, giving schema-qualified names such as ADMIN.EMPLOYEE in the model's row
	 * order.
	 */
	static List<String> rows(JTable table) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < table.getRowCount(); i++)
			names.add(((NavTreeObject)((ObjectDataSortableContainerModel)table.getModel()).getObjectAt(i)).getFullName());
		return names;
	}

	@Test
	void locatesTablesWhoseNameMatchesAndRefreshesThem() throws Exception {
		LocateCatalogDialog d = locate("SAMPLE");
		SwingUtilities.invokeAndWait(() -> {
			// The percent sign is the SQL LIKE wildcard, so EMP% matches EMPLOYEE and EMP_PHOTO
			// but not DEPARTMENT.
			find(d, LocateCannedPanel.class, p -> true).getValueTF(0).setText("EMP%"); // Name LIKE
			button(d, "OK").doClick();
		});
		// OK opens a separate result window and closes the locate dialog, as the isShowing check
		// below confirms.
		LocateCatalogResultDialog results = showing(LocateCatalogResultDialog.class);
		JTable table = find(results, JTable.class, t -> true);
		assertEquals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO"), rows(table));
		assertFalse(d.isShowing());

		// A table created through JDBC after the search shows up only after Refresh. The wait for
		// three rows proves the search ran again, and EMP_NEW sorts between the other two names.
		try (Connection con = Database.getDatabase("SAMPLE").getConnection()) {
			con.createStatement().execute("CREATE TABLE ADMIN.EMP_NEW (ID INT)");
			SwingUtilities.invokeAndWait(() -> button(results, "Refresh").doClick());
			waitFor(() -> table.getRowCount() == 3);
			assertEquals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_NEW", "ADMIN.EMP_PHOTO"), rows(table));
		} finally {
			// Cleanup uses a fresh connection and DROP TABLE IF EXISTS, so it still runs when the
			// CREATE failed, and the results window is closed in either case.
			try (Connection con = Database.getDatabase("SAMPLE").getConnection()) {
				con.createStatement().execute("DROP TABLE IF EXISTS ADMIN.EMP_NEW");
			}
			SwingUtilities.invokeAndWait(() -> button(results, "Close").doClick());
		}
	}

	@Test
	void aFreeFormSearchWithoutMatchListsNothing() throws Exception {
		LocateCatalogDialog d = locate("TOOLS");
		SwingUtilities.invokeAndWait(() -> {
			// Picks out the object-type combo box as the one whose first item is the table type
			// name, then switches it to views.
			find(d, JComboBox.class, c -> CatalogFolder.getTypeName(CatalogFolder.TABLE).equals(c.getItemAt(0))) // Object type
				.setSelectedItem(CatalogFolder.getTypeName(CatalogFolder.VIEW));
			// Index 1 is the free-form page; its text area takes a condition written directly
			// against catalog column names such as TABLE_NAME.
			find(d, JTabbedPane.class, p -> true).setSelectedIndex(1); // Advanced
			find(d, JTextArea.class, a -> true).setText("TABLE_NAME LIKE 'NO%'");
			button(d, "OK").doClick();
		});
		LocateCatalogResultDialog results = showing(LocateCatalogResultDialog.class);
		JTable table = find(results, JTable.class, t -> true);
		// The title names the database and the chosen object type, showing the search ran on views
		// of TOOLS.
		assertEquals("TOOLS.Views", results.getTitle());
		assertEquals(0, table.getRowCount());
		assertEquals(3, table.getColumnCount()); // Name, Schema, Database of the prototype
		SwingUtilities.invokeAndWait(() -> button(results, "Close").doClick());
	}

	@Test
	void aConditionWithoutValueKeepsOkDisabled() throws Exception {
		LocateCatalogDialog d = locate("SAMPLE");
		LocateCannedPanel conditions = find(d, LocateCannedPanel.class, p -> true);
		// OK starts disabled while no condition value is filled in.
		assertFalse(button(d, "OK").isEnabled());
		SwingUtilities.invokeAndWait(() -> conditions.getValueTF(1).setText("SALES"));
		assertTrue(button(d, "OK").isEnabled());
		// A value made only of a space counts as empty, so OK is disabled again.
		SwingUtilities.invokeAndWait(() -> conditions.getValueTF(1).setText(" "));
		assertFalse(button(d, "OK").isEnabled());
		assertNull(d.getValuesFromCardPane()); // tables and views have no object-state page
		SwingUtilities.invokeAndWait(() -> button(d, "Cancel").doClick());
		assertFalse(d.isShowing());
	}

	/** Opens the populate dialog and the pick dialog of its database field ("..."), prefilled. */
	static DatabaseLocateDialog pickDialog(PopulateFolderDialog[] populate, NavFilterCriteria prefill) throws Exception {
		// The future returned by open is ignored here, because each test ends the dialog with
		// Cancel.
		PopulateFolderDialogTest.open(new PopulateFolderDialogCreator());
		populate[0] = showing(PopulateFolderDialog.class);
		SwingUtilities.invokeLater(() -> { // the pick dialog is modal
			// Prefill criteria are set before the click, so the pick dialog has them when it
			// opens.
			populate[0].databaseTF.setPrefillCriteria(prefill);
			populate[0].typeCB.setSelectedItem(CatalogFolder.getTypeName(CatalogFolder.TABLE));
			// The click opens the modal pick dialog and does not return until that dialog closes.
			// The block is therefore queued with invokeLater, and the test thread polls for the
			// dialog instead of waiting on the click.
			button(populate[0].databaseTF, "...").doClick();
		});
		return showing(DatabaseLocateDialog.class);
	}

	@Test
	void retrieveAllAndRetrieveListTheDatabases() throws Exception {
		PopulateFolderDialog[] populate = new PopulateFolderDialog[1];
		NavFilterCriteria schema = new NavFilterCriteria(); // a column the database list lacks
		// Filters on schema LIKE ADMIN. The database list has no such column, and Retrieve All
		// below still lists both databases.
		schema.addFilterCriterion(new NavFilterCriterion(new NavCatalogColumn("Schema", String.class, "TABLE_SCHEMA", true, true), NavFilterCriteria.like, "ADMIN"));
		DatabaseLocateDialog d = pickDialog(populate, schema);
		// The UAKey client property of Cancel carries the LocateSingleDialog key, tying this pick
		// dialog to that base dialog.
		assertEquals("LocateSingleDialog_cancelPB", button(d, "Cancel").getClientProperty("UAKey"));
		JTable table = find(d, JTable.class, t -> true);
		SwingUtilities.invokeAndWait(() -> button(d, LocateSingleDialog.strRetrieveAll).doClick());
		// The rows arrive after the click returns, so the test waits for two of them before
		// reading names.
		waitFor(() -> table.getRowCount() == 2);
		assertEquals(List.of("SAMPLE", "TOOLS"), rows(table));
		SwingUtilities.invokeAndWait(() -> {
			// T% keeps TOOLS and drops SAMPLE, leaving one row after Retrieve.
			find(d, LocateCannedPanel.class, p -> true).getValueTF(0).setText("T%");
			button(d, LocateSingleDialog.strRetrieve).doClick();
		});
		waitFor(() -> table.getRowCount() == 1);
		assertEquals(List.of("TOOLS"), rows(table));
		SwingUtilities.invokeAndWait(() -> {
			// Cancelling the pick dialog ends its modal loop first; the populate dialog is then
			// cancelled in the same event-thread task.
			button(d, "Cancel").doClick();
			button(populate[0], "Cancel").doClick();
		});
	}

	@Test
	void doubleClickPicksTheDatabaseIntoTheField() throws Exception {
		PopulateFolderDialog[] populate = new PopulateFolderDialog[1];
		DatabaseLocateDialog d = pickDialog(populate, null);
		JTable table = find(d, JTable.class, t -> true);
		SwingUtilities.invokeAndWait(() -> button(d, LocateSingleDialog.strRetrieveAll).doClick());
		waitFor(() -> table.getRowCount() == 2);
		SwingUtilities.invokeAndWait(() -> {
			// Selects row 1, which is TOOLS in sorted order. It then sends a MOUSE_CLICKED with a
			// click count of 2 at a point five pixels inside the row's first cell, which the table
			// handles as a double-click.
			table.setRowSelectionInterval(1, 1);
			Rectangle cell = table.getCellRect(1, 0, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
			                                   cell.x + 5, cell.y + 5, 2, false, MouseEvent.BUTTON1));
		});
		// Once the dialog closes, the field holds the chosen name and the very Database object,
		// which assertSame checks by identity.
		waitFor(() -> !d.isShowing());
		assertEquals("TOOLS", populate[0].databaseTF.getText());
		assertSame(Database.getDatabase("TOOLS"), populate[0].databaseTF.getFoundObject());
		SwingUtilities.invokeAndWait(() -> button(populate[0], "Cancel").doClick());
	}
}
