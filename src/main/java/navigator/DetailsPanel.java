package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import common.ContainerColumn;
import common.ObjectDataContainer;
import common.ObjectDataInterface;
import common.ObjectDataSortableContainerModel;

import java.awt.BorderLayout;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The right pane of a navigator: the icon and name of the selected node at the top, and a table
 * of its children (the node's objects for the details view) below. The children are loaded off
 * the event thread. All public methods are called on the event thread.
 */
public class DetailsPanel extends JPanel
{
	private static final String LOAD_THREAD_NAME = "Details Load";

	private Navigator navigator;
	private JLabel titleLabel = new JLabel(" ");
	private JPanel topPanel = new JPanel(new BorderLayout());
	private JComponent specialComponent = null;
	private ObjectDataContainer table = new ObjectDataContainer();

	/**
	 * The node shown, its model when that supplies the panel's information, and the collection
	 * of children shown in the table.
	 */
	private NavigatorTreeNode node = null;
	private IDetailsPanelInfoSupplier supplier = null;
	private ObjectCollection shownObjects = null;

	/**
	 * Counts the loads started, so that only the result of the latest one is shown.
	 */
	private int loadCount = 0;
	/**
	 * This is volatile because update runs on whichever thread notifies the collection, while run
	 * clears the flag on the event thread.
	 */
	private volatile boolean reloadPending = false;

	/**
	 * Reloads the table when the shown collection gains or loses elements.
	 */
	private Observer collectionObserver = new Observer() {
		public void update(Observable o, Object arg) {
			if (reloadPending)
				return;
			// This coalesces a burst of changes: only one reload is queued until it runs.
			reloadPending = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Cleared before the reload, so a change made during the reload queues another
					// one.
					reloadPending = false;
					if (node != null)
						showNode(node);
				}
			});
		}
	};

	public DetailsPanel(Navigator navigator)
	{
		super(new BorderLayout());
		this.navigator = navigator;

		titleLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		topPanel.add(titleLabel, BorderLayout.NORTH);
		add(topPanel, BorderLayout.NORTH);

		table.setModel(new ObjectDataSortableContainerModel(new Vector(), new ContainerColumn[0]));
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/**
	 * Returns the node shown, or null.
	 */
	public NavigatorTreeNode getNode()
	{
		return node;
	}

	/**
	 * Shows the node (null clears the panel). When another node was shown and its model supplies
	 * the panel's information, that model is told that it leaves the panel. Showing the same node
	 * again reloads its children.
	 */
	public void showNode(NavigatorTreeNode newNode)
	{
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "DetailsPanel", this, "showNode(NavigatorTreeNode newNode)", new Object[] {newNode});

		// Only a change of node counts as an exit; showing the same node again keeps its supplier
		// untold.
		if (newNode != node && supplier != null)
			supplier.handleExitFromDetailsPanel(this);
		// The old collection must stop notifying, or a change to it would reload whatever node is
		// shown now.
		if (shownObjects != null)
		{
			shownObjects.deleteObserver(collectionObserver);
			shownObjects = null;
		}
		node = newNode;
		supplier = null;
		// The number is taken before the load thread starts; a result whose number no longer
		// equals loadCount is dropped. For example, two quick selections start loads 1 and 2; if
		// load 1 ends last, it is ignored.
		final int load = ++loadCount;

		// The header
		Icon icon = null;
		String name = null;
		JComponent special = null;
		NavTreeObject model = (newNode == null) ? null : newNode.getModel();
		if (model instanceof IDetailsPanelInfoSupplier)
		{
			supplier = (IDetailsPanelInfoSupplier)model;
			DetailsPanelModel info = supplier.getDetailsPanelModel();
			if (info != null)
			{
				icon = info.getIcon();
				name = info.getName();
			}
			special = supplier.getSpecialSubDetailsComponent();
		}
		else if (model != null)
		{
			NavTreeObject provider = newNode.getViewInfoProvider();
			icon = provider.getIcon(0);
			name = provider.getName();
		}
		titleLabel.setIcon(icon);
		// A single space keeps the label's height when there is no name.
		titleLabel.setText((name == null || name.length() == 0) ? " " : name);
		// Compared by identity; the top panel is laid out again only when the component object
		// changes.
		if (specialComponent != special)
		{
			if (specialComponent != null)
				topPanel.remove(specialComponent);
			specialComponent = special;
			if (specialComponent != null)
				topPanel.add(specialComponent, BorderLayout.CENTER);
			topPanel.revalidate();
			topPanel.repaint();
		}

		// The table
		if (newNode == null)
		{
			// loadCount was still increased, so a load still running for the previous node is
			// dropped.
			table.setModel(new ObjectDataSortableContainerModel(new Vector(), new ContainerColumn[0]));
		}
		else
		{
			final NavigatorTreeNode loadNode = newNode;
			// Each call starts a new thread; earlier threads keep running, and only their results
			// are discarded.
			new Thread(new Runnable() {
				public void run() {
					load(loadNode, load);
				}
			}, LOAD_THREAD_NAME).start();
		}

		CommonTrace.exit(ct);
	}

	/**
	 * Fetches the node's children and their columns (the node's columns for the details view,
	 * else the columns of the first child), then shows them if no later load was started.
	 * Runs off the event thread.
	 */
	private void load(NavigatorTreeNode loadNode, final int load)
	{
		// A node being populated has no objects yet; wait for the populate to end.
		if (!Navigator.waitForPopulate(loadNode))
			return;

		final ObjectCollection objects = loadNode.getObjectsForDetailsView(navigator);
		final Vector rows = new Vector();
		if (objects != null)
		{
			Vector contents = objects.getVectorContents();
			if (contents != null)
			{
				for (int i = 0; i < contents.size(); i++)
				{
					// Only ObjectDataInterface elements become rows; other elements are skipped
					// without notice.
					if (contents.elementAt(i) instanceof ObjectDataInterface)
						rows.addElement(contents.elementAt(i));
				}
			}
		}
		ContainerColumn[] columns = loadNode.getChildColumnsForDetailsView();
		// The first row's columns are asked for with a null scope.
		if (columns == null && rows.size() > 0)
			columns = ((ObjectDataInterface)rows.elementAt(0)).getColumns(null);
		if (columns == null)
			columns = new ContainerColumn[0];
		final ContainerColumn[] cols = columns;

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// This is checked on the event thread, where loadCount is also changed, so no lock
				// is needed.
				if (load != loadCount)
					return;
				table.setModel(new ObjectDataSortableContainerModel(rows, cols));
				if (objects != null)
				{
					// The observer is attached only for the latest load, so a superseded
					// collection never triggers reloads.
					shownObjects = objects;
					shownObjects.addObserver(collectionObserver);
				}
			}
		});
	}
}
