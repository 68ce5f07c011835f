package navigator;

import java.text.MessageFormat;

/**
 * A second pool of navigator strings (English only). Entries are looked up by index; indexes
 * without an entry give null. Messages with inserts use MessageFormat ({0}, {1}, ...).
 */
public class NvgStringPool
{
	public static final int NVG_SELECTED_MENU = 0;
	public static final int NVG_VIEW_MENU = 1;
	public static final int NVG_FILE_MENU = 2;
	public static final int NVG_SAVE = 3;
	public static final int NVG_CLOSE = 4;
	public static final int NVG_TABLES = 5;
	public static final int NVG_VIEWS = 6;
	public static final int NVG_NAME = 7;
	public static final int NVG_SCHEMA = 8;
	public static final int NVG_DATABASE = 9;
	public static final int NVG_DATABASES = 10;
	public static final int NVG_NO_DATABASE = 11;
	public static final int NVG_OPEN = 12;
	public static final int NVG_OPEN_TITLE = 13;
	public static final int NVG_LINK_CORRECTED_REMOVED = 87;
	public static final int NVG_RETRY_QUESTION = 88;
	/**
	 * COUNT is the array length. Indexes 14 to 86 have no entry, so they give null.
	 */
	public static final int COUNT = 89;

	private static final String[] contents = new String[COUNT];

	static
	{
		// menu bar of the navigator windows (TreeNavMenu)
		contents[NVG_SELECTED_MENU] = "Selected";
		contents[NVG_VIEW_MENU] = "View";
		contents[NVG_FILE_MENU] = "File";
		contents[NVG_SAVE] = "Save";
		contents[NVG_CLOSE] = "Close";
		contents[NVG_OPEN] = "Open...";
		contents[NVG_OPEN_TITLE] = "Open";
		// the database objects (db2_udb)
		contents[NVG_TABLES] = "Tables";
		contents[NVG_VIEWS] = "Views";
		contents[NVG_NAME] = "Name";
		contents[NVG_SCHEMA] = "Schema";
		contents[NVG_DATABASE] = "Database";
		contents[NVG_DATABASES] = "Databases";
		// {0} the database name the user gave
		contents[NVG_NO_DATABASE] = "There is no database named \"{0}\".";
		// {0} the name of the object linked before, {1} the name of the folder
		contents[NVG_LINK_CORRECTED_REMOVED] = "\"{0}\" no longer refers to the same object, so it has been removed from the folder \"{1}\".";
		// asked after the message of a failed call (common.RetryHandler)
		contents[NVG_RETRY_QUESTION] = "Do you want to try again?";
	}

	/**
	 * Returns the string at the index, or null if there is none.
	 */
	public static String get(int index)
	{
		// An index below 0 or at COUNT or above throws ArrayIndexOutOfBoundsException; it does not
		// return null.
		return contents[index];
	}

	/**
	 * Returns the string at the index with {0}, {1}, ... replaced by the arguments,
	 * or null if there is none.
	 */
	public static String get(int index, Object[] args)
	{
		// A missing entry returns null instead of being passed to MessageFormat.
		String text = contents[index];
		if (text == null)
			return null;
		// MessageFormat treats a single quote as a quoting character, so an apostrophe in an entry
		// must be written as two. Example: NVG_NO_DATABASE with {"X"} gives: There is no database
		// named "X".
		return MessageFormat.format(text, args);
	}
}
