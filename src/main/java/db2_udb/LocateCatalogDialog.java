package db2_udb;

import com.ibm.db2.tools.common.CommonTrace;

import navigator.FilterInterface;
import navigator.LocateAux;
import navigator.LocateDialog;
import navigator.LocateStringTable;
import navigator.NavFilterCriteria;
import navigator.PopulateCustomGroupDialogInterface;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The Locate dialog of a database (locate mode 0): the tables or the views whose catalog
 * columns meet the conditions, canned or free-form, up to the maximum number of rows. OK runs
 * the search and lists the objects found in a LocateCatalogResultDialog; a failed search shows
 * its error and leaves this dialog open.
 */
public class LocateCatalogDialog extends LocateDialog
{
	protected Database database;

	public LocateCatalogDialog(JFrame parent, Database database)
	{
		// Locate mode 0 over the tables and views of this database.
		this(parent, LocateStringTable.STR_LOCATE, new Types(database), 0, database);
	}

	/**
	 * A dialog of the given locate mode over the object: the types of the database, or a folder
	 * of it (CatalogFolderDialog).
	 */
	protected LocateCatalogDialog(JFrame parent, String title, FilterInterface obj, int custom, Database database)
	{
		// Delimiter ' and escape " are those of PopulateFolderDialog.ObjectTypes, so values are
		// quoted the same way in both places.
		super(parent, title, obj, 3, custom, 14L, null, '\'', '"', false, false, true);
		this.database = database;
		// This dialog hears its own buttons. Only OK is handled here; everything else goes to the
		// base class.
		addButtonsActionListener(this);
	}

	public void actionPerformed(ActionEvent evt)
	{
		if (!"OK".equals(evt.getActionCommand()))
		{
			super.actionPerformed(evt);
			return;
		}
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("db2_udb", "LocateCatalogDialog", this, "actionPerformed(ActionEvent evt)", new Object[] { evt });
		ok();
		// ok only starts the search thread, so the trace ends before the search does.
		CommonTrace.exit(ct);
	}

	/**
	 * OK: runs the search.
	 */
	protected void ok()
	{
		final NavFilterCriteria criteria = getCriteria();
		// The results go into a new, empty folder of this database and the chosen type.
		final CatalogFolder found = new CatalogFolder(database, getTypeKey());
		new LocateCatalogResultDialog.Search(this, found, criteria) {
			protected void done(Vector objects)
			{
				// Runs on success or warning only. On an error the search shows it, and this
				// dialog stays open with its conditions.
				found.getObjects().addAll(objects);
				new LocateCatalogResultDialog(getParentFrame(), found, criteria).setVisible(true);
				setFocusTransferToParent(false); // the owner stays behind the results
				// Closes only after the results dialog is shown.
				close();
			}
		}.start();
	}

	/**
	 * The type key of the chosen object type, or null for the "Generic" entry, which is no
	 * object type of a database.
	 */
	public String getTypeKey()
	{
		return LocateAux.getObjTypeFromName(stringTable, locatePanel.getObjTypeCBXValue());
	}

	/**
	 * The conditions of the dialog, with the maximum number of rows of the canned page.
	 */
	protected NavFilterCriteria getCriteria()
	{
		NavFilterCriteria criteria = getFilterCriteria();
		if (criteria.isFreeform())
		{
			// the free-form criteria are a new object: they take the maximum rows of the canned page
			NavFilterCriteria canned = new NavFilterCriteria(delim, esc);
			locatePanel.getCannedPanel().getFilterCriteria(canned, true);
			// Without this, free-form criteria would carry no row limit.
			criteria.setMaxRowsToReturn(canned.getMaxRowsToReturn());
		}
		return criteria;
	}

	/**
	 * The types a database's Locate finds: its tables and its views.
	 */
	public static class Types extends PopulateFolderDialog.ObjectTypes
	{
		protected Database database;

		public Types(Database database)
		{
			super(PopulateCustomGroupDialogInterface.DATABASE);
			this.database = database;
		}

		public String getNameForInfoArea() { return database.getName(); }
	}
}
