package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.conn.CommonContext;
import com.ibm.db2.tools.conn.Retryable;

import common.RetryHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * The navigator: the tree of a root node on the left and the details of the selected node on
 * the right. It is the Retryable of the tree's populate calls, and listens for the result of a
 * Save As of a customized tree.
 */
public class Navigator extends JPanel implements Retryable, CustomTreeIoListener
{
	/**
	 * Name of the bound property fired by setChangePending.
	 */
	static final String CHANGE_PENDING = "changePending";

	private static final String REFRESH_THREAD_NAME = "Node Refresh";

	protected JFrame frame;
	protected NavigatorTreeNode root;
	protected boolean custom;
	protected NavigatorTreeModel treeModel;
	protected NavTree tree;
	protected DetailsPanel detailsPanel;
	protected JSplitPane splitPane;

	/**
	 * Name the customized tree was saved or opened under; blank until then.
	 */
	private String treeName = "";
	private boolean changePending = false;

	/**
	 * @param frame the frame that shows this navigator
	 * @param root the root node of the tree
	 * @param custom true for the tree of a customized-tree window
	 */
	public Navigator(JFrame frame, NavigatorTreeNode root, boolean custom)
	{
		super(new BorderLayout());
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "Navigator", this, "Navigator(JFrame frame, NavigatorTreeNode root, boolean custom)",
			                        new Object[] {frame, root, Boolean.valueOf(custom)});

		this.frame = frame;
		this.root = root;
		this.custom = custom;
		treeModel = new NavigatorTreeModel(root, this);
		tree = new NavTree(treeModel, this);
		detailsPanel = new DetailsPanel(this);

