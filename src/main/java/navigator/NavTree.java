package navigator;

import com.ibm.db2.tools.common.CommonMenu;
import com.ibm.db2.tools.common.CommonPopupMenu;
import com.ibm.db2.tools.common.CommonTrace;

import common.ObjectAction;
import common.ObjectActionContext;
import common.ObjectDataInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.accessibility.AccessibleValue;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.TreeUI;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Implements the navigator tree view.
 */
public class NavTree extends JTree implements TreeSelectionListener,
	DragGestureListener,
	DropTargetListener,
	DragSourceListener {

	private final static int NO_POPUP = -1;
	private final static String NODE_POPULATE_THREAD_NAME = "Node Populate";
	private Navigator navigator = null;
	private JTree tree;
	private TreePath mousePressedPath = null;
	private int popupRow = NO_POPUP;
	private boolean buildPopupOnMouseClick;
	private PropertyChangeListener populateListener = null;
	private TreePath selectedTreePath;
	private Object selectedNode;
	private Cursor initialDragCursor;
	private NavigatorTreeNode currentDropTargetNode;

	private DragSource dragSource = new DragSource();
	private DragGestureRecognizer dragGestureRecognizer =
		dragSource.createDefaultDragGestureRecognizer(this,
		DnDConstants.ACTION_LINK, this);
	private DropTarget dropTarget = new DropTarget(this,
		DnDConstants.ACTION_LINK,
		this);

	/**
	 * Constructs the navigator tree.
	 */
	public NavTree(NavigatorTreeModel treeModel, Navigator nav) {

		super(treeModel);
		CommonTrace t = null;
		if (CommonTrace.isTrace()) t = CommonTrace.create(
			"navigator",
			"NavTree",
			this,
			"NavTree(NavigatorTreeModel model, Navigator navigator)",
			new Object[] {treeModel, nav});

		navigator = nav;
		treeModel.setTree(this);
		setCellRenderer(new NavTreeCellRenderer());
		setRowHeight(-1); // let the renderer size each row
		addTreeSelectionListener(this);

		// Outside Motif, the plain navigation keys take over the actions
		// bound to their Ctrl-modified variants.

		if (UIManager
			.getLookAndFeel()
			.getID()
			.equalsIgnoreCase("Motif") == false) {
			// Each plain navigation key is rebound to the action of its Ctrl variant. Under JTree
			// defaults, the Ctrl variants move the lead row without changing the selection. A Ctrl
			// binding with no action yields null here, which the plain key would then carry.
			ActionListener a =
				getActionForKeyStroke(
					KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK));
			unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
			registerKeyboardAction(a, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_FOCUSED);

			a = getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK));
			unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
			registerKeyboardAction(a, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_FOCUSED);

			a = getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_MASK));
			unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0));
			registerKeyboardAction(a, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), JComponent.WHEN_FOCUSED);

			a = getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, InputEvent.CTRL_MASK));
			unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0));
			registerKeyboardAction(a, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), JComponent.WHEN_FOCUSED);

			a = getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.CTRL_MASK));
			unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0));
			registerKeyboardAction(a, KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), JComponent.WHEN_FOCUSED);

			a = getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.CTRL_MASK));
			unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0));
			registerKeyboardAction(a, KeyStroke.getKeyStroke(KeyEvent.VK_END, 0), JComponent.WHEN_FOCUSED);
		}

		// Shift+F10 opens the popup menu for the selected path
		this.addKeyListener(new KeyAdapter() { // AWT event
			public void keyPressed(KeyEvent e) {
				// The modifiers must equal exactly SHIFT_MASK, so Ctrl+Shift+F10 or Alt+Shift+F10
				// do not open the popup; nor does Shift+F10 with nothing selected.
				if (e.getKeyCode() == KeyEvent.VK_F10 && e.getModifiers() == KeyEvent.SHIFT_MASK && getSelectionPath() != null) {
					TreePath p = getSelectionPath();
					// The popup is shown at the centre of the selected row by building a synthetic
					// mouse event with a click count of 1 and the popup-trigger flag set.
					Rectangle r = getPathBounds(p);
					showPopup(
						new MouseEvent(
							(Component)e.getSource(),
							e.getID(),
							e.getWhen(),
							e.getModifiers(),
							r.x + r.width / 2,
							r.y + r.height / 2,
							1,
							true));
					// Consuming the event stops F10 from also reaching the menu bar or other key
					// handlers.
					e.consume();
				} // if F10
			}
		});

		this.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent evt) {
				// The pressed path is remembered so that click and release can tell whether the
				// popup gesture ended on the same row. Press, click and release all consult it,
				// and release always clears it to null.
				mousePressedPath = getPathForLocation(evt.getX(), evt.getY());
				// Popup triggers differ by platform: some fire on press, others on release. Both
				// handlers are therefore checked.
				if (evt.isPopupTrigger())
					showPopup(evt);
				// Focus is requested later on the event thread, so that it lands after the popup
				// and the selection handling for this press.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						NavTree.this.requestFocus();
					}
				});
			}
			public void mouseClicked(MouseEvent evt) {
				TreePath loc = getPathForLocation(evt.getX(), evt.getY());
				// A popup trigger that ends on a different row, or on no row, only repaints the
				// selection and shows no menu.
				if (evt.isPopupTrigger()) {
					// if pressed on a new row..
					if (loc == null || !loc.equals(mousePressedPath)) {
						repaintSelection();
					}
					else {
						// pressed on the same row - show the popup
						showPopup(evt);
					}
				}
			}
			public void mouseReleased(MouseEvent evt) {
				TreePath loc = getPathForLocation(evt.getX(), evt.getY());
				if (evt.isPopupTrigger()) {
					// if pressed on a new row..
					if (loc == null || !loc.equals(mousePressedPath))
						repaintSelection();
					else
						showPopup(evt);
				}
				else if (loc == null && mousePressedPath != null) {
					repaintSelection();
				}
				else if (2 == evt.getClickCount() && null != loc) {
					// do the default action
					NavigatorTreeNode node =
						(NavigatorTreeNode)loc.getLastPathComponent();
					if (null != node) {
						if (node.isLeaf()) {
							Vector acts = node.getPopupActions();
							ObjectDataInterface data =
								(ObjectDataInterface)node.getModel();
							if (null != acts) {
								ObjectAction act = getDefaultAction(acts);
								if (null != act) {
									ObjectDataInterface[] objects =
										new ObjectDataInterface[] { data};
									act.actionPerformedInContext(
										new ObjectActionContext(
											new ActionEvent(
												node,
												ActionEvent.ACTION_PERFORMED,
												act.getName()),
											data,
											objects,
											navigator.getFrame()));
								}
							}
						}
					}
				}
				// This is cleared on every release, so any later popup-close handler sees null and
				// repaints the previous selection.
				mousePressedPath = null;
			}
		});

		this.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeCollapsed(TreeExpansionEvent e) {
				TreePath collapsedPath = e.getPath();
				// If the remembered pressed path lies inside a collapsing branch, the selection
				// moves to the collapsed node so that it does not point at a now hidden row.
				if (collapsedPath.isDescendant(mousePressedPath))
					setSelectionPath(collapsedPath);
			}
			public void treeExpanded(TreeExpansionEvent e) {
			}
		});

		this.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) throws ExpandVetoException {
				// Expansion is vetoed until the node can be populated. An unpopulated node is
				// filled on a background thread and the expand is cancelled, so the tree never
				// expands with no children. The listener registered here expands the path again
				// once population finishes.
				final TreePath parentPath = e.getPath();
				final NavigatorTreeNode node =
					(NavigatorTreeNode)parentPath.getLastPathComponent();
				// determine readiness of node
				if (!node.canPopulate())
					throw new ExpandVetoException(e);
				else if (!node.isPopulated()) {
					// start asynch
					listenToPopulateDone(node, parentPath);
					Runnable popThread = new Runnable() {
						public void run() {
							node.populate(navigator);
						}
					};
					// A new thread is started for every expand attempt on a node that is not yet
					// populated. Population runs off the event thread so the UI stays responsive.
					// The navigator is passed as the Retryable used by populate.
					new Thread(popThread, NODE_POPULATE_THREAD_NAME).start();
					// and cancel event
					throw new ExpandVetoException(e);
				}
			} // willExpand
			public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
				TreePath collapsedPath = e.getPath();
				// Don't allow collapse of top node.  This leaves the top node
				// permanently expanded.
				Object obj = collapsedPath.getLastPathComponent();
				// Vetoing collapse of the root keeps the top node permanently expanded, so its
				// children are always reachable.
				if (obj.equals(getModel().getRoot()))
					throw new ExpandVetoException(e);
			}
		});

		CommonTrace.exit(t);
	} // NavTree()

	public void serializeCustomModel() {
		((NavigatorTreeModel)getModel()).serializeCustomModel();
	}

	public Navigator getNavigator() {
		return navigator;
	}

	// The expansion is done on the event thread once the node has been populated.
	// Note, the tree path may be invalid by then.
	private void listenToPopulateDone(
		final NavigatorTreeNode node,
		final TreePath path) {

		node.addPopulateDoneListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				node.removePopulateDoneListener(this);
				// If population failed, nothing is expanded, and the listener is already gone. The
				// next expand attempt registers a new one.
				if (node.isPopulated()) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							NavTree.this.expandPath(path);
							int kids =
								NavTree.this.getModel().getChildCount(path.getLastPathComponent());
							// Scrolling to the last child first, and then to the parent, shows as
							// many new children as fit while keeping the parent row in view. For
							// example, with 10 children, child index 9 is scrolled in first.
							if (kids > 0) {
								Object o =
									NavTree.this.getModel().getChild(
										path.getLastPathComponent(),
										kids - 1);
								TreePath navPath = path.pathByAddingChild(o);
								NavTree.this.scrollPathToVisible(navPath);
							}
							NavTree.this.scrollPathToVisible(path);
						} // run()
					});
				}
			}
		});
	} // listenToPopulateDone

	/**
	 * This is a depth-first search through the actions, cascades included, in vector order. The
	 * first action marked default wins. A cascade with no default yields null, and the scan
	 * continues with the next entry. An empty vector returns null.
	 */
	protected ObjectAction getDefaultAction(Vector acts) {
		ObjectAction a = null;
		for (int i = 0; i < acts.size(); i++) {
			ObjectAction act = (ObjectAction)acts.elementAt(i);
			if (act.isDefault())
				a = act;
			else if (act.isCascade())
				a = getDefaultAction(act.getCascade());
			if (null != a)
				break;
		}
		return a;
	}

	/**
	 * The frame and the selected object are filled in only when unset, so an action reused across
	 * popups keeps the context it was first given.
	 */
	private void setActionContext(NavAction act, NavTreeObject obj) {
		if (act.getFrame() == null)
			act.setFrame(navigator.getFrame());
		if (act.getObject() == null)
			act.setSelectedObject(obj);
	}

	/**
	 * @return CommonMenu
	 * @param act NavAction
	 * @param acts Vector
	 */
	private CommonMenu makeCascade(NavAction act, Vector acts, NavTreeObject obj) {

		CommonMenu menu = new CommonMenu(act.getName());
		if (null != act.getAccelerator() && 0 != act.getAccelerator().getKeyCode())
			menu.setAccelerator(act.getAccelerator());
		if (0 != act.getMnemonic())
			menu.setMnemonic(act.getMnemonic());
		for (int i = 0; i < acts.size(); i++) {
			NavAction a = (NavAction)acts.elementAt(i);
			if (a.isDivider())
				menu.addSeparator();
			else if (a.isCascade())
				menu.add(makeCascade(a, a.getCascade(), obj));
			else {
				setActionContext(a, obj);
				JMenuItem item = new JMenuItem(a.getName());
				if (null != a.getAccelerator() && 0 != a.getAccelerator().getKeyCode())
					item.setAccelerator(a.getAccelerator());
				if (0 != a.getMnemonic())
					item.setMnemonic(a.getMnemonic());
				item.setEnabled(a.isActive());
				item.addActionListener(a);
				menu.add(item);
			}
		}
		return menu;
	}

	/**
	 * Builds the popup for the last node of the path. A null path, or a node with no actions,
	 * still yields a menu, which may be empty. Dividers are deferred and only emitted before the
	 * next real item, so the menu never starts with a separator and never has two in a row. The
	 * checkDropCandidacy flag is not read here.
	 */
	protected CommonPopupMenu buildPopupForPath(TreePath path, boolean checkDropCandidacy) {
		NavTreeObject obj = null;
		Vector acts = null;
		// This counts the node's actions and is incremented for each filter menu added. It decides
		// later whether a separator comes before the refresh item and whether a non-Refreshable
		// object gets one.
		int others = 0;
		if (null != path) {
			NavigatorTreeNode tn =
				(NavigatorTreeNode)path.getLastPathComponent();
			if (null != tn) {
				obj = tn.getObjectForPopupActions();
				acts = tn.getPopupActions();
			}
		}
		if (null != acts)
			others = acts.size();
		boolean divider = false;
		CommonPopupMenu menu = new CommonPopupMenu();
		// add the actual popup actions for this object 
		for (int i = 0; i < others; i++) {
			NavAction a = (NavAction)acts.elementAt(i);

			// refresh actions need the path they refresh
			if (acts.elementAt(i) instanceof NavRefreshAction)
				((NavRefreshAction)a).setPath(path);
			if (a.isDivider()) {
				divider = true;
			}
			else if (a.isCascade()) {
				if (divider) {
					menu.addSeparator();
					divider = false;
				}
				menu.add(makeCascade(a, a.getCascade(), obj));
			}
			else {
				if (divider) {
					menu.addSeparator();
					divider = false;
				}
				setActionContext(a, obj);
				// add-folder actions on collections need the navigator and path for refreshing
				if ((obj instanceof ObjectCollection)
					&&(a instanceof CustomAddFolderAction))
					((CustomAddFolderAction)a).setInfoForRefresh(navigator, path);
				JMenuItem item = new JMenuItem(a.getName());
				if (null != a.getAccelerator() && 0 != a.getAccelerator().getKeyCode())
					item.setAccelerator(a.getAccelerator());
				if (0 != a.getMnemonic())
					item.setMnemonic(a.getMnemonic());
				item.setEnabled(a.isActive());
				item.addActionListener(a);
				menu.add(item);
			} // normal action
		} // for items

		// add the filter actions only for prefilter candidates; db2_390
		// objects only when they are collections without custom flag 1.
		if (null != obj) {
			String myClassName = obj.getClass().getName();

			// Filter items are added for prefilter candidates. Objects whose class name starts
			// with db2_390 qualify only when they are collections whose custom value has bit 1
			// clear; for example, custom 2 qualifies and custom 3 does not.
			if (((obj.isPrefilterCandidate())
				&& (false == myClassName.startsWith("db2_390")))
				|| ((obj.isPrefilterCandidate())
					&& (myClassName.startsWith("db2_390"))
					&& (obj instanceof ObjectCollection)
					&& (0 == (((ObjectCollection)obj).getCustom() & 1)))) {
				NavAction a;
				NavFilterProperties b;
				NavFilterRemove c;
				JMenuItem item;

				// this object may accept a criteria. decide which menu to make
				if ((obj instanceof ObjectCollection)
					&& (((ObjectCollection)obj).getPrototype().getClass().getName().equals(
						"db2_390.Dataset"))) {
					// only one property dialog will support it..
					others++;
					a = new NavFilterProperties(
						NvTrStringPool.get(NvTrStringPool.NVTR_FILTER_ACTION),
						navigator,
						path);
					a.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_FILTER_ACTION));
					setActionContext(a, obj);
					item = new JMenuItem(a.getName());
					if (null != a.getAccelerator() && 0 != a.getAccelerator().getKeyCode())
						item.setAccelerator(a.getAccelerator());
					if (0 != a.getMnemonic())
						item.setMnemonic(a.getMnemonic());
				}
				else {
					others++;
					a = new NavAction(NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER_2));
					a.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_STRING_FILTER_2));

					b = new NavFilterProperties(
						NvTrStringPool.get(NvTrStringPool.NVTR_STRING_CREATE_FILTER_ACTION),
						navigator,
						path);
					b.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_STRING_CREATE_FILTER_ACTION));
					setActionContext(b, obj);
					JMenuItem item1 = new JMenuItem(b.getName());
					if (null != b.getAccelerator() && 0 != b.getAccelerator().getKeyCode())
						item1.setAccelerator(b.getAccelerator());
					if (0 != b.getMnemonic())
						item1.setMnemonic(b.getMnemonic());
					item1.addActionListener(b);

					c = new NavFilterRemove(
						NvTrStringPool.get(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION),
						navigator,
						path);
					c.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_STRING_REMOVE_FILTER_ACTION));
					setActionContext(c, obj);
					JMenuItem item2 = new JMenuItem(c.getName());
					if (null != c.getAccelerator() && 0 != c.getAccelerator().getKeyCode())
						item2.setAccelerator(c.getAccelerator());
					if (0 != c.getMnemonic())
						item2.setMnemonic(c.getMnemonic());
					// the remove item is only enabled when there is a criteria
					NavFilterCriteria crit = obj.getPrefilterCriteria();
					// A criteria without an SQL part counts as absent. It is cleared from the
					// object only when the menu is built for a mouse popup, not when it is built
					// for the selected-object menu.
					if (null == crit || null == crit.getSQLPart()) {
						item2.setEnabled(false);

						if (buildPopupOnMouseClick) {
							// drop the empty criteria
							obj.setPrefilterCriteria(null);
						}
					}
					// set remaining aspects of menu
					item2.addActionListener(c);
					CommonMenu menu1 = new CommonMenu(a.getName());
					if (null != a.getAccelerator() && 0 != a.getAccelerator().getKeyCode())
						menu1.setAccelerator(a.getAccelerator());
					if (0 != a.getMnemonic())
						menu1.setMnemonic(a.getMnemonic());
					menu1.add(item1);
					menu1.add(item2);
					item = menu1;
				} // general case - other filter-supported lists

				// Here a is the properties action itself in the Dataset case, but only the
				// cascade's own action in the general case.
				item.addActionListener(a);
				menu.add(item);
			} // if filter candidate..
			// add the entire branch refresh menu item 

			if ((obj instanceof Refreshable) && ((Refreshable)obj).canRefresh()
				|| !(obj instanceof Refreshable) && others > 0) {

				if (others > 0)
					menu.addSeparator();
				NavRefreshAction act = new NavRefreshAction(navigator, path);
				JMenuItem item = new JMenuItem(act.getName());
				if (null != act.getAccelerator() && 0 != act.getAccelerator().getKeyCode())
					item.setAccelerator(act.getAccelerator());
				if (0 != act.getMnemonic())
					item.setMnemonic(act.getMnemonic());
				item.setEnabled(act.isActive());
				item.addActionListener(act);
				menu.add(item);
			}
		}
		return menu;
	} // buildPopup

	/**
	 *
	 * @return the popup menu for the current selection
	 */
	public CommonPopupMenu getSelectedMenu() {
		// Clearing this flag stops the popup build from discarding an empty filter criteria when
		// the menu is requested for the selection rather than by the mouse.
		buildPopupOnMouseClick = false;
		return buildPopupForPath(getSelectionPath(), true);
	}

	/**
	 * The menu is shown only when the point is on a row and the built menu has items. popupRow
	 * marks the row so the renderer can highlight it while the menu is up, and it is reset to
	 * NO_POPUP when the menu hides.
	 */
	protected void showPopup(final MouseEvent mouseEvent) {
		Component c = mouseEvent.getComponent();
		final TreePath loc =
			getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
		if (null != loc) {

			buildPopupOnMouseClick = true;
			final CommonPopupMenu menu = buildPopupForPath(loc, false);
			if (null != menu
				&& null != menu.getSubElements()
				&& menu.getSubElements().length > 0) {
				menu.addPopupMenuListener(new PopupMenuListener() {
					public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
					}
					// The listener removes itself when the menu hides, so each menu instance
					// repaints at most once and no listeners build up.
					public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
						// if we are no longer popping up because we lost the context,
						// then we must repaint the prev selection..
						if (mousePressedPath == null)
							repaintSelection();
						// now repaint the thing we right clicked on..
						popupRow = NO_POPUP;
						repaintPath(loc);
						// release listener
						menu.removePopupMenuListener(this);
					}
					public void popupMenuCanceled(PopupMenuEvent event) {
					}
				});
				// The old selection and the popup row are both repainted, because the highlight
				// moves from one to the other.
				popupRow = getRowForPath(loc);
				repaintSelection();
				repaintPath(loc);
				menu.show(c, mouseEvent.getX(), mouseEvent.getY());
			} // if there is a menu
		}
	} // showPopup()

	public boolean isPopupRow(int row) {
		return row == popupRow;
	}
	public boolean isPopupShowing() {
		// Any row index of 0 or more means a popup is showing. NO_POPUP is -1.
		return popupRow > NO_POPUP;
	}

	private void repaintSelection() {
		repaintPath(getSelectionPath());
	}

	/**
	 * Paths that are hidden, or have no bounds, are skipped, because repaint needs a rectangle.
	 */
	private void repaintPath(TreePath path) {

		if (null != path
			&& isVisible(path)
			&& getPathBounds(path) != null)
			repaint(getPathBounds(path));
	}

	/**
	 * Required by TreeSelectionListener interface.
	 */

	public void valueChanged(TreeSelectionEvent e) {
		selectedTreePath = e.getNewLeadSelectionPath();
		if (selectedTreePath == null)
			selectedNode = null;
		else
			selectedNode = selectedTreePath.getLastPathComponent();
	}

	/**
	 * Setting the same node again is a no-op. A node that stops being the target has its hot-drop
	 * mark cleared. The new node's mark is left to the caller.
	 */
	private void setCurrentDropTargetNode(NavigatorTreeNode newNode) {
		if (currentDropTargetNode == newNode)
			return;

		if (currentDropTargetNode != null)
			currentDropTargetNode.setHotDropNode(false);

		currentDropTargetNode = newNode;
		// Repainting is skipped when the drag began with the no-drop cursor, since no hot-drop
		// highlight can change then.
		if (initialDragCursor != DragSource.DefaultLinkNoDrop)
			repaint();
	}

	/**
	 * Required by the DragGestureListener
	 */
	public void dragGestureRecognized(DragGestureEvent event) {
		NavigatorTreeNode node = (NavigatorTreeNode)selectedNode;
		if (node != null) {
			ObjectTreeNode nodeToDrag = (ObjectTreeNode)node;
			// A link is dragged as the object it links to.
			NavTreeObject model = nodeToDrag.getModel();
			if (model instanceof NavTreeObjectLink)
				model = ((NavTreeObjectLink)model).getLinkedObject();
			String name = (model == null) ? "" : model.getClass().getName();
			// Only database and system nodes start a drag with the drop cursor. Any other node
			// starts with the no-drop cursor, which also makes drop reject unconditionally.
			if (name.equals("db2_udb.Database")
				|| name.equals("db2_udb.DB2System")) {
				initialDragCursor = DragSource.DefaultLinkDrop;
			}
			else
				initialDragCursor = DragSource.DefaultLinkNoDrop;

			event.startDrag(initialDragCursor, nodeToDrag, this);
		}
	}

	/**
	 * Required by the DragSourceListener
	 */
	public void dragDropEnd(DragSourceDropEvent event) {
		setCurrentDropTargetNode(null);
	}

	/**
	 * Required by the DragSourceListener
	 */
	public void dragEnter(DragSourceDragEvent event) {
	}

	/**
	 * Required by the DragSourceListener
	 */
	public void dragOver(DragSourceDragEvent event) {
		Point location = event.getLocation();
		SwingUtilities.convertPointFromScreen(location, this);
		TreePath path = getPathForLocation(location.x, location.y);
		if (path == null) {
			event.getDragSourceContext().setCursor(initialDragCursor);
			setCurrentDropTargetNode(null);
		}
		else {
			NavigatorTreeNode node =
				(NavigatorTreeNode)path.getLastPathComponent();
			// The transfer data and acceptance are checked only when the pointer moves onto a
			// different node, not on every drag-over event.
			if (node != currentDropTargetNode) {
				setCurrentDropTargetNode(node);

				try {
					ObjectTreeNode transferData =
						(ObjectTreeNode)event
							.getDragSourceContext()
							.getTransferable()
							.getTransferData(ObjectTreeNode.INFO_FLAVOR);

					// Dropping a node onto itself keeps the initial cursor but never marks the
					// node hot.
					if (transferData == currentDropTargetNode) {
						event.getDragSourceContext().setCursor(initialDragCursor);
						currentDropTargetNode.setHotDropNode(false);
					}
					else if (
						currentDropTargetNode.canAcceptDraggedNode(transferData)) {
						event.getDragSourceContext().setCursor(initialDragCursor);
						currentDropTargetNode.setHotDropNode(true);
					}
					else {
						event.getDragSourceContext().setCursor(
							DragSource.DefaultLinkNoDrop);
						currentDropTargetNode.setHotDropNode(false);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Required by the DragSourceListener
	 */
	public void dropActionChanged(DragSourceDragEvent event) {
	}

	/**
	 * Required by the DragSourceListener
	 */
	public void dragExit(DragSourceEvent event) {
	}

	/**
	 * Required by the DropTargetListener
	 */
	public void drop(DropTargetDropEvent event) {
		try {
			// A drag that began with the no-drop cursor is rejected before the transfer data is
			// read.
			if (initialDragCursor == DragSource.DefaultLinkNoDrop) {
				event.rejectDrop();
				return;
			}

			Transferable tr = event.getTransferable();

			if (tr.isDataFlavorSupported(ObjectTreeNode.INFO_FLAVOR)) {
				Point location = event.getLocation();
				TreePath path = getPathForLocation(location.x, location.y);

				// Only a custom folder takes a dropped node.
				if (path == null || !(path.getLastPathComponent() instanceof NavigatorTreeCustomFolderNode)) {
					event.rejectDrop();
					return;
				}
				else {
					NavigatorTreeCustomFolderNode dropTargetNode =
						(NavigatorTreeCustomFolderNode)path.getLastPathComponent();
					ObjectTreeNode draggedNode =
						(ObjectTreeNode)tr.getTransferData(ObjectTreeNode.INFO_FLAVOR);

					if (dropTargetNode.canAcceptDraggedNode(draggedNode)) {
						// The folder links the object (a dragged link, the object it links to);
						// appending fires event 1, on which the folder node adds the node for it.
						NavTreeObject model = draggedNode.getModel();
						if (model instanceof NavTreeObjectLink)
							model = ((NavTreeObjectLink)model).getLinkedObject();
						dropTargetNode.getNavigatorTreeCustomFolder().addChild(model);
						//Force the redraw - make sure the node is expanded
						expandPath(path);
						dropTargetNode.getTreeModel().fireTreeStructureChanged(
							this,
							path.getPath(),
							null,
							null);
						event.acceptDrop(DnDConstants.ACTION_LINK);
						event.getDropTargetContext().dropComplete(true);
					}
					else {
						event.rejectDrop();
						return;
					}
				}
			}
			else {
				event.rejectDrop();
				return;
			} // drop data not valid
		}
		catch (IOException | UnsupportedFlavorException e) {
			event.rejectDrop();
		}
	}

	/**
	 * Required by the DropTargetListener
	 */
	public void dragEnter(DropTargetDragEvent event) {
	}

	/**
	 * Required by the DropTargetListener
	 */
	public void dragExit(DropTargetEvent event) {
	}

	/**
	 * Required by the DropTargetListener
	 */
	public void dragOver(DropTargetDragEvent event) {
	}

	/**
	 * Required by the DropTargetListener
	 */
	public void dropActionChanged(DropTargetDragEvent event) {
	}

	/**
	 * @see javax.swing.JComponent#getAccessibleContext()
	 */
	public AccessibleContext getAccessibleContext() {

		// The accessible context is created lazily, once, and then reused.
		if (accessibleContext == null) {
			accessibleContext = new AccessibleNavTree();
		}
		return accessibleContext;
	}

	/**
	 * This class implements accessibility support for the JTree component.  It
	 * provides an implementation of the Java Accessibility API appropriate to
	 * tree user-interface elements.
	 */
	protected class AccessibleNavTree extends AccessibleJTree {

		TreePath leadSelectionPath;
		Accessible leadSelectionAccessible;

		/**
		 * Listens to the tree and tracks the lead selection.
		 */
		public AccessibleNavTree() {

			// The superclass constructor registers this context with the tree and its model.
			super();
			leadSelectionPath = getLeadSelectionPath();
			leadSelectionAccessible =
				((leadSelectionPath != null)
					? new AccessibleNavTreeNode(
						NavTree.this,
						leadSelectionPath,
						NavTree.this) : null);
		}
		/**
		 * Called when the value of the selected item changes.
		 */
		public void valueChanged(TreeSelectionEvent event) {
			TreePath oldLeadSelectionPath = leadSelectionPath;
			leadSelectionPath = getLeadSelectionPath();
			// Paths are compared by reference, so an equal but newly built lead path still fires
			// an active-descendant change.
			if (oldLeadSelectionPath != leadSelectionPath) {
				Accessible oldLSA = leadSelectionAccessible;
				leadSelectionAccessible =
					((leadSelectionPath != null)
						? new AccessibleNavTreeNode(
							NavTree.this,
							leadSelectionPath,
							NavTree.this) : null);

				firePropertyChange(
					ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
					oldLSA,
					leadSelectionAccessible);
			}
			// A selection-change event is fired on every selection change, whether or not the lead
			// moved.
			firePropertyChange(
				ACCESSIBLE_SELECTION_PROPERTY,
				new Boolean(false),
				new Boolean(true));
		} // valueChanged

		/**
		 * This should be the only place that calls ACCESSIBLE_VISIBLE_DATA_PROPERTY.
		 */
		public void fireVisibleDataPropertyChange() {
			firePropertyChange(
				ACCESSIBLE_VISIBLE_DATA_PROPERTY,
				new Boolean(false),
				new Boolean(true));
		}

		/**
		 * Handles the insertion, deletion, or change of the specified
		 * nodes.
		 */
		public void treeNodesChanged(TreeModelEvent event) {
			fireVisibleDataPropertyChange();
		}

		/**
		 * Handles the insertion, deletion, or change of the specified
		 * nodes.
		 */
		public void treeNodesInserted(TreeModelEvent event) {
			fireVisibleDataPropertyChange();
		}

		/**
		 * Handles the insertion, deletion, or change of the specified
		 * nodes.
		 */
		public void treeNodesRemoved(TreeModelEvent event) {
			fireVisibleDataPropertyChange();
		}

		/**
		 * Handles the insertion, deletion, or change of the specified
		 * nodes.
		 */
		public void treeStructureChanged(TreeModelEvent event) {
			fireVisibleDataPropertyChange();
		}

		/**
		 * This will be called when the tree is collapsed
		 */
		public void treeCollapsed(TreeExpansionEvent event) {
			fireVisibleDataPropertyChange();
			firePropertyChange(
				ACCESSIBLE_STATE_PROPERTY,
				AccessibleState.EXPANDED,
				AccessibleState.COLLAPSED);
		}

		/**
		 * This will be called when the tree is expanded.
		 */
		public void treeExpanded(TreeExpansionEvent event) {
			fireVisibleDataPropertyChange();
			firePropertyChange(
				ACCESSIBLE_STATE_PROPERTY,
				AccessibleState.COLLAPSED,
				AccessibleState.EXPANDED);
		}

		/*
		 * If the component rendering the root is accessible, its context
		 * is returned.  Otherwise null is returned.
		 */
		private AccessibleContext getCurrentAccessibleContext() {
			Component c = getCurrentComponent();
			if (c instanceof Accessible)
				return ((Accessible)c).getAccessibleContext();
			return null;
		}

		/**
		 * Get the component that renders the root node of the tree
		 */
		private Component getCurrentComponent() {
			TreeModel model = getModel();
			TreePath path = new TreePath(model.getRoot());
			if (NavTree.this.isVisible(path)) {
				TreeCellRenderer rend = getCellRenderer();
				TreeUI ui = getUI();
				if (ui != null) {
					int row = ui.getRowForPath(NavTree.this, path);
					boolean leadHasFocus = (getLeadSelectionRow() == row) && hasFocus();
					boolean isItemSelected = isPathSelected(path);
					boolean isItemExpanded = isExpanded(path);
					return rend.getTreeCellRendererComponent(
						NavTree.this,
						model.getRoot(),
						isItemSelected,
						isItemExpanded,
						model.isLeaf(model.getRoot()),
						row,
						leadHasFocus);
				}
			}
			return null;
		} // getCurrentComponent()

		/**
		 * Returns the role of this object
		 */
		public AccessibleRole getAccessibleRole() {
			return AccessibleRole.TREE;
		}

		/*
		 * Returns the accessible at a specific Point on the JTree
		 */
		public Accessible getAccessibleAt(Point p) {
			TreePath path = getClosestPathForLocation(p.x, p.y);
			if (path != null)
				return new AccessibleNavTreeNode(NavTree.this, path, null);
			return null;
		}

		/**
		 * Returns the number of top level nodes of the tree.
		 */
		public int getAccessibleChildrenCount() {
			// The tree exposes exactly one accessible child, the root, whenever a model exists.
			if (getModel() != null) {
				return 1;
			}
			else
				return 0;
		}

		/**
		 * Returns the nth accessible child of the tree
		 */
		public Accessible getAccessibleChild(int i) {
			TreeModel model = getModel();
			if (model != null) {
				if (i != 0)
					return null;
			}
			else
				return null;
			Object[] objPath = { model.getRoot()};
			TreePath path = new TreePath(objPath);
			return new AccessibleNavTreeNode(NavTree.this, path, NavTree.this);
		}

		/**
		 * Returns the index of this object in its accessible parent.
		 */
		public int getAccessibleIndexInParent() {
			return super.getAccessibleIndexInParent();
		}

		/**
		 * Returns the AccessibleSelection for this object's accessible root
		 */
		public AccessibleSelection getAccessibleSelection() {
			return this;
		}

		/**
		 * returns the number of selected items at the top level
		 */
		public int getAccessibleSelectionCount() {
			Object[] objPath = { treeModel.getRoot()};
			TreePath path = new TreePath(objPath);
			return (isPathSelected(path) ? 1 : 0);
		}

		/**
		 * returns the selected item at a specified index into all the selected items
		 */
		public Accessible getAccessibleSelection(int i) {
			if (i == 0) {
				Object[] objPath = { treeModel.getRoot()};
				TreePath path = new TreePath(objPath);
				if (isPathSelected(path))
					return new AccessibleNavTreeNode(NavTree.this, path, NavTree.this);
			}
			return null;
		}

		/**
		 * returns true if the item at the specified index is selected
		 */
		public boolean isAccessibleChildSelected(int i) {
			// Get the selection paths and test if the TreeNode is a member.  This is in the 
			// event the row is not currently visible and getRowForNode() returns -1 incorrectly.
			TreePath[] sel = getSelectionPaths();
			if (sel != null) {
				TreeModel model = getModel();
				for (int s = 0; s < sel.length; s++) {
					Object o = sel[s].getLastPathComponent();
					// This compares the root's child index of each selected node with i. A node
					// that is not a direct child of the root gives -1 and never matches a valid
					// index.
					if (i == model.getIndexOfChild(model.getRoot(), o))
						return true;
				}
			}
			return false;
		}

		/**
		 * Selects some item at the top level only
		 */
		public void addAccessibleSelection(int i) {
			TreeModel model = getModel();
			if (model != null && i == 0) {
				// select the root path
				Object[] objPath = { model.getRoot()};
				TreePath path = new TreePath(objPath);
				addSelectionPath(path);
			}
		}

		/**
		 * deselects some item at the top level only
		 */
		public void removeAccessibleSelection(int i) {
			TreeModel model = getModel();
			if (model != null && i == 0) {
				// deselect the root path
				Object[] objPath = { model.getRoot()};
				TreePath path = new TreePath(objPath);
				removeSelectionPath(path);
			}
		}

		public void clearAccessibleSelection() {
			int count = getAccessibleChildrenCount();
			for (int i = 0; i < count; i++) {
				removeAccessibleSelection(i);
			}
		}

		public void selectAllAccessibleSelection() {
			TreeModel model = getModel();
			if (model != null) {
				// select the root path
				Object[] objPath = { model.getRoot()};
				TreePath path = new TreePath(objPath);
				addSelectionPath(path);
			}
		}

		/**
		 * This class implements accessibility support for the <i>NavTree</i>
		 * class.  It provides an implementation of the Java Accessibility API
		 * appropriate to the top level of tree child nodes.
		 */
		protected class AccessibleNavTreeNode
			extends AccessibleContext
			implements
				Accessible,
				AccessibleComponent,
				AccessibleSelection,
				AccessibleAction {

			/**
			 * Accessible wrapper for one node. It delegates to the renderer component's accessible
			 * context when that component is accessible, and otherwise to the renderer component
			 * itself.
			 */
			private JTree tree = null;
			private TreeModel treeModel = null;
			private Object obj = null;
			private TreePath path = null;
			private Accessible accessibleParent = null;
			private int index = 0;
			private boolean isLeaf = false;
			/**
			 * Creates the accessible object for the node at the given path.
			 */
			public AccessibleNavTreeNode(
				JTree t,
				TreePath p,
				Accessible ap) {

				tree = t;
				path = p;
				accessibleParent = ap;
				treeModel = t.getModel();
				obj = p.getLastPathComponent();
				if (treeModel != null)
					isLeaf = treeModel.isLeaf(obj);
			}

			/**
			 * Returns a child's tree path
			 *
			 * @param 'i' is an integer that represents the child index.
			 */
			private TreePath getChildTreePath(int i) {
				// Returns null for indexes outside the accessible children range, including every
				// index while the node is not populated.
				if (i < 0 || i >= getAccessibleChildrenCount())
					return null;
				else {
					Object child = treeModel.getChild(obj, i);

					// Create the child tree path
					Object[] objPath = path.getPath();
					Object[] objChildPath = new Object[objPath.length + 1];
					System.arraycopy(objPath, 0, objChildPath, 0, objPath.length);
					objChildPath[objChildPath.length - 1] = child;
					return new TreePath(objChildPath);
				}
			}

			/**
			 * Returns the <code>AccessibleContext</code> of this object.
			 */
			public AccessibleContext getAccessibleContext() {
				return this;
			}

			/**
			 * If the component rendering this node is accessible, its
			 * context is returned.  Otherwise null is returned.
			 */
			private AccessibleContext getCurrentAccessibleContext() {
				Component c = getCurrentComponent();
				if (c instanceof Accessible)
					return ((Accessible)c).getAccessibleContext();
				return null;
			}

			/**
			 * Get the component that renders this node
			 */
			private Component getCurrentComponent() {
				// Renderer components exist only for visible paths, so every delegating method
				// falls back to null or a default when the path is hidden.
				if (tree.isVisible(path)) {
					TreeCellRenderer rend = tree.getCellRenderer();
					if (rend == null)
						return null;
					TreeUI ui = tree.getUI();
					if (ui != null) {
						int row = ui.getRowForPath(NavTree.this, path);
						boolean isItemSelected = tree.isPathSelected(path);
						boolean isItemExpanded = tree.isExpanded(path);
						return rend.getTreeCellRendererComponent(
							tree,
							obj,
							isItemSelected,
							isItemExpanded,
							isLeaf,
							row,
							false);
					}
				}
				return null;
			} // getCurrentComponent()

			/**
			 * Gets the accessibleName property of this object.  If this object
			 * Represents an accessible then AccessibleName is retrieved from
			 * the accessible.  Otherwise it is retrieved from this object.
			 */
			public String getAccessibleName() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null) {
					String name = ac.getAccessibleName();
					// An empty name is reported as null, for both the renderer's name and this
					// object's own name.
					if ((name != null) && !name.isEmpty())
						return ac.getAccessibleName();
					else
						return null;
				}
				else {
					if ((accessibleName != null) && !accessibleName.isEmpty())
						return accessibleName;
					else
						return null;
				}
			}

			/**
			 * Sets the accessible name of this object.  If this object
			 * Represents an accessible then AccessibleName is set on the
			 * Represented accessible.  Otherwise it is set on this object.
			 */
			public void setAccessibleName(String s) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					ac.setAccessibleName(s);
				else
					super.setAccessibleName(s);
			}

			/**
			 * Gets the accessibleDescription property of this object.  If this
			 * object Represents an accessible then AccessibleDescription is
			 * retrieved from the accessible.  Otherwise it is retrieved from
			 * this object.
			 */
			public String getAccessibleDescription() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					return ac.getAccessibleDescription();
				else
					return super.getAccessibleDescription();
			}

			/**
			 * Sets the accessible description of this object.  If this object
			 * Represents an accessible then AccessibleDescription is set on
			 * the Represented accesible.  Otherwise it is set on this object.
			 */
			public void setAccessibleDescription(String s) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					ac.setAccessibleDescription(s);
				else
					super.setAccessibleDescription(s);
			}

			/**
			 * Gets the role of this object.  If this object Represents an
			 * accessible then role is retrieved from the accessible.
			 * Otherwise it is "UNKNOWN".
			 */
			public AccessibleRole getAccessibleRole() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					return ac.getAccessibleRole();
				else
					return AccessibleRole.UNKNOWN;
			}

			/**
			 * Gets the state of this object.  If this object Represents an
			 * accessible, state is retrieved from the accessible.  Otherwise,
			 * state is retrieved from this object.
			 */
			public AccessibleStateSet getAccessibleStateSet() {
				AccessibleContext ac = getCurrentAccessibleContext();
				// This assumes the tree has a UI. The row is -1 for a hidden path, and then
				// matches the lead row only when the lead row is also -1.
				int row = tree.getUI().getRowForPath(tree, path);
				int lrow = tree.getLeadSelectionRow();
				AccessibleStateSet states;
				if (ac != null)
					states = ac.getAccessibleStateSet();
				else
					states = new AccessibleStateSet();
				if (isShowing()) {
					states.add(AccessibleState.SHOWING);
				}
				else if (states.contains(AccessibleState.SHOWING)) {
					states.remove(AccessibleState.SHOWING);
				}
				if (isVisible()) {
					states.add(AccessibleState.VISIBLE);
				}
				else if (states.contains(AccessibleState.VISIBLE)) {
					states.remove(AccessibleState.VISIBLE);
				}
				if (tree.isPathSelected(path)) {
					states.add(AccessibleState.SELECTED);
				}
				if (lrow == row) {
					states.add(AccessibleState.ACTIVE);
				}
				if (!isLeaf) {
					states.add(AccessibleState.EXPANDABLE);
				}
				if (tree.isExpanded(path)) {
					states.add(AccessibleState.EXPANDED);
				}
				else {
					states.add(AccessibleState.COLLAPSED);
				}
				if (tree.isEditable()) {
					states.add(AccessibleState.EDITABLE);
				}
				return states;
			}
			/**
			 * Gets the parent of this object.  If none was passed to the
			 * constructor, it is built from the parent tree path, or is the
			 * tree itself for the root.
			 */
			public Accessible getAccessibleParent() {
				// The parent is built lazily from the path. The root's parent is the tree itself,
				// with index 0. Once set, it is cached for later calls.
				if (accessibleParent == null) {
					Object[] objPath = path.getPath();

					// Only the root object needs to be set with this null parent
					// object.  Others will be determined by the class constructor
					// as that is where they are created.
					if (objPath.length > 1) {
						Object parent = objPath[objPath.length - 2];
						if (treeModel != null) {
							index = treeModel.getIndexOfChild(parent, obj);
						}

						// Create parent tree path
						Object[] objParentPath = new Object[objPath.length - 1];
						System.arraycopy(objPath, 0, objParentPath, 0, objPath.length - 1);
						TreePath parentPath = new TreePath(objParentPath);
						accessibleParent = new AccessibleNavTreeNode(tree, parentPath, null);
						this.setAccessibleParent(accessibleParent);
					}
					else if (treeModel != null) {
						accessibleParent = tree;
						index = 0;
						this.setAccessibleParent(accessibleParent);
					}
				}
				return accessibleParent;
			}

			/**
			 * Gets the index of this node in its accessible parent.
			 *
			 * @return the index of this node in its parent.
			 */
			public int getAccessibleIndexInParent() {
				if (this.accessibleParent == null)
					getAccessibleParent();
				Object[] objPath = path.getPath();
				if (objPath.length > 1) {
					Object parent = objPath[objPath.length - 2];
					if (treeModel != null)
						index = treeModel.getIndexOfChild(parent, obj);
				}
				return index;
			}

			/**
			 * Returns the number of tree nodes accessible children.
			 *
			 * @return the number of accessible children.
			 */
			public int getAccessibleChildrenCount() {
				// An unpopulated node reports no children, so assistive tools do not trigger
				// population or see stale children.
				NavigatorTreeNode node = (NavigatorTreeNode)obj;
				if (node.isPopulated())
					return treeModel.getChildCount(obj);
				else
					return 0;
			}

			/**
			 * Returns the specified Accessible child of the object.
			 *
			 * @param i zero-based index of child
			 * @return the Accessible child of the object.
			 */
			public Accessible getAccessibleChild(int i) {
				if (i < 0 || i >= getAccessibleChildrenCount())
					return null;
				else {
					Object child = treeModel.getChild(obj, i);

					// Create the child tree path
					Object[] objPath = path.getPath();
					Object[] objChildPath = new Object[objPath.length + 1];
					System.arraycopy(objPath, 0, objChildPath, 0, objPath.length);
					objChildPath[objChildPath.length - 1] = child;
					TreePath childPath = new TreePath(objChildPath);
					return new AccessibleNavTreeNode(NavTree.this, childPath, this);
				}
			}

			/**
			 * Gets the locale of the represented accessible, or of the tree.
			 */
			public Locale getLocale() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					return ac.getLocale();
				else
					return tree.getLocale();
			}

			/**
			 * Adds the specified property change listener to this object.  If
			 * this object Represents an accessible then the property change
			 * listener is added to the Represented accessible.  Otherwise the
			 * property change listener is added to this object.
			 */
			public void addPropertyChangeListener(PropertyChangeListener l) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					ac.addPropertyChangeListener(l);
				else
					super.addPropertyChangeListener(l);
			}

			/**
			 * Removes the specified property change listener from this object.
			 * If this object Represents an accessible then the property change
			 * listener is removed from the Represented accessible.  Otherwise,
			 * the property change listener is removed from this object.
			 */
			public void removePropertyChangeListener(PropertyChangeListener l) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null)
					ac.removePropertyChangeListener(l);
				else
					super.removePropertyChangeListener(l);
			}

			/**
			 * Gets the AccessibleAction associated with this object.  In the
			 * implementation of the Java Accessibility API for this class,
			 * return this object, which is responsible for implementing the
			 * AccessibleAction interface on behalf of itself.
			 */
			public AccessibleAction getAccessibleAction() {
				return this;
			}

			/**
			 * Get the AccessibleComponent associated with this object.  In the
			 * implementation of the Java Accessibility API for this class,
			 * return this object, which is responsible for implementing the
			 * AccessibleComponent interface on behalf of itself.
			 */
			public AccessibleComponent getAccessibleComponent() {
				return this;
			}

			/**
			 * Get the AccessibleSelection associated with this object.  For a
			 * leaf with an accessible renderer, that renderer's selection is
			 * returned; otherwise this object.
			 */
			public AccessibleSelection getAccessibleSelection() {
				// Only a leaf with an accessible renderer hands out the renderer's selection.
				// Nodes with children manage the selection of their child paths themselves.
				if (getCurrentAccessibleContext() == null || isLeaf == false)
					return this;
				else
					return getCurrentAccessibleContext().getAccessibleSelection();
			}

			/**
			 * Get the AccessibleText associated with this object if the
			 * object Represents text.  Otherwise return null.
			 */
			public AccessibleText getAccessibleText() {
				if (getCurrentAccessibleContext() != null)
					return getCurrentAccessibleContext().getAccessibleText();
				else
					return null;
			}

			/**
			 * Get the accessible value of this object if the
			 * object Represents a value.  Otherwise return null.
			 */
			public AccessibleValue getAccessibleValue() {
				if (getCurrentAccessibleContext() != null)
					return getCurrentAccessibleContext().getAccessibleValue();
				else
					return null;
			}

			/**
			 * Gets the background color of this object.  If this object
			 * Represents an accessible accessible component then the background
			 * is retrieved from that accessible component.  Otherwise it is
			 * retrieved from this object.
			 */
			public Color getBackground() {

				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).getBackground();
				}
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.getBackground();
					else
						return null;
				}
			}

			/**
			 * Sets the background color of this object.  If this object
			 * Represents an accessible accessible component then the background
			 * is set on that accessible component.  Otherwise it is set on this
			 * object.
			 */
			public void setBackground(Color c) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setBackground(c);
				else {
					Component cp = getCurrentComponent();
					if (cp != null)
						cp.setBackground(c);
				}
			}

			/**
			 * Gets the foreground color of this object.  If this object
			 * Represents an accessible accessible component then the foreground
			 * is retrieved from that accessible component.  Otherwise it is
			 * retrieved from this object.
			 */
			public Color getForeground() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					return ((AccessibleComponent)ac).getForeground();
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.getForeground();
					else
						return null;
				}
			}

			/**
			 * Sets the foreground color of this object.  If this object
			 * Represents an accessible accessible component then the foreground
			 * is set on that accessible component.  Otherwise it is set on this
			 * object.
			 */
			public void setForeground(Color c) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setForeground(c);
				else {
					Component cp = getCurrentComponent();
					if (cp != null)
						cp.setForeground(c);
				}
			}

			/**
			 * Gets the cursor of this object.  If this object Represents an
			 * accessible accessible component then the cursor is retrieved
			 * from that accessible component.  Otherwise it is retrieved from
			 * this object.
			 */
			public Cursor getCursor() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).getCursor();
				}
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.getCursor();
					else {
						Accessible ap = getAccessibleParent();
						if (ap instanceof AccessibleComponent)
							return ((AccessibleComponent)ap).getCursor();
						else
							return null;
					}
				}
			}

			/**
			 * Sets the cursor of this object.  If this object Represents an
			 * accessible accessible component then the cursor is set on
			 * that accessible component.  Otherwise it is set on this object.
			 */
			public void setCursor(Cursor c) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setCursor(c);
				else {
					Component cp = getCurrentComponent();
					if (cp != null)
						cp.setCursor(c);
				}
			}

			/**
			 * Gets the font of this object.  If this object Represents an
			 * accessible accessible component then the font is retrieved
			 * from that accessible component.  Otherwise it is retrieved from
			 * this object.
			 */
			public Font getFont() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).getFont();
				}
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.getFont();
					else
						return null;
				}
			}

			/**
			 * Sets the font of this object.  If this object Represents an
			 * accessible accessible component then the font is set on
			 * that accessible component.  Otherwise it is set on this object.
			 */
			public void setFont(Font f) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setFont(f);
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.setFont(f);
				}
			}

			/**
			 * Gets the FontMetrics of this object.  If this object Represents
			 * an accessible accessible component then the FontMetrics is
			 * retrieved from that accessible component.  Otherwise it is
			 * retrieved from this object.
			 */
			public FontMetrics getFontMetrics(Font f) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).getFontMetrics(f);
				}
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.getFontMetrics(f);
					else
						return null;
				}
			}

			/**
			 * Determines if the object is enabled.  If this object Represents
			 * an accessible accessible component then the enabled state is
			 * retrieved from that accessible component.  Otherwise it is
			 * retrieved from this object.
			 */
			public boolean isEnabled() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).isEnabled();
				}
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.isEnabled();
					else
						return false;
				}
			}

			/**
			 * Sets the enabled state of this object.  If this object Represents
			 * an accessible accessible component then the enabled state is
			 * set on that accessible component.  Otherwise it is set on this
			 * object.
			 */
			public void setEnabled(boolean b) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setEnabled(b);
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.setEnabled(b);
				}
			}

			/**
			 * Returns whether this object is visible.  Can return 'true' even
			 * if the object is obscured by another (it's 'z' order is lower).
			 */
			public boolean isVisible() {
				// Visible here means the row's bounds intersect the tree's visible rectangle. A
				// collapsed-away path has no bounds and is never visible.
				Rectangle pathBounds = tree.getPathBounds(path);
				Rectangle parentBounds = tree.getVisibleRect();
				if (pathBounds != null && parentBounds != null &&
					parentBounds.intersects(pathBounds)) {
					return true;
				}
				else
					return false;
			}

			/**
			 * Does nothing; visibility follows the tree.
			 */
			public void setVisible(boolean b) {
			} // setVisible()

			/**
			 * Determines if the object is showing.   This is determined by checking
			 * the visibility of the object and ancestors of the object.
			 */
			public boolean isShowing() {
				return (tree.isShowing() && isVisible());
			}

			/**
			 * Checks whether the specified point is within this
			 * object's bounds.
			 * If this object Represents an
			 * accessible accessible component then this request is delegated
			 * to that accessible component.  Otherwise the bounds of the
			 * rendering component, or of this object, are used.
			 */
			public boolean contains(Point p) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					Rectangle r = ((AccessibleComponent)ac).getBounds();
					return r.contains(p);
				}
				else {
					Component c = getCurrentComponent();
					if (c != null) {
						Rectangle r = c.getBounds();
						return r.contains(p);
					}
					else
						return getBounds().contains(p);
				}
			}

			/**
			 * Returns the location of the object on the screen, translated
			 * from its location by the tree's screen location.
			 */
			public Point getLocationOnScreen() {
				if (tree != null) {
					Point treeLocation = tree.getLocationOnScreen();
					Point nodeLocation = this.getLocation();
					nodeLocation.translate(treeLocation.x, treeLocation.y);
					return nodeLocation;
				}
				else
					return null;
			}

			/**
			 * Gets the location of this node within the tree.
			 */
			protected Point getLocationInJTree() {
				Rectangle pathBounds = tree.getPathBounds(path);
				if (pathBounds != null) {
					return pathBounds.getLocation();
				}
				return null;
			}

			/**
			 * Gets the location of this object from its bounds.
			 */
			public Point getLocation() {
				Rectangle r = getBounds();
				if (r != null)
					return r.getLocation();
				else
					return null;
			}

			/**
			 * Does nothing; the location follows the tree.
			 */
			public void setLocation(Point point) {
			} // setLocation()

			/**
			 * Gets the bounds of this node in the tree.  If the parent is
			 * another node, the bounds are relative to that parent; if the
			 * parent's location is unknown, null is returned.
			 */
			public Rectangle getBounds() {
				// When the parent is another node, the bounds are made relative to the parent
				// row's location. For example, bounds at (40,60) under a parent at (20,40) become
				// (20,20). If either location is unknown, null is returned.
				Rectangle pathBounds = tree.getPathBounds(path);
				Accessible parent = getAccessibleParent();
				if (parent != null && parent instanceof AccessibleNavTreeNode) {
					Point parentLocation = ((AccessibleNavTreeNode)parent).getLocationInJTree();
					if (parentLocation != null && pathBounds != null) {
						pathBounds.translate(-parentLocation.x, -parentLocation.y);
					}
					else
						return null;
				}
				return pathBounds;
			}

			/**
			 * Sets the bounds of this object in the form of a Rectangle object.
			 * If
			 * this object Represents an accessible accessible component then
			 * this request is delegated to that accessible component.
			 * Otherwise it is set on the rendering component.
			 */
			public void setBounds(Rectangle r) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setBounds(r);
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.setBounds(r);
				}
			} // setBounds()

			/**
			 * Gets the size of this object in the form of a Dimension object.
			 */
			public Dimension getSize() {
				// getBounds can return null, so callers on hidden paths must expect a failure
				// here.
				return getBounds().getSize();
			}

			/**
			 * Sets the size of this object in the form of a Dimension object.  If
			 * this object Represents an accessible accessible component then
			 * that is used.
			 */
			public void setSize(Dimension d) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).setSize(d);
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.setSize(d);
				}
			}

			/**
			 * Returns the accessible child at the given point, if the
			 * represented accessible is a component.
			 */
			public Accessible getAccessibleAt(Point p) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).getAccessibleAt(p);
				}
				else
					return null;
			}

			/**
			 * Returns whether this object can accept focus or not.  If this object
			 * Represents an accessible accessible component then the call is
			 * delegated to that accessible component.  Otherwise it is delegated
			 * to the component.
			 */
			public boolean isFocusTraversable() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent) {
					return ((AccessibleComponent)ac).isFocusTraversable();
				}
				else {
					Component c = getCurrentComponent();
					if (c != null)
						return c.isFocusTraversable();
					else
						return false;
				}
			}

			/**
			 * Requests focus for this object.  If this object Represents an
			 * accessible accessible component then the request is
			 * delegated to that accessible component.  Otherwise it is
			 * delegated to the component.
			 */
			public void requestFocus() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).requestFocus();
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.requestFocus();
				}
			}

			/**
			 * Adds the specified focus listener to receive focus events from
			 * this object. If this object Represents an accessible accessible
			 * component then the request is delegated to that accessible
			 * component.  Otherwise it is delegated to the component.
			 */
			public void addFocusListener(FocusListener l) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).addFocusListener(l);
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.addFocusListener(l);
				}
			}

			/**
			 * Removes the specified focus listener so it no longer receives focus
			 * events from this object.  If this object Represents an
			 * accessible accessible component then the request is delegated to
			 * that accessible component.  Otherwise it is delegated to the
			 * component.
			 */
			public void removeFocusListener(FocusListener l) {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac instanceof AccessibleComponent)
					((AccessibleComponent)ac).removeFocusListener(l);
				else {
					Component c = getCurrentComponent();
					if (c != null)
						c.removeFocusListener(l);
				}
			}

			/**
			 * Get the count of the number of accessible selected item in the collection
			 */
			public int getAccessibleSelectionCount() {
				int count = 0;
				int children = getAccessibleChildrenCount();
				for (int i = 0; i < children; i++) {
					TreePath childPath = getChildTreePath(i);
					if (tree.isPathSelected(childPath))
						count++;
				}
				return count;
			}

			/**
			 * Gets the accessible selected item at nth index
			 */
			public Accessible getAccessibleSelection(int i) {
				int selIndex = 0;
				int children = getAccessibleChildrenCount();
				if (i < 0 || i >= children)
					return null;
				else {
					for (int tn = 0; tn < children; tn++) {
						// Children are walked in order, counting the selected ones, until the i-th
						// selected child is found. For example, with children 1 and 3 selected,
						// i=1 returns child 3.
						if (i >= selIndex) {
							// Get the selection paths and test if the TreeNode is a member.
							TreePath childPath = getChildTreePath(tn);
							if (tree.isPathSelected(childPath)) {
								if (selIndex == i) {
									return new AccessibleNavTreeNode(tree, childPath, this);
								}
								selIndex++;
							}
						}
						else
							break;
					}
					return null;
				}
			}

			/**
			 * Determines if the nth accessible in the object is selected
			 */
			public boolean isAccessibleChildSelected(int i) {
				int children = getAccessibleChildrenCount();
				if (i < 0 || i >= children)
					return false;
				else {
					// Get the selection paths and test if the TreeNode is a member.
					TreePath childPath = getChildTreePath(i);
					return tree.isPathSelected(childPath);
				}
			}

			/**
			 * Adds the path of the specified child to the tree's selection.
			 */
			public void addAccessibleSelection(int i) {
				if (getModel() != null &&
					i >= 0 &&
					i < getAccessibleChildrenCount()) {
					TreePath childPath = getChildTreePath(i);
					addSelectionPath(childPath);
				}
			}

			/**
			 * Removes the path of the specified child from the tree's selection.
			 */
			public void removeAccessibleSelection(int i) {
				if (getModel() != null &&
					i >= 0 &&
					i < getAccessibleChildrenCount()) {
					TreePath childPath = getChildTreePath(i);
					removeSelectionPath(childPath);
				}
			}

			/**
			 * Deselects all children of this node.
			 */
			public void clearAccessibleSelection() {
				int children = getAccessibleChildrenCount();
				for (int i = 0; i < children; i++) {
					removeAccessibleSelection(i);
				}
			}

			/**
			 * Causes all of the children to be selected.
			 */
			public void selectAllAccessibleSelection() {
				if (getModel() != null) {
					int children = getAccessibleChildrenCount();
					for (int i = 0; i < children; i++) {
						TreePath childPath = getChildTreePath(i);
						addSelectionPath(childPath);
					}
				}
			}

			/**
			 * Returns the number of actions available in this object.  If this
			 * object Represents an accessible action then the result is retrieved
			 * from that accessible component.  Otherwise the number of actions
			 * available for the default accessible component is returned.
			 *
			 * @return the number of actions available in this object
			 */
			public int getAccessibleActionCount() {
				AccessibleContext ac = getCurrentAccessibleContext();
				if (ac != null) {
					AccessibleAction aa = ac.getAccessibleAction();
					if (aa != null) {
						// Non-leaf nodes add one action, toggle expand, at index 0. The renderer's
						// actions follow and are shifted by one.
						return (aa.getAccessibleActionCount() + (isLeaf ? 0 : 1));
					}
				}
				return (isLeaf ? 0 : 1);
			}

			/**
			 * Returns a description of the specified action of this object.  If
			 * this object Represents an accessible component then the result is
			 * retrieved from that accessible component.  Otherwise a description
			 * of the actions available for the default accessible component is
			 * returned.
			 *
			 * @param i zero-based index of the actions
			 */
			public String getAccessibleActionDescription(int i) {
				if (i < 0 || i >= getAccessibleActionCount()) {
					return null;
				}
				else {
					AccessibleContext ac = getCurrentAccessibleContext();
					// Index 0 is always the toggle, even for a leaf. For a leaf with renderer
					// actions, renderer action 0 is then never reachable.
					if (i == 0) {
						return "toggle expand";
					}
					else {
						if (ac != null) {
							AccessibleAction aa = ac.getAccessibleAction();
							if (aa != null) {
								return aa.getAccessibleActionDescription(i - 1);
							}
						}
					}
				}
				return null;
			}

			/**
			 * Perform action the specified action for the object.  If this
			 * object Represents an accessible component then the result is
			 * retrieved from that accessible component.  Otherwise a description
			 * of the actions available for the default accessible component is
			 * performed if possible.
			 *
			 * @param i zero-based index of actions
			 */
			public boolean doAccessibleAction(int i) {
				if (i < 0 || i >= getAccessibleActionCount())
					return false;
				else {
					AccessibleContext ac = getCurrentAccessibleContext();
					boolean success = false;
					if (i == 0) {
						if (NavTree.this.isExpanded(path)) {
							NavTree.this.collapsePath(path);
						}
						else
							NavTree.this.expandPath(path);
						success = true;
					}
					else {
						if (ac != null) {
							AccessibleAction aa = ac.getAccessibleAction();
							if (aa != null) {
								if (aa.doAccessibleAction(i - 1)) {
									success = true;
								}
							}
						}
					}
					return success;
				}
			}
		} // class AccessibleNavTreeNode
	} // class AccessibleNavTree
} // NavTree
