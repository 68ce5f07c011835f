package db2_udb;

import navigator.LocatePanel;
import navigator.LocateStringTable;
import navigator.NavFilterCriteria;

import javax.swing.JFrame;

/**
 * The dialog of a folder a user defines in a customized tree: its name, the type of its objects
 * and their conditions. Adding a folder (locate mode 0x80) offers the object types of the
 * database; changing one (mode 0x40) shows its own type, fixed, with its name and conditions.
 * OK hands the folder to done: a new one, or the changed one (the panel stores the conditions
 * as the folder's prefilter criteria).
 */
public abstract class CatalogFolderDialog extends LocateCatalogDialog
{
	/**
	 * These are the locate modes passed to the superclass; buildClientArea tells the two dialogs
	 * apart by them.
	 */
	public static final int ADD = 0x80;
	public static final int PROPERTIES = 0x40;

	/** The folder whose properties change; null while a folder is being added. */
	protected CatalogFolder folder;

	/**
	 * Adding a folder to the database.
	 */
	public CatalogFolderDialog(JFrame parent, Database database)
	{
		super(parent, LocateStringTable.STR_NEW_FOLDER, new Types(database), ADD, database);
	}

	/**
	 * Changing the name and the conditions of the folder.
	 */
	public CatalogFolderDialog(JFrame parent, CatalogFolder folder)
	{
		super(parent, LocateStringTable.STR_PROPERTIES, folder, PROPERTIES, folder.getDatabase());
		this.folder = folder;
	}

	/**
	 * In mode 0x40 the only type shown is the folder's own.
	 */
	protected LocatePanel buildClientArea()
	{
		// This is set before the superclass builds the panel, so only the folder's own type is
		// offered and it cannot change.
		if (custom == PROPERTIES)
		{
			String type = ((CatalogFolder)obj).getType();
			stringTable = new String[][] { { CatalogFolder.getTypeName(type), type } };
		}
		return super.buildClientArea();
	}

	/**
	 * Besides its conditions a folder needs a name and an object type of the database.
	 */
	public boolean missingInfo()
	{
		boolean missing = super.missingInfo();
		// Checked only when the conditions are complete; without a name or type, OK stays disabled
		// and Cancel is the default.
		if (!missing && (getFolderName().length() == 0 || getTypeKey() == null))
		{
			missing = true;
			setDefaultButton(getButton("Cancel"));
			setEnabledOkApplyBtn(false);
		}
		return missing;
	}

	/**
	 * OK: the folder added, or the changed one, goes to done.
	 */
	protected void ok()
	{
		NavFilterCriteria criteria = getCriteria();
		if (folder == null)
			folder = new CatalogFolder(database, getFolderName(), getTypeKey(), criteria);
		else
			folder.setName(getFolderName());
		close();
		done(folder);
	}

	/**
	 * Called on the event thread with the folder added or changed, after the dialog closed.
	 */
	protected abstract void done(CatalogFolder folder);
}
