package common;

import com.ibm.db2.tools.common.support.ViewObjectInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Added as a mouse listener to an ObjectDataContainer: on the popup trigger, the row under the
 * mouse is selected and the actions of its object are shown as a popup menu. Each action gets the
 * row object as its focused and selected object, and the owner's window as its owner window.
 */
public class ObjectDataContainerPopupAdapter extends MouseAdapter
{
	/** the component (dialog) that shows the table */
	protected Component owner;

	public ObjectDataContainerPopupAdapter(Component owner)
	{
		this.owner = owner;
	}

	/**
	 * Press and release are both checked because platforms differ in which one is the popup
	 * trigger.
	 */
	public void mousePressed(MouseEvent e)
	{
		maybeShowPopup(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		maybeShowPopup(e);
	}

	protected void maybeShowPopup(MouseEvent e)
	{
		if (!e.isPopupTrigger() || !(e.getSource() instanceof JTable))
			return;
		JTable table = (JTable)e.getSource();
		int row = table.rowAtPoint(e.getPoint());
		if (row < 0 || !(table.getModel() instanceof ObjectDataSortableContainerModel))
			return;
		// The row is selected first so the user sees which object the menu belongs to; it stays
		// selected even when no menu follows.
		table.setRowSelectionInterval(row, row);
		Object o = ((ObjectDataSortableContainerModel)table.getModel()).getObjectAt(table.convertRowIndexToModel(row));
		if (!(o instanceof ObjectDataInterface))
			return;
		ObjectAction[] acts = ((ObjectDataInterface)o).getActions();
		// An object without actions shows no menu.
		if (null == acts || 0 == acts.length)
			return;
		JPopupMenu menu = new JPopupMenu();
		addActions(menu, acts, (ObjectDataInterface)o);
		menu.show(table, e.getX(), e.getY());
	}

	/**
	 * Adds a menu entry per action: a separator for a divider, a sub-menu for a cascade.
	 */
	protected void addActions(Container menu, Object[] acts, ObjectDataInterface obj)
	{
		// Worked out again for each sub-menu level, since addActions recurses.
		Window window = (owner instanceof Window) ? (Window)owner : SwingUtilities.getWindowAncestor(owner);
		for (int i = 0; i < acts.length; i++)
		{
			// Every entry, including those in cascade vectors, must be an ObjectAction or the cast
			// throws.
			ObjectAction a = (ObjectAction)acts[i];
			if (a.isDivider())
				menu.add(new JPopupMenu.Separator());
			else if (a.isCascade())
			{
				// The cascade's own action gives the sub-menu its text and icon; its entries are
				// added by the same method, so sub-menus can nest.
				JMenu sub = new JMenu(a);
				Vector v = a.getCascade();
				addActions(sub, v.toArray(), obj);
				menu.add(sub);
			}
			else
			{
				// The state is set while the menu is built, so choosing an entry runs it for this
				// row's object and window.
				a.setFocusedObject(obj);
				a.setSelectedObjects(new ViewObjectInterface[] { obj });
				a.setOwnerWindow(window);
				menu.add(new JMenuItem(a));
			}
		}
	}
}
