/*
 * Menu action that opens the Locate dialog of one database. The database is fixed at construction
 * and also set as the selected object, and each invocation opens a new LocateCatalogDialog over
 * the action's frame.
 */
package db2_udb;

import navigator.LocateStringTable;
import navigator.NavAction;
import navigator.NavObject;
import navigator.NvTrStringPool;

import java.awt.event.ActionEvent;

/**
 * "Locate..." on a database: opens its Locate dialog over its tables and views.
 */
public class LocateCatalogAction extends NavAction
{
	protected Database database;

	public LocateCatalogAction(Database database)
	{
		super(LocateStringTable.MENU_LOCATE, NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_LOCATE_ACTION));
		this.database = database;
		setSelectedObject(database);
	}

	public void actionPerformed(ActionEvent e, NavObject object, NavObject[] selObjects)
	{
		new LocateCatalogDialog(getFrame(), database).setVisible(true);
	}
}
