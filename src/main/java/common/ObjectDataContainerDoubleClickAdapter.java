package common;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Added as a mouse listener to an ObjectDataContainer: a double-click with the left button on a
 * row hands the row's object to the DoubleClickHandlerInterface.
 */
public class ObjectDataContainerDoubleClickAdapter extends MouseAdapter
{
	/** the component (dialog) that shows the table */
	protected Component owner;
	protected DoubleClickHandlerInterface handler;

	public ObjectDataContainerDoubleClickAdapter(Component owner, DoubleClickHandlerInterface handler)
	{
		this.owner = owner;
		this.handler = handler;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Exactly two clicks: the third click of a fast sequence has count 3 and is ignored.
		if (2 != e.getClickCount() || !SwingUtilities.isLeftMouseButton(e)
		    || !(e.getSource() instanceof JTable))
			return;
		JTable table = (JTable)e.getSource();
		int row = table.rowAtPoint(e.getPoint());
		// A click below the last row gives -1 and is ignored.
		if (row < 0 || !(table.getModel() instanceof ObjectDataSortableContainerModel))
			return;
		// rowAtPoint gives a view row; converting it to the model row keeps the right object when
		// a row sorter is set.
		Object o = ((ObjectDataSortableContainerModel)table.getModel()).getObjectAt(table.convertRowIndexToModel(row));
		if (o instanceof ObjectDataInterface)
			handler.handleDoubleClickOnCommonContainer((ObjectDataInterface)o);
	}
}
