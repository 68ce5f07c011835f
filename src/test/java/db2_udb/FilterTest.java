/*
 * Exercises the Filter cascade of the navigator tree on SAMPLE's Tables and Views folders through
 * the real dialogs: creating, reopening, cancelling and deleting a filter, Remove, the free-form
 * Advanced page, Count, and the prefilter dialog that Views shows before it loads. Setup reuses
 * StartTest's start and its custom folder "Both", which holds both databases; folders are reached
 * through StartTest's helpers. Results are read by polling childNames until the reload settles.
 * After each test, open LocateDialogs are disposed and the criteria of both SAMPLE folders are
 * cleared, so no filter carries over to the next test.
 */
package db2_udb;

import static db2_udb.PopulateFolderDialogTest.button;
import static db2_udb.LocateTest.showing;
import static db2_udb.PopulateFolderDialogTest.find;
import static db2_udb.PopulateFolderDialogTest.waitFor;
import static db2_udb.StartTest.childNames;
import static db2_udb.StartTest.expand;
import static db2_udb.StartTest.refresh;
import static db2_udb.StartTest.tables;
import static db2_udb.StartTest.treeModel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import navigator.FilterPropertiesDialog;
import navigator.LocateCannedPanel;
import navigator.LocateDialog;
import navigator.LocatePanel;
import navigator.NavFilterCriteria;
import navigator.NavFilterPropertiesWithCount;
import navigator.NavigatorTreeNode;
import navigator.NvTrStringPool;
import navigator.NvgStringPool;
import navigator.PrefilterDialog;

/**
 * Filter, remove, free-form clause, count and prefilter on the Tables and Views folders of SAMPLE,
 * through the tree's Filter menu and the real dialogs. SAMPLE's Views folder is a prefilter folder.
 */
@Timeout(60)
class FilterTest {

	@TempDir
	static Path settings;

