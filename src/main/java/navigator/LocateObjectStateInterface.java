package navigator;

import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * The object-state filter of an object type: a panel for the state conditions and the
 * columns the results show.
 */
public interface LocateObjectStateInterface
{
	/**
	 * Returns the panel of the state conditions; it also implements ObjectStatePanelInterface.
	 * @param objectStateFilter the state values to show, or null
	 */
	JPanel getCardPane(Hashtable objectStateFilter);
	/**
	 * Returns the column map given to ObjectDataSortableContainerModel.setColumnMap for the scope.
	 */
	Object getColumnMap(Object scope);
}
