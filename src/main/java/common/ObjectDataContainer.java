package common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A table of objects, with an ObjectDataSortableContainerModel as its model. A click on a column
 * heading sorts the rows by that column (a second click reverses the order). Values that are
 * ObjectNameInterfaces show their name, and their icon when they are ObjectDataInterfaces.
 * A required table always has a row selected when it has rows.
 */
public class ObjectDataContainer extends JTable
{
	protected boolean required = false;
	protected String profileKey = null;

	public ObjectDataContainer()
	{
		super();
		// Registered under ObjectNameInterface; getDefaultRenderer maps every implementing column
		// class to it. A null value shows empty text, and only ObjectDataInterface values get an
		// icon.
		setDefaultRenderer(ObjectNameInterface.class, new DefaultTableCellRenderer() {
			protected void setValue(Object value)
			{
				setText((value instanceof ObjectNameInterface) ? ((ObjectNameInterface)value).getName()
				        : (null == value) ? "" : value.toString());
				setIcon((value instanceof ObjectDataInterface) ? ((ObjectDataInterface)value).getIcon() : null);
			}
		});
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e)
			{
				// columnAtPoint gives a view index; converting it keeps sorting right after the
				// user moves columns. A click beside every heading gives -1 and does nothing.
				int column = columnAtPoint(e.getPoint());
				if (SwingUtilities.isLeftMouseButton(e) && column >= 0
				    && getModel() instanceof ObjectDataSortableContainerModel)
					((ObjectDataSortableContainerModel)getModel()).sortByColumn(convertColumnIndexToModel(column));
			}
		});
	}

	/**
	 * Columns whose class is a kind of ObjectNameInterface (NavObject, for example) use the
	 * name renderer; JTable itself looks renderers up by superclass only.
	 */
	public TableCellRenderer getDefaultRenderer(Class columnClass)
	{
		if (null != columnClass && ObjectNameInterface.class.isAssignableFrom(columnClass))
			return super.getDefaultRenderer(ObjectNameInterface.class);
		return super.getDefaultRenderer(columnClass);
	}

	/**
	 * @param required true when a row must always be selected: the first row is selected whenever
	 *        the table has rows and none is selected
	 */
	public void setRequired(boolean required)
	{
		this.required = required;
		// Applied at once, for a table that already has rows.
		selectRequiredRow();
	}

	/**
	 * @param key the key the table's user settings are kept under, for example one per object type
	 */
	public void setProfileKey(String key)
	{
		profileKey = key;
	}

	public void tableChanged(TableModelEvent e)
	{
		// super runs first so the row count reflects the new data; after a sort or data change
		// leaves no row selected, a required table selects the first row again.
		super.tableChanged(e);
		selectRequiredRow();
	}

	protected void selectRequiredRow()
	{
		// Only when no row is selected; an existing selection is kept.
		if (required && getRowCount() > 0 && getSelectedRow() < 0)
			getSelectionModel().setSelectionInterval(0, 0);
	}
}