	/**
	 * The five SAMPLE tables in tree order, which any unfiltered Tables folder must show.
	 */
	static final List<String> ALL = List.of("ADMIN.DEPARTMENT", "ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO", "SALES.CUSTOMER", "SALES.ORDERS");

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("navigator.settings.dir", settings.toString());
		// StartTest's helpers work on StartTest.navigator, so the started program is stored there.
		StartTest.navigator = StartTest.startProgram();
		// Builds the "Both" folder that the expand paths in these tests go through.
		new StartTest().createCustomFolderOfBothDatabases();
	}

	@AfterEach
	void noFilters() throws Exception {
		run(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof LocateDialog)
					w.dispose();
		});
		// Criteria are cleared on the models directly, without a refresh; each test reloads the
		// folders it reads.
		Database.getDatabase("SAMPLE").getFolder(CatalogFolder.TABLE).setPrefilterCriteria(null);
		Database.getDatabase("SAMPLE").getFolder(CatalogFolder.VIEW).setPrefilterCriteria(null);
	}

	@AfterAll
	static void stop() throws Exception {
		Window frame = StartTest.navigator.getFrame();
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
	}

	@Test
	void createFilterOkReopenCancelDelete() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		FilterPropertiesDialog d = create(tables);
		run(() -> {
			value(d, 0, "EMP%");
			value(d, 1, "SALES");
			// With "any condition" the rows are joined by OR, so EMP% on the name and SALES on the
			// schema together match four tables.
			find(d, JRadioButton.class, b -> b.getText().equals(NvTrStringPool.get(NvTrStringPool.NVTR_LC_ANY_COND))).doClick(); // any
			d.getButton("OK").doClick();
		});
		waitFor(() -> childNames(tables).equals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO", "SALES.CUSTOMER", "SALES.ORDERS")));
		// Kept to show that Cancel later leaves this very object in place.
		NavFilterCriteria criteria = tables.getModel().getPrefilterCriteria();

		FilterPropertiesDialog again = create(tables);
		assertEquals("EMP%", canned(again).getValueTF(0).getText());
		assertEquals("SALES", canned(again).getValueTF(1).getText());
		run(() -> again.getButton("Cancel").doClick());
		assertSame(criteria, tables.getModel().getPrefilterCriteria());

		FilterPropertiesDialog third = create(tables);
		run(() -> third.getButton("Delete").doClick());
		waitFor(() -> childNames(tables).equals(ALL));
		// Delete leaves a criteria object whose SQL part is null, not a null criteria.
		assertNull(tables.getModel().getPrefilterCriteria().getSQLPart());
	}

	@Test
	void removeBringsAllBackAndIsDisabledWithoutAFilter() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		// Remove is disabled while the folder has no filter.
		assertFalse(filterItem(tables, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION)).isEnabled());
		// Sets the criteria without the dialog and refreshes; the SALES schema has two tables.
		tables.getModel().setPrefilterCriteria(new NavFilterCriteria("TABLE_SCHEMA = 'SALES'"));
		refresh(tables);
		waitFor(() -> childNames(tables).size() == 2);
		JMenuItem remove = filterItem(tables, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION));
		run(() -> remove.doClick());
		waitFor(() -> childNames(tables).equals(ALL));
		assertFalse(filterItem(tables, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION)).isEnabled());
	}

	@Test
	void advancedTabTakesTheClauseAsTyped() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		FilterPropertiesDialog d = create(tables);
		JTextArea where = find(d, JTextArea.class, t -> true);
		run(() -> {
			value(d, 0, "emp%");
			// Switching to the Advanced tab builds the clause from the rows; the typed emp% comes
			// out upper-cased as 'EMP%'.
			find(d, JTabbedPane.class, t -> true).setSelectedIndex(1);
		});
		assertEquals("TABLE_NAME LIKE 'EMP%'", where.getText());
		run(() -> {
			where.setText("TABLE_SCHEMA = 'ADMIN'");
			// Reset throws away the typed clause and restores the one built from the rows.
			button(d, NvTrStringPool.get(NvTrStringPool.NVTR_LC_RESET)).doClick(); // Reset
		});
		assertEquals("TABLE_NAME LIKE 'EMP%'", where.getText());
		run(() -> {
			where.setText("TABLE_SCHEMA = 'SALES' OR TABLE_NAME = 'EMPLOYEE'");
			d.getButton("OK").doClick();
		});
		waitFor(() -> childNames(tables).equals(List.of("ADMIN.EMPLOYEE", "SALES.CUSTOMER", "SALES.ORDERS")));
		assertTrue(tables.getModel().getPrefilterCriteria().isFreeform());
	}

	@Test
	void countShowsTheMatchesWithoutStoringThem() throws Exception {
		CatalogFolder folder = Database.getDatabase("SAMPLE").getFolder(CatalogFolder.TABLE);
		// Runs the action directly with the catalog folder as the event source, which opens the
		// filter dialog.
		run(() -> new NavFilterPropertiesWithCount(NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER))
				.actionPerformed(new ActionEvent(folder, 0, ""), folder, null, StartTest.navigator.getFrame()));
		FilterPropertiesDialog d = showing(FilterPropertiesDialog.class);
		run(() -> {
			value(d, 0, "EMP%");
			d.getButton("Count").doClick();
		});
		// The status shows the label followed by the count; EMP% matches two tables.
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_LC_NUMBER_OF_ROWS) + "2", d.getStatusArea().getText());
		// Counting leaves the folder without criteria.
		assertNull(folder.getPrefilterCriteria());
		run(() -> d.getButton("Cancel").doClick());
	}

	@Test
	void prefilterFolderAsksBeforeItLoads() throws Exception {
		NavigatorTreeNode views = expand(expand(expand(StartTest.navigator.getRoot(), "Both"), "SAMPLE"), "Views");
		TreePath path = new TreePath(treeModel().getPathToRoot(views, 0));
		// Expanding Views through the tree shows the prefilter dialog before any children load.
		run(() -> StartTest.navigator.getTree().expandPath(path));
		PrefilterDialog d = showing(PrefilterDialog.class);
		run(() -> {
			// Row 1 holds the schema, so SALES matches the one view counted below.
			value(d, 1, "SALES");
			d.getButton("Count").doClick();
		});
		assertEquals(NvTrStringPool.get(NvTrStringPool.NVTR_LC_NUMBER_OF_ROWS_1) + "1", d.getStatusArea().getText());
		run(() -> d.getRootPane().getDefaultButton().doClick()); // Enter: Apply Filter
		waitFor(() -> StartTest.navigator.getTree().isExpanded(path));
		waitFor(() -> childNames(views).equals(List.of("SALES.BIG_ORDERS")));

		// a second Apply replaces the first criteria
		JMenuItem remove = filterItem(views, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION));
		// On a prefilter folder, Remove asks again through the dialog instead of loading
		// everything.
		run(() -> remove.doClick());
		PrefilterDialog second = showing(PrefilterDialog.class);
		run(() -> {
			value(second, 0, "EMP%");
			second.getButton("Apply").doClick();
		});
		// EMP% on the name now replaces the SALES schema, so only ADMIN.EMP_DEPT is left.
		waitFor(() -> childNames(views).equals(List.of("ADMIN.EMP_DEPT")));

		JMenuItem remove2 = filterItem(views, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION));
		run(() -> remove2.doClick());
		PrefilterDialog third = showing(PrefilterDialog.class);
		run(() -> third.getButton("Cancel").doClick());
		// Cancel loads nothing and leaves the folder empty.
		waitFor(() -> views.getChildCount() == 0);

		// A refresh of the folder also asks first.
		refresh(views);
		PrefilterDialog fourth = showing(PrefilterDialog.class);
		run(() -> fourth.getButton("OK").doClick()); // Retrieve All
		waitFor(() -> childNames(views).equals(List.of("ADMIN.EMP_DEPT", "SALES.BIG_ORDERS")));
	}

	@Test
	void filterSurvivesARefreshOfTheParent() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		FilterPropertiesDialog d = create(tables);
		run(() -> {
			value(d, 0, "EMP%");
			d.getButton("OK").doClick();
		});
		waitFor(() -> childNames(tables).size() == 2);
		NavigatorTreeNode sample = expand(expand(StartTest.navigator.getRoot(), "Both"), "SAMPLE");
		// The refresh rebuilds SAMPLE's child nodes, so the filter must be kept on the folder
		// model for the new Tables node to show it.
		refresh(sample);
		waitFor(() -> StartTest.child(sample, 0) != tables); // the reload made new child nodes
		assertEquals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO"), childNames(tables("SAMPLE")));
	}

	@Test
	void rowsWithoutAValueAreSkippedAndOkWaitsForAClause() throws Exception {
		NavigatorTreeNode tables = tables("SAMPLE");
		FilterPropertiesDialog d = create(tables);
		JTextArea where = find(d, JTextArea.class, t -> true);
		run(() -> {
			value(d, 0, "EMP%"); // row 1 (Schema LIKE) keeps no value
			// Sets COL2 to Name and OP2 to IS NULL, then blanks COL2, leaving a row with an
			// operator but no column; the clause must skip it.
			combo(d, "COL2").setSelectedItem(NvgStringPool.get(NvgStringPool.NVG_NAME)); // a blank row left on IS NULL
			combo(d, "OP2").setSelectedItem(LocateCannedPanel.isNull);
			combo(d, "COL2").setSelectedItem("");
			find(d, JTabbedPane.class, t -> true).setSelectedIndex(1);
		});
		assertEquals("TABLE_NAME LIKE 'EMP%'", where.getText());
		run(() -> where.setText(""));
		// An empty clause keeps OK disabled.
		assertFalse(d.getButton("OK").isEnabled());
		run(() -> {
			// Reset restores the built clause, and on the first tab OK is enabled again.
			button(d, NvTrStringPool.get(NvTrStringPool.NVTR_LC_RESET)).doClick(); // Reset
			find(d, JTabbedPane.class, t -> true).setSelectedIndex(0);
		});
		assertTrue(d.getButton("OK").isEnabled());
		run(() -> d.getButton("OK").doClick());
		waitFor(() -> childNames(tables).equals(List.of("ADMIN.EMPLOYEE", "ADMIN.EMP_PHOTO")));
		// The skipped row caused no error in the folder's context.
		assertFalse(((CatalogFolder)tables.getModel()).getContext().hasError());
	}

	// ---------------------------------------------------------------------------------------

	/** Filter > Create... from the tree's menu for the node; the dialog it opens. */
	static FilterPropertiesDialog create(NavigatorTreeNode node) throws Exception {
		JMenuItem item = filterItem(node, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_CREATE_FILTER_ACTION));
		run(() -> item.doClick());
		return showing(FilterPropertiesDialog.class);
	}

	/** The item of the Filter cascade in the tree's menu for the node, once selected. */
	static JMenuItem filterItem(NavigatorTreeNode node, String text) throws Exception {
		// getPathToRoot(node, 0) lists the nodes from the root down to this one.
		TreePath path = new TreePath(treeModel().getPathToRoot(node, 0));
		JMenuItem[] item = new JMenuItem[1];
		run(() -> {
			// The node is selected first because getSelectedMenu gives the menu of the selection.
			StartTest.navigator.getTree().setSelectionPath(path);
			for (Component c : StartTest.navigator.getTree().getSelectedMenu().getComponents())
				if (c instanceof JMenu && ((JMenu)c).getText().equals(NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER_2)))
					for (Component i : ((JMenu)c).getMenuComponents())
						if (((JMenuItem)i).getText().equals(text))
							item[0] = (JMenuItem)i;
		});
		// Null when the cascade has no item with that text.
		return item[0];
	}

	static LocateCannedPanel canned(LocateDialog d) {
		return find(d, LocatePanel.class, p -> true).getCannedPanel();
	}

	static void value(LocateDialog d, int row, String text) {
		canned(d).getValueTF(row).setText(text);
	}

	static JComboBox combo(Container d, String command) {
		// Combos are told apart by their action command, such as "COL2" or "OP2".
		return find(d, JComboBox.class, c -> command.equals(c.getActionCommand()));
	}

	static void run(Runnable r) throws Exception {
		// Blocks until the event thread has run r.
		SwingUtilities.invokeAndWait(r);
	}
}
