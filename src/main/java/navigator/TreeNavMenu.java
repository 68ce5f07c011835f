package navigator;

import com.ibm.db2.tools.common.CommonPopupMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * The menu bar of a navigator window.
 * Main window: a "Selected" menu holding the popup menu of the selected node, and a "View" menu
 * with Refresh (the whole tree).
 * Customized-tree window: a "File" menu with Open..., Save, Save As... and Close, run by the
 * CreateCustomDialog's handlers.
 */
public class TreeNavMenu extends JMenuBar
{
	private NavigatorFrame frame;
	private Navigator navigator;

	public TreeNavMenu(NavigatorFrame frame, Navigator navigator, boolean custom)
	{
		super();
		this.frame = frame;
		this.navigator = navigator;
		if (custom)
			makeCustomMenus();
		else
			makeMenus();
	}

	/**
	 * The menus of the main window.
	 */
	private void makeMenus()
	{
		final NavTree tree = navigator.getTree();

		// "Selected" is rebuilt from the tree's popup menu each time it opens, and is enabled
		// only while a node is selected.
		final JMenu selected = new JMenu(NvgStringPool.get(NvgStringPool.NVG_SELECTED_MENU));
		// The mnemonic is the first letter of the label, for example S for "Selected". An empty
		// label would throw StringIndexOutOfBoundsException.
		selected.setMnemonic(selected.getText().charAt(0));
		// The initial state is set here because the selection listener reacts only to later
		// changes.
		selected.setEnabled(tree.getSelectionPath() != null);
		selected.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				// The items from the previous opening are dropped first. Otherwise they would pile
				// up each time the menu opens.
				selected.removeAll();
				CommonPopupMenu popup = tree.getSelectedMenu();
				// getComponents returns a copy, so moving items out of the popup below does not
				// disturb this loop.
				Component[] items = popup.getComponents();
				for (int i = 0; i < items.length; i++)
				{
					// Components that are neither separators nor menu items are skipped.
					if (items[i] instanceof JSeparator)
						selected.addSeparator();
					else if (items[i] instanceof JMenuItem)
						selected.add((JMenuItem)items[i]);
				}
			}
			public void menuDeselected(MenuEvent e) {
			}
			public void menuCanceled(MenuEvent e) {
			}
		});
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				selected.setEnabled(tree.getSelectionPath() != null);
			}
		});
		add(selected);

		JMenu view = new JMenu(NvgStringPool.get(NvgStringPool.NVG_VIEW_MENU));
		view.setMnemonic(view.getText().charAt(0));
		view.add(new JMenuItem(new RefreshRootAction(navigator)));
		add(view);
	}

	/**
	 * The menu of the customized-tree window. The Save item is handed to the frame, which enables
	 * it after a Save As; it is also enabled when the tree changes (Save on a tree that has no
	 * name yet asks for one).
	 */
	private void makeCustomMenus()
	{
		// The custom menus require the frame to be a CreateCustomDialog. Any other frame throws
		// ClassCastException here.
		final CreateCustomDialog dialog = (CreateCustomDialog)frame;

		JMenu file = new JMenu(NvgStringPool.get(NvgStringPool.NVG_FILE_MENU));
		file.setMnemonic(file.getText().charAt(0));

		JMenuItem open = new JMenuItem(NvgStringPool.get(NvgStringPool.NVG_OPEN));
		open.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.openActionHandler();
			}
		});
		file.add(open);

		final JMenuItem save = new JMenuItem(NvgStringPool.get(NvgStringPool.NVG_SAVE));
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.saveActionHandler();
			}
		});
		// The frame keeps the item so that it can enable it after Save As.
		dialog.setSaveMenuItem(save);
		navigator.addPropertyChangeListener(Navigator.CHANGE_PENDING, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// Only a change to true enables the item. A change to false leaves it as it is.
				if (Boolean.TRUE.equals(e.getNewValue()))
					save.setEnabled(true);
			}
		});
		file.add(save);

		// This label comes from NvTrStringPool, not from NvgStringPool.
		JMenuItem saveAs = new JMenuItem(NvTrStringPool.get(NvTrStringPool.NVTR_CC_SAVE_AS));
		saveAs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.saveAsActionHandler();
			}
		});
		file.add(saveAs);

		file.addSeparator();

		JMenuItem close = new JMenuItem(NvgStringPool.get(NvgStringPool.NVG_CLOSE));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.closeActionHandler();
			}
		});
		file.add(close);

		add(file);
	}
}
