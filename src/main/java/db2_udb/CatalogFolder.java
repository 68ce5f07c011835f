package db2_udb;

import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.Retryable;

import navigator.CustomAddFolderAction;
import navigator.CustomInterface;
import navigator.CustomTreeSerializableObject;
import navigator.DeleteCustomFolder;
import navigator.FilterCountInterface;
import navigator.LocateInterface;
import navigator.LocateObjectStateInterface;
import navigator.LocateStringTable;
import navigator.NavAction;
import navigator.NavCatalogColumn;
import navigator.NavFilterCriteria;
import navigator.NavFilterWithCountHandler;
import navigator.NvgStringPool;
import navigator.ObjectCollection;
import navigator.PermanentID;
import navigator.PermanentIDEvent;
import navigator.Refreshable;
import navigator.UniqueNameToPermanentIDMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The tables or the views of one database, read from the catalog view INFORMATION_SCHEMA.TABLES.
 * The folder is the collection of its children: getChildren fetches them again into it. Refetched
 * objects keep their PermanentIDs, and objects gone since the last fetch fire OBJECT_DROPPED.
 */
public class CatalogFolder extends ObjectCollection
	implements LocateInterface, FilterCountInterface, Refreshable, CustomInterface
{
	/**
	 * These are TABLE_TYPE values of INFORMATION_SCHEMA.TABLES; the type key is bound as the first
	 * parameter of the query.
	 */
	public static final String TABLE = "BASE TABLE";
	public static final String VIEW = "VIEW";

	/** {display name, type key} of the object types of a database */
	public static final String[][] OBJECT_TYPES = {
		{ NvgStringPool.get(NvgStringPool.NVG_TABLES), TABLE },
		{ NvgStringPool.get(NvgStringPool.NVG_VIEWS), VIEW } };

	/**
	 * The second parameter excludes the INFORMATION_SCHEMA catalog views themselves; the criteria
	 * text and ORDER BY are appended after it.
	 */
	private static final String SELECT = "SELECT TABLE_SCHEMA, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
		+ " WHERE TABLE_TYPE = ? AND TABLE_SCHEMA <> ?";

	protected Database database;
	protected String type;
	/**
	 * Keyed by SCHEMA.NAME. CatalogLinkNode may create an ID here before the object is ever
	 * fetched, and the next fetch hands it over.
	 */
	protected UniqueNameToPermanentIDMap permanentIDs = new UniqueNameToPermanentIDMap();
	/** True when the folder asks for criteria before it loads (the "prefilter" setting). */
	protected boolean prefilter;
	/** True for a folder a user defined in a customized tree. */
	protected boolean userDefined;

	public CatalogFolder(Database database, String type)
	{
		super(new Vector(), new Context());
		this.database = database;
		this.type = type;
		name = getTypeName(type);
		// the kind of its objects, with their type: what a saved customized tree records of it
		className = CatalogObject.class.getName() + "/" + type;
		prototype = new CatalogObject(database, type, "", "");
		// bit 1: a customized tree offers no "Add folder..." on it (its children are objects)
		custom = 1;
	}

	/**
	 * A folder a user defines in a customized tree: the objects of the type that meet the
	 * criteria (its prefilter criteria).
	 */
	public CatalogFolder(Database database, String name, String type, NavFilterCriteria criteria)
	{
		this(database, type);
		this.name = name;
		prefilterCriteria = criteria;
		userDefined = true;
	}

	/** Returns the display name of a type key. */
	public static String getTypeName(String type)
	{
		// An unknown key is returned unchanged as its own display name.
		for (int i = 0; i < OBJECT_TYPES.length; i++)
			if (OBJECT_TYPES[i][1].equals(type))
				return OBJECT_TYPES[i][0];
		return type;
	}

	public Database getDatabase() { return database; }
	public String getType() { return type; }
	public String getFullName() { return database.getName() + "." + getName(); }
	public boolean isPrefilterCandidate() { return true; }
	public boolean canRefresh() { return true; }

	/** A folder a user defined is changed and deleted in the customized tree. */
	public NavAction[] getPopupActions()
	{
		if (!userDefined)
			return super.getPopupActions();
		return new NavAction[] { new CatalogFolderPropertiesAction(this), new DeleteCustomFolder(LocateStringTable.MENU_DELETE) };
	}

	/**
	 * Fetches the children again with the folder's own prefilter criteria (or the given ones).
	 * A prefilter folder without criteria asks for them first. A failed fetch leaves the folder
	 * empty, with the error in its context.
	 */
	public ObjectCollection getChildren(NavFilterCriteria criteria, Retryable retry, boolean forceReset)
	{
		// Asks only when no criteria were given, the folder is a prefilter folder, and its own
		// criteria hold no SQL.
		if (criteria == null && prefilter && (prefilterCriteria == null || prefilterCriteria.getSQLPart(false, true) == null))
			criteria = askForCriteria();
		Context fetchContext = new Context();
		Vector fetched = fetch(criteria != null ? criteria : prefilterCriteria, fetchContext, retry);
		// This runs before the names are read, so a refetched object gets the PermanentID of the
		// object with the same SCHEMA.NAME.
		permanentIDs.hookProperPermanentIDsForTheseObjects(fetched);
		Vector fetchedNames = new Vector();
		for (int i = 0; i < fetched.size(); i++)
			fetchedNames.addElement(((CatalogObject)fetched.elementAt(i)).getFullName());
		Vector gone = new Vector();
		// After a failed fetch nothing counts as gone, so no OBJECT_DROPPED fires even though the
		// old contents are replaced.
		for (int i = 0; !fetchContext.hasError() && i < contents.size(); i++)
			if (!fetchedNames.contains(((CatalogObject)contents.elementAt(i)).getFullName()))
				gone.addElement(contents.elementAt(i));
		// The folder's context is the last fetch's, so an error from it stays visible.
		context = fetchContext;
		contents.removeAllElements();
		contents.addAll(fetched);
		// Fired only after contents hold the new objects, so listeners see the folder as it is
		// now.
		for (int i = 0; i < gone.size(); i++)
		{
			PermanentID pid = ((CatalogObject)gone.elementAt(i)).getPermanentID();
			// An object that never got a PermanentID has no one to tell.
			if (pid != null)
				pid.firePermanentIDEvent(new PermanentIDEvent(PermanentIDEvent.Type.OBJECT_DROPPED, (CatalogObject)gone.elementAt(i), null));
		}
		return this;
	}

	/**
	 * Asks for the criteria in the prefilter dialog, on the event thread, and returns those to
	 * load with: the folder's criteria after Apply Filter (none after Retrieve All), or after
	 * Cancel the asked criteria, whose where clause matches nothing.
	 */
	protected NavFilterCriteria askForCriteria()
	{
		final NavFilterCriteria asked = new NavFilterCriteria(new NavFilterWithCountHandler());
		Runnable ask = new Runnable() {
			public void run() { asked.obtainFilter(CatalogFolder.this); }
		};
		try
		{
			if (SwingUtilities.isEventDispatchThread())
				ask.run();
			else
				SwingUtilities.invokeAndWait(ask);
		}
		catch (Exception e)
		{
			// not asked: load with the folder's criteria
		}
		// A dialog that set no where clause leaves the folder's own criteria in force.
		return asked.getWhereClause() != null ? asked : prefilterCriteria;
	}

	/**
	 * Returns the object of this folder with this qualified name (SCHEMA.NAME), fetching the
	 * children first when there are none (without asking for criteria); null when there is no
	 * such object.
	 */
	public CatalogObject findObject(String fullName)
	{
		if (contents.isEmpty())
			getChildren(prefilterCriteria != null ? prefilterCriteria : new NavFilterCriteria(), null, true);
		for (int i = 0; i < contents.size(); i++)
		{
			if (((CatalogObject)contents.elementAt(i)).getFullName().equals(fullName))
				return (CatalogObject)contents.elementAt(i);
		}
		return null;
	}

	/**
	 * Runs the catalog query of this folder with the criteria's WHERE text appended as it is,
	 * and returns the objects found (new instances). Errors go into the context; a connection
	 * error is offered to the retry handler first.
	 */
	public Vector fetch(NavFilterCriteria criteria, Context fetchContext, Retryable retry)
	{
		Vector found = new Vector();
		try
		{
			// closing the connection closes its statement and results
			Connection con = database.getConnection();
			try
			{
				// The criteria's text sits inside the WHERE, before the ORDER BY that keeps
				// SCHEMA.NAME order.
				PreparedStatement stmt = con.prepareStatement(SELECT + where(criteria) + " ORDER BY TABLE_SCHEMA, TABLE_NAME");
				stmt.setString(1, type);
				stmt.setString(2, "INFORMATION_SCHEMA");
				// 0, the JDBC default, means no limit.
				stmt.setMaxRows(maxRows(criteria));
				ResultSet rs = stmt.executeQuery();
				while (rs.next())
					found.addElement(new CatalogObject(database, type, rs.getString(1), rs.getString(2)));
			}
			finally
			{
				con.close();
			}
		}
		catch (SQLException e)
		{
			fetchContext.setError(e);
			// Only SQLSTATE class 08, connection exceptions, is offered for retry; each Yes runs
			// the whole fetch again.
			if (retry != null && e.getSQLState() != null && e.getSQLState().startsWith("08") && retry.retry(fetchContext))
				return fetch(criteria, new Context(), retry);
		}
		return found;
	}

	/**
	 * Counts the objects that the criteria match, with the same query as the fetch.
	 */
	public int getRowCount(NavFilterCriteria criteria, Retryable retry)
	{
		try
		{
			Connection con = database.getConnection();
			try
			{
				// Counts without ORDER BY or a row limit, so the number can exceed what a fetch
				// with a maximum returns.
				PreparedStatement stmt = con.prepareStatement("SELECT COUNT(*) FROM (" + SELECT + where(criteria) + ")");
				stmt.setString(1, type);
				stmt.setString(2, "INFORMATION_SCHEMA");
				ResultSet rs = stmt.executeQuery();
				// COUNT(*) always yields exactly one row.
				rs.next();
				return rs.getInt(1);
			}
			finally
			{
				con.close();
			}
		}
		catch (SQLException e)
		{
			Context ctx = new Context();
			ctx.setError(e);
			if (retry != null && retry.retry(ctx))
				return getRowCount(criteria, retry);
			// With no retry handler, or on No, the count is 0.
			return 0;
		}
	}

	/** The criteria's WHERE text (the given SQL), as an AND term, or "". */
	protected static String where(NavFilterCriteria criteria)
	{
		String sql = criteria == null ? null : criteria.getSQLPart(false, true);
		// The parentheses keep an OR inside the criteria from escaping the AND: "A = 1 OR B = 2"
		// becomes " AND (A = 1 OR B = 2)".
		return sql == null || sql.trim().length() == 0 ? "" : " AND (" + sql + ")";
	}

	protected static int maxRows(NavFilterCriteria criteria)
	{
		try
		{
			// A missing or non-numeric maximum gives 0, no limit; " 50 " gives 50.
			return criteria == null || criteria.getMaxRowsToReturn() == null ? 0 : Integer.parseInt(criteria.getMaxRowsToReturn().trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	// FilterInterface
	public char getDelimiter() { return '\''; }
	public char getEscCh() { return '"'; }
	public String getNameForInfoArea() { return getFullName(); }
	public Object getCatalogColumns(navigator.FilterInterface obj, String objType)
	{
		return new NavCatalogColumn[] {
			new NavCatalogColumn(NvgStringPool.get(NvgStringPool.NVG_NAME), String.class, "TABLE_NAME", true, true),
			new NavCatalogColumn(NvgStringPool.get(NvgStringPool.NVG_SCHEMA), String.class, "TABLE_SCHEMA", true, true) };
	}

	// LocateInterface
	public String[][] getSQLObjectTypes() { return OBJECT_TYPES; }
	public String[][] getNonSQLObjectTypes() { return new String[0][]; }
	public String[] getFindObjectTypes() { return new String[] { getName() }; }
	public LocateObjectStateInterface getLocateObjectStateInterface(LocateInterface obj, String typeKey) { return null; }

	// CustomInterface
	public void setCustom(int custom) { this.custom = custom; }
	/** None: no folders are added to a folder (custom bit 1). */
	public CustomAddFolderAction getAddFolderAction() { return null; }
	/** None: no customized tree is opened on a folder. */
	public CustomInterface reopen(CustomTreeSerializableObject tree) { return null; }
	public String getSystemName() { return database.getSystemName(); }
}
