/*
 * Drives a NavigatorTreeModel whose root node wraps a custom folder. Folder changes made with
 * notification add or remove child nodes and fire one structure change on the parent's path. A
 * change made with false does not alter the node until flushCache or a navigator refresh refills
 * it from the folder. Each test gets new rootFolder, rootNode and model fields, because JUnit
 * creates a fresh instance per test method.
 */
package navigator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Window;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tree follows its custom folder model: collection events add and remove nodes and tell the
 * tree model's listeners; a flushed or refreshed node is filled again from the model.
 */
class NavigatorTreeModelTest {

	/** Child folders get folder nodes, as in a customized tree. */
	static final NavigatorTreeNodeCreator FOLDER_NODES = new NavigatorTreeNodeCreator() {
		// Makes every child a folder node, casting the parent to ObjectTreeNode and the model to
		// NavigatorTreeCustomFolder, so only folders may be added under these nodes.
		public NavigatorTreeNode createNavigatorTreeNode(NavTreeObject model, NavigatorTreeNode parent, Window w) {
			return new NavigatorTreeCustomFolderNode((ObjectTreeNode)parent, (NavigatorTreeCustomFolder)model, this, null);
		}
	};

	static NavigatorTreeCustomFolderNode folderNode(NavigatorTreeCustomFolder folder) {
		return new NavigatorTreeCustomFolderNode(null, folder, FOLDER_NODES, null);
	}

	NavigatorTreeCustomFolder rootFolder = new NavigatorTreeCustomFolder("Root");
	NavigatorTreeCustomFolderNode rootNode = folderNode(rootFolder);
	NavigatorTreeModel model = new NavigatorTreeModel(rootNode);

	/** Records the paths of the structure changes the model fires. */
	List<Object[]> structureChanges() {
		List<Object[]> paths = new ArrayList<>();
		// Only structure changes are recorded; the other three callbacks ignore their events.
		model.addTreeModelListener(new TreeModelListener() {
			public void treeStructureChanged(TreeModelEvent e) { paths.add(e.getPath()); }
			public void treeNodesChanged(TreeModelEvent e) { }
			public void treeNodesInserted(TreeModelEvent e) { }
			public void treeNodesRemoved(TreeModelEvent e) { }
		});
		return paths;
	}

	@Test
	void addAndRemoveChangeTheNodesAndFireStructureChanges() {
		List<Object[]> changes = structureChanges();
		assertEquals(0, model.getChildCount(rootNode));
		NavigatorTreeCustomFolder sales = new NavigatorTreeCustomFolder("Sales");

		rootFolder.addChild(sales);
		assertEquals(1, model.getChildCount(rootNode));
		assertSame(sales, ((NavigatorTreeNode)model.getChild(rootNode, 0)).getModel());
		assertEquals(1, changes.size());
		// The event path holds just the root node, the parent whose children changed.
		assertArrayEquals(new Object[] { rootNode }, changes.get(0));

		rootFolder.removeChild(sales);
		assertEquals(0, model.getChildCount(rootNode));
		// Removal fires a second structure change, making two in all.
		assertEquals(2, changes.size());
	}

	@Test
	void flushedNodeIsFilledAgainFromTheModel() {
		assertEquals(0, model.getChildCount(rootNode));
		// With false, the folder gains the child without telling its node, so the node keeps its
		// cached count of 0.
		rootFolder.addChild(new NavigatorTreeCustomFolder("Silent"), false);
		assertEquals(0, model.getChildCount(rootNode));

		// Drops the node's cached children, so the next getChildCount fills them again from the
		// folder and finds 1.
		rootNode.flushCache();
		assertEquals(1, model.getChildCount(rootNode));
		assertEquals("Silent", ((NavigatorTreeNode)model.getChild(rootNode, 0)).getModel().getName());
	}

	@Test
	@Timeout(30)
	void refreshShowsChildrenAddedSilently(@TempDir Path settings) throws Exception {
		System.setProperty("navigator.settings.dir", settings.toString()); // no custom folders saved before
		NavigatorFrame[] frame = new NavigatorFrame[1];
		try {
			// The frame is built on the event thread, and each tree read below also runs there
			// through invokeAndWait.
			SwingUtilities.invokeAndWait(() -> frame[0] = new NavigatorFrame(rootFolder, rootNode));
			JTree tree = frame[0].getNavigator().getTree();
			int[] rows = new int[1];
			SwingUtilities.invokeAndWait(() -> rows[0] = tree.getModel().getChildCount(rootNode));
			assertEquals(0, rows[0]);
			rootFolder.addChild(new NavigatorTreeCustomFolder("Sales"), false);

			// The refresh may complete after this call returns. The loop below therefore polls
			// every 50 ms for up to 10 s until the tree shows 2 rows: the root at row 0 and the
			// new child at row 1.
			SwingUtilities.invokeAndWait(() -> frame[0].getNavigator().refresh(new TreePath(rootNode)));
			long end = System.currentTimeMillis() + 10000;
			do {
				Thread.sleep(50);
				SwingUtilities.invokeAndWait(() -> rows[0] = tree.getRowCount());
			} while (rows[0] < 2 && System.currentTimeMillis() < end);
			assertEquals(2, rows[0]);
			assertEquals("Sales", ((NavigatorTreeNode)tree.getPathForRow(1).getLastPathComponent()).getModel().getName());
		} finally {
			// frame[0] is still null if the NavigatorFrame constructor threw, so it is checked
			// before disposing.
			SwingUtilities.invokeAndWait(() -> { if (frame[0] != null) frame[0].dispose(); });
		}
	}
}