		// Every selection change, including clearing it, reaches the details pane; a null path
		// clears the pane.
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				TreePath path = tree.getSelectionPath();
				detailsPanel.showNode(path == null ? null : (NavigatorTreeNode)path.getLastPathComponent());
			}
		});

		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), detailsPanel);
		// The tree gets 30 percent of any extra width when the split pane is resized.
		splitPane.setResizeWeight(0.3);
		splitPane.setContinuousLayout(true);
		add(splitPane, BorderLayout.CENTER);

		CommonTrace.exit(ct);
	}

	public NavTree getTree()
	{
		return tree;
	}

	public NavigatorTreeNode getRoot()
	{
		return root;
	}

	public JFrame getFrame()
	{
		return frame;
	}

	/**
	 * Reloads the node at the end of the path: its cache is flushed and its children are fetched
	 * again off the event thread; then the tree is told that the branch changed, the node and the
	 * branches below it that were open are opened again, and the details pane is reloaded when it
	 * shows the node. A stale path (one whose nodes were replaced by an earlier reload) is
	 * resolved against the current tree by the names of its nodes; the deepest node found is
	 * reloaded. The node that was selected is selected again if it is still there.
	 */
	public void refresh(TreePath path)
	{
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "Navigator", this, "refresh(TreePath path)", new Object[] {path});

		// resolve returns at least the root, so current and node are never null.
		final TreePath current = resolve(path);
		final NavigatorTreeNode node = (NavigatorTreeNode)current.getLastPathComponent();
		// This is taken before the reload, which changes the tree's expanded state.
		final boolean wasExpanded = tree.isExpanded(current);
		final TreePath selected = tree.getSelectionPath(); // the reload drops it below the node

		// The open branches below the node, as node names relative to it; their nodes are
		// replaced by the reload, so they are found again by name.
		final Vector openBranches = new Vector();
		Enumeration e = tree.getExpandedDescendants(current);
		if (e != null)
		{
			while (e.hasMoreElements())
			{
				TreePath p = (TreePath)e.nextElement();
				// getExpandedDescendants includes the path itself when it is expanded; only deeper
				// paths are kept.
				if (p.getPathCount() > current.getPathCount())
				{
					// For example, a node path of 3 components and an open path of 5 give the
					// names of components 3 and 4.
					String[] names = new String[p.getPathCount() - current.getPathCount()];
					for (int i = 0; i < names.length; i++)
						names[i] = nameOf((NavigatorTreeNode)p.getPathComponent(current.getPathCount() + i));
					openBranches.addElement(names);
				}
			}
		}

		Runnable reload = new Runnable() {
			public void run() {
				// A flush is skipped while a populate runs, so wait for it to end.
				waitForPopulate(node);
				// The cache is dropped so that the populate that follows fetches the children
				// again.
				node.flushCache();
				node.populate(Navigator.this);

				// Load the open branches now, so that they can be opened at once.
				final Vector reopen = new Vector();
				for (int i = 0; i < openBranches.size(); i++)
				{
					String[] names = (String[])openBranches.elementAt(i);
					NavigatorTreeNode n = node;
					Object[] nodes = new Object[names.length];
					int depth = 0;
					// Each level is populated before its child is looked up, because childNamed
					// sees only the current children. The loop stops at the first name not found.
					for (; depth < names.length && n != null; depth++)
					{
						waitForPopulate(n);
						n.populate(Navigator.this);
						n = childNamed(n, names[depth]);
						nodes[depth] = n;
					}
					// Only branches found down to their last name are reopened; a partly found
					// branch stays closed.
					if (n != null)
					{
						// The last node is populated too, so its children are ready when it is
						// opened.
						waitForPopulate(n);
						n.populate(Navigator.this);
						reopen.addElement(nodes);
					}
				}

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Object[] nodePath = treeModel.getPathToRoot(node, 0);
						// After the structure change the branches below are opened again from the
						// nodes found off the event thread.
						treeModel.fireTreeStructureChanged(treeModel, nodePath, null, null);
						TreePath newPath = new TreePath(nodePath);
						// Branches are reopened only when the node itself was open.
						if (wasExpanded)
						{
							tree.expandPath(newPath);
							for (int i = 0; i < reopen.size(); i++)
							{
								Object[] below = (Object[])reopen.elementAt(i);
								TreePath p = newPath;
								for (int j = 0; j < below.length; j++)
									p = p.pathByAddingChild(below[j]);
								tree.expandPath(p);
							}
						}
						// The details are reloaded only when they show this node; showNode starts
						// its own load.
						if (node == detailsPanel.getNode())
							detailsPanel.showNode(node);
						TreePath again = resolve(selected);
						// An equal path count means every node of the old selection was found; a
						// partial match is not selected. The path is added, not set, so any
						// current selection stays.
						if (selected != null && again.getPathCount() == selected.getPathCount())
							tree.addSelectionPath(again);
					}
				});
			}
		};
		// This runs off the event thread because waitForPopulate sleeps and populate fetches
		// children.
		new Thread(reload, REFRESH_THREAD_NAME).start();

		CommonTrace.exit(ct);
	}

	/**
	 * Finds the nodes of the path in the current tree: the first one is the root, and each
	 * following one is the same node or, when it was replaced, the child with the same name.
	 * Stops at the last node found.
	 */
	private TreePath resolve(TreePath path)
	{
		TreePath result = new TreePath(root);
		NavigatorTreeNode parent = root;
		// Component 0 is taken to be the root and is not checked. A null path gives the root
		// alone.
		for (int i = 1; path != null && i < path.getPathCount(); i++)
		{
			NavigatorTreeNode wanted = (NavigatorTreeNode)path.getPathComponent(i);
			NavigatorTreeNode found = null;
			// Identity is tried first, so a node that was not replaced is kept even when a sibling
			// has the same name.
			for (int j = 0; j < parent.getChildCount() && found == null; j++)
			{
				if (parent.getChild(j) == wanted)
					found = wanted;
			}
			// Names are used only for replaced nodes; with duplicate names, the first child wins.
			if (found == null)
				found = childNamed(parent, nameOf(wanted));
			// The search stops at the first miss, and the result ends at the deepest node found.
			if (found == null)
				break;
			result = result.pathByAddingChild(found);
			parent = found;
		}
		return result;
	}

	/**
	 * Returns the current child of the node whose model has the name, or null. It does not
	 * populate the node.
	 */
	private NavigatorTreeNode childNamed(NavigatorTreeNode parent, String name)
	{
		// A node whose model is null or has no name matches nothing.
		if (name == null)
			return null;
		for (int i = 0; i < parent.getChildCount(); i++)
		{
			NavigatorTreeNode child = (NavigatorTreeNode)parent.getChild(i);
			if (name.equals(nameOf(child)))
				return child;
		}
		return null;
	}

	private static String nameOf(NavigatorTreeNode node)
	{
		NavTreeObject model = node.getModel();
		return model == null ? null : model.getName();
	}

	/**
	 * Waits until no populate runs on the node.
	 * @return false if the wait was interrupted
	 */
	static boolean waitForPopulate(NavigatorTreeNode node)
	{
		try
		{
			// Polls every 50 ms with no time limit; this returns only when the populate ends or
			// the thread is interrupted.
			while (node.isBeingPopulated())
				Thread.sleep(50);
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is set again so the caller's thread still sees it.
			Thread.currentThread().interrupt();
			return false;
		}
		return true;
	}

	/**
	 * Sets the name the customized tree is saved under.
	 */
	public void setTreeName(String name)
	{
		treeName = name;
	}

	public String getTreeName()
	{
		return treeName;
	}

	/**
	 * Marks whether the tree has changes that are not saved. Fires the bound property
	 * "changePending", which the menu of a customized-tree window follows.
	 */
	public void setChangePending(boolean value)
	{
		boolean old = changePending;
		changePending = value;
		// No event is fired when the old and new values are equal, so setting the same value is
		// silent.
		firePropertyChange(CHANGE_PENDING, old, value);
	}

	public boolean getChangePending()
	{
		return changePending;
	}

	/**
	 * Shows the busy cursor over the frame, or the normal cursor again.
	 */
	public void setBusyContainer(boolean busy)
	{
		// Without a frame, the cursor is set on this panel.
		Component c = (frame != null) ? (Component)frame : this;
		c.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Sets the title of the frame.
	 */
	public void setTitle(String title)
	{
		if (frame != null)
			frame.setTitle(title);
	}

	/**
	 * Gives the keyboard focus to the tree; the root row is selected when nothing is.
	 */
	public void setFocusToTree()
	{
		// An existing selection is kept; only an empty one gets row 0.
		if (tree.getSelectionCount() == 0 && tree.getRowCount() > 0)
			tree.setSelectionRow(0);
		tree.requestFocusInWindow();
	}

	/**
	 * Called by the Save As dialog opened when a changed customized tree is closed: a successful
	 * save closes the window.
	 */
	public void savePerformed(CustomTreeFileDialog source, boolean result)
	{
		// A failed save, or a frame that is not a CreateCustomDialog, leaves the window open.
		if (result && frame instanceof CreateCustomDialog)
			((CreateCustomDialog)frame).unregisterAndDispose();
	}

	/**
	 * Asks the user whether to retry after the error in the context.
	 */
	public boolean retry(CommonContext ctx)
	{
		return RetryHandler.handleRetry(frame, ctx);
	}
}
