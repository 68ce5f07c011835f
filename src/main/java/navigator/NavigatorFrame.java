package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import db2_udb.CatalogNodeCreator;
import db2_udb.PopulateFolderDialogCreator;

/**
 * The window that shows a navigator: the tree of a root node with its details pane, and a menu bar.
 * The constructor calls the hooks instantiateNavigator() and then constructor(), which subclasses
 * (CreateCustomDialog) override.
 */
public class NavigatorFrame extends JFrame
{
	/**
	 * These fields are set in the constructor body, before the hooks run; they have no initializers,
	 * so nothing resets them after the hooks.
	 */
	protected Navigator navigator;
	protected NavigatorTreeNode rootNode;
	/**
	 * Declared here because java.awt.Frame.menuBar is not accessible to subclasses.
	 */
	protected JMenuBar menuBar;

	/**
	 * @param model the object shown at the root; its name is the initial title
	 * @param root the root node of the tree
	 */
	public NavigatorFrame(NavTreeObject model, NavigatorTreeNode root)
	{
		super();
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "NavigatorFrame", this, "NavigatorFrame(NavTreeObject model, NavigatorTreeNode root)",
			                        new Object[] {model, root});

		// rootNode is set before the hooks run, because instantiateNavigator() reads it.
		rootNode = root;
		if (model != null)
			setTitle(model.getName());
		// WINDOW_CLOSING is handled in processWindowEvent.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// The order matters: constructor() lays out and uses the navigator, so the navigator must
		// exist first.
		instantiateNavigator();
		constructor();

		CommonTrace.exit(ct);
	}

	/**
	 * Creates the navigator over rootNode.
	 */
	protected void instantiateNavigator()
	{
		navigator = new Navigator(this, rootNode, false);
	}

	/**
	 * Builds the layout and the menu bar, then sizes, centres and shows the frame.
	 */
	protected void constructor()
	{
		makeLayout();
		restoreCustomFolders();

		// The menu bar is created before setUAKeys, so that method finds menuBar non-null and tags
		// it.
		menuBar = new TreeNavMenu(this, navigator, false);
		setJMenuBar(menuBar);
		setUAKeys();

		// Three quarters of the screen in each direction, centred.
		Dimension screen = getToolkit().getScreenSize();
		// For example, a 1920x1080 screen gives a 1440x810 frame placed at (240, 135).
		Dimension size = new Dimension((screen.width * 3) / 4, (screen.height * 3) / 4);
		setBounds((screen.width - size.width) / 2, (screen.height - size.height) / 2, size.width, size.height);
		setVisible(true);
		// Focus is requested only after setVisible, once the tree is in a showing window.
		navigator.setFocusToTree();
	}

	/**
	 * Puts the navigator into the content pane.
	 */
	protected void makeLayout()
	{
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(navigator, BorderLayout.CENTER);
	}

	/**
	 * Brings back the custom folders saved before, once the root is populated, and saves them
	 * after each change to a custom folder. Only a custom folder root has any.
	 */
	protected void restoreCustomFolders()
	{
		NavigatorTreeModel model = (NavigatorTreeModel)navigator.getTree().getModel();
		// The root is populated before the saved folders are deserialized, so they are restored
		// onto a populated root.
		rootNode.populate(navigator);
		model.deserializeCustomNavTree();
		// This tells the tree that the whole structure under the root changed, so it shows the
		// restored folders.
		model.fireTreeStructureChanged(this, new Object[] {rootNode}, null, null);
		// The listener is added after the restore, so the restore and the event above do not
		// trigger a save.
		model.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) { save(e); }
			public void treeNodesInserted(TreeModelEvent e) { save(e); }
			public void treeNodesRemoved(TreeModelEvent e) { save(e); }
			public void treeStructureChanged(TreeModelEvent e) { save(e); }
			private void save(TreeModelEvent e)
			{
				// Only events whose path ends at a custom folder node save. Events with a null
				// path are ignored.
				if (e.getTreePath() != null && e.getTreePath().getLastPathComponent() instanceof NavigatorTreeCustomFolderNode)
					navigator.getTree().serializeCustomModel();
			}
		});
	}

	/**
	 * Saves the custom folders, removes the frame from the registry and disposes of it.
	 */
	protected void terminate()
	{
		// The folders are saved before the frame leaves the registry and is disposed.
		navigator.getTree().serializeCustomModel();
		NavigatorRegistry.getSingleInstance().unregister(this);
		dispose();
	}

	/**
	 * Sets the keys that identify the frame's components to assistive tools and tests.
	 */
	public void setUAKeys()
	{
		if (navigator != null)
			navigator.getTree().putClientProperty("UAKey", "NavigatorFrame_tree");
		if (menuBar != null)
			menuBar.putClientProperty("UAKey", "NavigatorFrame_menuBar");
	}

	public Navigator getNavigator()
	{
		return navigator;
	}

	/**
	 * Closing the window terminates the frame.
	 */
	protected void processWindowEvent(WindowEvent e)
	{
		// super runs first so the window listeners see the event. Because the default close does
		// nothing, every WINDOW_CLOSING reaches terminate().
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			terminate();
	}

	/**
	 * Starts the program: the main window over the root custom folder, whose folders hold the
	 * databases of the settings and their objects.
	 */
	public static void main(String[] args)
	{
		// The frame is built on the event dispatch thread. main returns before the frame exists.
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				NavigatorTreeCustomFolder root = new NavigatorTreeCustomFolder(NvTrStringPool.get(NvTrStringPool.NVTR_CONTROL_CENTER_TITLE));
				NavigatorTreeCustomFolderNode rootNode = new NavigatorTreeCustomFolderNode(null, root,
					new CatalogNodeCreator(), new PopulateFolderDialogCreator());
				NavigatorFrame frame = new NavigatorFrame(root, rootNode);
				// A later call to main replaces this registration, because all keys of this class
				// are equal.
				NavigatorRegistry.getSingleInstance().register(frame, new NavigatorFrameAbstractAction());
			}
		});
	}
}
