package common;

import com.ibm.db2.tools.common.support.ViewObjectInterface;

import javax.swing.Icon;

/**
 * An object that can be shown as a row of an ObjectDataContainer: it gives its columns, the data
 * for them, its icon and its actions.
 */
public interface ObjectDataInterface extends ViewObjectInterface
{
	/**
	 * @return the actions offered for this object; may be null
	 */
	ObjectAction[] getActions();

	/**
	 * @param scope the scope the object is shown in; may be null
	 * @return the columns this object shows in that scope
	 */
	ContainerColumn[] getColumns(Object scope);

	/**
	 * Fills values with the data of every column, in column order.
	 * @param values one slot per column of getColumns(scope)
	 * @param scope the scope the object is shown in; may be null
	 */
	void getData(Object[] values, Object scope);

	/**
	 * Sets the value of one column.
	 */
	void setData(Object value, int column);

	/**
	 * @return the icon of this object
	 */
	Icon getIcon();
}
