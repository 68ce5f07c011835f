package common;

import com.ibm.db2.tools.common.support.ViewObjectInterface;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The table model of an ObjectDataContainer: one row per object (an ObjectDataInterface), one
 * column per ContainerColumn. A cell is row.getData(column, scope); a column map can say which data
 * column each table column shows. The rows can be sorted by a column (ObjectDataContainer does it
 * when a column heading is clicked); the order then stays in force when the data is replaced.
 */
public class ObjectDataSortableContainerModel extends AbstractTableModel
{
	protected Vector rows;
	protected ContainerColumn[] columns;
	protected Object scope = null;
	/** columnMap[i] is the data column shown in table column i; null shows column i as i */
	protected int[] columnMap = null;
	/** the column the rows are sorted by, or -1 for the order they were given in */
	protected int sortColumn = -1;
	protected boolean ascending = true;

	/**
	 * @param rows the objects to show; the model keeps its own copy of the list
	 * @param columns the columns to show
	 */
	public ObjectDataSortableContainerModel(Vector rows, ContainerColumn[] columns)
	{
		// A copy, so later changes to the caller's vector do not reach the table and sorting does
		// not reorder the caller's list.
		this.rows = (null == rows) ? new Vector() : new Vector(rows);
		this.columns = (null == columns) ? new ContainerColumn[0] : columns;
	}

	/**
	 * Shows other objects, in the current sort order.
	 * @param newRows the objects to show; null shows none
	 */
	public void replaceData(Vector newRows)
	{
		rows = (null == newRows) ? new Vector() : new Vector(newRows);
		// The earlier sort stays in force for the new rows.
		if (sortColumn >= 0)
			sortRows();
		fireTableDataChanged();
	}

	/**
	 * @return the object shown in the row
	 */
	public Object getObjectAt(int row)
	{
		return rows.elementAt(row);
	}

	/**
	 * @param scope handed to getData of the row objects
	 */
	public void setScope(Object scope)
	{
		this.scope = scope;
		fireTableDataChanged();
	}

	/**
	 * @param map an int[]: entry i is the data column shown in table column i; null shows column
	 *        i as data column i
	 */
	public void setColumnMap(Object map)
	{
		// Anything other than an int[] or null throws ClassCastException; the rows are sorted
		// again because the sort column may now show other data.
		columnMap = (int[])map;
		if (sortColumn >= 0)
			sortRows();
		fireTableDataChanged();
	}

	/**
	 * Sorts the rows by a column: ascending, or descending when the rows are already sorted
	 * ascending by that column.
	 */
	public void sortByColumn(int column)
	{
		// Example: clicking column 2 three times gives ascending, descending, ascending; then
		// clicking column 3 starts ascending.
		ascending = (column == sortColumn) ? !ascending : true;
		sortColumn = column;
		sortRows();
		fireTableDataChanged();
	}

	protected void sortRows()
	{
		// The collator of the default locale sorts strings by language rules, not by character
		// code.
		final Collator collator = Collator.getInstance();
		// Collections.sort is stable, so rows with equal values keep their previous order.
		Collections.sort(rows, new Comparator() {
			public int compare(Object o1, Object o2)
			{
				Object v1 = getData(o1, sortColumn);
				Object v2 = getData(o2, sortColumn);
				int rc;
				if (v1 instanceof ObjectNameInterface)
					v1 = ((ObjectNameInterface)v1).getName();
				if (v2 instanceof ObjectNameInterface)
					v2 = ((ObjectNameInterface)v2).getName();
				// Nulls sort first when ascending and last when descending.
				if (null == v1 || null == v2)
					rc = (null == v1) ? ((null == v2) ? 0 : -1) : 1;
				else if (v1 instanceof String && v2 instanceof String)
					rc = collator.compare(v1, v2);
				else if (v1 instanceof Comparable && v1.getClass() == v2.getClass())
					rc = ((Comparable)v1).compareTo(v2);
				else
					rc = collator.compare(v1.toString(), v2.toString());
				return ascending ? rc : -rc;
			}
		});
	}

	protected Object getData(Object row, int column)
	{
		// Table columns beyond the map's length show their own index: with map {2, 0}, table
		// columns 0, 1 and 2 show data columns 2, 0 and 2.
		if (null != columnMap && column < columnMap.length)
			column = columnMap[column];
		// Every row must be a ViewObjectInterface, or the cast throws.
		return ((ViewObjectInterface)row).getData(column, scope);
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public int getColumnCount()
	{
		return columns.length;
	}

	public String getColumnName(int column)
	{
		return columns[column].getColumnName();
	}

	public Class getColumnClass(int column)
	{
		Class c = columns[column].getColumnClass();
		// A null column class counts as Object, so the default renderer is used.
		return (null == c) ? Object.class : c;
	}

	public Object getValueAt(int row, int column)
	{
		return getData(rows.elementAt(row), column);
	}
}
